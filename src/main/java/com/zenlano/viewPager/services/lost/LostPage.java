/*
 * Builds one terminal's lost-and-found results page. initView builds the view in code, a prompt
 * line above a list, and builds it only once. loadData requests "lostList" with the page number,
 * date and name. The response fills the list, a count or error prompt, and the static
 * LostShowActivity.phoneView. getLayout and loadData both call initView, so either may run first.
 */
package com.zenlano.viewPager.services.lost;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.ServerResponse;

import com.zenlano.R;
import com.zenlano.viewPager.SearchResultPage;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 一个航站楼（页号 1..3）的失物招领：某天拾到、名称含查询词的物品，和该楼的失物招领电话。
 */
public class LostPage extends SearchResultPage {

	private final Context context;
	private LinearLayout layout;
	TextView promptText;
	ListView listView;
	ArrayAdapter<JSONObject> adapter;
	private ServerRequest request;

	public LostPage(Context context) {
		this.context = context;
	}

	@Override
	public LinearLayout getLayout() {
		initView();
		return layout;
	}

	@Override
	public void initView() {
		// The guard keeps the same views and adapter across repeated calls.
		if (layout != null)
			return;
		layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		promptText = new TextView(context);
		// Padding values are in pixels, not dp.
		promptText.setPadding(12, 12, 12, 12);
		layout.addView(promptText);
		listView = new ListView(context);
		// Resource id 0 is passed because getView inflates its own row layout.
		adapter = new ArrayAdapter<JSONObject>(context, 0) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				if (convertView == null)
					convertView = View.inflate(context, R.layout.traffic_home_item, null);
				JSONObject item = getItem(position);
				((TextView) convertView.findViewById(R.id.name)).setText(item.optString("name"));
				((TextView) convertView.findViewById(R.id.text)).setText(item.optString("date") + "  "
						+ item.optString("place"));
				return convertView;
			}
		};
		listView.setAdapter(adapter);
		layout.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
	}

	@Override
	public void loadData(String date, String name, int pageNo) {
		initView();
		// A request still pending from an earlier call is reset before a new one replaces it, so
		// the field always refers to the latest query.
		if (request != null)
			request.reset();
		promptText.setText("正在加载...");
		// The page number is sent under "type", so page 2 sends type "2".
		request = new ServerRequest("lostList", new String[] { "type", "date", "name" },
				new String[] { String.valueOf(pageNo), date, name });
		request.callback = new ServerRequest.ResponseListener() {
			@Override
			public void onResult(ServerResponse response) {
				// Clearing comes before the error check, so an error leaves an empty list with the
				// error text.
				adapter.clear();
				if (response.error != null) {
					promptText.setText(response.error);
					return;
				}
				JSONObject data = (JSONObject) response.data;
				// phoneView is static and may not be set yet, in which case the phone is skipped.
				if (LostShowActivity.phoneView != null)
					LostShowActivity.phoneView.setText(data.optString("phone"));
				JSONArray items = data.optJSONArray("items");
				// A missing "items" array adds nothing and leads to the "没有找到物品" prompt.
				for (int i = 0; items != null && i < items.length(); i++)
					adapter.add(items.optJSONObject(i));
				// Three items give "共3件".
				promptText.setText(adapter.getCount() == 0 ? "没有找到物品" : "共" + adapter.getCount() + "件");
			}
		};
		request.start();
	}
}
