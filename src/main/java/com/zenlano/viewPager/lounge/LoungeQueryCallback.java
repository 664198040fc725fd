/*
 * Applies a lounge search response to LoungeQuey. An error shows noDataView. Otherwise it hides
 * noDataView, fills the address and phones, replaces the adapter's list with the "lounges" array,
 * and shows emptyRemindView when that list is empty.
 */
package com.zenlano.viewPager.lounge;

import android.view.View;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.ServerResponse;

import org.json.JSONArray;
import org.json.JSONObject;

/** 休息室查到了：填地址、电话和列表；没有可订的时显示提示 */
final class LoungeQueryCallback implements ServerRequest.ResponseListener {
	private final LoungeQuey activity;

	LoungeQueryCallback(LoungeQuey activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(ServerResponse response) {
		if (response.error != null) {
			// On error, the previous list and texts are left as they were.
			activity.noDataView.setVisibility(View.VISIBLE);
			return;
		}
		activity.noDataView.setVisibility(View.GONE);
		JSONObject data = (JSONObject) response.data;
		activity.addressText2.setText(data.optString("address"));
		activity.phoneText1.setText(data.optString("phone"));
		activity.phoneText2.setText(data.optString("phone2"));
		// The adapter reads this same list object, so it is cleared and refilled in place.
		// notifyDataSetChanged is then needed for the ListView to redraw.
		activity.resultAdapter.items.clear();
		JSONArray lounges = data.optJSONArray("lounges");
		// A missing "lounges" array leaves the list empty, which shows the empty reminder.
		for (int i = 0; lounges != null && i < lounges.length(); i++)
			activity.resultAdapter.items.add(lounges.optJSONObject(i));
		activity.resultAdapter.notifyDataSetChanged();
		activity.emptyRemindView.setVisibility(activity.resultAdapter.items.isEmpty() ? View.VISIBLE : View.GONE);
	}
}
