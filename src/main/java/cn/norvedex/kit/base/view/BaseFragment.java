/*
 * Drives each fragment's setup. onAttach stores the host as a BaseActivity; onCreateView inflates
 * getLayoutResId, binds Butter Knife fields and then calls init, where subclasses create their
 * presenter. Messages posted to mHandler run on the main thread and reach ui(what, msg). Teardown
 * is split: onDestroyView drops pending messages and unbinds views, and onDestroy releases the
 * presenter.
 */
package cn.norvedex.kit.base.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.norvedex.kit.base.BaseApplication;
import cn.norvedex.kit.base.model.BasePresenter;

/**
 * Fragment 基类：加载布局、绑定视图后调用 init()；mHandler 的消息交给 ui()
 */
public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements View.OnClickListener {

    protected T presenter;
    protected BaseActivity mActivity;
    protected Context mContext;
    protected LayoutInflater mInflater;
    protected Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            ui(msg.what, msg);
        }
    };
    private Unbinder unbinder;

    protected abstract int getLayoutResId();

    protected abstract void init();

    protected abstract void ui(int what, Message msg);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // The host activity must be a BaseActivity, or this cast throws.
        mActivity = (BaseActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mInflater = inflater;
        View view = inflater.inflate(getLayoutResId(), container, false);
        // Binding comes before init so that init can use the bound fields.
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    /**
     * The page at position that the child manager restored after the screen was recreated
     * (FragmentPagerAdapter tags each page with its pager's id and its position), or else created.
     * Static, so that subclasses that extend this class raw keep the page's type.
     */
    @SuppressWarnings("unchecked")
    protected static <F extends Fragment> F pagerPage(FragmentManager children, View pager, int position, F created) {
        // For example, pager id 7 and position 2 look up the tag android:switcher:7:2.
        Fragment restored = children.findFragmentByTag("android:switcher:" + pager.getId() + ":" + position);
        return restored != null ? (F) restored : created;
    }

    public void initView() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the view exists, for example when a pager sets it up front.
        // onUserVisible therefore runs only once a view has been created.
        if (isVisibleToUser && getView() != null) {
            onUserVisible();
        }
    }

    /** 界面对用户可见时调用 */
    protected void onUserVisible() {
    }

    /** 隐藏所在 Activity 的标题栏 */
    protected void hideToolBar() {
        ActionBar bar = mActivity.getSupportActionBar();
        if (bar != null) {
            bar.hide();
        }
    }

    /** 未登录时为 true */
    protected boolean needLogin() {
        return TextUtils.isEmpty(BaseApplication.getInstance().getLoginUserId());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Passing null removes every pending message and callback, so ui() is never called after
        // the view is gone.
        mHandler.removeCallbacksAndMessages(null);
        // unbinder is null if onCreateView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.release();
        }
    }
}
