/*
 * Shows three park pages in a ViewPager with three text tabs above it, starting on the third page.
 * The pager, tabs and pages are built in the first onResume, not in onCreate, and firstVisible
 * guards that setup. Tapping a tab moves the pager without animation and logs a statistics record.
 * Each page selection, by tap or swipe, recolours the tabs, maps the position to a page code and
 * loads that page with it.
 */
package com.zenlano.viewPager.park;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlano.BaseActivity;
import com.zenlano.MyApplication;
import com.zenlano.R;
import com.zenlano.util.LogUtil;
import com.zenlano.util.DateUtil;
import com.zenlano.viewPager.MyViewPagerAdapterServiceVip;

import java.util.ArrayList;

public class ViewPagerItemPark extends BaseActivity {
	private Context context = this;
	private TextView[] navigationTabs;
	private ViewPager viewPager;
	private ArrayList<Object> pageViews;
	private ParkPageView firstPage, secondPage, thirdPage;
	/**
	 * Index of the page shown first. currentTab starts equal to it, so selecting that same page
	 * again does not recolour the tabs.
	 */
	private int initialTab = 2;
	private int currentTab = 2;
	private String pageCode;
	private boolean firstVisible = true;
	
	private LinearLayout menuSwitchLayout; 
	private NavigationClickListener tabClickListener;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_pager_item_park);
		
		findViewById(R.id.back).setOnClickListener(new ParkBackClickListener(this));
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		LogUtil.print("attention", "ViewPagerItemPark "+"isFirstVisible="+firstVisible);
		
		// The flag is set to false just below, so views and listeners are set up on the first
		// resume only and later resumes reuse them.
		if (firstVisible) {
			LogUtil.print("attention", "ViewPagerItemPark"+"ViewPagerItemPark"+"ViewPagerItemPark"+"ViewPagerItemPark"+"ViewPagerItemPark");
			firstVisible = !firstVisible;
			
			menuSwitchLayout = (LinearLayout) findViewById(R.id.ll_menuSwitch); 
			navigationTabs = new TextView[3];
			navigationTabs[0] = (TextView) findViewById(R.id.navigation_t1);
			navigationTabs[1] = (TextView) findViewById(R.id.navigation_t2);
			navigationTabs[2] = (TextView) findViewById(R.id.navigation_t3);
			
			viewPager = (ViewPager) findViewById(R.id.viewPager);
			pageViews = new ArrayList<Object>();
			firstPage = new ParkPageView(context);
			secondPage = new ParkPageView(context);
			thirdPage = new ParkPageView(context);
			pageViews.add(firstPage);
			pageViews.add(secondPage);
			pageViews.add(thirdPage);
			// Sets pageCode for the start tab, so 2 gives park_003. Only that page gets init()
			// here; the other two pages get only load() when they are selected.
			setPageCode(initialTab);
			((ParkPageView) pageViews.get(initialTab)).init();
			((ParkPageView) pageViews.get(initialTab)).load(pageCode);
			// The adapter gets this same list, so pager position n is pageViews element n and also
			// tab n.
			viewPager.setAdapter(new MyViewPagerAdapterServiceVip(pageViews));
			viewPager.setCurrentItem(initialTab);
			viewPager.setOnPageChangeListener(new PageChangeListener());	
			
			initTabListeners();
		}
	}
	
	private void initTabListeners() {
		tabClickListener = new NavigationClickListener();
		
		for (int i=0; i<3; i++)
			navigationTabs[i].setOnClickListener(tabClickListener);
	}
	
	/**
	 * A position outside 0 to 2 matches no case and leaves pageCode at its previous value.
	 */
	private void setPageCode(int i) {
		switch (i) {
		case 0:
			pageCode = "park_001";
			break;
			
		case 1:
			pageCode = "park_002";
			break;
			
		case 2:
			pageCode = "park_003";
			break;
		}
	}
	
	final class NavigationClickListener implements View.OnClickListener {
		public final void onClick(View v) {
			switch (v.getId()) {
			case R.id.navigation_t1:
				// Passing false skips the scroll animation. When the item changes, the pager still
				// calls onPageSelected, which loads the page.
				viewPager.setCurrentItem(0, false);
				// Each record holds this page number, the current time and the previous
				// lastPageId. lastPageId then moves to this page, so the next record links back to
				// it.
				MyApplication.statistics.record("03 313 "+DateUtil.now()+" "+MyApplication.lastPageId);
				MyApplication.lastPageId = 313;
				break;
				
			case R.id.navigation_t2:
				viewPager.setCurrentItem(1, false);
				MyApplication.statistics.record("03 314 "+DateUtil.now()+" "+MyApplication.lastPageId);
				MyApplication.lastPageId = 314;
				break;
				
			case R.id.navigation_t3:
				viewPager.setCurrentItem(2, false);
				MyApplication.statistics.record("03 315 "+DateUtil.now()+" "+MyApplication.lastPageId);
				MyApplication.lastPageId = 315;
				break;
			}
		}
	}
	
	final class PageChangeListener implements ViewPager.OnPageChangeListener {
		public final void onPageScrollStateChanged(int arg0) {}
		public final void onPageScrolled(int arg0, float arg1, int arg2) {}

		public final void onPageSelected(int position) {
			// Recolours only when the position is in range and differs from the current tab: the
			// new tab turns dark and the old tab grey. Example: moving from 2 to 0 makes tab 0
			// dark and tab 2 grey.
			if (position>=0 && position<=pageViews.size()-1 && currentTab!=position) {
				navigationTabs[position].setTextColor(Color.parseColor("#1D375C"));
				navigationTabs[currentTab].setTextColor(Color.parseColor("#AAAAAA"));
				currentTab = position;
			}
			
			// The page is loaded again on every selection, even when the position equals the
			// current tab.
			setPageCode(position);
			((ParkPageView) pageViews.get(position)).load(pageCode);
			
			currentTab = position;
		}
	}
}
