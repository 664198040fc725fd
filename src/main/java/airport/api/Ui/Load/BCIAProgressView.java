/*
 * White loading overlay that starts hidden. A BaseProgressView attach hands it a request, and it
 * then shows a message with an animation. It hides on a result with no error, or reveals an error
 * view. Tapping that error view hides it and sends the held request again through cancelRequest.
 */
package airport.api.Ui.Load;

import airport.api.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

public class BCIAProgressView extends BaseProgressView implements View.OnClickListener {
	private Context context;
	private View progressView;
	private TextView progressText;
	private View progressRate;
	public View errorView;

	public BCIAProgressView(Context context) {
		this(context, null);
	}

	public BCIAProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setBackgroundColor(0xffffffff);
		setVisibility(GONE);
		View layout = View.inflate(context, R.layout.bcia_progress, null);
		progressView = layout.findViewById(R.id.progress);
		progressText = (TextView) layout.findViewById(R.id.progress_text);
		progressRate = layout.findViewById(R.id.progress_rate);
		errorView = layout.findViewById(R.id.error);
		errorView.setOnClickListener(this);
		addView(layout);
	}

	@Override
	public final void showMessage(String text) {
		if (text == null)
			text = "正在努力加载中，请稍候...";
		progressText.setText(text);
		progressView.startAnimation(AnimationUtils.loadAnimation(context,
				R.anim.lz_anim_progress));
		errorView.setVisibility(GONE);
		setVisibility(VISIBLE);
		bringToFront();
	}

	public final void showError() {
		errorView.setVisibility(VISIBLE);
	}

	@Override
	public final void setProgress(int value) {
		LayoutParams params = (LayoutParams) progressRate.getLayoutParams();
		// Bar width is value percent of this view's own width, in integer math: a 720-pixel view
		// at 25 gives 180. The cast needs progress_rate's layout params to be
		// FrameLayout.LayoutParams.
		params.width = getWidth() * value / 100;
		progressRate.setLayoutParams(params);
	}

	@Override
	public final void hide() {
		setVisibility(GONE);
	}
	
	@Override
	public void onClick(View v) {
		// Hides the error view, then restarts the held request; before any attach there is nothing
		// to restart.
		v.setVisibility(GONE);
		cancelRequest();
	}
	
	public final void setErrorClickListener(OnClickListener l) {
		// Replaces this view as the listener, so a tap no longer hides the error view or resends
		// the request.
		errorView.setOnClickListener(l);
	}

}
