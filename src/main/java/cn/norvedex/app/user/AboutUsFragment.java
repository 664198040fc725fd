/*
 * Shows the app's version name and sends three buttons elsewhere: an update check through
 * UpdatePresenter, and two KitWebActivity pages, one for the developer introduction and one for
 * comments.
 */
package cn.norvedex.app.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.norvedex.R;
import cn.norvedex.app.home.presenters.UpdatePresenter;
import cn.norvedex.kit.base.view.ToolBarFragment;
import cn.norvedex.kit.webView.KitWebActivity;
import cn.norvedex.utils.ApplicationUtil;

public class AboutUsFragment extends ToolBarFragment {

    @BindView(R.id.version)
    TextView version;

    @Override
    protected int getLayoutResId() {
        return R.layout.user_frag_about_us;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the host activity's loading view without animation as soon as this fragment is
        // created.
        mActivity.getLoadingView().hideLoadingNoAnmation();
    }

    @Override
    protected void init() {
        initTitleAndCanBack("关于我们");
        // The version name is read through ApplicationUtil using the host activity as the context.
        version.setText(ApplicationUtil.getVersionName(mActivity));

    }

    @Override
    @OnClick({R.id.update, R.id.comment, R.id.introduction})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.update:
                UpdatePresenter.update(mActivity, true);
                break;
            case R.id.introduction:
                KitWebActivity.launch(getContext(), "开发者介绍", "http://portal.example/server/app/static_page/content.jhtml?title=开发者介绍");
                break;
            case R.id.comment:
                KitWebActivity.launch(getContext(), "", "");
                break;
        }
    }
}
