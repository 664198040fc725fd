/*
 * Wraps an LZWebView with a BCIAProgressView stacked over it, and routes load results from the
 * inner view into that overlay. Each load puts the overlay up, onLoadFinished hides it,
 * onLoadError switches it to an error state, and tapping the overlay retries the last load. Pages
 * load either from a URL or from a page id sent as a server request, and the response is handled
 * by WebIdResponseListener. URL loads pass the session's userID and phone plus any userParams
 * pairs, so useParams and userParams must be set before loading.
 */
package com.zenlano.web;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.bcia.BciaRequests;
import airport.api.Ui.Load.BCIAProgressView;
import airport.api.Ui.Web.LZWebView;
import airport.api.Ui.WebClient;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.zenlano.user.UserSession;

import java.util.HashMap;

public class WebView extends FrameLayout implements LZWebView.LoadCallback, View.OnClickListener {
	
	private String url;
	private String webId;
	private LZWebView lzWebView;
	public TitleListener titleListener;
	public boolean useParams = true;
	public String[] userParams;
	
	public interface TitleListener {
		void setTitle(String title);
	}

	Context context;
	public BCIAProgressView progressView;
	
	public WebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		this.context = context;
		lzWebView = new LZWebView(context);
		lzWebView.loadCallback = this;
		WebClient client = new WebClient(context);		
		client.pageListener = new WebPageListener(this);
		Log.d("hwr", "WebView*********");
		client.eventListener = new WebEventListener(this);
		lzWebView.callback = client;
		addView(lzWebView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		
		progressView = new BCIAProgressView(context);
		progressView.setErrorClickListener(this);
		addView(progressView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}
	
	public final void loadUrl(String url) {
		this.url = url;
		// The overlay stays up until the inner view reports finish or error.
		progressView.showMessage(null);
		loadWithParams(url);
	}
	
	public final void loadById(String webId) {
		this.webId = webId;
		progressView.showMessage(null);
		ServerRequest openWeb = BciaRequests.openWeb(webId);
		openWeb.responseListener = new WebIdResponseListener(this);
		openWeb.send();
	}

	public final void loadWithParams(String url) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userID", UserSession.getUserId());
		params.put("phone", UserSession.getPhone());
		
		// userParams holds key/value pairs one after another
		if (userParams != null) {
			// userParams must have an even length, because each step reads i+1; a pair whose key
			// is userID or phone replaces the session value.
			for (int i=0; i<userParams.length; i+=2) {
				params.put(userParams[i], userParams[i+1]);
			}
		}
		
		lzWebView.loadUrlWithParams(url, params, useParams);
	}
	
	public static boolean isDebug() {
		return false;
	}
	
	/**
	 * 根据登录状态来刷新页
	 */
	public final void refreshLoginState() {
		// An empty user id counts as logged out, so the page gets LoadIsLogin(0).
		if (!UserSession.getUserId().equals("")) {
			lzWebView.loadUrl("javascript:LoadIsLogin(1)");
		} else {
			lzWebView.loadUrl("javascript:LoadIsLogin(0)");
		}
		// Id and phone are placed inside single quotes in the script text.
		lzWebView.loadUrl("javascript:userInfo('" + UserSession.getUserId() + "','" + UserSession.getPhone() + "')");
	}

	@Override
	public final void onReceivedTitle(String title) {
		if (titleListener != null) {
			titleListener.setTitle(title);
		}
	}
	
	@Override
	public final void onLoadFinished() {
		progressView.hide();
	}
	
	@Override
	public final void onLoadError() {
		progressView.showError();
	}

	@Override
	public void onClick(View v) {
		// Retry uses url first, so webId is reloaded only when no URL was ever loaded directly.
		if (url != null) {
			loadUrl(url);
		} else if (webId != null) {
			loadById(webId);
		}
	}

}
