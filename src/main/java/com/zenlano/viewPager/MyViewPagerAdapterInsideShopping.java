/*
 * Banner pager for shopping. addItem and clearItems change the banner list, and each page is a new
 * full-size ImageView built from one banner item. Images come from ImageLoader, which is handed a
 * BannerImageCallback carrying the URL; BannerClickListener handles taps. Because getItemPosition
 * always returns POSITION_NONE, calling notifyDataSetChanged after changing the list makes the
 * pager destroy and rebuild every page.
 */
package com.zenlano.viewPager;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenlano.R;
import com.zenlano.util.ImageLoader;

import java.util.ArrayList;

public class MyViewPagerAdapterInsideShopping extends PagerAdapter{
	
	Context context;
	ViewPager viewPager;
	private ArrayList<airport.api.Serverimpl.bcia.model.BannerBean.Item> items;
	private ImageLoader imageLoader;
	
	public MyViewPagerAdapterInsideShopping(Context context, ViewPager viewPager){
		this.context = context;
		this.viewPager = viewPager;
		items = new ArrayList<airport.api.Serverimpl.bcia.model.BannerBean.Item>();
		imageLoader = new ImageLoader(context, -1);
	}
	
	public final void addItem(airport.api.Serverimpl.bcia.model.BannerBean.Item bean){
		items.add(bean);
	}
	
	public final void clearItems(){
		items.clear();
	}
	
	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}
	
	/**
	 * The view is tagged with its image URL, the same value given to BannerImageCallback. A null
	 * bitmap or a failed setImageBitmap shows the default image. An exception from loadBitmap
	 * itself is swallowed, and the view is returned with no image.
	 */
	private View createItemView(final airport.api.Serverimpl.bcia.model.BannerBean.Item bean){
		ImageView imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		final String imagePath = bean.imageUrl;
		
		imageView.setTag(imagePath);
		imageView.setOnClickListener(new BannerClickListener(this, bean));
		try {
			Bitmap bitmap = imageLoader.loadBitmap(imagePath, new BannerImageCallback(this, imagePath));
			if(null == bitmap){
				imageView.setImageResource(R.drawable.img_load_default);
			}else{
				try{
					imageView.setImageBitmap(bitmap);
				}catch(Exception e){
					imageView.setImageResource(R.drawable.img_load_default);
				}
			}
		} catch (Exception e1) {
		}
		return imageView;
	}
	
	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {

	}

	/**
	 * Pages are built fresh, so the view passed in is removed rather than looked up from items.
	 */
	@Override
	public void destroyItem(View containerObj, int position, Object viewObj) {
		((ViewPager)containerObj).removeView((View)viewObj);
	}

	@Override
	public Object instantiateItem(View containerObj, int position) {
		View view = createItemView(items.get(position));
		((ViewPager)containerObj).addView(view);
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
}
