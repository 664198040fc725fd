/*
 * Inflates the stop-car layout into itself and sends both buttons through one click handler. The
 * record button calls sendCurrentLocation, and any other click calls queryServerPoints. The
 * listener must be set before any click, because onClick calls it without a null check.
 */
package com.zenlano.map.floater;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.zenlano.R;

/** 停车弹窗：记下当前位置为停车位置，或查看停车位置 */
public class StopCarView extends FrameLayout implements View.OnClickListener {
	private StopCarListener listener;

	public StopCarView(Context context) {
		super(context);
		View view = View.inflate(context, R.layout.map_stop_car, null);
		view.findViewById(R.id.stop_car_record).setOnClickListener(this);
		view.findViewById(R.id.stop_car_query).setOnClickListener(this);
		addView(view);
	}

	public final void setListener(StopCarListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.stop_car_record)
			listener.sendCurrentLocation();
		else
			listener.queryServerPoints();
	}

	public interface StopCarListener {
		void sendCurrentLocation();

		void queryServerPoints();
	}
}
