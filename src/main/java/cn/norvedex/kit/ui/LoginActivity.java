/*
 * Drives the login screen. onCreate binds the input fields and routes every button to onClick,
 * which toggles between the password and SMS panels, forwards credentials to LoginPresenter, or
 * opens registration and password recovery through AgentActivity with codes 281 and 282. The
 * presenter calls back onLoginSucc, which closes the screen. A successful SMS request records
 * countdownTime and starts countdown, which reposts itself on handler every second. onDestroy
 * clears those posts and releases the presenter.
 */
package cn.norvedex.kit.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.mm.sdk.openapi.WXAPIFactory;

import cn.norvedex.R;
import cn.norvedex.app.user.model.IUserRetrofit;
import cn.norvedex.app.user.presenters.loginAndRegister.LoginPresenter;
import cn.norvedex.kit.base.model.Base;
import cn.norvedex.kit.base.view.BaseActivity;
import cn.norvedex.kit.http.rx.ProgressSubscriber;
import cn.norvedex.utils.jutils.JUtils;

/**
 * 登录页：密码登录或短信验证码登录（LoginPresenter），去注册、忘记密码；微信登录需装有微信
 */
public class LoginActivity extends BaseActivity implements LoginPresenter.ILoginView, View.OnClickListener {

    private LoginPresenter presenter;
    private EditText etUsername, etPwd, etMobile, etVcode;
    private TextView btnVcode;
    private final Handler handler = new Handler();
    /**
     * Wall-clock time in milliseconds when the SMS callback last ran; countdown measures the
     * 60-second lockout from this value.
     */
    private long countdownTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_login);
        setTitle("登录");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        etUsername = (EditText) findViewById(R.id.et_username);
        etPwd = (EditText) findViewById(R.id.et_pwd);
        etMobile = (EditText) findViewById(R.id.et_mobile);
        etVcode = (EditText) findViewById(R.id.et_vcode);
        btnVcode = (TextView) findViewById(R.id.btn_vcode);
        // One listener serves all eight controls. An id added here needs a matching case in
        // onClick, or its taps do nothing.
        for (int id : new int[]{R.id.rb_pwd, R.id.rb_phone, R.id.btn_login, R.id.btn_vcode, R.id.btn_phone_login,
                R.id.register, R.id.btn_forget, R.id.btn_wechat}) {
            findViewById(id).setOnClickListener(this);
        }
        presenter = new LoginPresenter(this, this, IUserRetrofit.class);
    }

    @Override
    public void initView() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_pwd:
            case R.id.rb_phone:
                // Both radio buttons share this case. The tapped id decides which panel is shown,
                // and the other panel is set to GONE so it takes no layout space.
                boolean pwd = v.getId() == R.id.rb_pwd;
                findViewById(R.id.view_pwd).setVisibility(pwd ? View.VISIBLE : View.GONE);
                findViewById(R.id.view_phone).setVisibility(pwd ? View.GONE : View.VISIBLE);
                break;
            case R.id.btn_login:
                // Both inputs are trimmed before sending; empty fields are passed on as empty
                // strings for the presenter to handle.
                presenter.doLogin(etUsername.getText().toString().trim(), etPwd.getText().toString().trim());
                break;
            case R.id.btn_vcode:
                // 登录用的短信验证码类型为 "2"
                presenter.sendSMSCode(etMobile.getText().toString().trim(), "2", null,
                        new ProgressSubscriber<Base>(this, base -> {
                            // The lockout starts only when the subscriber invokes this callback,
                            // not on the tap itself.
                            countdownTime = System.currentTimeMillis();
                            countdown();
                        }));
                break;
            case R.id.btn_phone_login:
                presenter.smsLogin(etMobile.getText().toString().trim(), etVcode.getText().toString().trim());
                break;
            case R.id.register:
                // 281 and 282 must match the cases in fragmentFor for registration and password
                // recovery; any other value makes AgentActivity finish immediately.
                startActivity(AgentActivity.intentForFragment(this, 281));
                break;
            case R.id.btn_forget:
                startActivity(AgentActivity.intentForFragment(this, 282));
                break;
            case R.id.btn_wechat:
                // 微信授权登录要装有微信；没装就没有登录
                if (!WXAPIFactory.createWXAPI(this, null).registerApp(null)) {
                    JUtils.Toast("未安装微信，无法使用微信登录");
                }
                break;
        }
    }

    //发送短信倒计时
    private void countdown() {
        // Remaining seconds come from integer division. For example, 25 300 ms after the request
        // gives 60 - 25 = 35, so the label shows 35 and the button stays disabled. From 60 000 ms
        // on the value is 0 or below, so the label resets and no further post is made, which ends
        // the loop.
        long remainTime = 60 - (System.currentTimeMillis() - countdownTime) / 1000;
        btnVcode.setEnabled(remainTime <= 0);
        if (remainTime <= 0) {
            btnVcode.setText(getString(R.string.login_get_vcode));
        } else {
            btnVcode.setText(getString(R.string.login_get_vcode_count_down, remainTime + ""));
            // Each tick recomputes from countdownTime rather than decrementing a counter, so the
            // shown value stays correct even when a post runs late.
            handler.postDelayed(this::countdown, 1000);
        }
    }

    @Override
    public void onLoginSucc() {
        JUtils.Toast("登录成功");
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending countdown post, so none runs against views after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        presenter.release();
    }
}
