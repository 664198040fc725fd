/*
 * Resets a password with a phone number, an image captcha and an SMS code. The captcha loads when
 * the view is set up and again on each tap of the image. The verify-code button sends the phone
 * number and the captcha text for an SMS code of type "1", and only a successful send starts a
 * 60-second countdown. Submit passes the phone, SMS code, password and confirmation to the
 * presenter's doForget. onSucc shows a toast and closes the host activity.
 */
package cn.norvedex.app.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.norvedex.R;
import cn.norvedex.app.user.presenters.loginAndRegister.ForgetPresenter;
import cn.norvedex.kit.base.model.Base;
import cn.norvedex.kit.base.view.ToolBarFragment;
import cn.norvedex.kit.http.IAirportRetrofit;
import cn.norvedex.kit.http.rx.ProgressSubscriber;
import cn.norvedex.kit.http.rx.SubscriberOnNextListener;
import cn.norvedex.utils.Util;
import cn.norvedex.utils.jutils.JUtils;

public class ForgetFragment extends ToolBarFragment<ForgetPresenter> implements ForgetPresenter.IForgetView{
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.btn_vcode)
    TextView btnVcode;
    @BindView(R.id.et_vcode)
    EditText etVcode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_pwd_sure)
    EditText etPwdSure;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @BindView(R.id.et_img_code)
    EditText etImgCode;
    @BindView(R.id.iv_img_code)
    ImageView ivImgCode;

    private Runnable runnable;
    private long countdown_time = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity.getLoadingView().hideLoadingNoAnmation();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.user_frag_forget;
    }

    @Override
    protected void init() {
        // The presenter is built on IAirportRetrofit here, while the title is set later in
        // initView.
        presenter = new ForgetPresenter(mActivity, this, IAirportRetrofit.class);
    }

    @Override
    public void initView() {
        initTitleAndCanBack("重置密码");
        etPwdSure.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Submit depends only on the confirmation field having text; the other fields are
                // not checked here.
                if (s.length()>0){
                    btnSubmit.setEnabled(true);
                }else {
                    btnSubmit.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Loads the first captcha image, which the SMS request below needs typed into etImgCode.
        Util.loadImageCode(getContext(),ivImgCode);
    }

    @OnClick({R.id.btn_submit, R.id.btn_vcode,R.id.iv_img_code})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_vcode:
                final String username = etUsername.getText().toString().trim();
                final String smsCodeVerifyCode = etImgCode.getText().toString().trim();
                // The captcha text goes with the SMS request, and the countdown starts only after
                // the send succeeds.
                presenter.sendSMSCode(username, "1", smsCodeVerifyCode,new ProgressSubscriber<Base>(mActivity, new SubscriberOnNextListener<Base>() {
                    @Override
                    public void onNext(Base smsData) {
                        countdown_time = System.currentTimeMillis();
                        enableVreifyCodeButton();
                    }
                }));
                break;
            case R.id.btn_submit:
                String mobile = etUsername.getText().toString().trim();
                // Every field is trimmed before it is passed on, so leading or trailing spaces in
                // either password are dropped.
                presenter.doForget(mobile, etVcode.getText().toString().trim(), etPwd.getText().toString().trim(), etPwdSure.getText().toString().trim());
                break;
            case R.id.iv_img_code:
                // A tap on the captcha image loads a new one.
                Util.loadImageCode(getContext(),ivImgCode);
                break;
        }

    }

    //发送短信倒计时
    private void enableVreifyCodeButton() {
        // Same countdown as the bind screen: 59,999 ms after the send, integer division gives 59
        // elapsed seconds, leaving 1.
        long remainTime = 60 - (System.currentTimeMillis() - countdown_time) / 1000;
        if (remainTime <= 0) {
            btnVcode.setEnabled(true);
            btnVcode.setText(getString(R.string.login_get_vcode));
        } else {
            btnVcode.setEnabled(false);
            // The remaining seconds are turned into a String before formatting.
            btnVcode.setText(getString(R.string.login_get_vcode_count_down, remainTime + ""));
            runnable = new Runnable() {
                @Override
                public void run() {
                    enableVreifyCodeButton();
                }
            };
            mHandler.postDelayed(runnable, 1000);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the pending countdown tick so it cannot touch views after destruction.
        mHandler.removeCallbacks(runnable);
    }

    @Override
    public void onSucc() {
        JUtils.Toast("重置成功!");
        mActivity.finish();
    }
}
