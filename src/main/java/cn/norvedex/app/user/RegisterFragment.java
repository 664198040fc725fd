/*
 * Registration screen that checks a mobile number, an image code, an SMS code and a password typed
 * twice, then passes them to RegisterPresenter. Sending an SMS code also goes through the
 * presenter. Only when that send succeeds does the fragment record the time and start a countdown
 * that reposts itself each second and keeps the code button disabled for 60 seconds. The presenter
 * reports a finished registration through the IRegisterView callback onRegisterSucc, which closes
 * the host activity. onDestroy removes the pending countdown step.
 */
package cn.norvedex.app.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.norvedex.R;
import cn.norvedex.app.user.model.IUserRetrofit;
import cn.norvedex.app.user.presenters.loginAndRegister.RegisterPresenter;
import cn.norvedex.kit.base.model.Base;
import cn.norvedex.kit.base.view.ToolBarFragment;
import cn.norvedex.kit.http.rx.ProgressSubscriber;
import cn.norvedex.kit.http.rx.SubscriberOnNextListener;
import cn.norvedex.kit.webView.KitWebActivity;
import cn.norvedex.utils.Util;
import cn.norvedex.utils.jutils.JUtils;

import com.blankj.utilcode.utils.RegularUtils;

public class RegisterFragment extends ToolBarFragment<RegisterPresenter> implements RegisterPresenter.IRegisterView {


    @BindView(R.id.username)
    EditText username;
    @BindView(R.id.iv_img_code)
    ImageView ivImgCode;
    @BindView(R.id.et_img_code)
    EditText etImgCode;
    @BindView(R.id.btn_vcode)
    TextView btnVcode;
    @BindView(R.id.et_vcode)
    EditText etVcode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_pwd_sure)
    EditText etPwdSure;
    @BindView(R.id.btn_register)
    Button btnRegister;
    /**
     * Wall-clock milliseconds of the last successful SMS send, and 0 before any send; the
     * countdown always measures from this value.
     */
    private long countdown_time = 0;
    /**
     * The latest countdown step posted to mHandler, kept so onDestroy can remove it.
     */
    private Runnable runnable;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host's loading view is hidden without animation as soon as the fragment is created.
        mActivity.getLoadingView().hideLoadingNoAnmation();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.user_frag_register;
    }

    @Override
    protected void init() {
        initTitleAndCanBack("注册");
        // The presenter is created here with IUserRetrofit as its service interface, so it must
        // exist before any click reaches onClick.
        presenter = new RegisterPresenter(mActivity, this, IUserRetrofit.class);
    }

    @Override
    public void initView() {
        etPwdSure.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the confirm-password field decides whether register is enabled; the other
                // fields are checked when register is clicked.
                if (s.length() > 0) {
                    btnRegister.setEnabled(true);
                }else {
                    btnRegister.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Loads the first image code when the view is set up; tapping the image reloads it.
        Util.loadImageCode(getContext(), ivImgCode);
    }

    @Override
    @OnClick({R.id.btn_vcode, R.id.btn_register, R.id.iv_img_code, R.id.tv_agree})
    public void onClick(View v) {
        // The phone field is read and trimmed once here and reused by every branch below.
        String username = this.username.getText().toString().trim();
        // Refreshing the image code and opening the agreement work with any phone field. Every
        // other click first needs an exact mobile number.
        if (v.getId() != R.id.iv_img_code && v.getId() != R.id.tv_agree) {
            if (TextUtils.isEmpty(username)) {
                JUtils.Toast("请输入手机号码");
                return;
            }
            if (!RegularUtils.isMobileExact(username)) {
                JUtils.Toast("请输入正确的手机号码");
                return;
            }
        }
        switch (v.getId()) {
            case R.id.btn_vcode:
                String imageCode = etImgCode.getText().toString().trim();
                if (TextUtils.isEmpty(imageCode)) {
                    JUtils.Toast("请输入图形验证码");
                    return;
                }
                // The countdown starts only in onNext, so a send that fails leaves the code button
                // enabled for another try.
                presenter.sendSMSCode(username, "0", imageCode,
                        new ProgressSubscriber<>(mActivity, new SubscriberOnNextListener<Base>() {
                            @Override
                            public void onNext(Base smsData) {
                                countdown_time = System.currentTimeMillis();
                                enableVreifyCodeButton();
                            }
                        }));
                break;
            case R.id.btn_register:
                String pwd = etPwd.getText().toString().trim();
                String pwdSure = etPwdSure.getText().toString().trim();
                String vcode = etVcode.getText().toString().trim();
                // Checks run in order (SMS code, password, confirmation, equality) and each one
                // shows a toast and stops at the first failure, before any request is made.
                if (TextUtils.isEmpty(vcode)) {
                    JUtils.Toast("验证码不能为空");
                    break;
                }
                if (TextUtils.isEmpty(pwd)) {
                    JUtils.Toast("密码不能为空");
                    break;
                }
                if (TextUtils.isEmpty(pwdSure)) {
                    JUtils.Toast("确认密码不能为空");
                    break;
                }
                // Both values were trimmed, so passwords that differ only in leading or trailing
                // spaces count as equal.
                if (!TextUtils.equals(pwd, pwdSure)){
                    JUtils.Toast("两次密码输入不一致");
                    break;
                }
                // No result is handled here; success comes back through onRegisterSucc.
                presenter.register(username, pwd, vcode);
                break;
            case R.id.iv_img_code:
                Util.loadImageCode(getContext(), ivImgCode);
                break;
            case R.id.tv_agree:
                KitWebActivity.launch(getContext(), "用户协议", "http://pek.portal.example/AIPServer/app/static_page/content.jhtml?title=用户协议");
                break;
        }
    }

    @Override
    public void onRegisterSucc() {
        JUtils.Toast("注册成功");
        mActivity.finish();
    }

    // Keeps the code button disabled for 60 seconds after a code was sent, updating the label every second.
    private void enableVreifyCodeButton() {
        // Integer division truncates the elapsed seconds: after 2500 ms it shows 60 - 2 = 58, and
        // from 60000 ms on the result is 0 or less and the button is restored.
        long remainTime = 60 - (System.currentTimeMillis() - countdown_time) / 1000;
        if (remainTime <= 0) {
            btnVcode.setEnabled(true);
            btnVcode.setText(getString(R.string.login_get_vcode));
        } else {
            btnVcode.setEnabled(false);
            btnVcode.setText(getString(R.string.login_get_vcode_count_down, remainTime + ""));
            // Each tick builds a new Runnable and overwrites the field. A step posts the next one
            // only when it runs, so only one step is pending at a time.
            runnable = new Runnable() {
                @Override
                public void run() {
                    enableVreifyCodeButton();
                }
            };
            mHandler.postDelayed(runnable, 1 * 1000);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a pending tick from updating the button once the fragment is destroyed.
        mHandler.removeCallbacks(runnable);
    }

}
