package com.zenlano.search;

/** 在界面上显示识别出的文字 */
final class ShowResultRunnable implements Runnable {
	private final SearchSoundActivity activity;
	private final String text;

	ShowResultRunnable(SearchSoundActivity activity, String text) {
		this.activity = activity;
		this.text = text;
	}

	@Override
	public void run() {
		activity.resultText = text;
		activity.backgroundText.setText(text);
	}
}
