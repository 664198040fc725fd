/*
 * Shows a restaurant's recommended dishes, with category tabs in the left column and dish cards in
 * the right. onCreate reads the dining id and name from the intent, shows a loading dialog and
 * runs a DishesLoader on a background thread. The loader answers through MessageHandler: code 100
 * reads the categories and builds one tab per category, then clicks the first; 200 shows a failure
 * toast; 9999 shows a no-connection dialog. Each tab's dish views are built on first selection and
 * kept in dishesByCategory for reuse. selectedDishes is recreated empty in onCreate and, if it is
 * non-empty on pause, a DishesSaver saves it on another thread.
 */
package com.zenlano.viewPager.food.detail;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenlano.BaseActivity;
import com.zenlano.MyApplication;
import com.zenlano.R;
import com.zenlano.net.food.DishesLoader;
import com.zenlano.net.food.DishesSaver;
import com.zenlano.util.DateUtil;
import com.zenlano.util.DensityUtil;
import com.zenlano.util.ToastUtil;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DishesRecommendActivity extends BaseActivity {

	private DishesLoader dishesLoader;
	private Handler handler;
	private String loadingTitle;
	/**
	 * Field initializers run at construction, so context already refers to this activity before
	 * onCreate.
	 */
	private Context context = this;

	private RelativeLayout backLayout;
	private ScrollView scrollView;

	private ArrayList<JSONObject> categories; // 加载的菜的分类
	/**
	 * Keyed by category index; each list holds the views already built for that tab.
	 */
	private HashMap<Integer, ArrayList<Object>> dishesByCategory; // 根据分类加载的菜式

	private String diningId;
	private String diningName;

	/**
	 * Replaced with an empty array on every onCreate, so selections from an earlier visit do not
	 * carry over.
	 */
	public static JSONArray selectedDishes;
	/**
	 * Soft references let the garbage collector reclaim cached bitmaps under memory pressure, so
	 * an entry can exist while its bitmap is gone.
	 */
	public static HashMap<String, SoftReference<Bitmap>> bitmapCache = new LinkedHashMap<String, SoftReference<Bitmap>>(); // 加载图片缓存

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.food_store_detail_dishes_recommend);

		// 初始化
		handler = new MessageHandler();
		// The extra keys are "diningID" and "diningName"; a missing extra leaves the field null.
		diningId = getIntent().getStringExtra("diningID"); // 取餐厅id
		diningName = getIntent().getStringExtra("diningName"); // 取餐厅名称
		selectedDishes = new JSONArray();

		// 获取控件id
		BackClickListener backListener = new BackClickListener();
		scrollView = (ScrollView) findViewById(R.id.scrollview);
		backLayout = (RelativeLayout) findViewById(R.id.rl_back);
		backLayout.setOnClickListener(backListener);

		dishesByCategory = new HashMap<Integer, ArrayList<Object>>();

		// 加载数据
		this.showTitledDialog(loadingTitle, getString(R.string.common_toast_net_prompt_down));
		// The handler was created on the main thread in onCreate, so the loader's messages are
		// handled on the UI thread, where the views are built.
		dishesLoader = new DishesLoader(handler, context, diningId);
		new Thread(dishesLoader).start();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MyApplication.statistics.record("03 413 " + DateUtil.now() + " " + MyApplication.lastPageId);// 页面统计，页面离开
		MyApplication.lastPageId = 413;
	}

	@Override
	public void onPause() {
		super.onPause();
		if (selectedDishes.length() != 0) {
			// The save uses FoodStoreDetailActivity.currentDiningId, not the diningId read from
			// this intent.
			DishesSaver dishesSaver = new DishesSaver(handler, context, selectedDishes, FoodStoreDetailActivity.currentDiningId);
			new Thread(dishesSaver).start();
		}
	}

	final class MessageHandler extends Handler {
		@Override
		public final void handleMessage(Message msg) {
			switch (msg.what) {
			case 100:
			
				// Code 100: loading has finished, so the dialog closes and the loader's categories
				// are read.
				dismissCustomDialog();
				categories = dishesLoader.getCategories();
				// With no categories, only the dialog is dismissed and both columns stay empty.
				if (categories.size() == 0) {
				} else {
					// 添加菜色标签分类
					LinearLayout tabsLayout = (LinearLayout) findViewById(R.id.ll_left);
					CategoryTabs tabs = new CategoryTabs(tabsLayout);
					tabs.setOnTabSelectListener(new CategoryClickListener());

					// Tab height is 50dp converted to pixels, and one LayoutParams object is
					// shared by all tabs.
					int pxHeight = DensityUtil.dpToPx(context, 50);
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, pxHeight);
					for (int i = 0; i < categories.size(); i++) {
						JSONObject category = categories.get(i);

						TextView textView = new TextView(context);
						// Each tab's id is R.id.dishes_sort plus its index. onCategorySelected
						// subtracts the same id to recover the index.
						textView.setId(R.id.dishes_sort + i);
						textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
						textView.setText(category.optString("name"));
						textView.setGravity(Gravity.CENTER);
						// Each tab forwards its click to CategoryTabs, which holds the category
						// listener.
						textView.setOnClickListener(tabs);
						// Only the first tab starts in the selected style: white text on the
						// selected background.
						if (i == 0) {
							textView.setTextColor(Color.WHITE);
							textView.setBackgroundResource(R.drawable.bg_food_store_detail_online_selected);
						} else {
							textView.setTextColor(Color.parseColor("#9F9F9F"));
							textView.setBackgroundResource(R.drawable.bg_food_store_detail_online);
						}
						tabsLayout.addView(textView, params);
					}
					// The first tab has id R.id.dishes_sort, so clicking it shows the first
					// category's dishes without waiting for the user.
					TextView textView = (TextView) tabsLayout.findViewById(R.id.dishes_sort);
					textView.performClick();
				}
				break;
			case 200:
			
				// Code 200: loading ends with a failure toast.
				dismissCustomDialog();
				ToastUtil.show(context, getString(R.string.common_toast_net_down_data_fail));
				break;
			case 9999:
				// Code 9999: the no-connection message is shown in a cancelable dialog.
				showCancelableDialog(getString(R.string.common_toast_net_not_connect));
				break;
			default:
				break;
			}
		}
	}

	final class CategoryClickListener implements CategoryTabs.OnTabSelectListener {
		@Override
		public final void onCategorySelected(int tabId) {
			LinearLayout layout4Right = (LinearLayout) findViewById(R.id.ll_right);
			// Emptying the right column also detaches the cached views, so they can be added
			// again; a view that still has a parent would make addView throw.
			layout4Right.removeAllViews();

			// e.g. R.id.dishes_sort + 2 selects category index 2.
			int dishesCategoryIndex = tabId - R.id.dishes_sort;
			ArrayList<Object> views = dishesByCategory.get(dishesCategoryIndex);
			// There are three cases. With no entry, a new list is made. A non-empty cached list is
			// reattached and the method returns. An empty cached list falls through and is
			// rebuilt.
			if (views == null) {
				views = new ArrayList<Object>();
			} else if (views.size() != 0) {
				for (int i = 0; i < views.size(); i++) {
					layout4Right.addView((View) views.get(i));
				}
				return;
			}
			JSONObject category = categories.get(dishesCategoryIndex);
			// The list is stored before it is filled and fills in place as the views below are
			// built.
			dishesByCategory.put(dishesCategoryIndex, views);

			JSONArray dishes = category.optJSONArray("dishes");
			for (int i = 0; i < dishes.length(); i++) {
				try {
					JSONObject dish = dishes.getJSONObject(i);
					// A dish with a subDishes array becomes a group card; any other dish becomes a
					// single card.
					if (dish.optJSONArray("subDishes") != null) {
						DishesRecommendLayoutGroup group = new DishesRecommendLayoutGroup(context, dish);
						layout4Right.addView(group);
						views.add(group);
					} else {
						DishesRecommendLayoutSingle single = new DishesRecommendLayoutSingle(context, dish);
						layout4Right.addView(single);
						views.add(single);
					}
				} catch (JSONException e) {
					// An entry that is not a JSON object is skipped, and the rest still load.
					e.printStackTrace();
				}
			}
		}
	}

	// 设置监听事件
	final class BackClickListener implements View.OnClickListener {
		@Override
		public final void onClick(View v) {
			switch (v.getId()) {
			case R.id.rl_back: // 返回
				// Back closes the screen, and onPause then saves any selected dishes.
				finish();
				break;
			default:
				break;
			}
		}
	}
}
