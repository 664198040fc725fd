/*
 * Route-planning panel with start and end fields, a swap control and a search button; it keeps the
 * chosen MapLocation for each end and shows their names. Taps on a field report the tapped view's
 * id, and the search button reports both points to PathPlanListener. Swaps are handled locally,
 * and touches on the panel go to PathPlanTouchListener. The listener must be set before a field or
 * search click.
 */
package com.zenlano.map.floater;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenlano.R;

public class PathPlanView extends FrameLayout implements View.OnClickListener{
	private MapLocation startPoint;
	private MapLocation endPoint;
	private TextView startText;
	private TextView endText;
	private Button searchButton;
	private PathPlanListener listener;

	/**
	 * setStartPoint: a null point clears the text, but a point with a null name leaves the
	 * previous text showing. setEndPoint, by contrast, always writes the name or null.
	 */
	public final void setStartPoint(MapLocation startPoint) {
		this.startPoint = startPoint;
		if (startPoint != null) {
			if (startPoint.name!=null) {
				this.startText.setText(startPoint.name);
			}
		} else {
			this.startText.setText(null);
		}
	}

	public final void setEndPoint(MapLocation endPoint) {
		this.endPoint = endPoint;
		this.endText.setText(endPoint == null ? null : endPoint.name);
	}

	public PathPlanView(Context context, AttributeSet attrs) {
		super(context, attrs);
		View view = View.inflate(context, R.layout.map_pathplaview, null);
		startText = (TextView)view.findViewById(R.id.start_view_piont_text);
		endText = (TextView)view.findViewById(R.id.end_view_piont_text);
		searchButton = (Button)view.findViewById(R.id.path_search_butt);
		searchButton.setOnClickListener(this);
		view.findViewById(R.id.path_plan_swicher).setOnClickListener(this);
		startText.setOnClickListener(this);
		endText.setOnClickListener(this);
		addView(view);
		setOnTouchListener(new PathPlanTouchListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.path_plan_swicher:
			//地点交换
			MapLocation point = endPoint;
			setEndPoint(startPoint);
			setStartPoint(point);
			break;
		case R.id.start_view_piont_text:
		// Both fields fall through to one call, and the listener tells them apart by the id it
		// receives.
		case R.id.end_view_piont_text:
			listener.onPointFieldClick(v.getId());
			break;
		case R.id.path_search_butt:
			listener.onSearchClick(startPoint, endPoint);
			break;
		default:
			break;
		}
	}
	
	public final void setListener(PathPlanListener l) {
		listener = l;
	}
	
	public interface PathPlanListener {
		void onPointFieldClick(int id);
		void onSearchClick(MapLocation startPoint, MapLocation endPoint);
	}
}
