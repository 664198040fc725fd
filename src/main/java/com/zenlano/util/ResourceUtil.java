package com.zenlano.util;

import com.zenlano.R;

/** Drawable ids looked up by name. */
public final class ResourceUtil {

	private ResourceUtil() {
	}

	/** The id of R.drawable.<name>, or 0 when there is none. */
	public static int getDrawableId(String name) {
		try {
			return R.drawable.class.getField(name).getInt(null);
		} catch (Exception e) {
			return 0;
		}
	}
}
