/*
 * On the dialog's confirm click, finds the owning SearchSoundActivity and installs the bundled
 * speech engine package through its installApp helper.
 */
package com.zenlano.search;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;

/** 没有语音引擎时确认安装：装随应用带的语音引擎安装包 */
final class DownloadConfirmListener implements DialogInterface.OnClickListener {
	static final String ENGINE_APK = "SpeechService.apk";

	DownloadConfirmListener(SearchSoundActivity.SoundTouchListener listener) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Context context = ((Dialog) dialog).getContext();
		// Unwraps ContextWrapper layers from the dialog's context; if no SearchSoundActivity is
		// found, the click does nothing.
		while (!(context instanceof SearchSoundActivity) && context instanceof ContextWrapper)
			context = ((ContextWrapper) context).getBaseContext();
		if (context instanceof SearchSoundActivity)
			SearchSoundActivity.installApp((SearchSoundActivity) context, context, ENGINE_APK);
	}
}
