/*
 * Binds ForgetFragment's eight view fields: username, SMS code, password, password confirmation
 * and image code inputs, plus the code button, submit button and image code picture. Those last
 * three views all forward clicks to the fragment's onClick, so that method must branch on the
 * view. Their views are also kept here, so unbind can remove each listener.
 */
package cn.norvedex.app.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norvedex.R;

public class ForgetFragment_ViewBinding implements Unbinder {
  private ForgetFragment target;

  private View btnSubmitView;

  private View btnVcodeView;

  private View ivImgCodeView;

  @UiThread
  public ForgetFragment_ViewBinding(final ForgetFragment target, View source) {
    this.target = target;

    View view;
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    // Found once and then cast, so the TextView stored in btnVcode and the view given the listener
    // are the same object.
    view = Utils.findRequiredView(source, R.id.btn_vcode, "field 'btnVcode' and method 'onClick'");
    target.btnVcode = Utils.castView(view, R.id.btn_vcode, "field 'btnVcode'", TextView.class);
    btnVcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etVcode = Utils.findRequiredViewAsType(source, R.id.et_vcode, "field 'etVcode'", EditText.class);
    // The password and confirmation inputs are plain bindings; any comparison between them is left
    // to the fragment.
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etPwdSure = Utils.findRequiredViewAsType(source, R.id.et_pwd_sure, "field 'etPwdSure'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The image code input has no listener, unlike the picture next to it.
    target.etImgCode = Utils.findRequiredViewAsType(source, R.id.et_img_code, "field 'etImgCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_img_code, "field 'ivImgCode' and method 'onClick'");
    // The picture must be an ImageView; tapping it also goes to onClick.
    target.ivImgCode = Utils.castView(view, R.id.iv_img_code, "field 'ivImgCode'", ImageView.class);
    ivImgCodeView = view;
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
    ForgetFragment target = this.target;
    // A second call throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every fragment view field is nulled, so later fragment code has to check for null or avoid
    // these fields.
    target.etUsername = null;
    target.btnVcode = null;
    target.etVcode = null;
    target.etPwd = null;
    target.etPwdSure = null;
    target.btnSubmit = null;
    target.etImgCode = null;
    target.ivImgCode = null;

    // Each listener is removed independently, so the order differs from binding without effect.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnVcodeView.setOnClickListener(null);
    btnVcodeView = null;
    ivImgCodeView.setOnClickListener(null);
    ivImgCodeView = null;
  }
}
