package com.zenlano.city;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ListView;

/** Each change of the search box lists the current tab's matches (the full list when blank). */
final class CityNameWatcher implements TextWatcher {
	private final CityActivity activity;

	CityNameWatcher(CityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		int area = activity.currentArea;
		ListView list = area == 0 ? activity.internalListView : activity.internationalListView;
		list.setAdapter(new CityListAdapter(activity, activity.queryCities(s.toString(), area)));
	}
}
