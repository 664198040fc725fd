/*
 * Opens FlightDetailActivity for the flight one home card shows, passing only its flightId. The
 * adapter is kept so its context can start the activity.
 */
package com.zenlano.viewPager.home;

import airport.api.Serverimpl.bcia.model.FlightDetailModel.FlightInfo;

import android.content.Intent;
import android.view.View;

import com.zenlano.viewPager.FlightDetailActivity;

/** 点航班卡片：打开航班详情 */
final class FlightItemClickListener implements View.OnClickListener {
	private final HomeViewPagerAdapter adapter;
	private final FlightInfo flight;

	FlightItemClickListener(HomeViewPagerAdapter adapter, FlightInfo flight) {
		this.adapter = adapter;
		this.flight = flight;
	}

	@Override
	public void onClick(View v) {
		// The context is taken from the adapter when the card is clicked.
		Intent intent = new Intent(adapter.context, FlightDetailActivity.class);
		intent.putExtra("flightId", flight.flightId);
		adapter.context.startActivity(intent);
	}
}
