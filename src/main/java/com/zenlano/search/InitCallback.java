/*
 * Logs a failed speech engine start with its error code under SearchSoundActivity.appTag; success
 * produces no output.
 */
package com.zenlano.search;

import com.iflytek.speech.ErrorCode;
import com.iflytek.speech.InitListener;
import com.zenlano.util.LogUtil;

/** 语音引擎初始化结果，只记日志 */
final class InitCallback implements InitListener {

	InitCallback(SearchSoundActivity activity) {
	}

	@Override
	public void onInit(int code) {
		if (code != ErrorCode.SUCCESS)
			LogUtil.log(SearchSoundActivity.appTag, "speech init failed: " + code);
	}
}
