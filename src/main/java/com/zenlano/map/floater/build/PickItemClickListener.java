/*
 * Maps a tapped grid cell to its ParkingSpot in PickSelView.routes and passes the spot's label and
 * coordinates to the view's listener.
 */
package com.zenlano.map.floater.build;

import android.view.View;
import android.widget.AdapterView;

/** 选中一格（列为楼，行为楼层）；表头和空格没有坐标，不算 */
final class PickItemClickListener implements AdapterView.OnItemClickListener {
	private final PickSelView view;

	PickItemClickListener(PickSelView view) {
		this.view = view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// The grid has one column per list and fills row by row, so with 3 lists, position 7 is
		// list 7 % 3 = 1, row 7 / 3 = 2.
		int stride = view.routes.size();
		PickSelView.ParkingSpot spot = view.routes.get(position % stride).get(position / stride);
		if (spot.coordinates.length() > 0 && view.listener != null)
			view.listener.accept(spot.label, spot.coordinates);
	}
}
