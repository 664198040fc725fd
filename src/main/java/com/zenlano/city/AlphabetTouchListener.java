package com.zenlano.city;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * The letter bar: the touched letter shows large in the middle and the current tab's list jumps to
 * that letter's header; the letter hides a moment after the finger lifts.
 */
final class AlphabetTouchListener implements View.OnTouchListener {
	private final CityActivity activity;
	private final String[] letters;

	AlphabetTouchListener(CityActivity activity, String[] letters) {
		this.activity = activity;
		this.letters = letters;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int height = v.getHeight();
		int index = height <= 0 ? 0 : (int) (event.getY() / height * letters.length);
		index = Math.max(0, Math.min(letters.length - 1, index));
		String letter = letters[index];

		activity.handler.removeCallbacks(activity.delayedTask);
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			activity.handler.postDelayed(activity.delayedTask, 500);
			return true;
		}
		activity.titleLabel.setText(letter);
		activity.titleLabel.setVisibility(View.VISIBLE);
		int position = CityActivity.findLetterPosition(activity, letter);
		if (position >= 0) {
			ListView list = activity.currentArea == 0 ? activity.internalListView : activity.internationalListView;
			list.setSelection(position);
		}
		return true;
	}
}
