/*
 * Shows the local airport weather on the followed-flights screen and stores it in the shared
 * MyApplication.bciaInfo.
 */
package com.zenlano.viewPager.Attention;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Serverimpl.bcia.model.BciaInfo;
import airport.api.Serverimpl.bcia.model.WeatherInfo;

import android.widget.ImageView;
import android.widget.TextView;

import com.zenlano.MyApplication;
import com.zenlano.R;
import com.zenlano.util.KeyboardUtil;

/** 本场天气到了：显示温度和图标，并存进 MyApplication.bciaInfo */
final class WeatherLoadCallback implements ServerRequest.ResponseListener {
	private final PagerItemAttentionActivity activity;

	WeatherLoadCallback(PagerItemAttentionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(ServerResponse response) {
		// On error nothing changes: no message is shown and the previous weather and bciaInfo
		// stay.
		if (response.error != null)
			return;
		WeatherInfo weather = (WeatherInfo) response.data;
		// A new BciaInfo replaces the shared one and carries only the temperature and icon code.
		BciaInfo info = new BciaInfo();
		info.temperature = weather.currentTemperature;
		// The icon is the drawable named icon_weather_ plus this code, so code 3 looks up
		// icon_weather_3 through KeyboardUtil.getDrawableId.
		info.iconCode = weather.iconCode;
		MyApplication.bciaInfo = info;
		((TextView) activity.findViewById(R.id.tv_cuttentTEM)).setText(info.temperature);
		((ImageView) activity.findViewById(R.id.iv_weatherIcon))
				.setImageResource(KeyboardUtil.getDrawableId("icon_weather_" + info.iconCode));
	}
}
