/*
 * Shows a short toast with the context from UiContext.get, and silently does nothing when that
 * returns null.
 */
package airport.api.Ui.notice;

import airport.api.Ui.UiContext;

import android.content.Context;
import android.widget.Toast;

/** 不需要 Context 的提示（用 UiContext） */
public class Toaster {

	public void show(String text) {
		Context context = UiContext.get();
		if (context != null)
			Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
