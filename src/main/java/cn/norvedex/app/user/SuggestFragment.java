/*
 * Feedback screen that sends the trimmed text to SuggestPresenter. Its call button asks for the
 * CALL_PHONE permission at runtime and then dials the number shown in the button's own label. An
 * FAQ link opens another screen through AgentActivity. When the presenter reports success through
 * onSucc, the host activity is closed.
 */
package cn.norvedex.app.user;

import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.norvedex.R;
import cn.norvedex.app.user.model.IUserRetrofit;
import cn.norvedex.app.user.presenters.SuggestPresenter;
import cn.norvedex.kit.base.view.BaseFragment;
import cn.norvedex.kit.ui.AgentActivity;
import cn.norvedex.utils.jutils.JUtils;

import com.blankj.utilcode.utils.PhoneUtils;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

public class SuggestFragment extends BaseFragment<SuggestPresenter> implements SuggestPresenter.ISuggestView {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_phone)
    TextView phone;
    @BindView(R.id.faq)
    TextView faq;
    @BindView(R.id.submit)
    Button submit;

    @Override
    protected int getLayoutResId() {
        return R.layout.user_frag_suggest;
    }

    @Override
    protected void init() {
        // The presenter is created before the loading view is hidden, so submit clicks always have
        // a presenter to use.
        presenter = new SuggestPresenter(mActivity, this, IUserRetrofit.class);
        mActivity.getLoadingView().hideLoadingNoAnmation();
    }

    @Override
    protected void ui(int what, Message msg) {

    }

    @Override
    public void initView() {

    }

    @Override
    @OnClick({R.id.submit, R.id.btn_phone, R.id.faq})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                String content = etContent.getText().toString().trim();
                // The text is passed on even when it is empty; this fragment does not check it.
                presenter.suggest(content);
                break;
            case R.id.btn_phone:
                // The permission result arrives asynchronously in call(); the phone dials only if
                // the permission is granted, and otherwise a toast is shown.
                RxPermissions.getInstance(mActivity).request("android.permission.CALL_PHONE").subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted){
                            // The number is read from the button's text at click time, so whatever
                            // the layout shows is what gets dialed.
                            PhoneUtils.call(mActivity, phone.getText().toString().trim());
                        }else {
                            JUtils.Toast("拨打失败");
                        }
                    }
                });
                break;
            case R.id.faq:
                // Opens a fragment through AgentActivity, chosen by the fixed argument passed
                // here.
                startActivity(AgentActivity.intentForFragment(getActivity(), 261));

                break;
        }
    }

    @Override
    public void onSucc() {
        mActivity.finish();
    }
}
