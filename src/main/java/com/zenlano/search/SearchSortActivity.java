/*
 * Shows keyword search results in four groups: flights, shopping, food and services. searchKeyword
 * shows a loading dialog and runs a SearchTask on a new thread; the task posts message 100 to
 * SortHandler, which reads the four lists from that task, stores them in static fields, and fills
 * each group with a count and at most three rows. Flight rows go through FlightAdapter, while the
 * other groups are inflated into their dynamic layouts. Message 0 carries a clicked flight item.
 * It either asks for a user role, finished in onActivityResult, or queries the flight by id;
 * clickedItem links these steps and message 106.
 */
package com.zenlano.search;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.bcia.FlightApi;
import airport.api.Serverimpl.bcia.model.flight.FlightInfo;
import airport.api.Ui.LoadingDialog;

import com.zenlano.BaseActivity;
import com.zenlano.MyApplication;
import com.zenlano.R;
import com.zenlano.UserRoleActivity;
import com.zenlano.net.search.SearchTask;
import com.zenlano.util.DensityUtil;
import com.zenlano.util.ImageLoader;
import com.zenlano.util.KeyboardUtil;
import com.zenlano.util.ToastUtil;
import com.zenlano.util.UserSession;
import com.zenlano.viewPager.FlightDetailActivity;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONObject;

public class SearchSortActivity extends BaseActivity {
	Context context = this;
	/**
	 * SortHandler instance, given both to FlightAdapter and to every SearchTask, so all results
	 * and item actions come back through handleMessage.
	 */
	private Handler handler;
	private SortClickListener clickListener;
	private Button searchButton;
	LinearLayout flightLayout, serviceCategoryLayout, shoppingCategoryLayout, foodCategoryLayout;
	private LinearLayout showFullFlightLayout, showFullShoppingLayout, showFullFoodLayout, showFullServiceLayout;
	private LinearLayout backLayout, searchResultLayout;
	TextView titleText;
	private TextView flightCountText, serviceCountText, shoppingCountText, foodCountText, noResultText;
	private ListView flightListView;
	FlightAdapter flightAdapter;
	private SearchTask searchTask;
	private String userRole, userMobile;
	private HashMap<String, SoftReference<Bitmap>> imageCache = new LinkedHashMap<String, SoftReference<Bitmap>>();
	private JSONObject clickedItem;

	/**
	 * Copied from the latest SearchTask each time message 100 arrives.
	 */
	public static long searchTime;
	String searchKey;
	EditText searchEditText;

	// 四种搜索结果
	public static ArrayList<JSONObject> serviceResults;
	public static ArrayList<JSONObject> shoppingResults;
	public static ArrayList<JSONObject> foodResults;
	public static ArrayList<FlightInfo> flightResults;

