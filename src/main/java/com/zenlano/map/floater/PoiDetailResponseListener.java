/*
 * Hides the loading view and stores the PoiDetail, or null on error. The detail text shows only
 * for type "3" or "4". When view.flag is set, the share icon becomes map_star2 whatever the
 * result.
 */
package com.zenlano.map.floater;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Serverimpl.bcia.model.PoiDetail;

import android.view.View;

import com.zenlano.R;

/** 地点详情的回答：是商店或餐厅时显示“详情” */
final class PoiDetailResponseListener implements ServerRequest.ResponseListener {
	private final PoiHotView view;

	PoiDetailResponseListener(PoiHotView view) {
		this.view = view;
	}

	@Override
	public void onResult(ServerResponse response) {
		view.loadingView.setVisibility(View.GONE);
		view.poi = response.error == null ? (PoiDetail) response.data : null;
		boolean store = view.poi != null && ("3".equals(view.poi.type) || "4".equals(view.poi.type));
		view.detailText.setVisibility(store ? View.VISIBLE : View.GONE);
		if (view.flag)
			view.shareIcon.setImageResource(R.drawable.map_star2);
	}
}
