/*
 * Pager adapter over a fixed list of ready-made ImageViews, where each page's key object is the
 * view itself. So instantiateItem adds and returns it, destroyItem removes it, and
 * isViewFromObject compares by identity. No state is saved, and the other update hooks do nothing.
 */
package com.zenlano;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

public class GuideViewPagerAdapter extends PagerAdapter {

	private ArrayList<Object> views;

	public GuideViewPagerAdapter(ArrayList<Object> views) {
		this.views = views;
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((ImageView) views.get(position));
	}

	@Override
	public Object instantiateItem(View container, int position) {
		// Elements must be ImageViews and the container a ViewPager, or the casts throw.
		ImageView imageView = (ImageView) views.get(position);
		((ViewPager) container).addView(imageView, 0);
		return imageView;
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public void startUpdate(View container) {
	}

	@Override
	public void finishUpdate(View container) {
	}

}
