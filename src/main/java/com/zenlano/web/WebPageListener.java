package com.zenlano.web;

import airport.api.Ui.WebClient;

/** A loaded page learns the login state at once. */
final class WebPageListener implements WebClient.PageListener {
	private final WebView webView;

	WebPageListener(WebView webView) {
		this.webView = webView;
	}

	@Override
	public void onPageFinished(String url) {
		webView.refreshLoginState();
	}
}
