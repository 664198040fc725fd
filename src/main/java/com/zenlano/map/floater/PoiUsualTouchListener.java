/*
 * Consuming every event keeps the card's gestures, long presses included, away from the map below.
 */
package com.zenlano.map.floater;

import android.view.MotionEvent;
import android.view.View;

/** 卡片吃掉落在它上面的触摸，不传给下面的地图 */
final class PoiUsualTouchListener implements View.OnTouchListener {

	PoiUsualTouchListener(PoiUsualView view) {
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
