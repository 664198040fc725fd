/*
 * Shows two child pages in a ViewPager and keeps a two-button RadioGroup in step with them in both
 * directions. Page 0 is ByPositionFragment, matched with radio_departure, and page 1 is
 * ByFlightNumberFragment, matched with radio_number. init creates the presenter, builds the
 * adapter from a fixed list of pages and attaches both listeners, so it needs the bound views to
 * be set already.
 */
package cn.norvedex.app.flight;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import cn.norvedex.R;
import cn.norvedex.app.flight.presenters.SortPresenter;
import cn.norvedex.kit.base.view.ToolBarFragment;
import cn.norvedex.kit.http.IAirportRetrofit;

import java.util.ArrayList;
import java.util.List;

public class FlightFragment extends ToolBarFragment<SortPresenter> implements SortPresenter.ISortView {

    @Override
    protected int getLayoutResId() {
        return R.layout.flight_fragment;
    }

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.radio_departure)
    RadioButton radioDeparture;
    @BindView(R.id.radio_number)
    RadioButton radioNumber;

    public void onRefresh() {

    }

    @Override
    protected void init() {
        // The presenter gets this fragment as its view callback and the retrofit interface class
        // to work with.
        presenter = new SortPresenter(mContext, this, IAirportRetrofit.class);
        List<Fragment> list = new ArrayList<>();
        list.add(new ByPositionFragment());
        list.add(new ByFlightNumberFragment());
        // The child fragment manager makes the two pages children of this fragment rather than of
        // the activity.
        PagerAdapter adapter = new PagerAdapter(getChildFragmentManager(), list);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every position other than 0 checks radio_number; with two pages, that means
                // position 1.
                if (position == 0) {
                    radioGroup.check(R.id.radio_departure);
                } else {
                    radioGroup.check(R.id.radio_number);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The two listeners feed into each other. Swiping to page 1 checks radio_number, which
        // lands here and calls setCurrentItem(1) for the page already shown. The cycle ends
        // because neither the pager nor the group reports a change when asked for the value it
        // already has.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.radio_departure:
                    viewPager.setCurrentItem(0);
                    break;
                case R.id.radio_number:
                    viewPager.setCurrentItem(1);
                    break;
                // Other ids, including the -1 the group reports when it is cleared, leave the page
                // as it is.
                default:
                    break;
            }
        });
    }

    @Override
    public void initView() {

    }

    /**
     * Serves pages from the list it is given, so the page count and the order of positions come
     * only from how init fills that list.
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
