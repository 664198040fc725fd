/*
 * Announcement screen with two MessageListFragment pages in a ViewPager, chosen by a two-button
 * radio group. The radio group and the pager are kept in step: a tap moves the pager and a swipe
 * checks the matching button. listOperateListener follows the radio choice, and the select and
 * delete buttons forward to it, with delete going through a confirmation dialog first. Each page's
 * arguments carry a value of "0" or "1" plus a title.
 */
package cn.norvedex.app.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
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

/**
 * 公告主界面
 */
public class NoticeFragment extends ToolBarFragment {
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.rl_bottom)
    LinearLayout rlBottom;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.radio_flight)
    RadioButton radioFlight;
    @BindView(R.id.radio_notice)
    RadioButton radioNotice;
    @BindView(R.id.select)
    TextView select;
    @BindView(R.id.delete)
    TextView delete;

    /**
     * Target of the select and delete buttons. It starts at the first page's list and is switched
     * in the radio group listener.
     */
    private OnListOperateListener listOperateListener;
    private List<Fragment> fragments;
    private boolean isHome;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity.getLoadingView().hideLoadingNoAnmation();
        // Arguments must be present here; a fragment started without an arguments bundle fails on
        // this call.
        isHome = getArguments().getBoolean("home", false);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.user_frag_notice;
    }

    @Override
    protected void init() {
        initTitleAndCanBack("公告");
        fragments = new ArrayList<Fragment>();
        // Arguments are set only when the fragment returned by pagerPage has none, so a returned
        // fragment that already carries arguments keeps them.
        MessageListFragment flightFragment = pagerPage(getChildFragmentManager(), viewPager, 0, new MessageListFragment());
        Bundle bundle = new Bundle();
        bundle.putString("com.qianseit.westore.EXTRA_VALUE", "0");
        bundle.putString("com.qianseit.westore.EXTRA_TITLE", "公告");
        if (flightFragment.getArguments() == null) {
            flightFragment.setArguments(bundle);
        }

        MessageListFragment noticeFragment = pagerPage(getChildFragmentManager(), viewPager, 1, new MessageListFragment());
        bundle = new Bundle();
        bundle.putString("com.qianseit.westore.EXTRA_VALUE", "1");
        bundle.putString("com.qianseit.westore.EXTRA_TITLE", "公告");
        if (noticeFragment.getArguments() == null) {
            noticeFragment.setArguments(bundle);
        }

        listOperateListener = flightFragment;
        fragments.add(flightFragment);
        fragments.add(noticeFragment);

        // The adapter uses the child fragment manager because the pages are nested inside this
        // fragment.
        MPagerAdapter adapter = new MPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // Checking a button updates the listener first and then the page. With no default case,
        // any other id changes nothing.
        radioGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.radio_flight:
                    listOperateListener = flightFragment;
                    viewPager.setCurrentItem(0);
                    break;
                case R.id.radio_notice:
                    listOperateListener = noticeFragment;
                    viewPager.setCurrentItem(1);
                    break;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Any page other than 0 maps to the notice button, which with two pages means page
                // 1. Calling check fires the radio listener above, which updates
                // listOperateListener and sets the same current item again.
                if (i == 0) {
                    radioGroup.check(R.id.radio_flight);
                } else {
                    radioGroup.check(R.id.radio_notice);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The second page is selected at start unless the keywords argument is exactly "我的消息".
        // When the key is missing, keywords is null, so the notice page opens.
        String keywords = getArguments().getString("com.qianseit.westore.EXTRA_KEYWORDS", null);
        if (keywords == null || !TextUtils.equals(keywords, "我的消息")) {
            radioGroup.check(R.id.radio_notice);
        }
    }


    @OnClick({R.id.select, R.id.delete})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select:
                if (listOperateListener != null) {
                    listOperateListener.onSwitch();
                }
                break;
            case R.id.delete:
                if (listOperateListener != null) {
                    // The positive button reads listOperateListener when it is tapped, so onDelete
                    // goes to the list that is current at that moment.
                    ensureDelete();
                }
                break;
        }
    }

    private void ensureDelete() {
        new AlertDialog.Builder(getActivity()).setTitle("提示").setMessage("确认删除吗？")
                .setPositiveButton("确定", (dialog, which) -> listOperateListener.onDelete())
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss()).create().show();
    }


    /**
     * Serves pages straight from the shared list, so the page count is the list's size, two here.
     */
    public class MPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;

        public MPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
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
