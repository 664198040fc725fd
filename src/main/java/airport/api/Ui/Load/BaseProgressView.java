package airport.api.Ui.Load;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.ServerResponse;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Takes over a request's response and progress listeners and forwards each result to the response
 * listener it replaced.
 */
public abstract class BaseProgressView extends FrameLayout implements ServerRequest.ProgressListener, ServerRequest.ResponseListener {
	private ServerRequest requestHolder;
	private ServerRequest.ResponseListener previousListener;

	public BaseProgressView(Context context) {
		this(context, null);
	}

	public BaseProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 附加到request上
	 */
	public final void attach(ServerRequest request,String text) {
		// A null request is ignored, and nothing is shown.
		if (request != null) {
			this.requestHolder = request;
			// The replaced listener must be non-null, because onResult calls it unconditionally.
			this.previousListener = request.responseListener;
			request.responseListener = this;
			request.progressListener = this;
			showMessage(text);
			cancelRequest();
		}
	}

	public final void cancelRequest() {
		if (requestHolder != null) {
			requestHolder.start();
		}
	}

	@Override
	public final void onResult(ServerResponse response) {
		previousListener.onResult(response);
		// Only a result with a null error hides the overlay. After an error it stays visible and
		// shows its error view, whose tap sends the request again.
		if (response.error == null)
			hide();
		else
			showError();
	}

	abstract void showMessage(String text);
	abstract void hide();
	abstract void showError();
}
