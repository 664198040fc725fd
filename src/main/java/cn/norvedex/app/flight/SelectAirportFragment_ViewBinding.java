package cn.norvedex.app.flight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v4.view.ViewPager;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.norvedex.R;

/**
 * Sets SelectAirportFragment's viewPager, radioGroup, the domestic and international radio buttons
 * and back from views in source, with no click wiring here. unbind nulls all five fields, and a
 * second unbind throws.
 */
public class SelectAirportFragment_ViewBinding implements Unbinder {
  private SelectAirportFragment target;

  @UiThread
  public SelectAirportFragment_ViewBinding(SelectAirportFragment target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is absent or the view has another type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.radioDomestic = Utils.findRequiredViewAsType(source, R.id.radio_domestic, "field 'radioDomestic'", RadioButton.class);
    target.radioInternational = Utils.findRequiredViewAsType(source, R.id.radio_international, "field 'radioInternational'", RadioButton.class);
    // Only the field is bound; any click handling for back is set elsewhere.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAirportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail the check above.
    this.target = null;

    target.viewPager = null;
    target.radioGroup = null;
    target.radioDomestic = null;
    target.radioInternational = null;
    target.back = null;
  }
}
