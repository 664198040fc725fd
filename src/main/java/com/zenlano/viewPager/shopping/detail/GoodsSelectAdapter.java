/*
 * Backs the goods selection list of a reservation. Each row binds a goods JSON object and edits
 * the selection entry at the same index in the array passed to setSelectionArray. After every
 * check or quantity change, changed recomputes pieces and total and hands them to the callback.
 * Rows with no entry at their index show defaults and ignore edits. Tapping a name opens that
 * goods' description screen.
 */
package com.zenlano.viewPager.shopping.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlano.R;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 预订的商品选择：每行勾选、数量加减。选择记在与行同序的 selection 数组里（勾上的有 goodsID，
 * amount 为数量），每次变动把件数和合计（单价 × 数量之和）交给 callback。点商品名看这件商品。
 */
final class GoodsSelectAdapter extends ArrayAdapter<JSONObject> {
	private JSONArray selection;
	private GoodsSelectCallback callback;

	GoodsSelectAdapter(Context context, Handler handler, ListView listView, ArrayList<JSONObject> items) {
		super(context, 0, items);
	}

	void setSelectionArray(JSONArray selection) {
		this.selection = selection;
	}

	void setCallback(GoodsSelectCallback callback) {
		this.callback = callback;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final JSONObject goods = getItem(position);
		View view = convertView != null ? convertView
				: LayoutInflater.from(getContext()).inflate(R.layout.goods_select_item, parent, false);
		// This is the row's own entry, matched by position. It is null when no array is set or the
		// array has no object at this index.
		final JSONObject selected = selection == null ? null : selection.optJSONObject(position);
		((TextView) view.findViewById(R.id.tv_name)).setText(goods.optString("name"));
		((TextView) view.findViewById(R.id.tv_price)).setText("¥" + goods.optString("money"));
		final TextView amountView = (TextView) view.findViewById(R.id.tv_amount);
		final CheckBox check = (CheckBox) view.findViewById(R.id.cb_select);
		amountView.setText(selected == null ? "1" : selected.optInt("amount", 1) + "");
		// The listener is cleared before setChecked, so restoring a recycled row's state does not
		// fire the previous row's listener and alter its entry.
		check.setOnCheckedChangeListener(null);
		check.setChecked(selected != null && selected.has("goodsID"));
		check.setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(android.widget.CompoundButton button, boolean checked) {
				if (selected == null)
					return;
				// Checking copies the goods id into the entry. Unchecking removes the id but keeps
				// amount, so checking again restores the earlier quantity.
				if (checked)
					put(selected, "goodsID", goods.optString("goodsID"));
				else
					selected.remove("goodsID");
				changed();
			}
		});
		View.OnClickListener amountClick = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (selected == null)
					return;
				// Example: amount 3 plus a tap on tv_add gives 4. tv_minus at amount 1 gives 0,
				// which is rejected, so the quantity stays within 1 to 99.
				int amount = selected.optInt("amount", 1) + (v.getId() == R.id.tv_add ? 1 : -1);
				if (amount < 1 || amount > 99)
					return;
				put(selected, "amount", amount);
				amountView.setText(amount + "");
				changed();
			}
		};
		view.findViewById(R.id.tv_minus).setOnClickListener(amountClick);
		view.findViewById(R.id.tv_add).setOnClickListener(amountClick);
		view.findViewById(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getContext().startActivity(goodsIntent(goods));
			}
		});
		return view;
	}

	/** 这件商品的说明页（OnlineReservationGoodsOk）要的 name、price、dis、imgarry、goodsParam */
	private Intent goodsIntent(JSONObject goods) {
		JSONArray images = new JSONArray();
		// Empty pieces are dropped, e.g. "a.jpg,,b.jpg" yields two image URLs.
		for (String url : goods.optString("imgs").split(","))
			if (url.length() > 0)
				images.put(url);
		JSONArray params = new JSONArray();
		JSONArray list = goods.optJSONArray("params");
		// Each params entry becomes a key/value object. A missing params array gives an empty
		// list.
		for (int i = 0; list != null && i < list.length(); i++) {
			JSONObject param = new JSONObject();
			put(param, "key", list.optJSONObject(i).optString("paramName"));
			put(param, "value", list.optJSONObject(i).optString("paramText"));
			params.put(param);
		}
		return new Intent(getContext(), OnlineReservationGoodsOk.class)
				.putExtra("name", goods.optString("name")).putExtra("price", "¥" + goods.optString("money"))
				.putExtra("dis", goods.optString("info")).putExtra("imgarry", images.toString())
				.putExtra("goodsParam", params.toString());
	}

	private void changed() {
		int pieces = 0;
		BigDecimal total = BigDecimal.ZERO;
		// The loop walks only indexes present in both the selection and the adapter. Example:
		// checked rows with money 12.50 at amount 2 and 8 at amount 1 give 3 pieces and a total of
		// 33.00.
		for (int i = 0; i < selection.length() && i < getCount(); i++) {
			JSONObject s = selection.optJSONObject(i);
			if (s.has("goodsID")) {
				int amount = s.optInt("amount", 1);
				pieces += amount;
				// BigDecimal keeps decimal prices exact. A goods without money counts as 0.
				total = total.add(new BigDecimal(getItem(i).optString("money", "0")).multiply(BigDecimal.valueOf(amount)));
			}
		}
		if (callback != null)
			callback.onSelectionChanged(pieces, total.toPlainString());
	}

	/**
	 * JSONObject.put throws a checked JSONException, which is caught and ignored here.
	 */
	private static void put(JSONObject o, String key, Object value) {
		try {
			o.put(key, value);
		} catch (Exception e) {
		}
	}
}
