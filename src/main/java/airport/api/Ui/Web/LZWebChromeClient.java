/*
 * Passes each received page title to the owning LZWebView's loadCallback and does nothing while
 * that callback is null.
 */
package airport.api.Ui.Web;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** 把页面标题交给 LZWebView 的 loadCallback */
class LZWebChromeClient extends WebChromeClient {
	private final LZWebView view;

	LZWebChromeClient(LZWebView view) {
		this.view = view;
	}

	@Override
	public void onReceivedTitle(WebView v, String title) {
		if (view.loadCallback != null)
			view.loadCallback.onReceivedTitle(title);
	}
}
