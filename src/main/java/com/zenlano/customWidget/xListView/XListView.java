/*
 * Adds a text header for pull-to-refresh and a text footer for loading more to a ListView. The
 * touch handling works as in ElasticScrollView but is gated by refreshEnabled and shows
 * refreshTime. The footer loads more when tapped, and its own scroll listener does the same when
 * the end comes into view. refreshing and loadingMore block repeated calls until stopRefresh or
 * stopLoadMore clear them. A refresh in progress also blocks load more.
 */
package com.zenlano.customWidget.xListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlano.R;
import com.zenlano.util.DensityUtil;

/**
 * List with pull-to-refresh (pull the top down past 60dp and release) and a "load more" footer
 * (tapped, or reached by scrolling to the end). Two names stand for each of enable load more,
 * refresh done and load done.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

	public interface OnLoadListener {
		void onRefresh();

		void onLoadMore();
	}

	private final TextView header;
	private final TextView footer;
	private final int threshold;
	private OnLoadListener listener;
	private boolean refreshEnabled = true;
	private boolean loadMoreEnabled;
	private boolean refreshing;
	private boolean loadingMore;
	private String refreshTime;
	private float startY = -1;
	private float pulled;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		threshold = DensityUtil.dip2px(context, 60);
		header = new TextView(context);
		header.setGravity(Gravity.CENTER);
		header.setVisibility(View.GONE);
		// The header and footer are list rows, so the adapter's rows start at list position 1.
		addHeaderView(header, null, false);
		footer = new TextView(context);
		footer.setGravity(Gravity.CENTER);
		int pad = DensityUtil.dip2px(context, 12);
		footer.setPadding(0, pad, 0, pad);
		footer.setText(R.string.xlistview_footer_hint_normal);
		footer.setVisibility(View.GONE);
		footer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		addFooterView(footer, null, false);
		// The list listens to its own scrolling. A scroll listener set later by other code would
		// replace this one and end auto load more.
		setOnScrollListener(this);
	}

	public void setOnLoadListener(OnLoadListener listener) {
		this.listener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		refreshEnabled = enable;
	}

	public void setPullLoadEnable(boolean enable) {
		loadMoreEnabled = enable;
		footer.setVisibility(enable ? View.VISIBLE : View.GONE);
		// Also resets any hint left by setFooterHint.
		footer.setText(R.string.xlistview_footer_hint_normal);
	}

	public void setLoadMoreEnabled(boolean enable) {
		setPullLoadEnable(enable);
	}

	public void setRefreshTime(String time) {
		refreshTime = time;
	}

	/**
	 * Shows the footer even when load more is off; loadMoreEnabled is left as it was, so tapping
	 * it then does nothing.
	 */
	public void setFooterHint(String hint) {
		footer.setVisibility(View.VISIBLE);
		footer.setText(hint);
	}

	public void hideFooter() {
		footer.setVisibility(View.GONE);
	}

	/** Shows the refreshing header and calls onRefresh, as a pull would. */
	public void startRefresh() {
		// Repeated calls while a refresh runs do not call onRefresh again.
		if (refreshing) {
			return;
		}
		refreshing = true;
		header.setVisibility(View.VISIBLE);
		header.setPadding(0, 0, 0, 0);
		header.setText(R.string.elastic_refreshing);
		if (listener != null) {
			listener.onRefresh();
		}
	}

	public void stopRefresh() {
		refreshing = false;
		header.setVisibility(View.GONE);
	}

	public void onRefreshComplete() {
		stopRefresh();
	}

	public void stopLoadMore() {
		loadingMore = false;
		// When load more is off the footer text is left alone, so a hint set by setFooterHint
		// stays.
		if (loadMoreEnabled) {
			footer.setText(R.string.xlistview_footer_hint_normal);
		}
	}

	public void onLoadComplete() {
		stopLoadMore();
	}

	private void startLoadMore() {
		// Stops the scroll listener from firing onLoadMore again on every scroll event while a
		// load runs, and keeps loads out of a refresh.
		if (!loadMoreEnabled || loadingMore || refreshing) {
			return;
		}
		loadingMore = true;
		footer.setText(R.string.xlistview_footer_loading);
		if (listener != null) {
			listener.onLoadMore();
		}
	}

	private boolean atTop() {
		// True when the first row is visible and its top is not above the list's top edge. An
		// empty list also counts as at top.
		return getFirstVisiblePosition() == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= 0);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			startY = atTop() ? ev.getY() : -1;
			pulled = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			if (startY < 0 && atTop()) {
				startY = ev.getY();
			}
			pulled = startY < 0 ? 0 : ev.getY() - startY;
			if (refreshEnabled && pulled > 0 && !refreshing) {
				header.setVisibility(View.VISIBLE);
				header.setPadding(0, (int) (pulled / 3), 0, 0);
				String text = getContext().getString(pulled > threshold ? R.string.elastic_release : R.string.elastic_pull);
				header.setText(refreshTime == null ? text : text + "\n" + refreshTime);
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Computed before pulled is reset. A CANCEL never starts a refresh.
			boolean release = refreshEnabled && pulled > threshold && ev.getAction() == MotionEvent.ACTION_UP;
			startY = -1;
			pulled = 0;
			// If a refresh already runs, the header keeps its refreshing text.
			if (release && !refreshing) {
				startRefresh();
				return true;
			} else if (!refreshing) {
				header.setVisibility(View.GONE);
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
		// Fires when the last row is visible and not all rows fit on screen. With 22 rows, first
		// 15 and 7 visible, 15 + 7 = 22 meets the total while 7 children are fewer than 22. A list
		// that fits entirely never auto-loads.
		if (totalCount > 0 && firstVisible + visibleCount >= totalCount && getChildCount() < totalCount) {
			startLoadMore();
		}
	}
}
