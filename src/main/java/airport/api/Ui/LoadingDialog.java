/*
 * Keeps at most one global spinner. show closes any earlier one first, and dismiss clears the
 * field, so a second dismiss does nothing. Unlike LoadingTask's dialog, this one can be canceled.
 */
package airport.api.Ui;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 全局的加载框：show 显示（替换前一个），dismiss 关闭。
 */
public final class LoadingDialog {
	private static ProgressDialog dialog;

	private LoadingDialog() {
	}

	public static void show(Context context) {
		dismiss();
		dialog = ProgressDialog.show(context, null, "正在加载...", true, true);
	}

	public static void dismiss() {
		if (dialog != null) {
			try {
				dialog.dismiss();
			} catch (IllegalArgumentException e) {
				// 界面已经不在
			}
			dialog = null;
		}
	}
}
