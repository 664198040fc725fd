/*
 * Passes speech recognizer events to SearchSoundActivity. Margin changes and error toasts go
 * through runOnUiThread, so they run on the UI thread whatever thread delivers the event. Partial
 * results are appended to resultBuffer and shown, and the final one goes to the activity handler
 * as what 0.
 */
package com.zenlano.search;

import com.iflytek.speech.RecognizerListener;
import com.iflytek.speech.RecognizerResult;
import com.zenlano.util.ToastUtil;

/** 听写回调：说话时背景抬高，结果累加显示，最后一段到了交给 handler 去搜索 */
final class RecognizerCallback implements RecognizerListener {
	private final SearchSoundActivity activity;

	RecognizerCallback(SearchSoundActivity activity) {
		this.activity = activity;
	}

	/**
	 * Reuses the shared bgLayoutParams object and sets it again so the view lays out with the new
	 * margin.
	 */
	private void margin(final int bottom) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.bgLayoutParams.bottomMargin = bottom;
				activity.backgroundText.setLayoutParams(activity.bgLayoutParams);
			}
		});
	}

	@Override
	public void onVolumeChanged(int volume) {
	}

	@Override
	public void onBeginOfSpeech() {
		margin(activity.largeBottomMargin);
	}

	@Override
	public void onEndOfSpeech() {
		margin(activity.smallBottomMargin);
	}

	@Override
	public void onResult(RecognizerResult result, boolean isLast) {
		// Results build up across calls; clearing the buffer is left to the activity.
		activity.resultBuffer.append(result.getResultString());
		SearchSoundActivity.showResultText(activity, activity.resultBuffer.toString());
		if (isLast)
			activity.handler.obtainMessage(0, activity.resultBuffer.toString()).sendToTarget();
	}

	@Override
	public void onError(final int errorCode) {
		margin(activity.smallBottomMargin);
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ToastUtil.show(activity, "语音识别出错（" + errorCode + "）");
			}
		});
	}
}
