/*
 * Adds no behavior; it only passes the Context on to LoadingTask.
 */
package airport.api.Ui.Load;

import android.content.Context;

/** 同 LoadingTask */
public class LoadingDialog extends LoadingTask {

	public LoadingDialog(Context context) {
		super(context);
	}
}
