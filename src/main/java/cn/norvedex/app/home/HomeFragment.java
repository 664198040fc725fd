package cn.norvedex.app.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.norvedex.R;
import cn.norvedex.app.flight.model.entity.AttentionFlight;
import cn.norvedex.app.home.model.IHomeRetrofit;
import cn.norvedex.app.home.model.entity.AirportRunInfo;
import cn.norvedex.app.home.model.entity.FunctionList;
import cn.norvedex.app.home.model.entity.Weather;
import cn.norvedex.app.home.presenters.HomePresenter;
import cn.norvedex.kit.base.view.ToolBarFragment;
import cn.norvedex.kit.ui.AgentActivity;
import cn.norvedex.kit.widget.CWJLoadingView;
import cn.norvedex.utils.jutils.JUtils;
import cn.bingoogolapple.bgabanner.BGABanner;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import com.blankj.utilcode.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen: shows the banner, a notice line, a pager of announcement pages with dot indicators,
 * and a paged menu of six items per page.
 */
public class HomeFragment extends ToolBarFragment<HomePresenter> implements HomePresenter.IHomeView {


    @BindView(R.id.banner_home_content)
    BGABanner mBGABanner;

    @BindView(R.id.swipyrefreshlayout)
    SwipyRefreshLayout swipyrefreshlayout;

    @BindView(R.id.vpAnnounce)
    ViewPager vpAnnounce;

    @BindView(R.id.vpMenu)
    ViewPager vpMenu;

    @BindView(R.id.tv_notice)
    TextView tvNotice;

    @BindView(R.id.ll_notice)
    LinearLayout ll_notice;

    @BindView(R.id.loading)
    CWJLoadingView loading;

    @BindView(R.id.ll_announce_spot)
    RadioGroup llAnnounceSpot;

    @BindView(R.id.ll_menu_spot)
    RadioGroup llMenuspot;

    @BindView(R.id.btn_message)
    ImageButton btnMessage;

    @BindView(R.id.btn_message_red)
    ImageButton btnMessageRed;

    private AnnounceFragmentPagerAdapter announceAdapter;
    private static HomeFragment instance;
    private OnFragmentCallBack callBack;
    private AnnouceFragment_1 annouceFragment_1;

    @Override
    protected int getLayoutResId() {
        return R.layout.home_fragment;
    }

    @Override
    protected void init() {
        // Static handle read through getInstanceUp; it is null before init runs and again after
        // onDestroy.
        instance = this;
        presenter = new HomePresenter(mContext, this, IHomeRetrofit.class, loading);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both lists are fetched again on every resume, not only on first display.
        presenter.getAttentionList();
        presenter.getHome(false);
        // The red message button shows while this flag is true; onClick sets it back to false.
        boolean isRedCount = JUtils.getSharedPreference().getBoolean("isRedCount", false);
        if (isRedCount) {
            btnMessageRed.setVisibility(View.VISIBLE);
            btnMessage.setVisibility(View.GONE);
        } else {
            btnMessageRed.setVisibility(View.GONE);
            btnMessage.setVisibility(View.VISIBLE);
        }
    }

    public void updateRed() {
        btnMessageRed.setVisibility(View.VISIBLE);
        btnMessage.setVisibility(View.GONE);
    }

    /**
     * May return null, so callers must check before use.
     */
    public static HomeFragment getInstanceUp() {
        return instance;
    }

