/*
 * Builds the scanner frame's on-screen square from the system display metrics on every call,
 * through one shared instance that keeps no state.
 */
package com.zenlano.code.scan;

import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;

/** Where the scanning frame sits: a centred square, 5/8 of the screen's shorter side. */
public final class ScanFrameManager {

	private static final ScanFrameManager INSTANCE = new ScanFrameManager();

	private ScanFrameManager() {
	}

	public static ScanFrameManager getInstance() {
		return INSTANCE;
	}

	public Rect getFramingRect() {
		DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
		// Integer math truncates. On 1080 by 1920 pixels the side is 675, left is 202 and top is
		// 622.
		int side = Math.min(metrics.widthPixels, metrics.heightPixels) * 5 / 8;
		int left = (metrics.widthPixels - side) / 2;
		int top = (metrics.heightPixels - side) / 2;
		return new Rect(left, top, left + side, top + side);
	}
}
