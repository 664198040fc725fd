/*
 * Holds the most recently set Context through a weak reference, so a closed screen can still be
 * collected. get falls back to the application Context from ClientConfig when the reference is
 * cleared or nothing was set.
 */
package airport.api.Ui;

import airport.api.client.ClientConfig;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * 请求界面（提示）用的 Context：最近 set 的界面，没有时用应用的 Context。
 */
public final class UiContext {
	private static WeakReference<Context> current = new WeakReference<Context>(null);

	private UiContext() {
	}

	public static void set(Context context) {
		current = new WeakReference<Context>(context);
	}

	public static Context get() {
		Context context = current.get();
		return context != null ? context : ClientConfig.getInstance().getContext();
	}
}