    @Override
    public void initView() {
        // This constructor also creates annouceFragment_1, so initView must run before
        // showRunInfo, showWeather or showAttentionList, which all use it.
        announceAdapter = new AnnounceFragmentPagerAdapter(getFragmentManager());
        //下拉刷新
        swipyrefreshlayout.setColorSchemeResources(R.color.action_bar_color);
        // The pull gesture is off, so this listener only runs if refreshing is enabled again.
        swipyrefreshlayout.setEnabled(false);
        swipyrefreshlayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    presenter.getHome(false);
                } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
                }
            }
        });

        //viewpager监听
        vpAnnounce.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Dot ids equal page indexes, so checking the id selects the matching dot.
                llAnnounceSpot.check(position);
                // Needs one dot per page in page order; a missing child here is null and the cast
                // call throws.
                RadioButton radioButton = (RadioButton) llAnnounceSpot.getChildAt(position);
                radioButton.setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //viewpager监听
        vpMenu.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Menu dots are added one per page with id equal to the page index, so the child
                // index matches the page.
                RadioButton radioButton = (RadioButton) llMenuspot.getChildAt(position);
                radioButton.setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void stopRefresh() {
        // The field is null once the views are unbound, and a late presenter callback may still
        // arrive.
        if (swipyrefreshlayout != null) {
            swipyrefreshlayout.setRefreshing(false);
        }
    }

    @OnClick({R.id.btn_message, R.id.btn_message_red})
    @Override
    public void onClick(View v) {
        // Clears the red flag before opening the message screen, so the next onResume shows the
        // plain button.
        SPUtils spUtils = new SPUtils(mActivity, "com.aip.bcia");
        spUtils.putBoolean("isRedCount", false);
        startActivity(AgentActivity.intentForFragment(mActivity, 272).putExtra("home", true));
    }

    @Override
    public void showBanner(List<View> view) {
        mBGABanner.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mBGABanner.setData(view);
    }

    @Override
    public void showNavigationList(ArrayList<FunctionList> functionlist) {
        vpMenu.setAdapter(new MenuPagerAdapter(getFragmentManager(), functionlist));
    }

    @Override
    public void showRunInfo(AirportRunInfo airportRunInfo) {
        // A null or empty message shows the placeholder text; airportRunInfo itself must not be
        // null.
        if(TextUtils.isEmpty(airportRunInfo.airportMsg)){
            tvNotice.setText("暂无公告");
        }else{
            tvNotice.setText(airportRunInfo.airportMsg);
        }
        // Set on every call, each time replacing the previous listener.
        ll_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AgentActivity.intentForFragment(mActivity, 272));
            }
        });
        annouceFragment_1.refreshRunInfo(airportRunInfo);
    }

    @Override
    public void showWeather(List<Weather> weatherList) {
        annouceFragment_1.refreshWeather(weatherList);
    }

    /**
     * Rebuilds all dots and pages: page 0 is annouceFragment_1, then one page per flight. For
     * example, 2 flights give 3 pages and dots with ids 0, 1 and 2.
     */
    @Override
    public void showAttentionList(List<AttentionFlight> flightList) {
        //清空布局数据（先清掉选中的 id，否则新圆点 check(0) 不生效）
        llAnnounceSpot.clearCheck();
        llAnnounceSpot.removeAllViews();

        //构建Fragment列表
        List<Fragment> fragmentList = new ArrayList<>();

        //构建RadioButton
        RadioButton cb1 = new RadioButton(mActivity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        cb1.setLayoutParams(params);
        int fdp = (int) getResources().getDimension(R.dimen.padding_5dp);
        cb1.setPadding(fdp, 0, fdp, 0);
        cb1.setButtonDrawable(R.drawable.home_check_spot_1);
        // Id 0 matches page 0, which the dot listeners depend on.
        cb1.setId(0);
        llAnnounceSpot.addView(cb1);

        fragmentList.add(annouceFragment_1);
        for (int i = 0; i < flightList.size(); i++) {
            AnnouceFragment_2 fragment = new AnnouceFragment_2();
            fragment.saveAnnounce(flightList.get(i));
            fragmentList.add(fragment);

            RadioButton cb = new RadioButton(mActivity);
            LinearLayout.LayoutParams params_1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            cb.setLayoutParams(params_1);
            cb.setPadding(fdp, 0, fdp, 0);
            cb.setButtonDrawable(R.drawable.home_check_spot_2);
            cb.setChecked(false);
            cb.setId(i + 1);
            llAnnounceSpot.addView(cb);
        }

        // This replaces the adapter's list and notifies it; getCount then hides the dots when
        // there is only one page.
        announceAdapter.addAll(fragmentList);
        vpAnnounce.setAdapter(announceAdapter);
        // The pager already at page 0 fires no onPageSelected, so the first dot is checked here.
        if (fragmentList.size() >= 2) {
            vpAnnounce.setCurrentItem(0);
        }
        llAnnounceSpot.check(cb1.getId());
        annouceFragment_1.update();


        //注册监听
        llAnnounceSpot.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                vpAnnounce.setCurrentItem(checkedId, true);
            }
        });
    }


    //导航适配器
    private class MenuPagerAdapter extends FragmentStatePagerAdapter {

        List<HomeMenuFragment> fragments = new ArrayList<>();

        public MenuPagerAdapter(FragmentManager fm, ArrayList<FunctionList> functionlist) {
            super(fm);
            // Page count is the item count divided by 6, rounded up. For example, 13 items give 3
            // pages, 12 give 2, and 0 give none.
            int yu = functionlist.size() % 6;
            int page = 0;
            if (yu > 0) {
                page = functionlist.size() / 6 + 1;
            } else {
                page = functionlist.size() / 6;
            }
            llMenuspot.clearCheck();
            llMenuspot.removeAllViews();
            for (int i = 0; i < page; i++) {
                // The last page may request indexes past the end; subList drops them.
                ArrayList<FunctionList> list = subList(functionlist, i * 6, (i + 1) * 6);
                HomeMenuFragment fragment = new HomeMenuFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("list", list);
                fragment.setArguments(bundle);
                fragments.add(fragment);

                RadioButton cb = new RadioButton(mActivity);
                LinearLayout.LayoutParams params_1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                cb.setLayoutParams(params_1);
                cb.setPadding(5, 0, 5, 0);
                cb.setButtonDrawable(R.drawable.home_check_spot_3);
                cb.setId(i);
                llMenuspot.addView(cb);
            }
            // Set before check(0), so the first check also moves the pager. This runs before
            // showNavigationList attaches the adapter.
            llMenuspot.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    vpMenu.setCurrentItem(checkedId);
                }
            });
            // With zero pages there is no dot with id 0.
            llMenuspot.check(0);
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

    //截取集合
    public ArrayList<FunctionList> subList(ArrayList<FunctionList> list, int formIndex, int endIndex) {
        ArrayList<FunctionList> list1 = new ArrayList<>();
        // Indexes past the end throw inside the loop and are skipped. For example, 13 items with
        // range 12 to 18 yield only item 12.
        for (int i = formIndex; i < endIndex; i++) {
            try {
                list1.add(list.get(i));
            } catch (Exception e) {
            }
        }
        return list1;
    }

    private class AnnounceFragmentPagerAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> fragmentList = new ArrayList<>();

        public AnnounceFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
            annouceFragment_1 = new AnnouceFragment_1();
            // Forwards to callBack, which must be set through setOnFragmentCallBack before the
            // fragment fires, or the call fails.
            annouceFragment_1.setOnFragmentCallBack(new OnFragmentCallBack() {
                @Override
                public void onCallBack() {
                    callBack.onCallBack();
                }
            });
            fragmentList.add(annouceFragment_1);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            int pageSize = fragmentList.size();

            // INVISIBLE keeps the dot row's space, so the layout does not shift when pages are
            // added.
            if (pageSize <= 1) {
                llAnnounceSpot.setVisibility(View.INVISIBLE);
            } else {
                llAnnounceSpot.setVisibility(View.VISIBLE);
            }

            return pageSize;
        }

        public void addAll(List<Fragment> fragmentList) {
            // Keeps the caller's list itself, so later changes to it change the adapter's pages.
            this.fragmentList = fragmentList;
            notifyDataSetChanged();
        }
    }

    public interface OnFragmentCallBack {
        void onCallBack();
    }

    public void setOnFragmentCallBack(OnFragmentCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the static field from holding a destroyed fragment.
        instance = null;
    }
}
