package com.zenlano.web;

import airport.api.Ui.WebClient;

/** Links that are not web pages: none is the page's own, so the client handles them. */
final class WebEventListener implements WebClient.EventListener {
	private final WebView webView;

	WebEventListener(WebView webView) {
		this.webView = webView;
	}

	@Override
	public boolean onEvent(String url) {
		return false;
	}
}
