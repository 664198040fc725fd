/*
 * Handles the flight query reply. It stores the list in activity.flights, passes it to addFlights,
 * switches between the result layout and the empty text, shows the count, and posts 951 to the
 * activity handler.
 */
package com.zenlano.search;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Serverimpl.bcia.model.FlightListModel.FlightInfo;

import android.view.View;

import com.zenlano.util.ToastUtil;

import java.util.ArrayList;

/** 航班查询的回答：填列表，无结果时显示提示，然后滚到下一班 */
final class ResultCallback implements ServerRequest.ResponseListener {
	private final SearchResultListForFlightActivity activity;

	ResultCallback(SearchResultListForFlightActivity activity) {
		this.activity = activity;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onResult(ServerResponse response) {
		// The dialog closes before the error check, so it also closes on failure.
		activity.dismissCustomDialog();
		if (response.error != null) {
			ToastUtil.show(activity, response.error);
			return;
		}
		// An error returns above, leaving the earlier flights and views as they were.
		activity.flights = (ArrayList<FlightInfo>) response.data;
		activity.addFlights(activity.flights);
		boolean empty = activity.flights.isEmpty();
		activity.resultLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
		activity.emptyText.setVisibility(empty ? View.VISIBLE : View.GONE);
		activity.flightCountText.setText(String.valueOf(activity.flights.size()));
		activity.handler.sendEmptyMessage(951);
	}
}
