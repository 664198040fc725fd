/*
 * Shows three lounge pages in a ViewPager under a row of three text tabs, with an image cursor
 * that slides beneath the selected tab. onCreate sizes the cursor to one third of the screen and
 * centres its bitmap, builds the pages and adapter, then attaches the page-change listener. Tab
 * clicks only move the pager, and the listener animates the cursor from the previously selected
 * index to the new one and recolours the tabs, so currentIndex is the state they share.
 */
package com.zenlano.viewPager.lounge;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlano.R;
import com.zenlano.menu.orderlist.TopBack;

import java.util.ArrayList;
import java.util.List;

/**
 *候机休息
 */
public class LoungeHomeActivity extends FragmentActivity implements TopBack.TopBackListener{
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.lounge_home_activity);
		topBack = (TopBack) findViewById(R.id.lounge_top_back);
		topBack.setListener(this);
		topBack.setTitle("计时休息室");
		topBack.setPointVisibility(View.GONE);
		tabText1 = (TextView) findViewById(R.id.text1);
		tabText2 = (TextView) findViewById(R.id.text2);
		tabText3 = (TextView) findViewById(R.id.text3);
		// Each listener carries a zero-based page index, and a click only changes the pager's
		// page; the cursor and colours then follow through onPageSelected.
		tabText1.setOnClickListener(new TabClickListener(0));
		tabText2.setOnClickListener(new TabClickListener(1));
		tabText3.setOnClickListener(new TabClickListener(2));

		cursor = (ImageView) findViewById(R.id.cursor);
		cursorWidth = BitmapFactory.decodeResource(getResources(),
				R.drawable.view_pager_a).getWidth();
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenW = dm.widthPixels;
		ViewGroup.LayoutParams params = cursor.getLayoutParams();
		params.width = screenW / 3;
		cursor.setLayoutParams(params);
		// Centres the bitmap within one tab: with a 1080-pixel screen and a 120-pixel bitmap, a
		// tab is 360 wide and the offset is (360 - 120) / 2 = 120.
		cursorOffset = (screenW / 3 - cursorWidth) / 2;
		Matrix matrix = new Matrix();
		matrix.postTranslate(cursorOffset, 0);
		cursor.setImageMatrix(matrix);
		viewPager = (ViewPager) findViewById(R.id.vPager);
		pageViews = new ArrayList<View>();
		getLayoutInflater();
		pageViews.add(new LoungePageView(this,"lounge_001"));
		pageViews.add(new LoungePageView(this,"lounge_002"));
		pageViews.add(new LoungePageView(this,"lounge_003"));
		MyPagerAdapter pagerAdapter = new MyPagerAdapter(pageViews);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(0);
		// The listener has to be created here, after cursorWidth and cursorOffset are set, because
		// it computes its tab offsets from them once at construction.
		viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
		// No listener was attached when page 0 was selected, so that selection moved nothing.
		// Selecting page 2 now fires onPageSelected(2) while currentIndex is still 0, so the
		// cursor slides to the third tab and that tab turns black.
		viewPager.setCurrentItem(2);
	}
    TopBack topBack;
	@Override
	public final void onBackClick() {
		finish();
	}

	@Override
	public final void onPointClick() {

	}

	/**
	 * Each position maps to one prebuilt view kept for the whole activity, so instantiateItem adds
	 * and returns that same view, and destroyItem only detaches it.
	 */
	public class MyPagerAdapter extends PagerAdapter {
		public List<View> pages;

		public MyPagerAdapter(List<View> pages) {
			this.pages = pages;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(pages.get(position));
		}

		@Override
		public void finishUpdate(View container) {
		}

		@Override
		public int getCount() {
			return pages.size();
		}

		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(pages.get(position), 0);
			return pages.get(position);
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return (arg0 == arg1);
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

	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		/**
		 * The distance between adjacent cursor positions is twice the margin plus the bitmap
		 * width, which is one tab width: in the 1080-pixel example 120 * 2 + 120 = 360, so
		 * twoTabOffset is 720.
		 */
		int oneTabOffset = cursorOffset * 2 + cursorWidth;
		int twoTabOffset = oneTabOffset * 2;

		@Override
		public void onPageSelected(int position) {
			Animation animation = null;
			switch (position) {
			case 0:
				if (currentIndex == 1) {
					animation = new TranslateAnimation(oneTabOffset, 0, 0, 0);
				} else if (currentIndex == 2) {
					animation = new TranslateAnimation(twoTabOffset, 0, 0, 0);
				}
				tabText1.setTextColor(Color.BLACK);
				tabText2.setTextColor(Color.GRAY);
				tabText3.setTextColor(Color.GRAY);
				break;
			case 1:
				if (currentIndex == 0) {
					animation = new TranslateAnimation(0,
							oneTabOffset, 0, 0);
				} else if (currentIndex == 2) {
					animation = new TranslateAnimation(twoTabOffset,
							oneTabOffset, 0, 0);
				}
				tabText2.setTextColor(Color.BLACK);
				tabText1.setTextColor(Color.GRAY);
				tabText3.setTextColor(Color.GRAY);
				break;
			case 2:
				if (currentIndex == 0) {
					animation = new TranslateAnimation(0,
							twoTabOffset, 0, 0);
				} else if (currentIndex == 1) {
					animation = new TranslateAnimation(oneTabOffset,
							twoTabOffset, 0, 0);
				}
				tabText3.setTextColor(Color.BLACK);
				tabText1.setTextColor(Color.GRAY);
				tabText2.setTextColor(Color.GRAY);
				break;
			}

			currentIndex = position;
			// Keeps the cursor at its end offset after the 300 ms animation, so the next animation
			// can start from this tab's offset.
			animation.setFillAfter(true);
			animation.setDuration(300);
			cursor.startAnimation(animation);
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}
	}

	public final class TabClickListener implements View.OnClickListener {
		private int tabIndex = 0;

		public TabClickListener(int tabIndex) {
			this.tabIndex = tabIndex;
		}

		@Override
		public final void onClick(View v) {
			viewPager.setCurrentItem(tabIndex);
		}
	}

	private ImageView cursor;
	private TextView tabText1, tabText2, tabText3;
	private ViewPager viewPager;
	private List<View> pageViews;
    private int currentIndex = 0;
	private int cursorWidth;
	private int cursorOffset = 0;
}
