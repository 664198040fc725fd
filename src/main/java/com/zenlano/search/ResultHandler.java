/*
 * Takes the final recognized text from the message obj, trims it and stores it in resultText. It
 * then opens SearchSortActivity with that text as searchKey and finishes.
 */
package com.zenlano.search;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

/** 听写结束：用识别出的文字打开综合搜索 */
final class ResultHandler extends Handler {
	private final SearchSoundActivity activity;

	ResultHandler(SearchSoundActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		String text = (String) msg.obj;
		// Null or whitespace-only results are dropped, which leaves the voice screen open.
		if (text == null || text.trim().length() == 0)
			return;
		activity.resultText = text.trim();
		Intent intent = new Intent(activity, SearchSortActivity.class);
		intent.putExtra("searchKey", activity.resultText);
		activity.startActivity(intent);
		activity.finish();
	}
}
