/*
 * Shows the signed-in user's phone, grade, points and round avatar, with four menu rows below.
 * Views are looked up in onViewCreated, after BaseFragment has run init and created the presenter.
 * refresh runs on each resume and each time the fragment is shown again; it paints the cached
 * UserInfo before calling the presenter's getMyInfo. Header and row clicks go to onClick, which
 * sends signed-out users to LoginActivity where login is needed and otherwise opens an
 * AgentActivity screen.
 */
package cn.norvedex.app.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import cn.norvedex.R;
import cn.norvedex.app.user.model.IUserRetrofit;
import cn.norvedex.app.user.model.entity.MineInfo;
import cn.norvedex.app.user.model.entity.UserInfo;
import cn.norvedex.app.user.presenters.UserPresenter;
import cn.norvedex.kit.base.BaseApplication;
import cn.norvedex.kit.base.view.BaseFragment;
import cn.norvedex.kit.ui.AgentActivity;
import cn.norvedex.kit.ui.LoginActivity;
import cn.norvedex.utils.ApplicationUtil;
import cn.norvedex.utils.GlideCircleTransform;

/**
 * “我的”页：登录用户的信息，各用户界面的入口；未登录时头部和要登录的入口先去登录
 */
public class UserFragment extends BaseFragment<UserPresenter> implements UserPresenter.IMineView {

    private ImageView ivHead;
    private TextView tvUsername;
    private TextView tvGrade;
    private TextView totalPoint;

    @Override
    protected int getLayoutResId() {
        return R.layout.user_frag_mine;
    }

    @Override
    protected void init() {
        // BaseFragment calls init from onCreateView, after onAttach has set mActivity. The
        // presenter's constructor calls back into this fragment's initView.
        presenter = new UserPresenter(mActivity, this, IUserRetrofit.class);
    }

    @Override
    protected void ui(int what, Message msg) {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ivHead = (ImageView) view.findViewById(R.id.iv_head);
        tvUsername = (TextView) view.findViewById(R.id.tv_username);
        tvGrade = (TextView) view.findViewById(R.id.tv_grade);
        totalPoint = (TextView) view.findViewById(R.id.total_point);
        view.findViewById(R.id.view_login_register).setOnClickListener(this);
        // 入口：图标、名称、说明，tag 为 AgentActivity 的界面编号（负数表示要先登录）
        LinearLayout menu = (LinearLayout) view.findViewById(R.id.ll_menu);
        MineInfo[] infos = {new MineInfo(R.drawable.user_icon_order, "我的订单", ""),
                new MineInfo(R.drawable.user_icon_my_msg, "我的消息", ""),
                new MineInfo(R.drawable.user_icon_kefu, "意见反馈", ""),
                new MineInfo(R.drawable.user_icon_about_us, "关于我们", "v" + ApplicationUtil.getVersionName(mActivity))};
        // codes[i] pairs with infos[i]. The two arrays must stay the same length, because the loop
        // indexes codes by the position in infos.
        int[] codes = {-287, -283, 286, 285};
        for (int i = 0; i < infos.length; i++) {
            View row = mInflater.inflate(R.layout.user_item_mine, menu, false);
            ((ImageView) row.findViewById(R.id.icon)).setImageResource(infos[i].resId);
            ((TextView) row.findViewById(R.id.title)).setText(infos[i].title);
            ((TextView) row.findViewById(R.id.message)).setText(infos[i].message);
            // The tag is autoboxed to an Integer, which onClick unboxes. A clicked view without an
            // Integer tag would throw there.
            row.setTag(codes[i]);
            row.setOnClickListener(this);
            menu.addView(row);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // onResume is not called when a fragment is only shown again through show/hide, so
            // this branch covers that case.
            refresh();
        }
    }

    /** 先显示已有的信息，登录着就再向服务器取 */
    private void refresh() {
        onInfoSucc(BaseApplication.getInstance().getUserInfo());
        presenter.getMyInfo();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.view_login_register) {
            if (needLogin()) {
                login();
            } else {
                startActivity(AgentActivity.intentForFragment(mActivity, 280));
            }
            return;
        }
        // Only the header and the rows use this listener, and the header returned above, so every
        // view reaching here is a row. Example: code -287 while signed out opens LoginActivity.
        // Signed in, Math.abs turns it into screen 287. Code 286 opens screen 286 either way.
        int code = (Integer) v.getTag();
        if (code < 0 && needLogin()) {
            login();
        } else {
            startActivity(AgentActivity.intentForFragment(mActivity, Math.abs(code)));
        }
    }

    @Override
    public void login() {
        startActivity(new Intent(mActivity, LoginActivity.class));
    }

    @Override
    public void onInfoSucc(UserInfo data) {
        // Signed out shows the login prompt even when data is present. Signed in with null data
        // leaves the labels blank. Either way the avatar falls back to the default head.
        if (needLogin() || data == null) {
            tvUsername.setText(needLogin() ? "登录/注册" : "");
            tvGrade.setText("");
            totalPoint.setText("");
            ivHead.setImageResource(R.drawable.kit_icon_head);
            return;
        }
        tvUsername.setText(TextUtils.isEmpty(data.mobile) ? "未绑定手机" : data.mobile);
        tvGrade.setText("等级 " + data.grade);
        totalPoint.setText("积分 " + data.point);
        Glide.with(mActivity).load(data.headPhoto).transform(new GlideCircleTransform(mActivity))
                .placeholder(R.drawable.kit_icon_head).error(R.drawable.kit_icon_head).into(ivHead);
    }
}
