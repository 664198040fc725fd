/*
 * Adds an action bar title and back arrow to BaseFragment. The home arrow itself is handled by
 * BaseActivity, which finishes the activity.
 */
package cn.norvedex.kit.base.view;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.ActionBar;

import cn.norvedex.kit.base.model.BasePresenter;

/**
 * 带标题栏的 Fragment：标题、返回键、选项菜单
 */
public abstract class ToolBarFragment<T extends BasePresenter> extends BaseFragment<T> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /** 设标题并显示返回键（返回关闭所在 Activity） */
    protected void initTitleAndCanBack(String title) {
        ActionBar bar = mActivity.getSupportActionBar();
        if (bar != null) {
            bar.show();
            bar.setTitle(title);
            bar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * An empty default, so subclasses need not implement ui.
     */
    @Override
    protected void ui(int what, Message msg) {
    }
}
