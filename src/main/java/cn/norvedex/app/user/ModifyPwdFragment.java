/*
 * Password change screen: three input fields feed a ModifyPwdPresenter built in init, and the
 * submit button sends their trimmed text to it. The presenter reports back through onSucc, which
 * closes the host activity. The button's enabled state depends only on whether the confirm field
 * is empty.
 */
package cn.norvedex.app.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.norvedex.R;
import cn.norvedex.app.user.presenters.loginAndRegister.ModifyPwdPresenter;
import cn.norvedex.kit.base.view.ToolBarFragment;
import cn.norvedex.kit.http.IAirportRetrofit;

/**
 * 修改密码
 */
public class ModifyPwdFragment extends ToolBarFragment<ModifyPwdPresenter> implements ModifyPwdPresenter.IModifyView {
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.et_pwd_sure)
    EditText etPwdSure;
    @BindView(R.id.btn_submit)
    Button btnSubmit;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dismisses the host activity's loading view without animation as soon as the fragment is
        // created.
        mActivity.getLoadingView().hideLoadingNoAnmation();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.user_frag_modify_pwd;
    }

    @Override
    protected void init() {
        // This fragment is passed as the presenter's view, which lets the presenter report success
        // through onSucc.
        presenter = new ModifyPwdPresenter(mActivity, this, IAirportRetrofit.class);
    }

    @Override
    public void onSucc() {
        // Success ends the whole host activity, not just this fragment.
        mActivity.finish();
    }

    @Override
    public void initView() {
        initTitleAndCanBack("修改密码");

        etPwdSure.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 确认密码为空时禁用提交
                if (s.length() == 0) {
                    // Only the confirm field is watched, so text in the other two fields never
                    // changes the button's state.
                    btnSubmit.setEnabled(false);
                } else {
                    btnSubmit.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    @OnClick(R.id.btn_submit)
    public void onClick(View view) {
        // Argument order is new password, old password, confirmation; swapping the first two would
        // send the wrong values.
        presenter.modify(etPassword.getText().toString().trim(),
                etOldPassword.getText().toString().trim(),
                etPwdSure.getText().toString().trim());
    }

}
