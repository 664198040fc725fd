/*
 * Inflates a title bar with a title, a back button and a point view, and wires each of the three
 * to its own click-listener class built with this view. backButton and backListener are
 * package-private, so other classes in this package, such as those listeners, can reach them;
 * callers set backListener through setListener. setTitle and setPointBackground only change what
 * the bar shows.
 */
package com.zenlano.map.back;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zenlano.R;

public class TopBack extends FrameLayout{
	private TextView titleView;
	ImageButton backButton;
	protected TextView pointView;
	
	TopBackListener backListener;
	
	public TopBack(Context context, AttributeSet attrs) {
		super(context, attrs);
		View view = View.inflate(context, R.layout.map_myside_searchpoint_titleview, null);
		addView(view);
		
		titleView = (TextView)view.findViewById(R.id.myside_titleview_tv_title);
		// titleView is looked up in the inflated view, but pointView and backButton are found
		// through this FrameLayout; that only works because the inflated view was added above, so
		// addView must stay before these lookups.
		pointView = (TextView)findViewById(R.id.myside_titleview_ib_point);
		backButton = (ImageButton)findViewById(R.id.myside_titleview_ib_back);
		backButton.setOnClickListener(new TopBackBackClickListener(this));
		titleView.setOnClickListener(new TopBackTitleClickListener(this));
		pointView.setOnClickListener(new TopBackPointClickListener(this));
	}
	
	public final void setTitle(String title) {
		this.titleView.setText(title);
	}
	
	public final void setPointBackground(Drawable drawable) {
		this.pointView.setBackgroundDrawable(drawable);
	}
	
	public final void setListener(TopBackListener listener) {
		this.backListener = listener;
	}
	
	public interface TopBackListener {
		void onBackClick();
		void onPointClick();
	}
}
