/*
 * Relays page events to the owning LZWebView. Its loadFinished flag lets the finish callbacks run
 * at most once per load.
 */
package airport.api.Ui.Web;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** 把页面的开始、载完、出错和地址跳转交给 LZWebView 的 loadCallback 和 callback */
class LZWebViewClient extends WebViewClient {
	private final LZWebView view;

	LZWebViewClient(LZWebView view) {
		this.view = view;
	}

	@Override
	public void onPageStarted(WebView v, String url, Bitmap favicon) {
		// Clearing the flag here is the only thing that lets onPageFinished report again.
		view.loadFinished = false;
	}

	@Override
	public void onPageFinished(WebView v, String url) {
		// A repeated finish call after the flag is set, or one after onReceivedError has set it,
		// is ignored.
		if (view.loadFinished)
			return;
		view.loadFinished = true;
		if (view.loadCallback != null)
			view.loadCallback.onLoadFinished();
		if (view.callback != null)
			view.callback.onPageFinished(url);
	}

	@Override
	public void onReceivedError(WebView v, int errorCode, String description, String failingUrl) {
		// Setting the flag means a later onPageFinished for this load reports nothing, so only the
		// error callback runs.
		view.loadFinished = true;
		if (view.loadCallback != null)
			view.loadCallback.onLoadError();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView v, String url) {
		// Returning false lets the WebView load the address itself, which happens when callback is
		// null or onUrl returns false.
		return view.callback != null && view.callback.onUrl(url);
	}
}
