/*
 * Frame holding one location icon, created in code rather than inflated. Clicks on the icon go to
 * LocationClickListener, which is given this view. The package-visible listener field holds the
 * LocationListener set by setListener.
 */
package com.zenlano.map.floater;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zenlano.R;

public class LocationView extends FrameLayout {
	LocationListener listener;
	public ImageView iconView;
	
	public LocationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		iconView = new ImageView(context);
		iconView.setImageResource(R.drawable.icon_location);
		addView(iconView);
		iconView.setOnClickListener(new LocationClickListener(this));
	}
	
	public final void setListener(LocationListener listener) {
		this.listener = listener;
	}

	public interface LocationListener {
		void onLocationClick();
	}
}
