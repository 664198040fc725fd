/*
 * Pager adapter over a caller-supplied list in which each element must be a SearchResultPage; its
 * LinearLayout from getLayout is the page. instantiateItem attaches that layout at index 0 and
 * returns it as the key. isViewFromObject checks identity, and destroyItem removes the same
 * layout. The list reference is kept, not copied, and no state is saved.
 */
package com.zenlano.viewPager;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

public class MyViewPagerAdapterServicesLost extends PagerAdapter{
	
	private List<Object> items;
	
	public MyViewPagerAdapterServicesLost(List<Object> items){
		this.items = items;
	}
	
	@Override
	public void destroyItem(View containerObj, int position, Object viewObj) {
		((ViewPager)containerObj).removeView(((SearchResultPage)items.get(position)).getLayout());
	}

	@Override
	public Object instantiateItem(View containerObj, int position) {
		LinearLayout view = ((SearchResultPage)items.get(position)).getLayout();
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
