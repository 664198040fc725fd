/*
 * Two-page screen of internal and international airline service pages in a ViewPager, with two
 * text tabs and a sliding indicator image beneath them. The team extra chooses which pair of page
 * codes is used. Each page selection recomputes the code for that position, loads the page with
 * it, then slides the indicator from the previous tab's x offset to the new one. The first page is
 * initialised and loaded in onCreate before the adapter is set. Tab taps move the pager without
 * animation, and the back area closes the screen.
 */
package com.zenlano.viewPager.services.html.airline;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlano.BaseActivity;
import com.zenlano.MyApplication;
import com.zenlano.R;
import com.zenlano.viewPager.MyViewPagerAdapterServiceVip;
import com.zenlano.viewPager.ServicePage;

import java.util.ArrayList;

public class ServiceAirlineActivity extends BaseActivity {
	private LinearLayout backLayout;
	private Context context = this;
	private TextView titleView;
	/**
	 * Read from the team extra, defaulting to 1. Any value other than 1 or 2 selects the third
	 * pair of codes.
	 */
	private int teamType;
	TextView[] navigationTabs; 
	/**
	 * previousTab is the tab the indicator last moved to and is used as the animation start.
	 * tabWidth is half of MyApplication.screenWidth.
	 */
	private int previousTab = 0, tabWidth;
	private AirlinePageView internalPage, internationalPage;
	ArrayList<Object> pageViews;
	private ViewPager viewPager;
	private TabClickListener tabClickListener;
	private String pageCode;
	/**
	 * Index of the highlighted tab; in this file only highlightTab reads and updates it.
	 */
	int selectedTab = 0;
	private ImageView indicator;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.service_airline);
		
		teamType = getIntent().getIntExtra("team", 1);
		
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		pageViews = new ArrayList<Object>();
		
		internalPage = new AirlinePageView(context);
		internationalPage = new AirlinePageView(context);
		pageViews.add(internalPage);
		pageViews.add(internationalPage);
		
		setPageCode(teamType, 0);
		internalPage.init();
		internalPage.load(pageCode);
		
		viewPager.setAdapter(new MyViewPagerAdapterServiceVip(pageViews));
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(new ServiceAirlinePageListener());	
		
		backLayout = (LinearLayout) findViewById(R.id.ll_back);
		titleView = (TextView) findViewById(R.id.tv_title);
		
		// Sized from the page list, so it holds 2 slots and tab i matches page i; the two lookups
		// fill both slots.
		navigationTabs = new TextView[pageViews.size()];
		navigationTabs[0] = (TextView) findViewById(R.id.navigation_internal); 
		navigationTabs[1] = (TextView) findViewById(R.id.navigation_international); 
		
		indicator = (ImageView) findViewById(R.id.indicateImageView);
		
		// Each tab gets half the screen: with a 1080-pixel width, tabWidth is 540 and the
		// indicator is 540 wide.
		tabWidth = MyApplication.screenWidth/2;
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) indicator.getLayoutParams();
		params.width = tabWidth;
		
		// Shifts the indicator's image content right by one tab width inside its view. The view
		// itself is moved later by the page-change animation.
		Matrix matrix = new Matrix();
		matrix.postTranslate(tabWidth, 0);
		indicator.setImageMatrix(matrix);
		
		initTabListeners();
	}
	
	/**
	 * Team 1 maps positions 0 and 1 to server_501 and server_502, team 2 maps them to server_503
	 * and server_504, and any other team to server_505 and server_506. Any other position leaves
	 * pageCode unchanged.
	 */
	private void setPageCode(int teamType, int i) {
		if (teamType == 1) {
			switch (i) {
			case 0:
				pageCode = "server_501";
				break;
				
			case 1:
				pageCode = "server_502";
				break;
			}
		} else if (teamType == 2) {
			switch (i) {
			case 0:
				pageCode = "server_503";
				break;
				
			case 1:
				pageCode = "server_504";
				break;
			}
		} else {
			switch (i) {
			case 0:
				pageCode = "server_505";
				break;
				
			case 1:
				pageCode = "server_506";
				break;
			}
		}
	}
	
	private void initTabListeners() {
		tabClickListener = new TabClickListener();
		backLayout.setOnClickListener(tabClickListener);
		for (int i=0; i<pageViews.size(); i++)
			navigationTabs[i].setOnClickListener(tabClickListener);
	}
	
	/** Highlights the tab at the given position and greys out the previously selected one. */
	static void highlightTab(ServiceAirlineActivity activity, int position) {
		// Does nothing for an out-of-range position or for the tab already highlighted. Otherwise
		// the new tab turns dark, the old one grey, and selectedTab moves to the new tab.
		if (position>=0 && position<=activity.pageViews.size()-1 && activity.selectedTab!=position) {
			activity.navigationTabs[position].setTextColor(Color.parseColor("#1D375C"));
			activity.navigationTabs[activity.selectedTab].setTextColor(Color.parseColor("#AAAAAA"));
			activity.selectedTab = position;
		}
	}
	
	final class TabClickListener implements View.OnClickListener {
		public final void onClick(View v) {
			switch (v.getId()) {
			case R.id.ll_back:
				finish();
				break;
				
			case R.id.navigation_internal:
				// The page code is set here and again in onPageSelected, which the pager calls
				// when the page changes.
				setPageCode(teamType, 0);
				viewPager.setCurrentItem(0, false);
				break;
				
			case R.id.navigation_international:
				setPageCode(teamType, 1);
				viewPager.setCurrentItem(1, false);
				break;
			}
		}
	}
	
	final class ServiceAirlinePageListener implements ViewPager.OnPageChangeListener {
		public final void onPageScrollStateChanged(int arg0) {}
		public final void onPageScrolled(int arg0, float arg1, int arg2) {}

		public final void onPageSelected(int position) {
			// The cast requires every element of pageViews to be a ServicePage.
			setPageCode(teamType, position);
			((ServicePage)pageViews.get(position)).load(pageCode);
			
			// Offsets are the tab index times tabWidth. Moving from tab 0 to tab 1 with tabWidth
			// 540 animates x from 0 to 540 over 300 ms, slowing toward the end.
			float currentX = tabWidth * previousTab;
			float toX = tabWidth * position;
			previousTab = position;
			TranslateAnimation animation = new TranslateAnimation(currentX, toX, 0, 0);
			
			// Keeps the indicator at the end offset after the animation finishes; the view's
			// layout position itself is not changed.
			animation.setFillAfter(true);
			animation.setInterpolator(new DecelerateInterpolator());
			animation.setDuration(300);
			animation.setAnimationListener(new AirlineAnimationListener(this, position));
			indicator.startAnimation(animation);
		}
	}
}
