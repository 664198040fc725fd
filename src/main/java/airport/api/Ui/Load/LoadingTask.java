/*
 * Shows a spinner dialog that the user cannot cancel, and wraps the request's responseListener.
 * When the answer arrives, the wrapper closes the dialog first, then hands the answer to the
 * listener that was there before.
 */
package airport.api.Ui.Load;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.ServerResponse;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 在加载框里跑一个请求：显示文字（null 时为默认文字），发出请求，回答到了关闭加载框并交给原来的接收者。
 */
public class LoadingTask {
	private final Context context;

	public LoadingTask(Context context) {
		this.context = context;
	}

	public final void start(ServerRequest request, String text) {
		final ProgressDialog dialog = ProgressDialog.show(context, null, text == null ? "正在加载..." : text,
				true, false);
		// Keeping the earlier listener makes wraps chain: two LoadingTask starts on one request
		// close both dialogs, the newer one first.
		final ServerRequest.ResponseListener previous = request.responseListener;
		request.responseListener = new ServerRequest.ResponseListener() {
			@Override
			public void onResult(ServerResponse response) {
				try {
					// The dismiss runs on the main thread, because ServerRequest posts answers
					// there.
					dialog.dismiss();
				} catch (IllegalArgumentException e) {
					// 界面已经不在
				}
				previous.onResult(response);
			}
		};
		request.start();
	}

	public final void load(ServerRequest request, String text) {
		start(request, text);
	}
}
