/*
 * Shows a floating card for a map point. showPoi shows a loading indicator and starts a
 * PoiSearcher with this view as its callback. The result arrives in bindPoi, which fills the card
 * and shows or hides the pick-error panel according to the flag saved by showPoi. The go and
 * collect buttons pass the bound point to the PoiActionListener.
 */
package com.zenlano.map.floater;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenlano.R;
import com.zenlano.map.BaseMapActivity;
import com.zenlano.map.PoiSearcher;

public class PoiUsualView extends FrameLayout implements OnClickListener,
		PoiSearcher.PoiCallback {

	private BaseMapActivity activity;
	private MapLocation poi;
	private PoiActionListener listener;
	private TextView nameText;
	private View loadingView;
	/**
	 * This flag is set in showPoi and read in bindPoi, so it applies to the result of the latest
	 * search.
	 */
	private boolean showErrorView;

	public interface PoiActionListener {

		void navigateToPoi(MapLocation poi);

		void collectPoi(MapLocation poi);
	}

	public PoiUsualView(Context context, AttributeSet attrs) {
		super(context, attrs);
		View v = View.inflate(context, R.layout.map_longpoint_view, null);
		nameText = (TextView) v.findViewById(R.id.point_text);
		loadingView = v.findViewById(R.id.point_searh_loading);
		v.findViewById(R.id.point_go).setOnClickListener(this);
		v.findViewById(R.id.point_collection).setOnClickListener(this);
		addView(v);
		setOnTouchListener(new PoiUsualTouchListener(this));
	}

	public final void setActivity(BaseMapActivity activity) {
		this.activity = activity;
	}

	/**
	 * Each call starts a new search. The loading indicator stays visible until bindPoi hides it.
	 */
	public final void showPoi(MapLocation poi, boolean showErrorView) {
		this.showErrorView = showErrorView;
		loadingView.setVisibility(View.VISIBLE);
		PoiSearcher searcher = new PoiSearcher();
		searcher.callback = this;
		searcher.search(poi);
	}

	@Override
	public final void bindPoi(MapLocation poi) {
		this.poi = poi;
		// The address replaces the point's name, and this changes the object that was passed in.
		this.poi.name = poi.address;
		loadingView.setVisibility(View.GONE);
		nameText.setText(poi.address);
		// The panel is looked up under this view on every bind. setActivity should be called
		// first, or the panel gets a null activity.
		PoiPickErrorView pickErrorView = (PoiPickErrorView) findViewById(R.id.pick_error);
		pickErrorView.setActivity(activity);
		if (showErrorView) {
			pickErrorView.setPoi(this.poi);
			pickErrorView.setVisibility(View.VISIBLE);
		} else {
			pickErrorView.setVisibility(View.GONE);
		}
	}

	public final void setListener(PoiActionListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// setListener must be called before a tap. Until bindPoi has run, poi is null, so a tap
		// while loading passes null on.
		switch (v.getId()) {
		case R.id.point_go:
			listener.navigateToPoi(poi);
			break;
		case R.id.point_collection:
			listener.collectPoi(poi);
			break;
		}
	}

}
