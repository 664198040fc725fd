/*
 * Lists the user's luggage-handling orders in a pull-to-refresh XListView. onCreate reads userID
 * from the "user_info" preferences, falling back to an empty string, and requests page "1"; the
 * response goes to a listener holding this activity, while LuggageOrderAdapter accumulates rows
 * through addOrders and clearOrders. Refresh and load-more are deferred one second through handler
 * tasks, and stopLoading ends both list animations. updateEmptyView swaps the list for an
 * empty-state image, and getNextPage computes the next page to request. onRestart clears the rows
 * and requests page 1 again.
 */
package com.zenlano.menu.personalCenter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlano.BaseActivity;
import com.zenlano.R;
import com.zenlano.customWidget.xListView.XListView;
import com.zenlano.menu.orderlist.TopBack;
import com.zenlano.util.DateUtil;

import java.util.ArrayList;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.bcia.ServerApi;
import airport.api.Serverimpl.bcia.model.LuggageOrderListInfo.LuggageOrderItem;
import airport.api.Ui.LoadingDialog;

/**
 * 行李订单列表
 */
public class LuggageOrderListActivity extends BaseActivity implements XListView.OnLoadListener, TopBack.TopBackListener{
	
	XListView listView;
	
	/**
	 * Paging starts at 1, matching the "1" requested in onCreate and onRestart.
	 */
	int currentPage = 1;
	private static int initialPage = 1;
	private Handler handler;
	
	Context context = this;
	Intent intent;
	
