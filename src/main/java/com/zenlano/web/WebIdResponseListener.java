package com.zenlano.web;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.ServerResponse;

/** The page's address for its id: loaded with the user's parameters, or the error with retry. */
final class WebIdResponseListener implements ServerRequest.ResponseListener {
	private final WebView webView;

	WebIdResponseListener(WebView webView) {
		this.webView = webView;
	}

	@Override
	public void onResult(ServerResponse response) {
		if (response.error == null && response.data != null) {
			webView.loadWithParams((String) response.data);
		} else {
			webView.progressView.showError();
		}
	}
}
