/*
 * Shows the computed amount from a price response in the order screen's amount text.
 */
package com.zenlano.viewPager.lounge;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.ServerResponse;

import org.json.JSONObject;

/** 算好的金额（下单时原样交回） */
final class PriceCallback implements ServerRequest.ResponseListener {
	private final LoungeSubmitOrderActivity activity;

	PriceCallback(LoungeSubmitOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(ServerResponse response) {
		// An error message is shown in the amount field itself. Otherwise "money" is shown, or 0
		// if the key is missing.
		if (response.error != null)
			activity.allMoneyText.setText(response.error);
		else
			activity.allMoneyText.setText(String.valueOf(((JSONObject) response.data).optInt("money")));
	}
}
