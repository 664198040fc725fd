/*
 * Pager adapter over a caller-owned list of ViewPagerPage objects, each of which supplies its own
 * view. instantiateItem attaches that view at index 0 and returns it as the key, which
 * isViewFromObject compares by identity and destroyItem removes. The list reference is stored
 * rather than copied, so the caller's changes to it change getCount directly. No state is saved.
 */
package com.zenlano.viewPager;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class MyViewPagerAdapter extends PagerAdapter{
	
	private List<ViewPagerPage> items;
	
	public MyViewPagerAdapter(List<ViewPagerPage> items){
		this.items = items;
	}
	
	@Override
	public void destroyItem(View containerObj, int position, Object viewObj) {
		((ViewPager)containerObj).removeView(items.get(position).getView());
	}

	@Override
	public Object instantiateItem(View containerObj, int position) {
		View view = items.get(position).getView();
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
