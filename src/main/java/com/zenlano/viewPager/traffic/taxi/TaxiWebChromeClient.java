/*
 * Closes the taxi screen's waiting dialog once the web view reports loading progress of 100 or
 * more.
 */
package com.zenlano.viewPager.traffic.taxi;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** 加载到 100% 时关掉等待框 */
final class TaxiWebChromeClient extends WebChromeClient {
	private final TrafficTaxiActivity activity;

	TaxiWebChromeClient(TrafficTaxiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		if (newProgress >= 100)
			activity.dismissCustomDialog();
	}
}
