/*
 * Lists a store's goods for online reservation and forwards the chosen goods to
 * OnlineReservationActivity. onCreate starts an OnlineGoodsLoader on a background thread with the
 * store ID from the intent. The loader reports back through GoodsMessageHandler, which on success
 * copies store values from the loader and calls showGoods. showGoods fills the adapter and builds
 * goodsArray, one selection entry per goods, which the adapter and its callback share. On submit,
 * ButtonClickListener reads goodsArray, keeps the entries that carry a goodsID and sends their IDs
 * and amounts on.
 */
package com.zenlano.viewPager.shopping.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlano.BaseActivity;
import com.zenlano.MyApplication;
import com.zenlano.R;
import com.zenlano.network.task.OnlineGoodsLoader;
import com.zenlano.util.DateUtil;
import com.zenlano.util.ToastUtil;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OnlineReservationGoodsSelectActivity extends BaseActivity {

	private LinearLayout backLayout;

	private ListView	 goodsListView;
	private GoodsSelectAdapter goodsAdapter;
	private List<JSONObject> goodsList;
	private Handler			 handler;
	private ButtonClickListener clickListener;
	private OnlineGoodsLoader loader; 
	private HashMap<String, SoftReference<Bitmap>> imageCache = new LinkedHashMap<String, SoftReference<Bitmap>>();

	TextView  totalText;
	Button	  submitButton;
	private Context context = this;
	/**
	 * Static, so the value set from the loader is shared by all instances and readable from other
	 * classes without a reference to this activity.
	 */
	public static int totalCount = 0;
	/**
	 * 店家编码
	 */
	public static String storeCode;
	/**
	 * 店家ID
	 */
	private String storeId;
	/**
	 * Copied from the loader on a successful load and passed on unchanged as the securityArea
	 * extra.
	 */
	private int	   securityArea;
	
	/**
	 * Selection state, index-aligned with the shown goods; built by showGoods and handed to the
	 * adapter, so submit sees whatever has been written into it since.
	 */
	private JSONArray goodsArray;
	/**
	 * Parallel to numberArray: position i of each holds the ID and the amount of the i-th chosen
	 * goods, rebuilt on every submit.
	 */
	private JSONArray goodsIdArray;
	private JSONArray numberArray;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shopping_good_online_reservation_select);
		storeId = this.getIntent().getStringExtra("storeID");
		handler = new GoodsMessageHandler();
		showTitledDialog(null, getString(R.string.common_toast_net_prompt_submit));
		loader = new OnlineGoodsLoader(handler, context, storeId);
		(new Thread(loader)).start();
		backLayout = (LinearLayout) findViewById(R.id.ll_back);
		totalText = (TextView) findViewById(R.id.tv_goodsTotality);
		submitButton = (Button) findViewById(R.id.btn_submit);
		// Starts dimmed (alpha 100 of 255) and disabled.
		submitButton.getBackground().setAlpha(100); 
		submitButton.setEnabled(false);
		goodsListView = (ListView) findViewById(R.id.listView);
		goodsAdapter = new GoodsSelectAdapter(context, handler,
				goodsListView, new ArrayList<JSONObject>());
		goodsListView.setAdapter(goodsAdapter);
		clickListener = new ButtonClickListener();
		backLayout.setOnClickListener(clickListener);
		submitButton.setOnClickListener(clickListener);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MyApplication.statistics.addRecord("03 406 "
				+ DateUtil.getCurrentTime() + " " + MyApplication.lastPageId);

		MyApplication.lastPageId = 406;
	}
	
	/**
	 * 数据展示到商品选择列表中
	 */
	public final void showGoods(List<JSONObject> goods) {
		// Goods are added to the adapter in list order, and goodsArray below is built in the same
		// order, so adapter position i and goodsArray index i refer to the same goods.
		for (JSONObject object : goods) {
			goodsAdapter.add(object);
		}
		goodsAdapter.notifyDataSetChanged();
		
		goodsArray = new JSONArray();
		for (int i = 0; i < goods.size(); i++) {
			JSONObject object;
			try {
				object = new JSONObject();
				// Each entry starts with status -1 and amount 1; org.json drops a key put with a
				// null value, so goodsID is absent and submit skips the entry until one is set.
				object.put("status", -1);
				object.put("amount", 1);
				object.put("goodsID", null);
				goodsArray.put(object);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		goodsAdapter.setSelectionArray(goodsArray);
		goodsAdapter.setCallback(new GoodsSelectCallback(this));
	}

	final class GoodsMessageHandler extends Handler {
		@Override
		public final void handleMessage(Message msg) {
			switch (msg.what) {
			// The load finished: an empty list only shows a toast, otherwise the store values are
			// copied before showGoods runs.
			case 100: {
				dismissCustomDialog();
				goodsList = loader.getGoodsList();
				if (goodsList.size() == 0) {
					ToastUtil.showToast(context,
							getString(R.string.common_toast_net_down_data_is_null));
				} else {
					securityArea = loader.getSecurityArea();
					totalCount = loader.getTotalCount();
					storeCode = loader.getStoreCode();
					showGoods(goodsList);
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

	final class ButtonClickListener implements View.OnClickListener {

		@Override
		public final void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_submit: {
				try {
					JSONArray tempArray = new JSONArray();
					// Example: entries [{goodsID "a", amount 2}, {no goodsID}, {goodsID "b",
					// amount 1}] give goodsIdArray ["a","b"] and numberArray [2,1].
					for (int i = 0; i < goodsArray.length(); i++) {
						JSONObject object = goodsArray.getJSONObject(i);
						if (object.optString("goodsID", null) != null) {
							tempArray.put(object);
						}
					}
					if (tempArray.length() > 0) {
						goodsIdArray = new JSONArray();
						numberArray = new JSONArray();
						for (int i = 0; i < tempArray.length(); i++) {
							JSONObject temp = tempArray.getJSONObject(i);
							goodsIdArray.put(temp.optString("goodsID", ""));
							numberArray.put(temp.optInt("amount", 0));
						}
					} else {
						// Nothing chosen: nothing to reserve.
						ToastUtil.showToast(context, getString(R.string.shopping_goods_select_none));
						return;
					}
				} catch (Exception e) {
				}
				Intent intent = new Intent();
				// Both arrays travel as JSON strings, so the receiver must parse them back;
				// storeID and securityArea go alongside.
				intent.putExtra("goodsIDJsonArray", goodsIdArray.toString());
				intent.putExtra("numberJsonArray", numberArray.toString());
				intent.putExtra("storeID", storeId);
				intent.putExtra("securityArea", securityArea);
				intent.setClass(context, OnlineReservationActivity.class);
				startActivity(intent);
				break;
			}
			case R.id.ll_back: {
				finish();
				break;
			}
			}
		}
	}

}
