package com.zenlano.util;

import android.content.Context;

/** dp to pixels; three names for one conversion. */
public final class DensityUtil {

	private DensityUtil() {
	}

	public static int dip2px(Context context, float dp) {
		float density = context.getResources().getDisplayMetrics().density;
		return (int) (dp * density + 0.5f);
	}

	public static int dipToPx(Context context, float dp) {
		return dip2px(context, dp);
	}

	public static int dpToPx(Context context, float dp) {
		return dip2px(context, dp);
	}
}
