/*
 * Maps a touch on the letter bar to a letter, scrolls the list to that letter's first station when
 * one exists, and shows the letter in the title. Its runnable fires one second after the finger
 * lifts.
 */
package com.zenlano.airBus;

import android.view.MotionEvent;
import android.view.View;

/** 在 A–Z 条上按住滑动：跳到该字母的站点，标题显示字母 */
final class AlphabetTouchListener implements View.OnTouchListener {
	private final BusStationListView view;
	private final String[] letters;

	AlphabetTouchListener(BusStationListView view, String[] letters) {
		this.view = view;
		this.letters = letters;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int height = v.getHeight();
		if (height <= 0)
			return false;
		// Splits the bar into equal bands: with 26 letters on a 520 px bar, y 105 gives 105×26/520
		// = 5.25, so index 5. Touches above or below the bar clamp to the first or last letter.
		int index = (int) (event.getY() * letters.length / height);
		index = Math.max(0, Math.min(letters.length - 1, index));
		int position = BusStationListView.findLetterPosition(view, letters[index]);
		if (position >= 0)
			view.listView.setSelection(position);
		view.titleText.setText(letters[index]);
		// Every event cancels the pending runnable, and only ACTION_UP or ACTION_CANCEL reposts
		// it, so it runs just once after the gesture ends.
		view.handler.removeCallbacks(view.runnable);
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
			view.handler.postDelayed(view.runnable, 1000);
		return true;
	}
}
