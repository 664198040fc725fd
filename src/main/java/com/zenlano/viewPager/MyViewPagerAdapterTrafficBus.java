/*
 * Pager adapter where each element of the caller's list must be a TrafficBusPage, whose ListView
 * is the page. instantiateItem inserts the list view at index 0 and returns it as the key.
 * isViewFromObject checks identity, and destroyItem removes the same view, so each page object
 * reuses one ListView for its position. No adapter state is saved.
 */
package com.zenlano.viewPager;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.List;

public class MyViewPagerAdapterTrafficBus extends PagerAdapter{
	
	private List<Object> items;
	
	public MyViewPagerAdapterTrafficBus(List<Object> items){
		this.items = items;
	}
	
	@Override
	public void destroyItem(View containerObj, int position, Object viewObj) {
		((ViewPager)containerObj).removeView(((TrafficBusPage)items.get(position)).getListView());
	}

	@Override
	public Object instantiateItem(View containerObj, int position) {
		ListView view = ((TrafficBusPage)items.get(position)).getListView();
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
