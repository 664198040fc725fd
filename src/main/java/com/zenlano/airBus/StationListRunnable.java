/*
 * Runnable that resets the title to its fixed text, and does nothing while titleText is still
 * null.
 */
package com.zenlano.airBus;

/** 字母提示显示一会儿后，标题回到原来的文字 */
final class StationListRunnable implements Runnable {
	private final BusStationListView view;

	StationListRunnable(BusStationListView view) {
		this.view = view;
	}

	@Override
	public void run() {
		if (view.titleText != null)
			view.titleText.setText("选择到达站");
	}
}
