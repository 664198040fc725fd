/*
 * Lists the signed-in user's bus orders. Each onResume shows a loading dialog and sends a fresh
 * list request whose OrderListCallback holds this activity and the request, so every return to
 * this screen reloads the list. OrderAdapter renders the public orders field. That field must hold
 * a list before the adapter is attached, because getCount calls orders.size() without a null
 * check.
 */
package com.zenlano.airBus;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.bcia.BciaRequestFactory;
import airport.api.Serverimpl.bcia.model.BusOrderList;
import airport.api.Ui.LoadingDialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlano.BaseActivity;
import com.zenlano.R;
import com.zenlano.menu.orderlist.TopBack;
import com.zenlano.util.UserSession;

import java.util.ArrayList;

public class BusOrderListActivity extends BaseActivity implements
		TopBack.TopBackListener {
	Context context = this;
	ListView listView;
	TextView emptyRemind;
	/**
	 * Orders rendered by OrderAdapter, read by its getCount, getItem and getView.
	 */
	public ArrayList<BusOrderList.Order> orders;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bus_order_list_activity);
		TopBack topBack = (TopBack) findViewById(R.id.top_bus_order_list);
		topBack.setListener(this);
		topBack.setTitle("大巴票订单");
		listView = (ListView) findViewById(R.id.bus_order_listview);
		emptyRemind = (TextView) findViewById(R.id.bus_list_empty_remind);
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		String userId = UserSession.getUserId();
		LoadingDialog.show(context);
		ServerRequest req = BciaRequestFactory.busOrderList(userId);
		req.callback = new OrderListCallback(this, req);
		req.execute();
		
		// The click listener is set again on every resume, and each call replaces the previous
		// one.
		listView.setOnItemClickListener(new OrderItemClickListener(this));
	}

	/**
	 * The top bar point has no action on this screen.
	 */
	@Override
	public final void onPointClick() {

	}

	@Override
	public final void onBackClick() {
		finish();
	}

	/**
	 * Adapter over the orders field; positions map directly to list indexes, and each item id is
	 * its position.
	 */
	final class OrderAdapter extends BaseAdapter {
		@Override
		public final int getCount() {
			return orders.size();
		}

		@Override
		public final Object getItem(int position) {
			return orders.get(position);
		}

		@Override
		public final long getItemId(int position) {
			return position;
		}

		/**
		 * A single holder field reassigned on every getView call, so it refers to the current row
		 * only while that call runs.
		 */
		ViewHolder holder;

		@Override
		public final View getView(int position, View convertView,
				ViewGroup parent) {

			// A new row inflates the layout and caches its four TextViews in a ViewHolder stored
			// as the view's tag. A recycled row reads them back from the tag instead of searching
			// again.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = View.inflate(context,
						R.layout.bus_order_list_item, null);
				holder.name = (TextView) convertView
						.findViewById(R.id.bus_order_list_name);
				holder.interval = (TextView) convertView
						.findViewById(R.id.bus_station_interval);
				holder.expiry = (TextView) convertView
						.findViewById(R.id.bus_expiry_date);
				holder.state = (TextView) convertView
						.findViewById(R.id.bus_order_state);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Unpaid (0) and unused (2) orders are coloured orange and the other states dark blue.
			// Every case sets both text and colour, so a recycled row does not keep the old ones.
			// A non-numeric state throws in Integer.valueOf, and a state outside 0 to 5 leaves
			// whatever the recycled row last showed.
			if (orders != null) {
				BusOrderList.Order item = orders.get(position);
				holder.name.setText(item.name);
				holder.interval.setText(item.stationInterval);
				holder.expiry.setText(item.expiryDate);
				//0:未支付 1:已使用 2:未使用 3:已过期 4:已退票  5:已取消
				switch (Integer.valueOf(item.state)){
				case 0:
					holder.state.setText("未支付");
					holder.state.setTextColor(getResources().getColor(R.color.tv_orange));
					break;
				case 1:
					holder.state.setText("已使用");
					holder.state.setTextColor(getResources().getColor(R.color.tv_dark_blue));
					break;
				case 2:
					holder.state.setText("未使用");
					holder.state.setTextColor(getResources().getColor(R.color.tv_orange));
					break;
				case 3:
					holder.state.setText("已过期");
					holder.state.setTextColor(getResources().getColor(R.color.tv_dark_blue));
					break;
				case 4:
					holder.state.setText("已退票");
					holder.state.setTextColor(getResources().getColor(R.color.tv_dark_blue));
					break;
				case 5:
					holder.state.setText("已取消");
					holder.state.setTextColor(getResources().getColor(R.color.tv_dark_blue));
					break;
				}
				
			}
			return convertView;
		}
	}

	/**
	 * Per-row view cache kept as the row's tag.
	 */
	final class ViewHolder {
		TextView name, interval, expiry, state;
	}

}
