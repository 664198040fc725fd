/*
 * Routes web page events. A finished page goes to pageListener when one is set. For a URL about to
 * open, http and https get false so the page loads them. Any other URL goes first to
 * eventListener, and if that does not claim it, tel: and mailto: open a system view activity.
 */
package airport.api.Ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 网页事件：载完交给 pageListener；非 http 地址先交给 eventListener，它不处理时电话、邮件地址交给系统。
 */
public class WebClient implements WebCallback {
	public interface PageListener {
		void onPageFinished(String url);
	}

	public interface EventListener {
		boolean onEvent(String url);
	}

	private final Context context;
	public PageListener pageListener;
	public EventListener eventListener;

	public WebClient(Context context) {
		this.context = context;
	}

	@Override
	public void onPageFinished(String url) {
		// With no listener set, the event is dropped.
		if (pageListener != null)
			pageListener.onPageFinished(url);
	}

	@Override
	public boolean onUrl(String url) {
		if (url.startsWith("http://") || url.startsWith("https://"))
			return false;
		// A true from eventListener stops here, even for tel: or mailto: links.
		if (eventListener != null && eventListener.onEvent(url))
			return true;
		if (url.startsWith("tel:") || url.startsWith("mailto:")) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			// The stored context need not be an Activity, and starting an activity from a
			// non-Activity context needs NEW_TASK.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
			return true;
		}
		// Other schemes give false and are left to the web view.
		return false;
	}
}
