/*
 * Shows one dining store's details. onCreate takes the store id from the "ID" extra and runs a
 * DiningInfoLoader on a background thread, which reports back through DetailMessageHandler. On
 * message 100 the handler reads the store JSON and the dish list from the loader and fills the
 * static views in showStoreInfo. When dishes exist, it then fills the horizontal dish strip in
 * showDishes; showStoreInfo must run first because it creates the shared click listener and
 * mapInfo that showDishes uses. DetailClickListener then routes taps to closing, online
 * reservation, the private-room call popup or the dish recommendation screen, passing along the
 * id, hasDishes and securityArea that the handler stored.
 */
package com.zenlano.viewPager.food.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenlano.BaseActivity;
import com.zenlano.R;
import com.zenlano.customWidget.FoodHorizontalScrollLayout;
import com.zenlano.util.DensityUtil;
import com.zenlano.util.ImageLoader;
import com.zenlano.util.LogUtil;
import com.zenlano.util.ToastUtil;
import com.zenlano.net.loader.DiningInfoLoader;
import com.zenlano.map.floater.MapLocation;
import com.zenlano.viewPager.shopping.detail.DishesAdapter;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 合球美食商户详情 界面
 *
 */
public class FoodStoreDetailActivity extends BaseActivity {
	
	Context context = this;
	/**
	 * Static, so one value is shared by every instance and by outside code; within this class it
	 * is only ever assigned null, in onDestroy.
	 */
	public static String currentDiningId;//当前商铺id
	private String diningId;//上个界面传过来的id
	private int securityArea;
	private ArrayList<JSONObject>	dishesList;
	private JSONObject storeInfo;
	/**
	 * Set by the handler from whether the loaded dish list is empty, and forwarded to
	 * OnlineReservationActivity as isDishesExist.
	 */
	private boolean hasDishes;//是否有可以菜单
	private ScrollView scrollView;
	PopupWindow popupWindow;
	/**
	 * Filled only when canOrder is 1. It is both the number shown in the popup and the tel: target
	 * of the call.
	 */
	String privateRoomPhone;//预定手机
	
	private RelativeLayout backLayout;
	private TextView titleView;//标题
	private TextView moneyTypeView,placeView,categoryView,cardTypeView,shopHoursView,infoView;
	private LinearLayout cardImageLayout;
	private DetailClickListener clickListener;
	private ImageView mapView;//平面导航
	/**
	 * The store's "map" object, or null when absent; showDishes copies its string form into each
	 * dish.
	 */
	private JSONObject mapInfo;
	
	private FoodHorizontalScrollLayout dishesScrollLayout;
	private DishesAdapter dishesAdapter;
	   
	private Handler handler;
	private String loadingTitle;
	private DiningInfoLoader dataLoader;
	
