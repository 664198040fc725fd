/*
 * Shows one store's details and recommended goods, loaded in the background by a StoreDetailLoader
 * for the store ID in the intent. DetailMessageHandler receives the result and only then finds and
 * fills the views: name, category, hours, payment, place, optional info, card-type icons, the
 * store image and a map button when the detail carries map data. When the recommend list is
 * non-empty it also reveals the reservation and recommended-goods sections, copies the store ID
 * and map data into each recommended item and fills a horizontal scroll layout.
 * DetailClickListener handles back and opens OnlineReservationGoodsSelectActivity for this store.
 */
package com.zenlano.viewPager.shopping.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlano.BaseActivity;
import com.zenlano.MyApplication;
import com.zenlano.R;
import com.zenlano.network.task.StoreDetailLoader;
import com.zenlano.customWidget.ShoppingHorizontalScrollLayout;
import com.zenlano.util.DateUtil;
import com.zenlano.util.DensityUtil;
import com.zenlano.util.NetImageLoader;
import com.zenlano.util.ToastUtil;
import com.zenlano.map.floater.MapLocation;
import com.zenlano.viewPager.food.detail.MapClickListener;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ShoppingStoreDetailActivity extends BaseActivity {
	private DetailClickListener clickListener;
	private RelativeLayout backLayout;
	private NetImageLoader imageLoader;
	Context	context	= this;
	private TextView categoryText;
	private TextView hoursText;
	private TextView cardTypeText;
	private LinearLayout cardImageLayout;
	private TextView moneyTypeText;
	private TextView placeText;
	private TextView infoText;
	private ShoppingHorizontalScrollLayout scrollLayout;
	private DishesAdapter recommendAdapter;
	private ArrayList<JSONObject> recommendList;
	private Handler handler;
	private ImageView mapImage ;
	/**
	 * Kept as a field so the recommended items built later in the same message can carry the map
	 * data as a string.
	 */
	private JSONObject mapJson;
	
	private String					storeId;
	private String storeTitle;
	private StoreDetailLoader detailLoader;
	private HashMap<String, SoftReference<Bitmap>> imageCache = new LinkedHashMap<String, SoftReference<Bitmap>>();

	private TextView titleText;
	ImageView		 storeImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shopping_store_detail);
		handler = new DetailMessageHandler();
		// The store ID arrives under "ID"; the goods selection screen later receives the same
		// value as "storeID".
		storeId = getIntent().getStringExtra("ID");
		showTitledDialog(storeTitle, getString(R.string.common_toast_net_prompt_down));
		detailLoader = new StoreDetailLoader(handler,context,storeId);
		(new Thread(detailLoader)).start();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Records this page with the current time and the previous page id, then sets lastPageId
		// to 405 so the next page reports this one as its predecessor.
		MyApplication.statistics.addRecord("03 405 "
						+ DateUtil.getCurrentTime() + " " + MyApplication.lastPageId);
		MyApplication.lastPageId = 405;
	}
	
	final class DetailMessageHandler extends Handler {
		@Override
		public final void handleMessage(Message msg) {
			switch (msg.what) {
			// The load finished; views are looked up here rather than in onCreate, so none of the
			// detail views are bound when the detail is null, though the recommend section below
			// is still handled.
			case 100: {
				dismissCustomDialog();
				recommendList = detailLoader.getRecommendList();
				JSONObject mJsonObject = detailLoader.getStoreDetail();
				if (mJsonObject != null) {
					// The listener is created inside this branch; the recommend block below makes
					// one if this branch was skipped.
					clickListener = new DetailClickListener();
					
					backLayout = (RelativeLayout) findViewById(R.id.rl_back);
					backLayout.setOnClickListener(clickListener);
					
					titleText = (TextView) findViewById(R.id.tv_title);
					titleText.setText(mJsonObject.optString("storeName", ""));
					
					categoryText = (TextView) findViewById(R.id.tv_category);
					categoryText.setText(mJsonObject.optString("category", ""));
					
					hoursText = (TextView) findViewById(R.id.tv_shopHours);
					hoursText.setText(mJsonObject.optString("businessHours", ""));
					
					moneyTypeText = (TextView) findViewById(R.id.tv_moneyType);
					moneyTypeText.setText(String.valueOf(mJsonObject
							.optString("moneyType", ""))
							+ getString(R.string.shopping_store_money_type_support));
					
					placeText = (TextView) findViewById(R.id.tv_place);
					placeText.setText(mJsonObject.optString("place", ""));

					//地图位置按钮
					mapImage = (ImageView) findViewById(R.id.iv_map);
					mapJson = mJsonObject.optJSONObject("map");
					// Without map data the map image keeps the visibility set by the layout and
					// gets no listener.
					if (mapJson != null) {
						mapImage.setVisibility(View.VISIBLE);
						// Filled field by field from the "map" object; optString gives an empty
						// string for any key that is missing.
						MapLocation floaterStore = new MapLocation();
						floaterStore.uid = mapJson.optString("uid");
						floaterStore.latitude = mapJson.optString("latitude");
						floaterStore.longitude = mapJson.optString("longitude");
						floaterStore.buildId = mapJson.optString("buildID");
						floaterStore.floor = mapJson.optString("floor");
						mapImage.setOnClickListener(new MapClickListener(ShoppingStoreDetailActivity.this, floaterStore));
					}

					String info = mJsonObject.optString("info", "");
					// With empty info the info block stays as the layout sets it.
					if (info.length() != 0) {
						((LinearLayout) findViewById(R.id.li_layout_info))
								.setVisibility(View.VISIBLE); 
						infoText = (TextView) findViewById(R.id.tv_info);
						infoText.setText(info);
					}

					cardImageLayout = (LinearLayout) findViewById(R.id.cardImageLayout);
					String cardTypeStr = mJsonObject.optString("cardType");
					// An empty cardType shows the text view instead of icons. Otherwise it is a
					// comma-separated list of numbers: "0,2" adds two 30 x 15 dp icons for cards 0
					// and 2, and a number outside 0 to 2 still adds an ImageView, but with no
					// image.
					if (cardTypeStr.length() == 0) {
						cardTypeText = (TextView) findViewById(R.id.tv_cardType);
						cardTypeText.setVisibility(View.VISIBLE);
					} else {
						String[] cardStrings = cardTypeStr.split(",");
						for (int i = 0; i < cardStrings.length; i++) {
							ImageView imageView;
							int cardId = Integer.parseInt(cardStrings[i]);
							LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
									DensityUtil.dipToPx(context, 30.0F),
									DensityUtil.dipToPx(context, 15.0F));
							imageView = new ImageView(context);
							imageView.setLayoutParams(params);
							switch (cardId) {
							case 0:
								imageView
										.setImageResource(R.drawable.icon_shopping_card_0);
								break;
							case 1:
								imageView
										.setImageResource(R.drawable.icon_shopping_card_1);
								break;
							case 2:
								imageView
										.setImageResource(R.drawable.icon_shopping_card_2);
								break;
							default:
								break;
							}
							cardImageLayout.addView(imageView);
						}
					}

					storeImage = (ImageView) findViewById(R.id.iv_storeImage);
					// A null result from loadBitmap shows the default image instead; the callback
					// is given this activity.
					imageLoader = new NetImageLoader(context, -1);
					String url = mJsonObject.optString("storeImage", "123");
					try {
						Bitmap tempBitmap = imageLoader.loadBitmap(url,
								new ImageLoadCallback(ShoppingStoreDetailActivity.this));
						if (tempBitmap == null) {
							storeImage.setImageResource(R.drawable.img_load_default);
						} else {
							try {
								storeImage.setImageBitmap(tempBitmap);
							} catch (Exception e) {
								storeImage
										.setImageResource(R.drawable.img_load_default);
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// This section depends only on recommendList, so it can appear even when the
				// detail object was null; the reservation entry and the recommend title share the
				// same listener.
				if (recommendList.size() != 0) {
					if (clickListener == null) {
						clickListener = new DetailClickListener();
					}
					((LinearLayout) findViewById(R.id.ll_parent_online_reservation))
						.setVisibility(View.VISIBLE);
					((LinearLayout) findViewById(R.id.ll_child_online_reservation))
						.setOnClickListener(clickListener);
					
					((LinearLayout) findViewById(R.id.rl_goods_recommend)).setVisibility(View.VISIBLE);
					((RelativeLayout) findViewById(R.id.rl_goods_recommend_title))
							.setOnClickListener(clickListener);

					//推荐商品列表
					scrollLayout = (ShoppingHorizontalScrollLayout) findViewById(R.id.shoppingScrollLayout);
					recommendAdapter = new DishesAdapter(context,
							scrollLayout, new ArrayList<JSONObject>());
					// Each recommended item gets storeID and, when present, the store's map as a
					// JSON string under mapLocation before it is added; a JSONException skips only
					// that item.
					for (JSONObject object : recommendList) {
						try {
							if (mapJson != null) {
								object.put("mapLocation", mapJson.toString());
							}
							object.put("storeID", storeId);
							recommendAdapter.add(object);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					// Filled once, after every item is in the adapter.
					scrollLayout.fillFromAdapter(recommendAdapter);
				}
				break;
			}

			case 200: {
				dismissCustomDialog();
				ToastUtil.showToast(context,
						getString(R.string.common_toast_net_down_data_fail));
				break;
			}

			// Shows a cancelable dialog; unlike 100 and 200 it does not call dismissCustomDialog.
			case 9999: {
				showCancelableDialog(getString(R.string.common_toast_net_not_connect));
				break;
			}
			}
		}
	}

	final class DetailClickListener implements View.OnClickListener {

		@Override
		public final void onClick(View v) {
			Intent intent = null;
			switch (v.getId()) {
			case R.id.iv_map: {
				intent = new Intent();
				break;
			}
			// Both the reservation entry and the recommend title open goods selection for this
			// store, passing the ID as "storeID".
			case R.id.ll_child_online_reservation:
			case R.id.rl_goods_recommend_title: {
				intent = new Intent();
				intent.setClass(context, OnlineReservationGoodsSelectActivity.class);
				intent.putExtra("storeID", storeId);
				startActivity(intent);
				break;
			}
			case R.id.rl_back: {
				finish();
				break;
			}
			}

		}
	}
}
