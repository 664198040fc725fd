/*
 * Binds a mobile number to the signed-in user. The verify-code button asks the presenter to send
 * an SMS code of type "3" to the entered number. Only a successful send starts a 60-second
 * countdown that keeps the button disabled. Submit sends the number and code. onBindSucc then
 * writes the submitted number into the cached UserInfo and closes the host activity.
 */
package cn.norvedex.app.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.norvedex.R;
import cn.norvedex.app.user.model.IUserRetrofit;
import cn.norvedex.app.user.model.entity.UserInfo;
import cn.norvedex.app.user.presenters.BindMobilePresenter;
import cn.norvedex.kit.base.BaseApplication;
import cn.norvedex.kit.base.model.Base;
import cn.norvedex.kit.base.view.ToolBarFragment;
import cn.norvedex.kit.http.rx.ProgressSubscriber;
import cn.norvedex.kit.http.rx.SubscriberOnNextListener;

public class BindMobileFragment extends ToolBarFragment<BindMobilePresenter> implements BindMobilePresenter.IBindView {

    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.btn_vcode)
    TextView btnVcode;
    @BindView(R.id.et_vcode)
    EditText etVcode;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private Runnable runnable;
    /**
     * Time in milliseconds of the last successful SMS send; 0 until the first success.
     */
    private long countdown_time = 0;
    /**
     * Set when submit is pressed, so onBindSucc stores the number that was sent, even if the field
     * has been edited since.
     */
    private String bindingMobile;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity.getLoadingView().hideLoadingNoAnmation();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.user_frag_bind_mobile;
    }

    @Override
    protected void init() {
        initTitleAndCanBack("绑定手机号");
        // The presenter is created here, and onClick depends on it.
        presenter = new BindMobilePresenter(mActivity, this, IUserRetrofit.class);
    }

    @Override
    public void initView() {
        etVcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Submit is enabled only while the code field has text; the phone field is not
                // checked here.
                if (s.length() > 0) {
                    btnSubmit.setEnabled(true);
                } else {
                    btnSubmit.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @OnClick({R.id.btn_vcode, R.id.btn_submit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_vcode:
                final String username = etUsername.getText().toString().trim();
                // The countdown starts only in onNext, so a failed send leaves the button enabled
                // for another try.
                presenter.sendSMSCode(username, "3", new ProgressSubscriber<Base>(mContext, new SubscriberOnNextListener<Base>() {
                    @Override
                    public void onNext(Base base) {
                        countdown_time = System.currentTimeMillis();
                        enableVreifyCodeButton();
                    }
                }));
                break;
            case R.id.btn_submit:
                String mobile = etUsername.getText().toString().trim();
                String vCode = etVcode.getText().toString().trim();
                bindingMobile = mobile;
                presenter.bindMobile(mobile, vCode);
                break;
        }

    }

    @Override
    public void onBindSucc() {
        UserInfo userInfo = BaseApplication.getInstance().getUserInfo();
        // The number stored is the one sent with the bind request, not the current field text.
        userInfo.mobile = bindingMobile;
        BaseApplication.getInstance().setUserInfo(userInfo);
        mActivity.finish();
    }

    //发送短信倒计时
    private void enableVreifyCodeButton() {
        // Elapsed seconds use integer division: 12,500 ms after the send gives 12, so 48 remain;
        // from 60,000 ms on the result is 0 or less and the button is enabled again.
        long remainTime = 60 - (System.currentTimeMillis() - countdown_time) / 1000;
        if (remainTime <= 0) {
            btnVcode.setEnabled(true);
            btnVcode.setText(getString(R.string.login_get_vcode));
        } else {
            btnVcode.setEnabled(false);
            btnVcode.setText(getString(R.string.login_get_vcode_count_down, remainTime));
            // Every tick posts a new Runnable and overwrites this field, so onDestroy removes the
            // one that is still pending.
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
        // Removes the pending tick so that no countdown update reaches the views after the
        // fragment is destroyed.
        mHandler.removeCallbacks(runnable);
    }
}
