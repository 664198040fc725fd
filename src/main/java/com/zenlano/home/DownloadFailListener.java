/*
 * Closes the download failure dialog on its button.
 */
package com.zenlano.home;

import android.content.DialogInterface;
import android.os.Handler;

/** 下载失败的提示框：确定只关掉它 */
final class DownloadFailListener implements DialogInterface.OnClickListener {

	DownloadFailListener(Handler handler) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
