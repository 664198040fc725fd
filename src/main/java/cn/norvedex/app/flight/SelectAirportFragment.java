/*
 * An airport picker that shows two AirportListFragment pages in a ViewPager, kept in step with
 * domestic and international radio buttons, plus a back button that closes the host activity. init
 * hides the toolbar, creates the presenter with the activity's loading view, and asks it for all
 * airports. The presenter answers through onListSucc with two lists, and each list goes to one of
 * the pages created in initView. Because onListSucc reads those page fields, initView must have
 * run before the first answer arrives, or the call fails on a null page.
 */
package cn.norvedex.app.flight;

import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import cn.norvedex.R;
import cn.norvedex.app.flight.model.IFlightRetrofit;
import cn.norvedex.app.flight.model.entity.AirportEntity;
import cn.norvedex.app.flight.presenters.SelectAirportPresenter;
import cn.norvedex.kit.base.view.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class SelectAirportFragment extends BaseFragment<SelectAirportPresenter> implements SelectAirportPresenter.IAirportView {
    @Override
    protected int getLayoutResId() {
        return R.layout.flight_fragment_select_airport;
    }

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.radio_domestic)
    RadioButton radioDomestic;
    @BindView(R.id.radio_international)
    RadioButton radioInternational;
    @BindView(R.id.back)
    ImageButton back;

    /**
     * Page 0, which is matched with radio_domestic, gets the first list from onListSucc. Page 1,
     * matched with radio_international, gets the second list.
     */
    private AirportListFragment airportListFragment1;
    private AirportListFragment airportListFragment2;

    @Override
    protected void init() {
        hideToolBar();
        presenter = new SelectAirportPresenter(mActivity,
                this,
                IFlightRetrofit.class,
                mActivity.getLoadingView());
        // The result is not returned here; it is delivered later through onListSucc.
        presenter.getALlAirport(false);
    }

    @Override
    protected void ui(int what, Message msg) {

    }

    @Override
    public void onListSucc(List<AirportEntity> aList1, List<AirportEntity> aList2) {
        airportListFragment1.setAirportList(aList1);
        airportListFragment2.setAirportList(aList2);
    }

    @Override
    public void initView() {
        back.setOnClickListener(v -> {
            // This closes the whole host activity, not just this fragment.
            getActivity().finish();
        });
        List<Fragment> list = new ArrayList<>();
        // Each page is passed through pagerPage together with the child manager, the pager and its
        // position. The returned instance is kept both here and in the adapter list, so onListSucc
        // fills the same pages the pager shows.
        airportListFragment1 = pagerPage(getChildFragmentManager(), viewPager, 0, new AirportListFragment());
        airportListFragment2 = pagerPage(getChildFragmentManager(), viewPager, 1, new AirportListFragment());
        list.add(airportListFragment1);
        list.add(airportListFragment2);
        PagerAdapter adapter = new PagerAdapter(getChildFragmentManager(), list);
        viewPager.setAdapter(adapter);
        // A radio choice moves the pager to its page. Ids that match neither case leave the page
        // as it is.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.radio_domestic:
                    viewPager.setCurrentItem(0);
                    break;
                case R.id.radio_international:
                    viewPager.setCurrentItem(1);
                    break;
                default:
                    break;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 is treated as the international page. The check below
                // sets the radio listener off again, which then asks for the page already shown.
                if (position == 0) {
                    radioGroup.check(R.id.radio_domestic);
                } else {
                    radioGroup.check(R.id.radio_international);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Serves the fixed list built in initView, so the number of pages and their order come from
     * that list alone.
     */
    private class PagerAdapter extends FragmentPagerAdapter {
        List<Fragment> fragments;

        public PagerAdapter(FragmentManager fm, List<Fragment> fragments) {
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
