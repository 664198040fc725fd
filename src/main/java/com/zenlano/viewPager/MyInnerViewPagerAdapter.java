/*
 * Pager adapter whose pages are the ListViews held by InnerViewPage objects. The list view itself
 * is added to the pager and returned as the page key. So isViewFromObject is an identity check,
 * and destroyItem removes that same view. The update and state hooks do nothing, and saveState
 * returns null, so no adapter state is kept across recreation.
 */
package com.zenlano.viewPager;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class MyInnerViewPagerAdapter extends PagerAdapter{
	
	private List<Object> items = new ArrayList<Object>();
	
	@Override
	public void destroyItem(View containerObj, int position, Object viewObj) {
		((ViewPager)containerObj).removeView(((InnerViewPage)items.get(position)).getListView());
	}

	@Override
	public Object instantiateItem(View containerObj, int position) {
		ListView view = ((InnerViewPage)items.get(position)).getListView();
		((ViewPager)containerObj).addView(view,0);
		return view;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object obj) {
		return view == obj;
	}

	@Override
	public void finishUpdate(View container) {

	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {

	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(View container) {

	}
	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {

	}
}
