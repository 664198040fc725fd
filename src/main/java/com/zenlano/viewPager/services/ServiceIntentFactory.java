/*
 * Provides the home pager's service page and a static router from service targets to screens.
 * createView sets up a list with a custom row layout. onPageSelected and resume both request
 * "serverList" through the progress view and refill the adapter from the response. Tapping a row
 * passes its "target" and "name" to createIntent and starts any intent that comes back.
 * createIntent is public and static, so it can route targets without a page instance.
 */
package com.zenlano.viewPager.services;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Ui.Load.BCIAProgressView;

import com.zenlano.R;
import com.zenlano.airBus.AirBusDiscountActivity;
import com.zenlano.cardVoucher.CardVoucherCenterActivity;
import com.zenlano.viewPager.ViewPagerPage;
import com.zenlano.viewPager.lounge.LoungeHomeActivity;
import com.zenlano.viewPager.park.ViewPagerItemPark;
import com.zenlano.viewPager.services.html.airline.ServiceAirlineActivity;
import com.zenlano.viewPager.services.html.vip.ServiceVipRoomActivity;
import com.zenlano.viewPager.services.lost.LostShowActivity;
import com.zenlano.viewPager.traffic.bus.TrafficAirportBusActivity;
import com.zenlano.viewPager.traffic.bus.TrafficAirportBusSearchActivity;
import com.zenlano.viewPager.traffic.taxi.TrafficTaxiActivity;
import com.zenlano.web.WebActivity;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 首页的服务页（服务列表，点一项打开它的屏幕），也是服务目标到屏幕的路由 createIntent。
 */
public class ServiceIntentFactory extends ViewPagerPage implements AdapterView.OnItemClickListener {

	/**
	 * Both fields are set in createView and stay null until the view has been built.
	 */
	private ArrayAdapter<JSONObject> adapter;
	private BCIAProgressView progressView;

	public ServiceIntentFactory(Context context) {
		super(context);
	}

	/**
	 * 目标对应的屏幕：lost 失物招领，vip_firstClass / vip_bank 贵宾室，airline_1..3 航空公司服务（航站楼），
	 * park 停车场，lounge 计时休息室，bus 机场巴士，busSearch 巴士寻路，taxi 出租车，busTicket 大巴票，
	 * cardVoucher 卡券中心，http(s) 地址是网页；不认识的目标为 null。
	 */
	public static Intent createIntent(Context context, String target, String name) {
		// Checks run in order: null, web address, VIP room, airline, then the fixed table. The
		// first match wins.
		if (target == null)
			return null;
		if (target.startsWith("http://") || target.startsWith("https://"))
			return new Intent(context, WebActivity.class).putExtra("url", target).putExtra("webTitle", name);
		// substring(4) drops "vip_", passing "firstClass" or "bank".
		if (target.equals("vip_firstClass") || target.equals("vip_bank"))
			return new Intent(context, ServiceVipRoomActivity.class).putExtra("service_name", target.substring(4));
		// matches needs the whole string, so "airline_12" is rejected. The digit is therefore
		// guaranteed, and substring(8) of "airline_2" gives team 2.
		if (target.matches("airline_[1-3]"))
			return new Intent(context, ServiceAirlineActivity.class).putExtra("team",
					Integer.parseInt(target.substring(8)));
		// Table entries match exactly and are case-sensitive, so "Lost" returns null.
		Object[][] screens = { { "lost", LostShowActivity.class }, { "park", ViewPagerItemPark.class },
				{ "lounge", LoungeHomeActivity.class }, { "bus", TrafficAirportBusActivity.class },
				{ "busSearch", TrafficAirportBusSearchActivity.class }, { "taxi", TrafficTaxiActivity.class },
				{ "busTicket", AirBusDiscountActivity.class }, { "cardVoucher", CardVoucherCenterActivity.class } };
		for (Object[] s : screens)
			if (s[0].equals(target))
				return new Intent(context, (Class<?>) s[1]);
		return null;
	}

	@Override
	protected View createView() {
		View page = View.inflate(context, R.layout.traffic_home, null);
		ListView list = (ListView) page.findViewById(R.id.item_list);
		progressView = (BCIAProgressView) page.findViewById(R.id.pro);
		// Resource id 0 is passed because getView inflates its own row and never uses the base
		// class's row creation.
		adapter = new ArrayAdapter<JSONObject>(context, 0) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				if (convertView == null)
					convertView = View.inflate(context, R.layout.traffic_home_item, null);
				JSONObject service = getItem(position);
				((TextView) convertView.findViewById(R.id.name)).setText(service.optString("name"));
				((TextView) convertView.findViewById(R.id.text)).setText(service.optString("text"));
				return convertView;
			}
		};
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);
		return page;
	}

	/** 点页签选中这一页时取服务列表 */
	@Override
	public void onPageSelected() {
		// Selecting the tab reloads the list exactly as resume does.
		resume();
	}

	/** 每次回到这一页都重新取服务列表 */
	@Override
	public void resume() {
		getView();
		// The request has no parameters.
		ServerRequest request = new ServerRequest("serverList", null, null);
		request.callback = new ServerRequest.ResponseListener() {
			@Override
			public void onResult(ServerResponse response) {
				// On error, the list already shown stays.
				if (response.error != null)
					return;
				// ArrayAdapter by default notifies the list on each clear and add, so no explicit
				// refresh is needed.
				adapter.clear();
				// Assumes data is a JSONArray.
				JSONArray services = (JSONArray) response.data;
				for (int i = 0; i < services.length(); i++)
					adapter.add(services.optJSONObject(i));
			}
		};
		// The request is passed to progressView.attach instead of being started here.
		progressView.attach(request, null);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		JSONObject service = adapter.getItem(position);
		// A missing target becomes "", which createIntent does not recognize, so the click does
		// nothing.
		Intent intent = createIntent(context, service.optString("target"), service.optString("name"));
		if (intent != null)
			context.startActivity(intent);
	}
}
