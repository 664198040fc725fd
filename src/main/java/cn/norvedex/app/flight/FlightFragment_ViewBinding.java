package cn.norvedex.app.flight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.norvedex.R;

/**
 * Sets FlightFragment's viewPager, radioGroup and two radio buttons from views in source, with no
 * click wiring. unbind nulls all four fields, and a second unbind throws.
 */
public class FlightFragment_ViewBinding implements Unbinder {
  private FlightFragment target;

  @UiThread
  public FlightFragment_ViewBinding(FlightFragment target, View source) {
    this.target = target;

    // A missing id or wrong view type fails at bind time, not later in the fragment.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.radioDeparture = Utils.findRequiredViewAsType(source, R.id.radio_departure, "field 'radioDeparture'", RadioButton.class);
    target.radioNumber = Utils.findRequiredViewAsType(source, R.id.radio_number, "field 'radioNumber'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail the check above.
    this.target = null;

    target.viewPager = null;
    target.radioGroup = null;
    target.radioDeparture = null;
    target.radioNumber = null;
  }
}