	/**
	 * Rows for these three groups are inflated at run time into these layouts and are removed
	 * before a new search.
	 */
	LinearLayout foodDynamicLayout, serviceDynamicLayout, shoppingDynamicLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_sort);
		handler = new SortHandler();

		// 获取手机号码
		if (!UserSession.getSessionId().equals("")) {
			SharedPreferences preferences = getSharedPreferences("user_info", Context.MODE_PRIVATE);
			userMobile = preferences.getString("userMobile", "");
		} else {
			userMobile = "";
		}

		// The intent must carry searchKey: it is used as the title and search text, and its length
		// sets the cursor, so a missing extra fails at length().
		searchKey = getIntent().getStringExtra("searchKey");

		backLayout = (LinearLayout) findViewById(R.id.ll_back);
		flightLayout = (LinearLayout) findViewById(R.id.ll_flight);
		serviceCategoryLayout = (LinearLayout) findViewById(R.id.ll_service);
		shoppingCategoryLayout = (LinearLayout) findViewById(R.id.ll_shopping);
		foodCategoryLayout = (LinearLayout) findViewById(R.id.ll_food);
		foodDynamicLayout = (LinearLayout) findViewById(R.id.ll_foodDynamicLayout);
		serviceDynamicLayout = (LinearLayout) findViewById(R.id.ll_serviceDynamicLayout);
		shoppingDynamicLayout = (LinearLayout) findViewById(R.id.ll_shoppingDynamicLayout);

		searchResultLayout = (LinearLayout) findViewById(R.id.ll_searchResult);
		noResultText = (TextView) findViewById(R.id.tv_searchResultIsNull);

		titleText = (TextView) findViewById(R.id.tv_title);
		titleText.setText(searchKey);
		searchEditText = (EditText) findViewById(R.id.et_search);
		searchEditText.setText(searchKey);
		// Puts the cursor after the last character of the key, e.g. index 5 for a five-letter key.
		searchEditText.setSelection(searchKey.length());
		searchButton = (Button) findViewById(R.id.btn_search);
		flightCountText = (TextView) findViewById(R.id.tv_flightCount);
		serviceCountText = (TextView) findViewById(R.id.tv_serviceCount);
		shoppingCountText = (TextView) findViewById(R.id.tv_shoppingCount);
		foodCountText = (TextView) findViewById(R.id.tv_foodCount);
		flightListView = (ListView) findViewById(R.id.flight_listView);

		// Starts empty; addFlightItems fills it after each search result arrives.
		flightAdapter = new FlightAdapter(context, handler, new ArrayList<FlightInfo>());
		flightListView.setAdapter(flightAdapter);
		flightListView.setOnItemClickListener(new ItemClickListener());

		clickListener = new SortClickListener();

		backLayout.setOnClickListener(clickListener);
		searchButton.setOnClickListener(clickListener);
		searchEditText.setOnKeyListener(keyListener);

		searchKeyword(searchKey);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Created during field initialization, which runs before onCreate attaches it to the search
	 * field.
	 */
	View.OnKeyListener keyListener = new SearchKeyListener(this);

	/**
	 * Handles the back area and the search button; on back the keyboard is hidden before the
	 * screen closes.
	 */
	final class SortClickListener implements View.OnClickListener {
		@Override
		public final void onClick(View v) {
			switch (v.getId()) {
			case R.id.ll_back:
				KeyboardUtil.hideKeyboard(searchEditText);
				SearchSortActivity.this.finish();
				break;
				
			case R.id.btn_search: // 搜索
				// An empty field shows a prompt toast and starts no search.
				searchKey = searchEditText.getText().toString();
				if (searchKey == null || searchKey.length() == 0) {
					Toast.makeText(context, getString(R.string.common_toast_search_prompt), Toast.LENGTH_SHORT).show();
				} else {
					InputMethodManager inputManager = (InputMethodManager) context
							.getSystemService(Context.INPUT_METHOD_SERVICE);
					// The old results are cleared and a new search starts only inside this branch,
					// that is, only when the input method manager reports it is active.
					if (inputManager.isActive()) {
						inputManager.hideSoftInputFromWindow(searchEditText.getApplicationWindowToken(), 0);

						// The key is copied before the field is cleared, so the title and the
						// search use the submitted text.
						String searchKey = SearchSortActivity.this.searchKey;
						flightAdapter.clear();
						foodDynamicLayout.removeAllViews();
						shoppingDynamicLayout.removeAllViews();
						serviceDynamicLayout.removeAllViews();
						flightLayout.setVisibility(View.GONE);
						foodCategoryLayout.setVisibility(View.GONE);
						shoppingCategoryLayout.setVisibility(View.GONE);
						serviceCategoryLayout.setVisibility(View.GONE);
						searchEditText.setText("");
						titleText.setText(searchKey);
						searchKeyword(searchKey);
					}
				}
				break;
			case R.id.searchLayout:
				Intent intent = new Intent();
				intent.setClass(context, SearchSoundActivity.class);
				context.startActivity(intent);
				SearchSortActivity.this.finish();
				break;
			}
		}
	}

	/**
	 * Runs on the main thread and dispatches on msg.what: 100 results, 0 item action, 106 delete
	 * success, 107 plain dismiss, 9999 no network, 200 download failure, 105 a text message
	 * carried in msg.obj.
	 */
	final class SortHandler extends Handler {
		@Override
		public final void handleMessage(Message msg) {
			switch (msg.what) {
			case 100: // 显示搜索结果
				// Message 100 shows all four groups from the SearchTask that just finished; the
				// lists must not be null, because each is sized at once.
				dismissCustomDialog();

				searchTime = searchTask.getSearchTime();

				flightResults = searchTask.getFlightResults();
				if (flightResults.size() == 0) {
					flightLayout.setVisibility(View.GONE);
				} else {
					flightLayout.setVisibility(View.VISIBLE);
					int length = flightResults.size();
					flightCountText.setText(new StringBuilder().append(length).toString());
					
					showFullFlightLayout = (LinearLayout) findViewById(R.id.ll_show_full_flight);
					// Three or fewer flights hide the show-full control; e.g. 5 flights show the
					// count 5, three rows and the control.
					if (length <= 3) {
						showFullFlightLayout.setVisibility(View.GONE);
					} else {
						showFullFlightLayout.setVisibility(View.VISIBLE);
						showFullFlightLayout.setOnClickListener(new ShowFullFlightListener(SearchSortActivity.this));
					}
					
					// Adds only the first three flights to the adapter, whatever the total count.
					addFlightItems(flightResults);
				}

				shoppingResults = searchTask.getShoppingResults();
				if (shoppingResults.size() == 0) {
					shoppingCategoryLayout.setVisibility(View.GONE);
				} else {
					shoppingCategoryLayout.setVisibility(View.VISIBLE);
					int length = shoppingResults.size();
					shoppingCountText.setText(new StringBuilder().append(length).toString());
					// Number of rows to build, capped at 3 below when there are more results; e.g.
					// 7 results give the count 7 and 3 rows.
					int displayNumber = length;

					showFullShoppingLayout = (LinearLayout) findViewById(R.id.ll_show_full_shopping);
					if (length <= 3) {
						showFullShoppingLayout.setVisibility(View.GONE);
					} else {
						showFullShoppingLayout.setVisibility(View.VISIBLE);
						showFullShoppingLayout.setOnClickListener(new ShowFullShoppingListener(SearchSortActivity.this));
						displayNumber = 3;
					}

					for (int i = 0; i < displayNumber; i++) {
						JSONObject jsonObject = shoppingResults.get(i);

						LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
						LinearLayout itemLayout = (LinearLayout) inflater.inflate(R.layout.search_sort_shopping_item, null);
						LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
						layoutParams.topMargin = DensityUtil.dpToPx(context, 10.0F);
						itemLayout.setLayoutParams(layoutParams);

						TextView nameText = (TextView) itemLayout.findViewById(R.id.shopName);
						nameText.setText(jsonObject.optString("name", ""));
						TextView locationText = (TextView) itemLayout.findViewById(R.id.shop_address);
						locationText.setText(jsonObject.optString("place", ""));
						ImageView imageView = (ImageView) itemLayout.findViewById(R.id.shopImage);
						// optString without a fallback; the same url is the view tag and is passed
						// to the callback.
						String url = jsonObject.optString("icon");

						imageView.setTag(url);
						try {
							ImageLoader imageLoader = new ImageLoader(context, -1);

							// A bitmap returned here is shown at once; otherwise the
							// ShoppingIconCallback is handed the row and url for the later image.
							Bitmap bitmap = imageLoader.loadImage(url, new ShoppingIconCallback(SearchSortActivity.this, itemLayout, url));
							if (bitmap != null) {
								try {
									imageView.setImageBitmap(bitmap);
								} catch (Exception e) {

								}
							}

						} catch (Exception e) {
							e.printStackTrace();
						}

						// The click listener holds this row's JSON object, so each row opens its
						// own item.
						shoppingDynamicLayout.addView(itemLayout);
						itemLayout.setOnClickListener(new ShoppingItemClickListener(SearchSortActivity.this, jsonObject));
					}
				}
				// Food rows use the same shopping row layout and the same name, place and icon
				// fields; only the callback and click listener types differ.
				foodResults = searchTask.getFoodResults();
				if (foodResults.size() == 0) {
					foodCategoryLayout.setVisibility(View.GONE);
				} else {
					foodCategoryLayout.setVisibility(View.VISIBLE);
					int length = foodResults.size();
					foodCountText.setText(new StringBuilder().append(length).toString());
					int displayNumber = length;
					
					showFullFoodLayout = (LinearLayout) findViewById(R.id.ll_show_full_food);
					if (length <= 3) {
						showFullFoodLayout.setVisibility(View.GONE);
					} else {
						showFullFoodLayout = (LinearLayout) findViewById(R.id.ll_show_full_food);
						showFullFoodLayout.setVisibility(View.VISIBLE);
						showFullFoodLayout.setOnClickListener(new ShowFullFoodListener(SearchSortActivity.this));
						displayNumber = 3;
					}
					// Builds displayNumber rows, the full count when it is 3 or less and 3
					// otherwise.
					for (int i = 0; i < displayNumber; i++) {
						JSONObject jsonObject = foodResults.get(i);

						LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
						LinearLayout itemLayout = (LinearLayout) inflater.inflate(R.layout.search_sort_shopping_item, null);
						LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
						layoutParams.topMargin = DensityUtil.dpToPx(context, 10.0F);
						itemLayout.setLayoutParams(layoutParams);

						TextView nameText = (TextView) itemLayout.findViewById(R.id.shopName);
						nameText.setText(jsonObject.optString("name", ""));
						TextView locationText = (TextView) itemLayout.findViewById(R.id.shop_address);
						locationText.setText(jsonObject.optString("place", ""));
						ImageView imageView = (ImageView) itemLayout.findViewById(R.id.shopImage);
						String url = jsonObject.optString("icon");

						imageView.setTag(url);
						try {
							ImageLoader imageLoader = new ImageLoader(context, -1);

							Bitmap bitmap = imageLoader.loadImage(url, new FoodIconCallback(SearchSortActivity.this, itemLayout, url));
							if (bitmap != null) {
								try {
									imageView.setImageBitmap(bitmap);
								} catch (Exception e) {

								}
							}

						} catch (Exception e) {
							e.printStackTrace();
						}

						foodDynamicLayout.addView(itemLayout);
						itemLayout.setOnClickListener(new FoodItemClickListener(SearchSortActivity.this, jsonObject));
					}
				}
				// Service rows use their own layout, show only a name, and take the image url from
				// img instead of icon.
				serviceResults = searchTask.getServiceResults();
				if (serviceResults.size() == 0) {
					serviceCategoryLayout.setVisibility(View.GONE);
				} else {
					serviceCategoryLayout.setVisibility(View.VISIBLE);
					int length = serviceResults.size();
					serviceCountText.setText(new StringBuilder().append(length).toString());
					int displayNumber = length;
					
					showFullServiceLayout = (LinearLayout) findViewById(R.id.ll_show_full_service);
					if (length <= 3) {
						showFullServiceLayout.setVisibility(View.GONE);
					} else {
						showFullServiceLayout.setVisibility(View.VISIBLE);
						showFullServiceLayout.setOnClickListener(new ShowFullServiceListener(SearchSortActivity.this));
						displayNumber = 3;
					}
					
					for (int i = 0; i < displayNumber; i++) {
						JSONObject jsonObject = serviceResults.get(i);

						LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
						LinearLayout itemLayout = (LinearLayout) inflater.inflate(R.layout.search_sort_service_item, null);
						LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
						layoutParams.topMargin = DensityUtil.dpToPx(context, 10.0F);
						itemLayout.setLayoutParams(layoutParams);
						
						ImageView imageView = (ImageView) itemLayout.findViewById(R.id.iv_serviceImage);
						TextView nameText = (TextView) itemLayout.findViewById(R.id.tv_serviceName);
						nameText.setText(jsonObject.optString("name", ""));
						String url = jsonObject.optString("img");

						imageView.setTag(url);
						try {
							ImageLoader imageLoader = new ImageLoader(context, -1);

							// As above, a non-null return is shown at once and the
							// ServiceIconCallback receives the row and url.
							Bitmap bitmap = imageLoader.loadImage(url, new ServiceIconCallback(SearchSortActivity.this, itemLayout, url));
							if (bitmap != null) {
								try {
									imageView.setImageBitmap(bitmap);
								} catch (Exception e) {

								}
							}

						} catch (Exception e) {
							e.printStackTrace();
						}

						serviceDynamicLayout.addView(itemLayout);
						itemLayout.setOnClickListener(new ServiceItemClickListener(SearchSortActivity.this, jsonObject));
					}
				}
				// When all four groups are empty the whole result area is hidden and the
				// empty-result text is shown instead; any result shows the area again.
				if (flightResults.size() == 0 && shoppingResults.size() == 0 && foodResults.size() == 0 && serviceResults.size() == 0) {
					searchResultLayout.setVisibility(View.GONE);
					noResultText.setVisibility(View.VISIBLE);
				} else {
					searchResultLayout.setVisibility(View.VISIBLE);
					noResultText.setVisibility(View.GONE);
				}
				break;

			case 0:
				dismissCustomDialog();
				// The clicked item is kept in the field, so onActivityResult and message 106 can
				// read it later.
				clickedItem = (JSONObject) msg.obj;
				// ationType 0 first opens UserRoleActivity with request code 0; ationType 1
				// queries the flight by flightID; -1 (missing) or any other value does nothing.
				int totaltype = clickedItem.optInt("ationType", -1);
				if (totaltype == 0) {
					Intent intent = new Intent();
					intent.setClass(context, UserRoleActivity.class);
					startActivityForResult(intent, 0);
					overridePendingTransition(R.anim.bottom_in, 0);
				} else if (totaltype == 1) {
					String id = clickedItem.optString("flightID", "");
					// The loading dialog is shown before the request is sent; FlightIdCallback
					// gets this activity and the id.
					LoadingDialog.show(SearchSortActivity.this);
					ServerRequest request = FlightApi.queryFlightById(id);
					request.callback = new FlightIdCallback(SearchSortActivity.this, id);
					request.send();
				}
				break;
			case 106:
				dismissCustomDialog();
				ToastUtil.showToast(context, getString(R.string.common_toast_net_delete_attention_succeed));
				// Expects clickedItem from an earlier message 0. Its flight id is the entry
				// removed from the list.
				MyApplication.pathList.remove(clickedItem.optString("flightID", ""));
				flightAdapter.notifyDataSetChanged();
				break;
			case 107:
				dismissCustomDialog();
				break;
			// No dialog is dismissed here; a cancelable dialog with the not-connected text is
			// shown.
			case 9999:
				showCancelableDialog(getString(R.string.common_toast_net_not_connect));
				break;
			case 200:
				dismissCustomDialog();
				ToastUtil.showToast(context, getString(R.string.common_toast_net_down_data_fail));
				break;
			case 105:
				dismissCustomDialog();
				String message = (String) msg.obj;
				ToastUtil.showToast(context, message);
				break;
			}
		}
	}

	/**
	 * Opens FlightDetailActivity with the item's flightID only when its isDetail field equals "1",
	 * ignoring case; other items do nothing.
	 */
	final class ItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			if(((JSONObject) parent.getItemAtPosition(position)).optString("isDetail", "").equalsIgnoreCase("1")){
				Intent intent = new Intent();
				intent.setClass(SearchSortActivity.this.context, FlightDetailActivity.class);
				intent.putExtra("flightId", ((JSONObject) parent.getItemAtPosition(position)).optString("flightID", ""));
				SearchSortActivity.this.context.startActivity(intent);
			}
		}
	}

	/**
	 * 执行搜索
	 * 
	 * @param key
	 *            搜索key值
	 */
	final void searchKeyword(String key) {
		// A titled loading dialog stays up until the handler receives a reply message.
		showTitledDialog(null, getString(R.string.common_toast_net_prompt_down));
		// Each search replaces searchTask, and message 100 reads results from the task stored
		// here.
		searchTask = new SearchTask(handler, context, key);
		new Thread(searchTask).start();
	}

	/**
	 * Adds items 0 to 2 while they exist; e.g. a list of 2 adds indexes 0 and 1, then the adapter
	 * is refreshed once.
	 */
	private void addFlightItems(ArrayList<FlightInfo> list) {
		for (int i = 0; i < 3; i++) {
			if (list.size() > i) {
				FlightInfo item = list.get(i);
				flightAdapter.add(item);
			}
		}
		flightAdapter.notifyDataSetChanged();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 0 matches the role picker started for ationType 0; a cancelled picker does
		// nothing.
		if (resultCode == RESULT_OK && requestCode == 0) {
			userRole = data.getStringExtra("userRole");
			// Reuses the item stored by message 0, with the chosen role and the mobile read in
			// onCreate, to query the flight with role.
			JSONObject item = clickedItem;
			String currentUserRole = userRole;
			String currentUserMobile = userMobile;
			LoadingDialog.show(SearchSortActivity.this);
			String id = item.optString("flightID", "");
			ServerRequest request = FlightApi.queryFlightWithRole(id, currentUserRole, currentUserMobile);
			request.callback = new FlightCallback(SearchSortActivity.this, item);
			request.send();
		}
	}
}
