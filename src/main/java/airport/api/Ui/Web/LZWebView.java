/*
 * WebView that runs JavaScript with DOM storage on and the HTTP cache bypassed, and hands itself
 * to its page and chrome clients. loadUrlWithParams can append the client's ct, project, version
 * and IMEI values, plus any caller pairs, as an encoded query string before loading.
 */
package airport.api.Ui.Web;

import airport.api.Ui.WebCallback;
import airport.api.client.ClientConfig;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class LZWebView extends WebView {
	public LoadCallback loadCallback;
	final Context context;
	boolean loadFinished;
	public WebCallback callback;

	public LZWebView(Context context) {
		this(context, null);
	}

	public LZWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		WebSettings settings = getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		settings.setDomStorageEnabled(true);
		setWebViewClient(new LZWebViewClient(this));
		setWebChromeClient(new LZWebChromeClient(this));
	}

	public final void loadUrlWithParams(String url,
			HashMap<String, String> putparams, boolean isHeaderParam) {
		if (isHeaderParam) {
			// Uses '&' when the URL already has a query, so the pairs extend it instead of
			// starting a second '?'.
			if (url.indexOf("?") < 0)
				url = url + "?";
			else
				url = url + "&";
			HashMap<String, String> params = putparams;
			if (params == null)
				params = new HashMap<String, String>();

			// These four keys overwrite same-named caller entries, and a caller-supplied map keeps
			// them after the call.
			ClientConfig sdkHelper = ClientConfig.getInstance();
			params.put("ct", sdkHelper.ct);
			params.put("project", sdkHelper.getProject());
			params.put("version", sdkHelper.version);
			params.put("IMEI", sdkHelper.getImei());
			Iterator<Map.Entry<String, String>> iterator = params.entrySet()
					.iterator();
			while (iterator.hasNext()) {
				Map.Entry<String, String> entry = iterator.next();
				String key = entry.getKey();
				String value = entry.getValue();
				url += Uri.encode(key) + "=" + Uri.encode(value) + "&";
			}
			// Every pair ends with '&' and this cuts the last one off: 'list' with only the four
			// keys becomes 'list?ct=…&project=…&version=…&IMEI=…', in HashMap iteration order,
			// which is not fixed.
			url = url.substring(0, url.length() - 1);
		}

		loadFinished = false;
		Log.d("dev", url);
		loadUrl(url);
	}

	public interface LoadCallback {
		void onReceivedTitle(String title);

		void onLoadFinished();

		void onLoadError();
	}
}
