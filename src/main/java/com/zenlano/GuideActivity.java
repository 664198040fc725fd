/*
 * Guide screen that pages through four full-size images, with a row of dots marking the current
 * page. The page list is built here and handed to GuideViewPagerAdapter. Its size also sets the
 * dot count and the last-page test in PageChangeListener. On the last page the dots hide and a
 * skip control appears that starts OnWayActivity and finishes this screen.
 */
package com.zenlano;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class GuideActivity extends Activity{

	private ViewPager viewPager;

	private LinearLayout dotLayout;
	/**
	 * The adapter reads this same list object, so its order is the page order.
	 */
	public ArrayList<Object> pageViews;
	private ImageView[] dots; // 引导图标
	private int currentPage; // 当前页
	Context context = this;

	TextView skipButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide);
		skipButton = (TextView) findViewById(R.id.iv_guide_skip);
		viewPager = (ViewPager) findViewById(R.id.myViewPager);
		
		pageViews = new ArrayList<Object>();
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);

		ImageView imageView1 = new ImageView(context);
		imageView1.setLayoutParams(layoutParams);
		imageView1.setBackgroundResource(R.drawable.img_guide_1);
		pageViews.add(imageView1);

		ImageView imageView2 = new ImageView(context);
		imageView2.setLayoutParams(layoutParams);
		imageView2.setBackgroundResource(R.drawable.img_guide_2);
		pageViews.add(imageView2);

		ImageView imageView3 = new ImageView(context);
		imageView3.setLayoutParams(layoutParams);
		imageView3.setBackgroundResource(R.drawable.img_guide_3);
		pageViews.add(imageView3);

		ImageView imageView4 = new ImageView(context);
		imageView4.setLayoutParams(layoutParams);
		imageView4.setBackgroundResource(R.drawable.img_guide_4);
		pageViews.add(imageView4);

		GuideViewPagerAdapter viewPagerAdapter = new GuideViewPagerAdapter(pageViews);
		viewPager.setAdapter(viewPagerAdapter);
		viewPager.setCurrentItem(0);
		viewPager.setPageMargin(0);
		viewPager.setOnPageChangeListener(new PageChangeListener());
		dotLayout = (LinearLayout) findViewById(R.id.customGalleryDirectionLayout);

		initDots(dotLayout);

	}

	private void initDots(LinearLayout linearLayout) {

		int viewCount = pageViews.size();

		// One dot per page; an empty list would make the dots[0] call below throw.
		dots = new ImageView[viewCount];

		for (int i = 0; i < viewCount; i++) {
			dots[i] = new ImageView(context);
			dots[i].setImageResource(R.drawable.img_guide_dot_direction);
			dots[i].setScaleType(ImageView.ScaleType.FIT_CENTER);
			// The tag holds the dot's page index.
			dots[i].setTag(Integer.valueOf(i));
			// Weight 1 spreads the dots evenly.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F);
			dots[i].setLayoutParams(params);
			linearLayout.addView(dots[i]);
		}

		// Page 0 starts selected, matching setCurrentItem(0).
		currentPage = 0;
		dots[currentPage].setImageResource(R.drawable.img_guide_dot_direction_selected);
	}

	final class PageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public final void onPageScrollStateChanged(int arg0) {

		}

		@Override
		public final void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public final void onPageSelected(int position) {
			// Dots move only for positions 0 to size-2, which is 0 to 2 with four pages. Going
			// from 0 to 1 selects dot 1, clears dot 0 and sets currentPage to 1. The last page
			// leaves currentPage as it was, so coming back to page 2 needs no change.
			if (position >= 0 && position <= pageViews.size() - 2 && currentPage != position) {
				dots[position].setImageResource(R.drawable.img_guide_dot_direction_selected);
				dots[currentPage].setImageResource(R.drawable.img_guide_dot_direction);

				currentPage = position;
			}
			// A new skip listener is set each time the last page is selected, replacing the
			// previous one; position -1 is treated the same way.
			if (position == pageViews.size() - 1) {
				dotLayout.setVisibility(View.GONE);
				skipButton.setVisibility(View.VISIBLE);
				skipButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						startActivity(new Intent(GuideActivity.this, OnWayActivity.class));
						finish();
					}
				});
			} else if (position == -1) {
				dotLayout.setVisibility(View.GONE);
				skipButton.setVisibility(View.VISIBLE);
				skipButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						startActivity(new Intent(GuideActivity.this, OnWayActivity.class));
						finish();
					}
				});
			} else {
				// Every other page shows the dots again and hides skip.
				dotLayout.setVisibility(View.VISIBLE);
				skipButton.setVisibility(View.GONE);
			}
		}
	}

}
