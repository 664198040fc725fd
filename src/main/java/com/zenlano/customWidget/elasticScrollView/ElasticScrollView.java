/*
 * Wraps all content in one vertical LinearLayout whose first child is a hidden header. Touch
 * handling measures how far the view is dragged down while scrolled to the top. That distance sets
 * the header's padding and text. A release past the threshold enters the refreshing state, which
 * lasts until onRefreshComplete().
 */
package com.zenlano.customWidget.elasticScrollView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenlano.R;
import com.zenlano.util.DensityUtil;

/**
 * Scroll view with pull-to-refresh: pulled down from the top further than 60dp and released, it
 * shows "refreshing" and calls the listener until onRefreshComplete (also named stopRefresh).
 */
public class ElasticScrollView extends ScrollView {

	public interface OnRefreshListener {
		void onRefresh();
	}

	/**
	 * ScrollView takes a single child, so content added later goes into this layout below the
	 * header.
	 */
	private final LinearLayout inner;
	private final TextView header;
	private final int threshold;
	private OnRefreshListener listener;
	private boolean refreshing;
	/**
	 * -1 means no pull is being tracked; otherwise it holds the touch y where the pull began.
	 */
	private float startY = -1;
	/**
	 * Downward drag in pixels since startY; zero or negative means no pull.
	 */
	private float pulled;

	public ElasticScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		threshold = DensityUtil.dip2px(context, 60);
		inner = new LinearLayout(context);
		inner.setOrientation(LinearLayout.VERTICAL);
		header = new TextView(context);
		header.setGravity(Gravity.CENTER);
		header.setVisibility(View.GONE);
		inner.addView(header, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		addView(inner);
	}

	public void addInnerView(Context context, LinearLayout view) {
		inner.addView(view);
	}

	public void setContent(Context context, LinearLayout view) {
		addInnerView(context, view);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		this.listener = listener;
	}

	public void onRefreshComplete() {
		refreshing = false;
		header.setVisibility(View.GONE);
	}

	public void stopRefresh() {
		onRefreshComplete();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A pull is tracked only if the gesture starts with the view at the top.
			startY = getScrollY() == 0 ? ev.getY() : -1;
			pulled = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			// A gesture that started lower starts tracking once the scroll reaches the top, so the
			// pull is measured from that point.
			if (startY < 0 && getScrollY() == 0) {
				startY = ev.getY();
			}
			pulled = startY < 0 ? 0 : ev.getY() - startY;
			if (pulled > 0 && !refreshing) {
				header.setVisibility(View.VISIBLE);
				// The header grows at a third of the drag: 240 pixels of drag gives 80 pixels of
				// padding.
				header.setPadding(0, (int) (pulled / 3), 0, 0);
				header.setText(pulled > threshold ? R.string.elastic_release : R.string.elastic_pull);
				// Consuming the move keeps the ScrollView from scrolling while the header is
				// pulled.
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Computed before pulled is reset. A CANCEL never triggers a refresh.
			boolean release = pulled > threshold && !refreshing && ev.getAction() == MotionEvent.ACTION_UP;
			startY = -1;
			pulled = 0;
			if (release) {
				refreshing = true;
				header.setPadding(0, 0, 0, 0);
				header.setText(R.string.elastic_refreshing);
				if (listener != null) {
					listener.onRefresh();
				}
				// The header stays visible with the refreshing text until onRefreshComplete hides
				// it.
				return true;
			} else if (!refreshing) {
				// While a refresh runs, an ordinary release leaves its header in place.
				header.setVisibility(View.GONE);
			}
			break;
		}
		return super.onTouchEvent(ev);
	}
}
