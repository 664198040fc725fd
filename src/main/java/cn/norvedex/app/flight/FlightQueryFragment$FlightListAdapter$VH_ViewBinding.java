/*
 * Looks up the ten views of a flight list row by resource id and stores them in the matching
 * fields of a FlightListAdapter.VH, then sets those fields back to null on unbind. The constructor
 * must run before any of the holder's view fields are read, and unbind can succeed only once; a
 * second call throws.
 */
package cn.norvedex.app.flight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.norvedex.R;

public class FlightQueryFragment$FlightListAdapter$VH_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets this to null, which is how a repeated unbind is detected.
   */
  private FlightQueryFragment.FlightListAdapter.VH target;

  @UiThread
  public FlightQueryFragment$FlightListAdapter$VH_ViewBinding(FlightQueryFragment.FlightListAdapter.VH target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if source has no view with that id or the view
    // is not of the given class, so the row layout must contain all ten ids.
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
    target.startPosition = Utils.findRequiredViewAsType(source, R.id.start_position, "field 'startPosition'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.arriveTime = Utils.findRequiredViewAsType(source, R.id.arrive_time, "field 'arriveTime'", TextView.class);
    target.arrivePosition = Utils.findRequiredViewAsType(source, R.id.arrive_position, "field 'arrivePosition'", TextView.class);
    target.rlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    target.rlFollow = Utils.findRequiredViewAsType(source, R.id.rl_follow, "field 'rlFollow'", RelativeLayout.class);
    target.airways = Utils.findRequiredViewAsType(source, R.id.airways, "field 'airways'", TextView.class);
    target.ivAir = Utils.findRequiredViewAsType(source, R.id.iv_air, "field 'ivAir'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightQueryFragment.FlightListAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the holder's fields so that this binding no longer refers to the holder.
    this.target = null;

    target.startTime = null;
    target.startPosition = null;
    target.status = null;
    target.arriveTime = null;
    target.arrivePosition = null;
    target.rlTime = null;
    target.checkBox = null;
    target.rlFollow = null;
    target.airways = null;
    target.ivAir = null;
  }
}
