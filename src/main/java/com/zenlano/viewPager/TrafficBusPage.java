/*
 * Lets a bus page hand its list view to whatever hosts the page.
 */
package com.zenlano.viewPager;

import android.widget.ListView;

/** 交通巴士页：页的视图就是它的列表 */
public interface TrafficBusPage {
	ListView getListView();
}