	LuggageOrderAdapter adapter;
	String userId;
	private ImageView emptyImage;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.luggage_order_list_activity);
		
		TopBack topBack = (TopBack) findViewById(R.id.luggage_orderList_top);
		topBack.setTopBackListener(this);
		topBack.setTitle("行李搬运订单");
		
		emptyImage = (ImageView) findViewById(R.id.luggage_orderlist_empty_remind);
		
		SharedPreferences sp = getSharedPreferences("user_info", MODE_PRIVATE);
		userId = sp.getString("userID", "");
		
		loadOrders(userId,"1");
		
		listView = (XListView) findViewById(R.id.xListView_luggage);
		listView.setPullRefreshEnable(true);
		
		adapter = new LuggageOrderAdapter();
		listView.setAdapter(adapter);
		
		listView.setOnLoadListener(this);
		
		handler = new Handler();
		
		listView.setOnItemClickListener(new LuggageOrderItemClickListener(this));
	}

	@Override
	protected void onResume() {
		
		super.onResume();
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		
		// Rows are cleared and the adapter notified at once, so the old list disappears while the
		// new page-1 request is in flight.
		adapter.clearOrders();
		
		loadOrders(userId,"1");
		
		adapter.notifyDataSetChanged();
	}

	@Override
	public final void onBackClick() {
		finish();
	}

	@Override
	public final void onPointClick() {
		
	}

	/**
	 * 结束刷新和加载更多
	 */
	static void stopLoading(LuggageOrderListActivity activity) {
		// Both completion calls are made together, so this one method serves either a finished
		// refresh or a finished load-more.
		activity.listView.onRefreshComplete();
		activity.listView.onLoadComplete();
		activity.listView.setRefreshTime("刚刚");
	}

	@Override
	public final void onRefresh() {
		// The task runs through the handler after 1000 ms. The handler is created in onCreate, so
		// these callbacks rely on onCreate having finished.
		handler.postDelayed(new LuggageOrderRefreshTask(this), 1000);
	}

	@Override
	public final void onLoadMore() {
		handler.postDelayed(new LuggageOrderLoadMoreTask(this), 1000);
	}

	/**
	 * Rows live in orders. addOrders only appends, so a reload of page 1 must clear first or the
	 * rows would be duplicated.
	 */
	final class LuggageOrderAdapter extends BaseAdapter {
		public ArrayList<LuggageOrderItem> orders = new ArrayList<LuggageOrderItem>();
		
		/**
		 * A single holder field is reused across getView calls; it refers to the holder of
		 * whichever row is currently being bound.
		 */
		private ViewHolder holder;

		
		public final void addOrders(ArrayList<LuggageOrderItem> orders) {
			this.orders.addAll(orders);
		}
		
		public final void clearOrders() {
			this.orders.clear();
		}
		

		@Override
		public final int getCount() {
			return null != orders ? orders.size() : 0;
		}

		@Override
		public final Object getItem(int position) {
			return null != orders ? orders.get(position) : null;
		}

		@Override
		public final long getItemId(int position) {
			return position;
		}

		@Override
		public final View getView(int position, View convertView, ViewGroup parent) {
			// A fresh row is inflated and its views are looked up once; recycled rows get their
			// holder back from the tag instead of repeating findViewById.
			if(null == convertView) {
				holder = new ViewHolder();
				convertView = View.inflate(LuggageOrderListActivity.this, R.layout.luggage_order_list_item, null);
				holder.nameView = (TextView)convertView.findViewById(R.id.luggage_order_list_name);
				holder.priceView = (TextView)convertView.findViewById(R.id.tv_luggage_order_price);
				holder.flightNumberView = (TextView)convertView.findViewById(R.id.luggage_order_list_flight_number);
				holder.numberView = (TextView)convertView.findViewById(R.id.tv_luggage_number);
				holder.dateView = (TextView)convertView.findViewById(R.id.luggage_order_date);
				holder.statusView = (TextView)convertView.findViewById(R.id.tv_luggage_order_status);
				holder.createDateView = (TextView)convertView.findViewById(R.id.tv_luggage_create_date);
				convertView.setTag(holder);
			}
			else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			if(null != orders) {
				LuggageOrderItem order = orders.get(position);
				
				holder.nameView.setText(order.name);
				
				holder.priceView.setText(order.price);
				
				holder.flightNumberView.setText(order.flightNumber);
				
				holder.numberView.setText(order.number);
				
				holder.dateView.setText("预约时间: " + order.appointmentTime);
				
				// Called with a date-and-minute pattern and a date-only pattern for the row's
				// submission date.
				String date = DateUtil.formatDate(order.createDate, "yyyy-MM-dd HH:mm", "yyyy-MM-dd");
				holder.createDateView.setText(date + " 提交");
				
				// Resets the styling and the pay listener, because a recycled row may still carry the
				// unpaid look.
				holder.statusView.setBackgroundColor(Color.WHITE);
				holder.statusView.setTextColor(Color.BLACK);
				holder.statusView.setOnClickListener(null);
				// A status outside 0–5, for example "7", displays this literal text "null".
				String status = "null";
				// Only status 0 gets the highlighted background, white text and a click listener.
				// Integer.valueOf throws on a null or non-numeric status.
				switch (Integer.valueOf(order.status)) {
				case 0: {
					status = "待支付";
					holder.statusView.setBackgroundResource(R.drawable.rect_lounge_search);
					holder.statusView.setTextColor(Color.WHITE);
					holder.statusView.setOnClickListener(new LuggageOrderStatusClickListener(this));
				} break;
				case 1: status = "已预订";break;
				case 2: status = "已取消";break;
				case 3: status = "已完成";break;
				case 4: status = "已退订";break;
				case 5: status = "已失效";break;
				default:
					break;
				}
				
				holder.statusView.setText(status);
				
			}
			
			return convertView;
		}
	}
	
	static final class ViewHolder{
		TextView nameView;
		TextView priceView;
		TextView flightNumberView;
		TextView numberView;
		TextView dateView;
		TextView statusView;
		TextView createDateView;
	}

	final void updateEmptyView() {
		// Judged only by the adapter's row count, so it has to run after rows are added or
		// cleared.
		if(0 == adapter.orders.size()) {
			emptyImage.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}
		else {
			emptyImage.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * The page after page while page brought orders (itemCount of them), otherwise -1.
	 */
	public static int getNextPage(int page, int itemCount) {
		// For example, page 2 with 10 items gives 3 and page 2 with 0 items gives -1. Page 0 gives
		// -1 whatever the count, so -1 signals that no further page should be requested.
		if(page > 0) {
			if(itemCount > 0) {
				 page = page + 1;
				 return page;
			}
		}
		return -1;
	}
	
	final void loadOrders(String userId, String page) {
		LoadingDialog.show(this);
		
		ServerRequest request = ServerApi.getLuggageOrders(userId, page);
		request.listener = new LuggageOrderListRequestListener(this);
		
		request.send();
	}
}
