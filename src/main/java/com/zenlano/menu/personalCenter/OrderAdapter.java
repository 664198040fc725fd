/*
 * Adapts order JSON objects to the shared list rows and also serves as the list's item click
 * handler. Objects without "orderId" are day headers, and taps on them are ignored.
 */
package com.zenlano.menu.personalCenter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.zenlano.customWidget.xListView.XListView;
import com.zenlano.menu.ListRows;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Orders under their day headers ({"sortTime"}). A tap opens the order: dining ("0") and ticket
 * ("1") orders in OrderDetailDinngActivity, the others in OrderDetailActivity.
 */
final class OrderAdapter extends ArrayAdapter<JSONObject> implements AdapterView.OnItemClickListener {

	OrderAdapter(Context context, Handler handler, XListView listView, ArrayList<JSONObject> list) {
		super(context, 0, list);
		// The adapter registers itself, so callers need not set a click listener on the list.
		listView.setOnItemClickListener(this);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		JSONObject order = getItem(position);
		// A header still reads orderName, price and createDate through optString, so missing keys
		// become empty strings; for example, its text becomes "  ¥".
		boolean header = !order.has("orderId");
		return ListRows.bind(getContext(), convertView, header ? order.optString("sortTime") : null,
				order.optString("orderName") + "  ¥" + order.optString("price"), order.optString("createDate"), Long.MAX_VALUE);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		if (!(item instanceof JSONObject) || !((JSONObject) item).has("orderId"))
			return;
		JSONObject order = (JSONObject) item;
		String type = order.optString("orderType");
		// For example, type "1" opens the dining detail with extra 1, while type "2" or an empty
		// type opens OrderDetailActivity without a type extra.
		boolean dinng = "0".equals(type) || "1".equals(type);
		Intent intent = new Intent(getContext(), dinng ? OrderDetailDinngActivity.class : OrderDetailActivity.class);
		intent.putExtra("orderIDDetailDinng", order.optString("orderId"));
		if (dinng)
			intent.putExtra("orderTypeDetailDinng", Integer.parseInt(type));
		getContext().startActivity(intent);
	}
}
