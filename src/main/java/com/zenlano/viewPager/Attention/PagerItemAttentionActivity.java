/*
 * Shows the user's followed flights in a pull-to-refresh list grouped under date headers, with a
 * weather summary at the top. onCreate only sets the layout. The first onResume binds the views,
 * adapter and listeners once. Every onResume then records page statistics, shows cached weather or
 * requests it, and requests the followed list again. Requests go out through FlightApi, and their
 * results arrive in callback objects built with this activity; stopLoading, showAttentionList and
 * deleteAttention are package-private so such package-level helpers can reach them.
 */
package com.zenlano.viewPager.Attention;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.bcia.FlightApi;
import airport.api.Serverimpl.bcia.model.FlightDetailModel;
import airport.api.Ui.LoadingDialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlano.BaseActivity;
import com.zenlano.MyApplication;
import com.zenlano.R;
import com.zenlano.customWidget.xListView.XListView;
import com.zenlano.util.DateUtil;
import com.zenlano.util.KeyboardUtil;
import com.zenlano.util.LogUtil;
import com.zenlano.util.ToastUtil;
import com.zenlano.search.SearchFlightActivity;
import com.zenlano.viewPager.FlightDetailActivity;
import com.zenlano.weather.WeatherActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class PagerItemAttentionActivity extends BaseActivity {

	LinearLayout flightNullLayout; // 航班无数据布局
	private TextView temperatureText; // 温度
	private LinearLayout topLayout;
	private LinearLayout topScrollLayout;
	private LinearLayout weatherClickLayout; // 天气点击
	private LinearLayout menuSwitchLayout; // 首页切换
	private ImageView searchIcon; // 查询按钮

	private TextView addAttentionView; // 添加关注

	private ImageView weatherIcon; // 天气图标
	private RelativeLayout weatherLayout; // 白色框 

	XListView listView;
	AttentionAdapter adapter;
	/**
	 * Stays 0 until a pull-down refresh sets it to 0x01.
	 */
	private int loadMode; // 1-下拉刷新
	/**
	 * Static, so every instance shares it; it is set to true when a pull-down refresh starts.
	 */
	public static boolean refreshing = false;
	private final int refreshIntervalMs = 30 * 1000;

	private int currentPage = 0;

	private boolean firstVisible = true;
	private Timer timer;
	private TimerTask timerTask;

	Context context;
	/**
	 * Reset to empty on each pull-down refresh.
	 */
	private String lastQueryDate = "";
	private ClickHandler clickHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.view_pager_item_attention);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Records this page's id 504, the current time and the previous page id. lastPageId is
		// then set to 504 so the next page reports this one as its predecessor.
		MyApplication.statistics.record("03 504 "
				+ DateUtil.now() + " " + MyApplication.lastPageId);//页面统计，页面离开
		MyApplication.lastPageId = 504;
		LogUtil.info("attention", "ViewPagerItemAttention isFirstVisible=" + firstVisible);
		// onResume runs each time the activity comes back to the foreground, so this guard binds
		// views, creates the adapter and starts the default refresh only on the first pass.
		if (firstVisible) {
			LogUtil.info("attention", "ViewPagerItemAttention"+"ViewPagerItemAttention"+"ViewPagerItemAttention");
			firstVisible = !firstVisible;
			// 初始化控件
			menuSwitchLayout = (LinearLayout) findViewById(R.id.ll_menuSwitch);
			flightNullLayout = (LinearLayout) findViewById(R.id.flightNullLayout);
			topLayout = (LinearLayout) findViewById(R.id.top_layout);
			topScrollLayout = (LinearLayout) findViewById(R.id.top_scroll_layout);
			weatherLayout = (RelativeLayout) findViewById(R.id.weatherLayout);
			weatherClickLayout = (LinearLayout) findViewById(R.id.ll_weatherClick);
			searchIcon = (ImageView) findViewById(R.id.iv_search);
			
			clickHandler = new ClickHandler();
			menuSwitchLayout.setOnClickListener(clickHandler);
			weatherClickLayout.setOnClickListener(clickHandler);
			searchIcon.setOnClickListener(clickHandler);

			listView = (XListView) findViewById(R.id.listView);
			// The adapter starts empty; showAttentionList fills it with date headers and flight
			// rows.
			adapter = new AttentionAdapter(context, new ArrayList<FlightDetailModel.FlightInfo>());
			listView.setAdapter(adapter);
			// 给listview设listener
			listView.setOnItemClickListener(new ListItemClickListener());
			listView.setOnItemLongClickListener(new ListItemLongClickListener());
			listView.setOnScrollListener(new ListScrollListener());
			// 禁用上拉加载
			listView.setPullLoadEnable(false);
			listView.setOnLoadListener(new ListRefreshListener());
			// 默认加载
			listView.startRefresh();
		}
		
		// Cached weather is shown directly, and the icon drawable is looked up by name; for
		// example, an iconCode of 3 resolves the resource named icon_weather_3.
		if (MyApplication.bciaInfo != null) {


			temperatureText = (TextView) findViewById(R.id.tv_cuttentTEM);
			temperatureText.setText(MyApplication.bciaInfo.temperature);

			weatherIcon = (ImageView) findViewById(R.id.iv_weatherIcon);
			int weatherIconDrawableId = KeyboardUtil.getDrawableId("icon_weather_" + MyApplication.bciaInfo.iconCode);
			weatherIcon.setImageResource(weatherIconDrawableId);

		} else {
			// 加载当前天气
			ServerRequest request = FlightApi.getWeather("");
			request.send();
			request.callback = new WeatherLoadCallback(this);
		}
		
		
		// This is re-bound on every resume, with a fresh listener each time.
		addAttentionView = (TextView) findViewById(R.id.tv_add_attention);
		addAttentionView.setOnClickListener(new AddAttentionClickListener(this));

		// 加载关注列表
		this.requestAttentionList();
	}

	// 停止刷新并更新刷新时间
	void stopLoading() {
		// Ends both the pull-down header and the load-more footer, then shows the refresh time as
		// text in yyyy-MM-dd HH:mm:ss form.
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(DateUtil.format(new Date(), "yyyy-MM-dd HH:mm:ss"));
	}

	@Override
	public void onPause() {
		super.onPause();

		// A cancelled java.util.Timer cannot schedule more tasks, so both fields are dropped and a
		// new Timer would be needed to run anything again.
		if(timer != null) {
			timer.cancel();
			timer = null;
			timerTask = null;
		}
	}

	// 显示关注列表，按日期插入分组标题
	void showAttentionList(ArrayList<FlightDetailModel.FlightInfo> list) {
		// Clearing first makes the call replace the list rather than append to it.
		if (adapter.getCount() != 0) {
			adapter.clear();
		}
		// A header is inserted only when the day differs from the previous flight's, so grouping
		// follows input order. Flights on days A, A, B give header A, flight, flight, header B,
		// flight (five rows), while A, B, A would give three headers.
		String lastDate = "";
		for (FlightDetailModel.FlightInfo info : list) {
			// Converts "yyyy-MM-dd HH:mm" to a date-only label, so flights at different times on
			// the same day compare equal.
			String date = DateUtil.reformat(info.flightTime, "yyyy-MM-dd HH:mm", "yyyy年MM月dd日");
			if (!lastDate.equals(date)) {
				// FlightInfo is an inner class of FlightDetailModel, so a model instance is needed
				// to create a header row; only dateTitle is set on it.
				FlightDetailModel.FlightInfo header = new FlightDetailModel().new FlightInfo();
				header.dateTitle = date;
				adapter.add(header);
			} else {
				date = lastDate;
			}
			adapter.add(info);
			lastDate = date;
		}
		adapter.notifyDataSetChanged();
	}

	// 取消关注
	void deleteAttention(FlightDetailModel.FlightInfo info) {
		// The loading dialog appears before the request is sent, and the callback is built with
		// the item being removed.
		LoadingDialog.show(context);
		ServerRequest request = FlightApi.removeAttention(info.flightId);
		request.callback = new DeleteAttentionCallback(this, info);
		request.send();
	}

	// 取关注列表
		private void requestAttentionList() {
			// Each call sends a new request for the whole list; the result goes to a
			// LoadAttentionCallback built with this activity.
			ServerRequest request = FlightApi.getAttentionList();
			request.send();
			request.callback = new LoadAttentionCallback(this);
		}


	final class ListItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			FlightDetailModel.FlightInfo aItemDisplay = (FlightDetailModel.FlightInfo) parent.getItemAtPosition(position);
			String flightId = aItemDisplay.flightId;
			// Rows without a flight id, or whose detailAvailable is 0, do not open the detail
			// page.
			if(TextUtils.isEmpty(flightId) || aItemDisplay.detailAvailable == 0) return;
			
			Intent i2 = new Intent();
			i2.setClass(context, FlightDetailActivity.class);
			i2.putExtra("flightId", flightId);
			context.startActivity(i2);
		}
	}
	
	// 长按取消关注
	final class ListItemLongClickListener implements AdapterView.OnItemLongClickListener {
		@Override
		public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
			// The confirm listener is given the list and the pressed position, so the row can be
			// looked up after the user confirms.
			ToastUtil.showConfirmDialog(context, context.getString(R.string.common_prompt_title), context.getString(R.string.common_delect), context.getString(R.string.common_confirm),
					new DeleteConfirmListener(this, parent, position),
					context.getString(R.string.common_cancel));
			// Returning true consumes the long press, so the list does not also treat it as a
			// normal click.
			return true;
		}
	}

	// 滚动监听
	final class ListScrollListener implements AbsListView.OnScrollListener {
		@Override
		public final void onScrollStateChanged(AbsListView view, int scrollState) {
		}

		@Override
		public final void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
		}
	}

	final class ListRefreshListener implements XListView.OnLoadListener {
		@Override
		public final void onRefresh() {
			// 0x01 marks a pull-down refresh, as the field's comment describes.
			loadMode = 0x01;

			// 刷新
			adapter.clear();
			// The stored query date is emptied together with the adapter, so a refresh starts from
			// an empty list.
			lastQueryDate = "";
			
			// Load-more stays disabled during a refresh, as it was at first setup.
			listView.setPullLoadEnable(false);
			PagerItemAttentionActivity.refreshing = true;
			
			requestAttentionList();
		}

		@Override
		public final void onLoadMore() {
			// Pull-up loading is disabled, so there is nothing to do here.
			return;
		}
	}

	final class ClickHandler implements View.OnClickListener {
		@Override
		public final void onClick(View v) {
			switch (v.getId()) {
			case R.id.ll_menuSwitch:
				// The menu switch closes this screen.
				finish();
				break;
			case R.id.iv_search:
				Intent intent = new Intent(context, SearchFlightActivity.class);
				context.startActivity(intent);
				break;
			case R.id.ll_weatherClick: // 天气
				Intent i4 = new Intent();
				i4.setClass(context, WeatherActivity.class);
				// The weather page is opened with an empty city code and the fixed city name 北京.
				i4.putExtra("cityCode", "");
				i4.putExtra("cityName", "北京");
				context.startActivity(i4);
				break;
			default:
				break;
			}
		}
	}



}
