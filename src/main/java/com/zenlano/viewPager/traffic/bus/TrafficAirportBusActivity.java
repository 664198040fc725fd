/*
 * Hosts three AirportBusPageView pages in a ViewPager, with three tab labels and a sliding
 * indicator image beneath them. onCreate calls initView and loadData(0) on the first page only
 * before setting the adapter. Clicking a tab moves the pager without animation and adds a
 * statistics record carrying the new page id and the previous MyApplication.lastPageId, then
 * updates it; the back layout finishes the activity. Each page change animates the indicator from
 * the old tab's offset to the new one. currentPage tracks where the indicator sits, and
 * selectedIndex tracks the highlighted tab, which selectTab updates.
 */
package com.zenlano.viewPager.traffic.bus;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlano.BaseActivity;
import com.zenlano.MyApplication;
import com.zenlano.R;
import com.zenlano.util.DateUtil;
import com.zenlano.viewPager.BasePagerView;
import com.zenlano.viewPager.MyViewPagerAdapterTrafficBus;

import java.util.ArrayList;

public class TrafficAirportBusActivity extends BaseActivity {
	private ViewPager viewPager;
	/**
	 * List order fixes the indices: 0 city, 1 province, 2 airport. These match the navigationTabs
	 * slots and the setCurrentItem values in NavClickListener.
	 */
	ArrayList<Object> pages;
	private AirportBusPageView cityPage;
	private AirportBusPageView provincePage;
	private AirportBusPageView airportPage;
	private Context context = this;
	TextView[] navigationTabs;
	private ImageView indicator;
	private int tabWidth;
	private NavClickListener clickListener;
	private RelativeLayout backLayout;
	/**
	 * Index of the tab the indicator currently sits under. onPageSelected reads it as the
	 * animation's start, then overwrites it with the new index.
	 */
	private int currentPage = 0;
	/**
	 * Starts at 0, so the first selectTab call to another index greys tab 0.
	 */
	int selectedIndex = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.traffic_airport_bus);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		viewPager = (ViewPager) findViewById(R.id.viewPager);
		pages = new ArrayList<Object>();
		cityPage = new AirportBusPageView(context);
		provincePage = new AirportBusPageView(context);
		airportPage = new AirportBusPageView(context);
		pages.add(cityPage);
		pages.add(provincePage);
		pages.add(airportPage);

		((BasePagerView) pages.get(0)).initView();
		((BasePagerView) pages.get(0)).loadData(0);
		viewPager.setAdapter(new MyViewPagerAdapterTrafficBus(pages));
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(new PageChangeListener());

		backLayout = (RelativeLayout) findViewById(R.id.rl_back);
		// The array length comes from pages.size(), which is 3, so the three assignments below
		// fill it exactly; adding a page needs a matching tab here.
		navigationTabs = new TextView[pages.size()];
		navigationTabs[0] = (TextView) findViewById(R.id.navigation_city);
		navigationTabs[1] = (TextView) findViewById(R.id.navigation_province);
		navigationTabs[2] = (TextView) findViewById(R.id.navigation_airport);

		indicator = (ImageView) findViewById(R.id.indicateImageView);

		// One third of the screen width, for example 1080 px gives 360. It sets both the
		// indicator's width and the pixel step per page in onPageSelected.
		tabWidth = MyApplication.screenWidth / 3;
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) indicator.getLayoutParams();
		params.width = tabWidth;
		Matrix matrix = new Matrix();
		matrix.postTranslate(tabWidth, 0);
		indicator.setImageMatrix(matrix);

		setListeners();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	private void setListeners() {
		clickListener = new NavClickListener();

		backLayout.setOnClickListener(clickListener);
		// The loop bound relies on navigationTabs having one entry per page.
		for (int i = 0; i < pages.size(); i++)
			navigationTabs[i].setOnClickListener(clickListener);
	}

	/**
	 * Highlights the tab at index and greys out the previously selected one.
	 */
	static void selectTab(TrafficAirportBusActivity activity, int index) {
		// Out-of-range indices and a repeat of the current tab are ignored. The old tab is greyed
		// through selectedIndex before that field is overwritten, which is why the assignment
		// comes last.
		if (index >= 0 && index <= activity.pages.size() - 1
				&& activity.selectedIndex != index) {
			activity.navigationTabs[index].setTextColor(Color.parseColor("#1D375C"));
			activity.navigationTabs[activity.selectedIndex].setTextColor(Color.parseColor("#AAAAAA"));
			activity.selectedIndex = index;
		}
	}

	final class NavClickListener implements View.OnClickListener {
		@Override
		public final void onClick(View v) {
			switch (v.getId()) {
			case R.id.rl_back:
				finish();
				break;

			case R.id.navigation_city:
				viewPager.setCurrentItem(0, false);
				// The record holds "03", the new page id, the time from DateUtil.getTime, and then
				// the previous lastPageId. lastPageId is updated only after the record, so the
				// record carries the page being left.
				MyApplication.statistics.addRecord("03 307 "+ DateUtil.getTime() + " " + MyApplication.lastPageId);
				MyApplication.lastPageId = 307;
				break;

			case R.id.navigation_province:
				viewPager.setCurrentItem(1, false);
				MyApplication.statistics.addRecord("03 308 "+ DateUtil.getTime() + " " + MyApplication.lastPageId);
				MyApplication.lastPageId = 308;
				break;

			case R.id.navigation_airport:
				MyApplication.statistics.addRecord("03 309 "+ DateUtil.getTime() + " " + MyApplication.lastPageId);
				MyApplication.lastPageId = 309;
				viewPager.setCurrentItem(2, false);
				break;

			default:
				break;
			}

		}
	}

	final class PageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public final void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public final void onPageSelected(int index) {
			// Offsets are in pixels: going from page 0 to page 2 with tabWidth 360 animates x from
			// 0 to 720. Fill-after leaves the image there, so the next animation starts from
			// currentPage's offset.
			float x = tabWidth * currentPage;
			float y = tabWidth * index;
			currentPage = index;
			TranslateAnimation animation = new TranslateAnimation(x, y, 0, 0);
			animation.setFillAfter(true);// True:图片停在动画结束位置
			animation.setInterpolator(new DecelerateInterpolator());
			animation.setDuration(300);
			animation.setAnimationListener(new IndicatorAnimationListener(this, index));
			indicator.startAnimation(animation);
		}

		@Override
		public final void onPageScrollStateChanged(int arg0) {
		}
	}

}
