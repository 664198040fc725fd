package com.zenlano.city;

/**
 * One row of the city list. type: 0 a city, 1 the first city of a group, 2 the last hot city,
 * 3 a header (name is the header text).
 */
final class CityItem {
	private final String code;
	private final String name;
	private final String searchStr;
	private final String firstLetter;
	private final int cityArea;
	private final int isHot;
	private final int type;
	private boolean groupEnd;

	CityItem(String code, String name, String searchStr, String firstLetter, int cityArea, int isHot, int type) {
		this.code = code;
		this.name = name;
		this.searchStr = searchStr;
		this.firstLetter = firstLetter;
		this.cityArea = cityArea;
		this.isHot = isHot;
		this.type = type;
	}

	String getCode() {
		return code;
	}

	String getName() {
		return name;
	}

	String getFirstLetter() {
		return firstLetter;
	}

	int getType() {
		return type;
	}

	/** The row closes its group (no divider drawn under it). */
	void markGroupEnd() {
		groupEnd = true;
	}

	boolean isGroupEnd() {
		return groupEnd;
	}
}
