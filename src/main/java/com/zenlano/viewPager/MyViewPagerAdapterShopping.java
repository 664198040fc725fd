/*
 * Pager adapter for shopping pages. Every element of the caller's list is cast to ShoppingPage, so
 * any other type fails when its position is shown or removed. The view from getView is attached at
 * index 0 and returned as the key; isViewFromObject compares identity, and destroyItem removes
 * that same view. Update and state hooks are empty, and saveState returns null.
 */
package com.zenlano.viewPager;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.zenlano.viewPager.shopping.ShoppingPage;

import java.util.List;

public class MyViewPagerAdapterShopping extends PagerAdapter{
	
	private List<Object> items;
	
	public MyViewPagerAdapterShopping(List<Object> items){
		this.items = items;
	}
	
	@Override
	public void destroyItem(View containerObj, int position, Object viewObj) {
		((ViewPager)containerObj).removeView(((ShoppingPage)items.get(position)).getView());
	}

	@Override
	public Object instantiateItem(View containerObj, int position) {
		View view = ((ShoppingPage)items.get(position)).getView();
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
