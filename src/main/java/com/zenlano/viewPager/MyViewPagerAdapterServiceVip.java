/*
 * Pager adapter over a caller-supplied list whose elements must each be a ServicePage, since every
 * access casts to it. The page's view is attached at index 0 and doubles as the key, so
 * isViewFromObject compares identity and destroyItem removes the same view. The state hooks are
 * empty, and saveState returns null.
 */
package com.zenlano.viewPager;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class MyViewPagerAdapterServiceVip extends PagerAdapter{
	
	private List<Object> items;
	
	public MyViewPagerAdapterServiceVip(List<Object> items){
		this.items = items;
	}
	
	@Override
	public void destroyItem(View containerObj, int position, Object viewObj) {
		((ViewPager)containerObj).removeView(((ServicePage)items.get(position)).getView());
	}

	@Override
	public Object instantiateItem(View containerObj, int position) {
		View view = ((ServicePage)items.get(position)).getView();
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
