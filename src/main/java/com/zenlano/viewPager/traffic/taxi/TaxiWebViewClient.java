/*
 * Keeps navigation inside the taxi web view. A clicked link is loaded here, and returning true
 * stops the system from opening it elsewhere. Each finished page closes the waiting dialog.
 */
package com.zenlano.viewPager.traffic.taxi;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** 链接在本页里打开；页面装完关掉等待框 */
final class TaxiWebViewClient extends WebViewClient {
	private final TrafficTaxiActivity activity;

	TaxiWebViewClient(TrafficTaxiActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		activity.dismissCustomDialog();
	}
}
