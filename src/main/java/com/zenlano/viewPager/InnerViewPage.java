package com.zenlano.viewPager;

import android.widget.ListView;

/** 内层 ViewPager 的一页：页的视图就是它的列表 */
public interface InnerViewPage {
	ListView getListView();
}
