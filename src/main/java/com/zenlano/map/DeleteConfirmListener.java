/*
 * Dialog button handler that deletes the favourite at a fixed list position, reaching the activity
 * through the long-click listener it was built with.
 */
package com.zenlano.map;

import android.content.DialogInterface;

/** 确认删除一条收藏 */
final class DeleteConfirmListener implements DialogInterface.OnClickListener {
	private final CollectMapPointActivity.LongClickListener listener;
	private final int position;

	DeleteConfirmListener(CollectMapPointActivity.LongClickListener listener, int position) {
		this.listener = listener;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		CollectMapPointActivity activity = listener.activity();
		// position must still index activity.points when the button is pressed, since the id is
		// looked up only now.
		CollectMapPointActivity.deleteMapPoint(activity, activity.points.get(position).id, position);
	}
}
