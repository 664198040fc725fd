/*
 * Opens LoungeSubmitOrderActivity for the tapped lounge. It passes the lounge's loungeID along
 * with the in time, duration and check-out time LoungeQuey holds.
 */
package com.zenlano.viewPager.lounge;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import org.json.JSONObject;

/** 点一个休息室：去下单 */
final class QueryItemClickListener implements AdapterView.OnItemClickListener {
	private final LoungeQuey activity;

	QueryItemClickListener(LoungeQuey activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		// Entries whose item is not a JSONObject, such as headers or footers, are ignored.
		if (!(item instanceof JSONObject))
			return;
		Intent intent = new Intent(activity, LoungeSubmitOrderActivity.class);
		intent.putExtra("loungeId", ((JSONObject) item).optString("loungeID"));
		// The times are read from LoungeQuey's fields at click time.
		intent.putExtra("inTime", activity.inTime);
		intent.putExtra("addTime", activity.addTime);
		intent.putExtra("outTime", activity.checkOutTime);
		activity.startActivity(intent);
	}
}
