/*
 * Shows the detail screen for one goods item. onCreate reads the goods id, source marker and map
 * location from the launching Intent, shows a progress dialog, and runs a GoodsDataLoader on a new
 * thread with the activity's GoodsHandler. The handler handles the messages posted to it on the
 * main thread. On code 100 it takes the parameter list and goods JSON from the loader, fills the
 * text views, builds one row per parameter, starts the shop image load and fills the horizontal
 * image strip. The click listeners are attached only in that branch, so ShopClickListener and
 * showGoodsImages depend on goodsInfo having been set there first.
 */
package com.zenlano.viewPager.shopping.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlano.BaseActivity;
import com.zenlano.R;
import com.zenlano.customWidget.ShoppingGoodsImagesHorizontalScrollLayout;
import com.zenlano.network.task.GoodsDataLoader;
import com.zenlano.util.AsyncBitmapLoader;
import com.zenlano.util.DensityUtil;
import com.zenlano.util.ToastUtil;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONObject;

public class GoodsDetailActivity extends BaseActivity{
	private GoodsDataLoader dataLoader;
	
	private Handler handler;
	private TextView titleView;
	private TextView goodsNameView;
	private TextView moneyView;
	private TextView oldMoneyView;
	private TextView infoView;
	private TextView shopNameView;
	private TextView shopPlaceView;
	
	Context context = this;
	
	String goodsId;
	/**
	 * Read from the "fromMark" extra with a default of 0. A value of 0 makes the shop row close
	 * this screen instead of opening the store detail.
	 */
	private int fromMark;
	private GoodsImageAdapter imageUrls;
	private ShoppingGoodsImagesHorizontalScrollLayout imageScrollLayout;
	
	ImageView shopImageView;
	
	private HashMap<String, SoftReference<Bitmap>> bitmapCache = new LinkedHashMap<String, SoftReference<Bitmap>>();
	private AsyncBitmapLoader imageLoader;
	private ArrayList<JSONObject> paramList;
	JSONObject goodsInfo;
	
