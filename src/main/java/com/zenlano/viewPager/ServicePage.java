/*
 * Lazily creates one WebView per page and replaces its whole content with HTML the server returns
 * for a service code.
 */
package com.zenlano.viewPager;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.ServerResponse;

import org.json.JSONObject;

/**
 * 服务页（停车场、航空公司、贵宾室）：按服务编号向服务器要页面内容，在 WebView 里显示。
 * load 和 loadData、init 和 initView 是同一件事；没有 init 过的页在 load 时自己建好。
 */
public abstract class ServicePage {

	protected final Context context;
	/**
	 * This is created by init on first use and then reused for every load.
	 */
	private WebView webView;
	private ServerRequest request;
	/** 已显示的服务编号 */
	public String code;

	public ServicePage(Context context) {
		this.context = context;
	}

	public View getView() {
		init();
		return webView;
	}

	public void init() {
		if (webView == null)
			webView = new WebView(context);
	}

	public void initView() {
		init();
	}

	public void load(final String code) {
		init();
		if (request != null)
			request.reset();
		// This asks the serverPage endpoint with the single parameter code.
		request = new ServerRequest("serverPage", new String[] { "code" }, new String[] { code });
		request.callback = new ServerRequest.ResponseListener() {
			@Override
			public void onResult(ServerResponse response) {
				String html;
				if (response.error == null) {
					html = ((JSONObject) response.data).optString("content", "");
					// code is recorded only on success, so after a failed load it still names the
					// last service shown.
					ServicePage.this.code = code;
				} else {
					html = "<p>" + response.error + "</p>";
				}
				// Both success and error replace the whole WebView content, loaded as utf-8 HTML
				// with no base URL.
				webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
			}
		};
		request.start();
	}

	public void loadData(String code) {
		load(code);
	}
}
