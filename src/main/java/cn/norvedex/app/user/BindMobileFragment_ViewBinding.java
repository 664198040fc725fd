/*
 * Binds BindMobileFragment's username and code inputs and its code and submit buttons. Both
 * buttons forward clicks to the fragment's onClick. Each button view is stored twice: as the
 * fragment's typed field, and privately so unbind can remove its listener.
 */
package cn.norvedex.app.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norvedex.R;

public class BindMobileFragment_ViewBinding implements Unbinder {
  private BindMobileFragment target;

  private View btnVcodeView;

  private View btnSubmitView;

  @UiThread
  public BindMobileFragment_ViewBinding(final BindMobileFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no et_username or it is not an EditText.
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_vcode, "field 'btnVcode' and method 'onClick'");
    // castView checks the view that was already found instead of looking it up again, so btnVcode
    // and the view holding the listener are the same object.
    target.btnVcode = Utils.castView(view, R.id.btn_vcode, "field 'btnVcode'", TextView.class);
    btnVcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etVcode = Utils.findRequiredViewAsType(source, R.id.et_vcode, "field 'etVcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    // The submit view must be a Button; any other widget makes castView throw.
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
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
    BindMobileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind all four fragment fields are null, so fragment code must not use them once its
    // view is torn down.
    target.etUsername = null;
    target.btnVcode = null;
    target.etVcode = null;
    target.btnSubmit = null;

    // Only the two clickable views hold listeners, so only those two are detached.
    btnVcodeView.setOnClickListener(null);
    btnVcodeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