	//商铺图片
	ImageView storeImageView;
	private ImageLoader imageLoader;
    private HashMap<String, SoftReference<Bitmap>> bitmapCache = new LinkedHashMap<String, SoftReference<Bitmap>>();
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.food_store_detail);
		// Created on the main thread in onCreate, so loader messages are handled on the UI thread,
		// where the views are changed.
		handler = new DetailMessageHandler();

		// 获取跳转信息 diningId
		diningId = this.getIntent().getStringExtra("ID");
		// The loading dialog stays up until the handler receives 100 or 200.
		showTitledDialog(loadingTitle, getString(R.string.common_toast_net_prompt_down));
		dataLoader = new DiningInfoLoader(handler, context, diningId);
		new Thread(dataLoader).start();
	}
	
	/**
	 * 销毁时	清除相关
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		FoodStoreDetailActivity.currentDiningId = null;
	}
	
	
	/**
	 * Must run only after the handler has set storeInfo. It creates clickListener, which the
	 * reservation entries and, later, showDishes attach to views.
	 */
	private void showStoreInfo(){
		clickListener = new DetailClickListener();
		scrollView = (ScrollView) findViewById(R.id.scrollview);
		backLayout = (RelativeLayout) findViewById(R.id.rl_back);
		backLayout.setOnClickListener(clickListener);
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText(storeInfo.optString("diningName", ""));
		// A missing canOrder counts as -1, so only an explicit 1 shows the bottom bar with online
		// reservation. The private-room entry is nested in this branch, so it needs both canOrder
		// 1 and a non-empty phone.
		if (storeInfo.optInt("canOrder", -1) == 1) {//网络预定显示控制
			LinearLayout bottomLayout = (LinearLayout) findViewById(R.id.li_bottom);
			bottomLayout.setVisibility(View.VISIBLE);
			LinearLayout onlineRevistionLayout = (LinearLayout) findViewById(R.id.li_online_reservation);
			onlineRevistionLayout.setVisibility(View.VISIBLE);
			onlineRevistionLayout.setOnClickListener(clickListener);
				
				privateRoomPhone = storeInfo.optString("privateRoomPhone", "");
				if (privateRoomPhone.length() != 0) {
					LinearLayout privateRoomLayout = (LinearLayout) findViewById(R.id.li_online_privateRoom);
					privateRoomLayout.setVisibility(View.VISIBLE);
					privateRoomLayout.setOnClickListener(clickListener);
				}
			
		}
		categoryView = (TextView) findViewById(R.id.tv_category);
		categoryView.setText(storeInfo.optString("category", ""));// 商户类型
		
		shopHoursView = (TextView) findViewById(R.id.tv_shopHours);
		shopHoursView.setText(storeInfo.optString("businessHours", ""));
		
		moneyTypeView = (TextView) findViewById(R.id.tv_moneyType);
		// The currency text has a fixed "supported" suffix string appended after the value.
		moneyTypeView.setText(storeInfo.optString("moneyType", "")+getString(R.string.shopping_store_money_type_support));// 币种
		
		placeView = (TextView) findViewById(R.id.tv_place);
		placeView.setText(storeInfo.optString("place", ""));// 位置
		
		mapView = (ImageView) findViewById(R.id.iv_map);
		mapInfo = storeInfo.optJSONObject("map");// 平面导航
		LogUtil.log("map", "mapLocationjsJsonObject=" + mapInfo);
		// The map icon appears only when a map object exists. optString without a default yields
		// an empty string for a missing key, so a map with missing fields still builds a
		// MapLocation.
		if (mapInfo != null) {
			 mapView.setVisibility(View.VISIBLE);
			 MapLocation mapLocation = new MapLocation();
			 mapLocation.uid = mapInfo.optString("uid");
			 mapLocation.latitude = (mapInfo.optString("latitude"));
			 mapLocation.buildId = mapInfo.optString("buildID");
			 mapLocation.floor = mapInfo.optString("floor");
			 mapLocation.longitude = (mapInfo.optString("longitude"));
			 mapView.setOnClickListener(new MapClickListener(this, mapLocation));
		}
		 
		// 其它信息，可能为空
		String info = storeInfo.optString("info", "");
		if (info.length() != 0) {
			LinearLayout infoLayout = (LinearLayout) findViewById(R.id.li_layout_info);
			infoLayout.setVisibility(View.VISIBLE);
			infoView = (TextView) findViewById(R.id.tv_info);
			infoView.setText(info);
		}
		
		//按类型显示银行卡图片
		cardImageLayout = (LinearLayout) findViewById(R.id.cardImageLayout);
		// Comma-separated card codes. For example, "0,2" adds two 30x15 dp images for codes 0 and
		// 2. An empty value adds no images and reveals the tv_cardType text instead.
		String cardType = storeInfo.optString("cardType");
		if (cardType.length() == 0) {
			cardTypeView = (TextView) findViewById(R.id.tv_cardType);
			cardTypeView.setVisibility(View.VISIBLE);
		}else{
			String[] cardShowArray = cardType.split(",");
			for (int i=0; i<cardShowArray.length; i++) {
				//根据屏幕分辨率  改变图片大小
				int width = DensityUtil.dpToPx(context, 30.0F);
				int height = DensityUtil.dpToPx(context, 15.0F);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,height);
				ImageView card = new ImageView(context);
				card.setLayoutParams(params);
				
				// Codes other than 0, 1 or 2 still add an ImageView, just with no image set.
				switch (Integer.parseInt(cardShowArray[i])) {
				case 0:
					card.setImageResource(R.drawable.icon_shopping_card_0);
					break;
				case 1:
					card.setImageResource(R.drawable.icon_shopping_card_1);
					break;
				case 2:
					card.setImageResource(R.drawable.icon_shopping_card_2);
					break;

				default:
					break;
				}
				
				cardImageLayout.addView(card);
			}
		}
		
		
		
		//商户图片
		storeImageView = (ImageView) findViewById(R.id.iv_storeImage);
		imageLoader = new ImageLoader(context , -1);
		String photoUrl = storeInfo.optString("diningImage", "123");
		try {
			// The bitmap returned directly and the one delivered to the callback are handled
			// alike: null, or an exception from setImageBitmap, shows img_load_default.
			Bitmap bitmap = imageLoader.load(photoUrl, new ImageLoader.ImageCallback() {
				
				@Override
				public void onImageLoaded(Bitmap bitmap) {
					if (bitmap == null) {
						storeImageView.setImageResource(R.drawable.img_load_default);
					}else{
						try {
							storeImageView.setImageBitmap(bitmap);//转成图片
						} catch (Exception e) {
							storeImageView.setImageResource(R.drawable.img_load_default);
						}
					}
				}
			});
			
			if (bitmap == null) {
				storeImageView.setImageResource(R.drawable.img_load_default);
			}else{
				try {
					storeImageView.setImageBitmap(bitmap);//转成图片
				} catch (Exception e) {
					storeImageView.setImageResource(R.drawable.img_load_default);
				}
			}
			
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Called only when the dish list is non-empty. Each dish JSON is tagged with this store's
	 * diningID and diningName and, when present, the map JSON as a string, so every adapter entry
	 * carries its store context. A JSONException on one dish leaves only that dish out of the
	 * adapter. The adapter starts empty and is fully filled before populateItems builds the item
	 * views.
	 */
	private void showDishes(ArrayList dishesList ){
		// 菜品推荐
		LinearLayout dishesRecommendLayout = (LinearLayout) findViewById(R.id.li_dishes_recommend);
		dishesRecommendLayout.setVisibility(View.VISIBLE);
		RelativeLayout dishesRecommendTitle = (RelativeLayout) findViewById(R.id.rl_dishes_recommend_title);
		dishesRecommendTitle.setOnClickListener(clickListener);
		
		dishesScrollLayout = (FoodHorizontalScrollLayout) findViewById(R.id.shoppingScrollLayout);
		dishesAdapter = new DishesAdapter(context, dishesScrollLayout, new ArrayList<JSONObject>());
	        
		for (JSONObject menuJkJsonObject : (ArrayList<JSONObject>)dishesList) {
			try {
				if (mapInfo!=null) {
					menuJkJsonObject.put("mapLocation", mapInfo.toString());
				}
				menuJkJsonObject.put("diningID", diningId);
				menuJkJsonObject.put("diningName", storeInfo.optString("diningName", ""));
				dishesAdapter.add(menuJkJsonObject);
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		dishesScrollLayout.populateItems(dishesAdapter);
	}
	
	/******************************************************************************
	 *** 
	 *** 其它方法
	 ***
	 ******************************************************************************/
	
	protected final void showPrivateRoomPopup(){
		
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		View popupView = inflater.inflate(R.layout.food_store_detail_popupwin, null, false);
		
		// The final true makes the popup focusable, so it can receive the back key handled below.
		popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		
		RelativeLayout popupWinLayout = (RelativeLayout) popupView.findViewById(R.id.popupWinLayout);
		
		popupWinLayout.setOnKeyListener(new View.OnKeyListener() {
			
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// A back press while the popup has focus closes it; returning false still lets the
				// event reach other handlers.
				if ((event.getAction() == KeyEvent.ACTION_DOWN)
					&& (keyCode == KeyEvent.KEYCODE_BACK))
					dismissPopupWindow();
				return false;
			}
		});
		
		TextView privateRoomPhoneTextView = (TextView) popupWinLayout
				.findViewById(R.id.tv_privateRoomPhone);
		privateRoomPhoneTextView.setText(privateRoomPhone);
		
		LinearLayout confirmCallLayout = (LinearLayout) popupWinLayout
				.findViewById(R.id.li_call_phone);
		confirmCallLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (v.getId() == R.id.li_call_phone) {
					Intent intent = new Intent();
					// ACTION_CALL places the call directly rather than opening the dialer, which
					// requires the CALL_PHONE permission.
					intent.setAction(Intent.ACTION_CALL);
					intent.setData(Uri.parse("tel:" + privateRoomPhone));
					startActivity(intent);
					dismissPopupWindow();
				}
			}
		});
		
		TextView cancelTextView = (TextView) popupWinLayout.findViewById(R.id.tv_cancel_phone);
		cancelTextView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismissPopupWindow();
			}
		});
		
		// Anchored on scrollView, which showStoreInfo assigns; the private-room entry that
		// triggers this popup only gets its listener there too.
		popupWindow.showAtLocation(scrollView, Gravity.CENTER, 0, 0);
   
	}
	
	/**
	 * 关闭包间预定弹窗
	 */
	private void dismissPopupWindow(){
		// Clearing the field means each showPrivateRoomPopup inflates a fresh popup, and a
		// repeated dismiss call does nothing.
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
			popupWindow = null;
		}
	}
	
	
	/***********************************************************************************************
	 *
	 *  网络访问使用的内部类
	 *
	 ************************************************************************************************/
	
	/**
	 * 网络访问消息data
	 */
	final class DetailMessageHandler extends Handler{        
	        @Override  
	        public final void handleMessage(Message msg) {  
	            	
	        	// 100 is the only case that reads loader results; 200 closes the dialog and shows
	        	// a failure toast; 9999 shows a cancelable no-network dialog.
	        	switch (msg.what) {
	          	
	        		case 100://网络加载数据ready
	        			
	        			dismissCustomDialog();

	    				dishesList = dataLoader.getDishes();
	    				storeInfo = dataLoader.getStoreInfo();
	    				// A missing securityArea becomes 0; it is later forwarded to
	    				// OnlineReservationActivity.
	    				securityArea = storeInfo.optInt("securityArea",0);
	    				// showStoreInfo runs before showDishes because showDishes attaches
	    				// clickListener and reads mapInfo, both set inside showStoreInfo.
	    				showStoreInfo();
	    				if (dishesList.size()!=0) {
		    				showDishes(dishesList);
		    				hasDishes = true;
						}else{
							hasDishes = false;
						}
	        			break;
	        			
	        		case 200://网络加载数据fail
	        			dismissCustomDialog();
	    				ToastUtil.show(context, getString(R.string.common_toast_net_down_data_fail));
	        			break;
	        					  
	        		case 9999://无法连接网络
	    				showCancelableDialog(getString(R.string.common_toast_net_not_connect));
	        			break;
	        			
		        	default:
		        		break;
	        	}
	        } 
	}
	
	/**
	 * 自定义监听器
	 *
	 */
	final class DetailClickListener implements View.OnClickListener{
		@Override
		public final void onClick(View v) {
			
			// One listener serves the back, online reservation, private room and dish-recommend
			// title views, told apart by view id.
			switch (v.getId()) {
			
			case R.id.rl_back:
				FoodStoreDetailActivity.this.finish();
				break;
				
			case R.id.li_online_reservation:
				Intent startIntent = new Intent();
				
				startIntent.setClass(context, OnlineReservationActivity.class);
				
				// The reservation screen gets the store id plus the dish flag and securityArea
				// taken from the loaded data.
				startIntent.putExtra("diningID", diningId);
				startIntent.putExtra("isDishesExist", hasDishes);
				startIntent.putExtra("securityArea", securityArea);
				
				startActivity(startIntent);
				break;
			case R.id.li_online_privateRoom:
				showPrivateRoomPopup();
				break;
			
			case R.id.rl_dishes_recommend_title:
				// 进入菜品推荐
				Intent dishesIntent = new Intent();
				dishesIntent.setClass(context, DishesRecommendActivity.class);
				// Uses storeInfo, which is set before the dish title gets this listener, so it is
				// never null here.
				dishesIntent.putExtra("diningID", diningId)
				.putExtra("diningName", storeInfo.optString("diningName", ""));
				
				startActivity(dishesIntent);
				break;
				
			
			default:
				break;
			}
			
		}
		
	}
	
}
