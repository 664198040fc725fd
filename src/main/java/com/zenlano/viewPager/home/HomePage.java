/*
 * Runs the home tab page. createView inflates the layout and captures the flight pager, the
 * empty-state text and the search button. init applies the stored background image and wires the
 * main menu button to the sliding menu. Each resume requests the followed-flight list, and
 * onResult replaces the pager adapter with the result. pause resets the pending request. init
 * casts the context to HomeActivity and uses its menuSwitchLayout, and the menu button's handler
 * drives HomeActivity's static slidingMenu and menuLayout.
 */
package com.zenlano.viewPager.home;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Serverimpl.bcia.FlightApi;
import airport.api.Serverimpl.bcia.model.FlightDetailModel.FlightInfo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.zenlano.R;
import com.zenlano.home.HomeActivity;
import com.zenlano.util.ImageLoader;
import com.zenlano.viewPager.ViewPagerPage;
import com.zenlano.viewPager.search.PagerItemSearchActivity;

import java.util.ArrayList;

/**
 * 首页：关注的航班卡片（HomeViewPagerAdapter），没有时一行提示；背景是启动页下载好的首页背景图；
 * 搜索按钮打开搜索页，主界面的菜单按钮开关侧滑菜单。
 */
public class HomePage extends ViewPagerPage implements ServerRequest.ResponseListener {
	private ViewPager flightPager;
	private TextView emptyText;
	private ServerRequest request;

	public HomePage(Context context) {
		super(context);
	}

	@Override
	protected View createView() {
		// Inflated without a parent. The fields captured below are what onResult later updates.
		View page = View.inflate(context, R.layout.home_page, null);
		flightPager = (ViewPager) page.findViewById(R.id.vp_home_flights);
		emptyText = (TextView) page.findViewById(R.id.tv_home_no_flight);
		page.findViewById(R.id.btn_home_search).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				context.startActivity(new Intent(context, PagerItemSearchActivity.class));
			}
		});
		return page;
	}

	public void init() {
		// Calls getView before touching the page; the cast to HomeActivity below throws
		// ClassCastException if the context is any other Context.
		View page = getView();
		String url = context.getSharedPreferences("user_info", 0).getString("homeBackgoundImageUrL", "");
		// An empty stored URL skips loading. A null result from the loader leaves the layout's own
		// background in place.
		Bitmap background = url.length() == 0 ? null : new ImageLoader(context, -1).loadBitmap(url, null);
		if (background != null)
			page.setBackgroundDrawable(new BitmapDrawable(context.getResources(), background));
		((HomeActivity) context).menuSwitchLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An open menu is closed. Otherwise menuLayout is made visible before the menu
				// opens, so it opens onto a visible layout.
				if (HomeActivity.slidingMenu.isOpen()) {
					HomeActivity.slidingMenu.close();
				} else {
					HomeActivity.menuLayout.setVisibility(View.VISIBLE);
					HomeActivity.slidingMenu.open();
				}
			}
		});
	}

	/** 每次回到首页都重取关注的航班 */
	@Override
	public void resume() {
		// Called so that createView has run and flightPager and emptyText are set before a
		// response arrives.
		getView();
		// Each resume starts a fresh request and replaces the field, so pause always resets the
		// most recent one.
		request = FlightApi.getAttentionList();
		request.callback = this;
		request.start();
	}

	@Override
	public void pause() {
		// request is null if pause comes before any resume.
		if (request != null)
			request.reset();
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onResult(ServerResponse response) {
		// An error or null data gives an empty list, which clears the cards and shows the empty
		// text instead of leaving stale flights. The unchecked cast assumes data is an ArrayList
		// of FlightInfo.
		ArrayList<FlightInfo> flights = response.error == null && response.data != null
				? (ArrayList<FlightInfo>) response.data : new ArrayList<FlightInfo>();
		// A new adapter is set on every result rather than updating the old one in place.
		flightPager.setAdapter(new HomeViewPagerAdapter(context, flights));
		emptyText.setVisibility(flights.isEmpty() ? View.VISIBLE : View.GONE);
	}
}
