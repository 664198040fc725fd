/*
 * Two-page message screen: a ViewPager holds two MessageListFragment instances whose arguments
 * carry the values "2" and "3", and a two-button radio group stays in step with it both ways.
 * listOperateListener points at the list for the checked radio button. It receives the select
 * action directly, and the delete action only after a confirm dialog.
 */
package cn.norvedex.app.user;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.norvedex.R;
import cn.norvedex.kit.base.view.ToolBarFragment;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends ToolBarFragment {


    @BindView(R.id.radio_order)
    RadioButton radioOrder;
    @BindView(R.id.radio_other)
    RadioButton radioOther;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.delete)
    TextView delete;
    @BindView(R.id.select)
    TextView select;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.rl_bottom)
    LinearLayout rlBottom;

    /**
     * The same list instance is handed to MPagerAdapter, so the page order here is the pager's
     * order.
     */
    private List<Fragment> fragments;
    /**
     * Starts as the first page and changes only in the radio listener; page swipes also reach it
     * because onPageSelected checks a radio button.
     */
    private OnListOperateListener listOperateListener;

    @Override
    protected int getLayoutResId() {
        return R.layout.user_frag_message;
    }

    @Override
    protected void init() {
        initTitleAndCanBack("我的消息");
        fragments = new ArrayList<>();
        MessageListFragment fragment1 = pagerPage(getChildFragmentManager(), viewPager, 0, new MessageListFragment());
        Bundle bundle = new Bundle();
        bundle.putString("com.qianseit.westore.EXTRA_VALUE", "2");
        bundle.putString("com.qianseit.westore.EXTRA_TITLE", "我的消息");
        // Arguments are set only when the returned fragment has none, so a fragment that already
        // carries arguments keeps them.
        if (fragment1.getArguments() == null) {
            fragment1.setArguments(bundle);
        }

        MessageListFragment fragment2 = pagerPage(getChildFragmentManager(), viewPager, 1, new MessageListFragment());
        Bundle bundle2 = new Bundle();
        bundle2.putString("com.qianseit.westore.EXTRA_VALUE", "3");
        bundle2.putString("com.qianseit.westore.EXTRA_TITLE", "我的消息");
        if (fragment2.getArguments() == null) {
            fragment2.setArguments(bundle2);
        }

        // Matches the first page, which the pager shows first.
        listOperateListener = fragment1;

        fragments.add(fragment1);
        fragments.add(fragment2);
        MPagerAdapter adapter = new MPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);

        // Radio to pager: picks the list that gets select and delete actions, then moves to its
        // page.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.radio_order:
                    listOperateListener = fragment1;
                    viewPager.setCurrentItem(0);
                    break;
                case R.id.radio_other:
                    listOperateListener = fragment2;
                    viewPager.setCurrentItem(1);
                    break;
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pager to radio: position 0 checks the order button and any other position checks
                // the other one; that check runs the radio listener, which updates
                // listOperateListener.
                if (position == 0) {
                    radioGroup.check(R.id.radio_order);
                } else {
                    radioGroup.check(R.id.radio_other);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    @OnClick({R.id.delete, R.id.select})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select:
                if (listOperateListener != null) {
                    listOperateListener.onSwitch();
                }
                break;
            case R.id.delete:
                if (listOperateListener != null) {
                    // The null check comes before the dialog, so the confirm action always has a
                    // listener to call.
                    ensureDelete();
                }
                break;
        }

    }

    private void ensureDelete() {

        // onDelete runs only when the user confirms; cancel just dismisses the dialog.
        new AlertDialog.Builder(getActivity()).setTitle("提示").setMessage("确认删除吗？").setPositiveButton("确定", (dialog, which) -> listOperateListener.onDelete()).setNegativeButton("取消", (dialog, which) -> dialog.dismiss()).create().show();
    }

    //adapter
    public class MPagerAdapter extends FragmentPagerAdapter {
        /**
         * Pages come by index from the list given in the constructor, and the count is that list's
         * size, which is 2 here.
         */
        private List<Fragment> fragments;

        public MPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
            super(fragmentManager);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
