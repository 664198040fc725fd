/*
 * Binds ModifyPwdFragment's new password, old password and confirmation inputs and its submit
 * button. Submit is the only click target; it forwards to the fragment's onClick and is detached
 * again on unbind.
 */
package cn.norvedex.app.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norvedex.R;

public class ModifyPwdFragment_ViewBinding implements Unbinder {
  private ModifyPwdFragment target;

  /**
   * Holds the submit view only so unbind can remove its listener.
   */
  private View view2131296344;

  @UiThread
  public ModifyPwdFragment_ViewBinding(final ModifyPwdFragment target, View source) {
    this.target = target;

    View view;
    // All three inputs must be EditTexts, or the bind throws.
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'etOldPassword'", EditText.class);
    target.etPwdSure = Utils.findRequiredViewAsType(source, R.id.et_pwd_sure, "field 'etPwdSure'", EditText.class);
    // The same found view becomes btnSubmit and also carries the listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131296344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPwdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so a repeated unbind hits the exception above.
    this.target = null;

    target.etPassword = null;
    target.etOldPassword = null;
    target.etPwdSure = null;
    target.btnSubmit = null;

    // Dropping the listener releases the anonymous class that holds the fragment.
    view2131296344.setOnClickListener(null);
    view2131296344 = null;
  }
}