	/**
	 * Optional extra; the map row becomes visible only when this is non-null and non-empty.
	 */
	private String mapLocation;
	private LinearLayout showMapLayout;
	private LinearLayout showShopLayout;
	private LinearLayout backLayout;
	private LinearLayout onlineLayout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shopping_good_detail);
		
		// The handler is created on the main thread in onCreate, so handleMessage runs there and
		// can touch views even though the loader runs on a worker thread.
		handler = new GoodsHandler();
		
		Intent intent = getIntent();
		goodsId = intent.getStringExtra("goodsId");
		fromMark = intent.getIntExtra("fromMark",0);
		mapLocation = intent.getStringExtra("mapLocation");
		
		backLayout = (LinearLayout) findViewById(R.id.ll_back);
		backLayout.setOnClickListener(new GoodsBackListener(this));
		
		// The progress dialog stays up until the handler's 200 or 100 branch dismisses it.
		showTitledDialog(null,getString(R.string.common_toast_net_prompt_down));
		dataLoader = new GoodsDataLoader(handler, context, goodsId);
		new Thread(dataLoader).start();
	}
	
	final class GoodsHandler extends Handler {  
        public final void handleMessage(Message m) {  
        	switch (m.what) {
			// 9999 shows a cancelable not-connected dialog; this branch does not call
			// dismissCustomDialog.
			case 9999:
				GoodsDetailActivity.this.showCancelableDialog(getString(R.string.common_toast_net_not_connect));
				break;
			case 200:
				dismissCustomDialog();
				ToastUtil.showToast(context, getString(R.string.common_toast_net_down_data_fail));
				break;
			case 100:
				dismissCustomDialog();
				
				// Both values are read only after the success code arrives. Each field below uses
				// optString with an empty default, so a missing key shows blank text instead of
				// throwing.
				paramList = dataLoader.getParamList();
				goodsInfo = dataLoader.getGoodsInfo();
				
				LinearLayout layout = null;
				titleView = (TextView) findViewById(R.id.tv_title);
				titleView.setText(goodsInfo.optString("name", ""));
				goodsNameView = (TextView) findViewById(R.id.tv_goodsName);
				goodsNameView.setText(goodsInfo.optString("name", ""));
				moneyView = (TextView) findViewById(R.id.tv_goodsMoney);
				moneyView.setText(goodsInfo.optString("money",""));
				oldMoneyView = (TextView) findViewById(R.id.tv_goodsOldMoney);
				oldMoneyView.setText(goodsInfo.optString("oldMoney", ""));
				// setFlags replaces the paint's whole flag set with strike-through plus
				// anti-aliasing, so the old price is drawn crossed out.
				oldMoneyView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
				
				layout = (LinearLayout) findViewById(R.id.goodsParametersLayout);
				// Builds one horizontal row per parameter object, each 10 below the previous one.
				// The row holds a white 15dip label from "paramName" on the parameter background,
				// then a black 12dip value from "paramText" 15 to its right.
				for (JSONObject paramObject : paramList) {
					LinearLayout itemLayout = new LinearLayout(context);
					LinearLayout.LayoutParams itemParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
					itemParam.topMargin = DensityUtil.dip2px(context, 10);
					itemLayout.setLayoutParams(itemParam);
					itemLayout.setGravity(Gravity.CENTER_VERTICAL);
					
					TextView paramName = new TextView(context);
					paramName.setLayoutParams(new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
					paramName.setPadding(DensityUtil.dip2px(context, 10),DensityUtil.dip2px(context, 3),DensityUtil.dip2px(context, 10),DensityUtil.dip2px(context, 3));
					paramName.setTextColor(Color.WHITE);
					paramName.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15);
					paramName.setText(paramObject.optString("paramName", ""));
					paramName.setBackgroundResource(R.drawable.bg_shopping_goods_detail_parameter);
					itemLayout.addView(paramName);
					
					TextView paramText = new TextView(context);
					LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
					textParam.leftMargin = DensityUtil.dip2px(context, 15);
					paramText.setLayoutParams(textParam);
					paramText.setTextColor(Color.BLACK);
					paramText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
					paramText.setText(paramObject.optString("paramText", ""));
					itemLayout.addView(paramText);
					
					layout.addView(itemLayout);
				}
				
				infoView = (TextView) findViewById(R.id.tv_info);
				infoView.setText(goodsInfo.optString("info", ""));
				shopNameView = (TextView) findViewById(R.id.tv_shopName);
				shopNameView.setText(goodsInfo.optString("shopName", ""));
				shopPlaceView = (TextView) findViewById(R.id.tv_shopPlace);
				shopPlaceView.setText(goodsInfo.optString("shopPlace", ""));
				
				shopImageView = (ImageView) findViewById(R.id.iv_shopImage);
				imageLoader = new AsyncBitmapLoader(context,-1);
				try{
					// Only a bitmap returned directly from loadBitmap is set here; a null return
					// leaves the view untouched. Any exception is printed, and the rest of the
					// screen is still built.
					Bitmap b = imageLoader.loadBitmap(goodsInfo.optString("shopImage", ""), new ShopImageCallback(GoodsDetailActivity.this));
					if(b != null){
						try {
							shopImageView.setImageBitmap(b);
						} catch (Exception e) {
						}
					}
				} catch(Exception e){
					e.printStackTrace();
				}
				
				// optInt defaults to -1, so a missing or non-numeric "canBuy" leaves the online
				// layout as inflated. Only exactly 1 makes it visible and clickable.
				if(goodsInfo.optInt("canBuy", -1) == 1){
					onlineLayout = (LinearLayout) findViewById(R.id.li_layout_online);
					onlineLayout.setVisibility(View.VISIBLE);
					onlineLayout.setOnClickListener(new OnlineClickListener(GoodsDetailActivity.this));
				}
				
				imageScrollLayout = (ShoppingGoodsImagesHorizontalScrollLayout) findViewById(R.id.goodsImageScrollLayout);
				// The adapter starts empty, and showGoodsImages fills it from goodsInfo, so
				// imageScrollLayout and goodsInfo must both be set before that call.
				imageUrls = new GoodsImageAdapter(context,imageScrollLayout,new ArrayList<String>());
				showGoodsImages();
				
				showMapLayout = (LinearLayout) findViewById(R.id.ll_showMap);
				// The map row is made visible only for a non-empty location, but both rows get the
				// same listener, which switches on the clicked view id.
				if(mapLocation != null && mapLocation.length() != 0){
					showMapLayout.setVisibility(View.VISIBLE);
				}
				showShopLayout = (LinearLayout) findViewById(R.id.ll_showShop);
				ShopClickListener shopClickListener = new ShopClickListener();
				showMapLayout.setOnClickListener(shopClickListener);
				showShopLayout.setOnClickListener(shopClickListener);
				
				break;
			default:
				break;
			}
        }  
    }
	
	/**
	 * Splits the comma-separated "imgs" string into URLs, so "a.jpg,b.jpg" adds two entries.
	 * String.split drops trailing empty pieces, so "a.jpg," adds one. An empty or missing value
	 * skips fillFromAdapter entirely.
	 */
	private void showGoodsImages(){
		String imgs = goodsInfo.optString("imgs", "");
		
		if(imgs.length() != 0){
			String[] imgUrls = imgs.split(",");
			for(int i = 0; i < imgUrls.length; i++){
				imageUrls.add(imgUrls[i]);
			}
			
			imageScrollLayout.fillFromAdapter(imageUrls);
		}
	}
	
	final class ShopClickListener implements View.OnClickListener {
		@Override
		public final void onClick(View arg0) {
			switch (arg0.getId()) {
			case R.id.ll_showMap : {
				Intent intent = new Intent();
				
				break;
			}
			case R.id.ll_showShop : {
				// fromMark 0, which is also the default when the extra is absent, just finishes
				// this screen. Any other value opens ShoppingStoreDetailActivity and passes the
				// goods' "shopID" under the "ID" extra.
				if(fromMark == 0){
					finish();
				}else{
					Intent intent = new Intent();
					intent.setClass(context, ShoppingStoreDetailActivity.class);
					intent.putExtra("ID", goodsInfo.optString("shopID", ""));
					context.startActivity(intent);
				}
				
				break;
			}
			default:
				break;
			}
		}
	}
}
