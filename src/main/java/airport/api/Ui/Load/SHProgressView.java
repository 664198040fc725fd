/*
 * Loading overlay on the sh_progress layout that works like BCIAProgressView. It is hidden at
 * first and shown with a message and animation once a request is attached. It hides on a result
 * with no error; on an error it reveals a tap-to-retry view that resends the held request.
 */
package airport.api.Ui.Load;

import airport.api.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

public class SHProgressView extends BaseProgressView implements View.OnClickListener {
	private Context context;
	private View progressView;
	private TextView progressText;
	private View progressRate;
	public View errorView;

	public SHProgressView(Context context) {
		this(context, null);
	}

	public SHProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setBackgroundColor(0xffffffff);
		setVisibility(GONE);
		View layout = View.inflate(context, R.layout.sh_progress, null);
		progressView = layout.findViewById(R.id.progress);
		progressText = (TextView) layout.findViewById(R.id.progress_text);
		progressRate = layout.findViewById(R.id.progress_rate);
		errorView = layout.findViewById(R.id.error);
		errorView.setOnClickListener(this);
		// The close view is hidden when the overlay is built, and nothing here shows it again.
		layout.findViewById(R.id.close).setVisibility(GONE);
		addView(layout);
	}

	@Override
	public final void showMessage(String text) {
		if (text == null)
			text = "正在加载...";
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
		// Width is value percent of this view's own width, rounded down: 25 on a 720-pixel view
		// gives 180, and values over 100 make the bar wider than the view.
		params.width = getWidth() * value / 100;
		progressRate.setLayoutParams(params);
	}

	@Override
	public final void hide() {
		setVisibility(GONE);
	}

	@Override
	public void onClick(View v) {
		// v is the error view, the only view this listener is set on; it is hidden before the
		// restart, so only the message shows until the next result.
		v.setVisibility(GONE);
		cancelRequest();
	}
}
