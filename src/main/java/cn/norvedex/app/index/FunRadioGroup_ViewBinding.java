/*
 * Binds FunRadioGroup's radioGroup field to the child view with id radioGroup, and clears that
 * field again on unbind.
 */
package cn.norvedex.app.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.norvedex.R;

public class FunRadioGroup_ViewBinding implements Unbinder {
  private FunRadioGroup target;

  @UiThread
  public FunRadioGroup_ViewBinding(FunRadioGroup target) {
    // The one-argument form searches the target itself, so FunRadioGroup must already contain a
    // child with this id.
    this(target, target);
  }

  @UiThread
  public FunRadioGroup_ViewBinding(FunRadioGroup target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a RadioGroup.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunRadioGroup target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
  }
}
