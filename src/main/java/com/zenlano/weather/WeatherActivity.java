/*
 * Shows the weather for the city whose code and name arrive as the intent extras "cityCode" and
 * "cityName". onCreate puts the inner layout into the elastic scroll view, titles the page with
 * the city name, wires the back and bureau clicks and a pull-to-refresh listener, and then calls
 * loadWeather. loadWeather sends a FlightApi weather request and attaches a
 * WeatherResponseListener bound to this activity. The show methods fill the current conditions,
 * wind, sun times and three WeatherHorizontalScrollLayout rows from a WeatherInfo and from the
 * areaList, comingList and lifeList fields, which must be set before the list methods run. The
 * requesting flag decides between quiet toasts and the loading or cancelable dialogs.
 */
package com.zenlano.weather;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.bcia.FlightApi;
import airport.api.Serverimpl.bcia.model.WeatherInfo;
import airport.api.Ui.LoadingDialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlano.BaseActivity;
import com.zenlano.R;
import com.zenlano.customWidget.WeatherHorizontalScrollLayout;
import com.zenlano.customWidget.elasticScrollView.ElasticScrollView;
import com.zenlano.util.DateUtil;
import com.zenlano.util.KeyboardUtil;
import com.zenlano.util.ToastUtil;

import java.util.ArrayList;

/**
 * 天气主页面
 */
public class WeatherActivity extends BaseActivity {

	/** 头布局返回按钮 */
	private LinearLayout backLayout;
	/** 气象局按钮 */
	private TextView bureauText;
	/** 地区列表 */
	LinearLayout areaContainer;

	private TextView titleText;
	/** 上下文 */
	Context context = WeatherActivity.this;
	/** 页面处理Handler */
	Handler resultHandler;
	/** 地区编码 */
	private String cityCode;
	/** 地区名称 */
	private TextView cityNameText;
	/** 地区名称 */
	String cityName;
	/** 地区容器 */
	WeatherHorizontalScrollLayout areaLayout;
	/** 生活指数容器 */
	WeatherHorizontalScrollLayout lifeLayout;
	/** 未来容器 */
	WeatherHorizontalScrollLayout comingLayout;
	/** 地区适配器 */
	WeatherAreaAdapter areaAdapter;
	/** 生活指数适配器 */
	WeatherLifeAdapter lifeAdapter;
	/** 未来适配器 */
	WeatherComingAdapter comingAdapter;

	/** 风向 */
	TextView windDirectionText;
	/** 风力 */
	TextView windPowerText;
	/** 湿度 */
	TextView humidityText;
	/** 日出 */
	TextView sunriseText;
	/** 日落 */
	TextView sunsetText;

	/** 天气图标 */
	ImageView weatherIcon;
	/** 气温 */
	TextView temperatureText;
	/** 天气状况 */
	TextView weatherStrText;
	/** 当前温度 */
	TextView currentTempText;
	/** 更新时间 */
	TextView dataTimeText;

	/** 地域天气 */
	ArrayList<WeatherInfo.WeatherItem> areaList;
	/** 生活指数 */
	ArrayList<WeatherInfo.WeatherItem> lifeList;
	/** 未来天气 */
	ArrayList<WeatherInfo.WeatherItem> comingList;

	/** 正在请求操作 */
	boolean requesting;

	/** 滚动布局 */
	ElasticScrollView scrollView;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weather);
		resultHandler = new WeatherResultHandler();

		// 获得地区编号
		cityCode = getIntent().getStringExtra("cityCode");
		cityName = getIntent().getStringExtra("cityName");

		// 获得界面元素
		backLayout = (LinearLayout) findViewById(R.id.ll_back);
		scrollView = (ElasticScrollView) findViewById(R.id.scrollview);
		// Inflated with no parent and handed to the scroll view's addInnerView before the view
		// lookups below.
		LinearLayout linearLayout = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.weather_inner_scroll_layout, null);
		scrollView.addInnerView(context, linearLayout);
		bureauText = (TextView) findViewById(R.id.tv_weather_bureau);
		dataTimeText = (TextView) findViewById(R.id.tv_dataTime);
		areaContainer = (LinearLayout) findViewById(R.id.ll_area);
		cityNameText = (TextView) findViewById(R.id.tv_cityName);

		areaLayout = (WeatherHorizontalScrollLayout) findViewById(R.id.areaScrollLayout);
		areaAdapter = new WeatherAreaAdapter(context,
				new ArrayList<WeatherInfo.WeatherItem>());

		lifeLayout = (WeatherHorizontalScrollLayout) findViewById(R.id.lifeScrollLayout);
		lifeAdapter = new WeatherLifeAdapter(context,
				new ArrayList<WeatherInfo.WeatherItem>());

		comingLayout = (WeatherHorizontalScrollLayout) findViewById(R.id.comingScrollLayout);
		comingAdapter = new WeatherComingAdapter(context,
				new ArrayList<WeatherInfo.WeatherItem>());
		titleText = ((TextView) findViewById(R.id.weathcer_title));
		// 填充页面
		cityNameText.setText(cityName + getString(R.string.weather_txt_area));
		titleText.setText(cityName + getString(R.string.weather_txt));

		// 设置点击事件监听
		WeatherClickListener clickListener = new WeatherClickListener();
		backLayout.setOnClickListener(clickListener);
		bureauText.setOnClickListener(clickListener);

		// 设置下拉刷新监听
		scrollView.setOnRefreshListener(new WeatherRefreshListener(this));
		// 加载地区天气数据
		loadWeather();
	}

	/**
	 * 显示当前天气
	 */
	void showCurrentWeather(WeatherInfo info) {
		weatherIcon = (ImageView) findViewById(R.id.iv_weatherIcon);
		// The drawable is looked up by name, so iconCode "01" looks for the resource
		// "icon_weather_01".
		int iconId = KeyboardUtil.getDrawableId("icon_weather_" + info.iconCode);
		weatherIcon.setImageResource(iconId);
		weatherStrText = (TextView) findViewById(R.id.tv_weatherStr);
		weatherStrText.setText(info.weatherStr);
		temperatureText = (TextView) findViewById(R.id.tv_TEM);
		// Low and high are joined with a slash, so the values "2" and "10" show as "2 / 10".
		temperatureText.setText(info.temperatureFrom + " / " + info.temperatureTo);
		currentTempText = (TextView) findViewById(R.id.tv_cuttentTEM);
		currentTempText.setText(info.currentTemperature);
		// Reparses dataTime from the "yyyy-MM-dd HH:mm" pattern into the Chinese year-month-day
		// pattern for display.
		dataTimeText.setText(DateUtil.formatDate(info.dataTime, "yyyy-MM-dd HH:mm", "yyyy年MM月dd日 HH:mm"));
	}

	/**
	 * 显示风向、风力、湿度
	 */
	void showWind(WeatherInfo info) {
		windDirectionText = (TextView) findViewById(R.id.tv_windDirection);
		windDirectionText.setText(info.windDirection);
		windPowerText = (TextView) findViewById(R.id.tv_windPower);
		windPowerText.setText(info.windPower);
		humidityText = (TextView) findViewById(R.id.tv_humidity);
		humidityText.setText(info.humidity);
	}

	/**
	 * 显示日出日落
	 */
	void showSun(WeatherInfo info) {
		sunriseText = (TextView) findViewById(R.id.tv_sunrise);
		sunriseText.setText(info.sunrise);
		sunsetText = (TextView) findViewById(R.id.tv_sunset);
		sunsetText.setText(info.sunset);
	}

	/**
	 * 填充地域天气
	 */
	void showAreaWeather() {
		// Old child views and adapter items are removed before the refill, so repeated loads do
		// not stack rows; the coming and life rows below follow the same steps.
		areaLayout.removeAllViews();
		areaAdapter.clear();
		// areaList must be non-null here, since the loop iterates it directly.
		for (WeatherInfo.WeatherItem item : areaList) {
			areaAdapter.add(item);
		}
		areaLayout.bindAdapter(0, areaAdapter);
	}

	/**
	 * 填充未来天气
	 */
	void showComingWeather() {
		comingLayout.removeAllViews();
		comingAdapter.clear();
		for (WeatherInfo.WeatherItem item : comingList) {
			comingAdapter.add(item);
		}
		comingLayout.bindAdapter(1, comingAdapter);
	}

	/**
	 * 填充生活指数
	 */
	void showLifeIndex() {
		lifeLayout.removeAllViews();
		lifeAdapter.clear();
		for (WeatherInfo.WeatherItem item : lifeList) {
			lifeAdapter.add(item);
		}
		lifeLayout.bindAdapter(2, lifeAdapter);
	}

	/**
	 * 加载天气数据
	 */
	final void loadWeather() {
		// 提示用户等待
		if (!requesting) {
			LoadingDialog.show(this);
		}
		// 获得数据
		ServerRequest request = FlightApi.getWeather(cityCode);
		request.send();
		// The response is handled by WeatherResponseListener, which is given this activity.
		request.responseListener = new WeatherResponseListener(this);
	}

	/**
	 * 监听器
	 */
	final class WeatherClickListener implements View.OnClickListener {

		public final void onClick(View v) {
			switch (v.getId()) {
			case R.id.ll_back:
				finish();
				break;
			case R.id.tv_weather_bureau:
				Intent intent = new Intent();
				// Opens the weather bureau page in whatever app handles ACTION_VIEW for that
				// address.
				intent.setAction("android.intent.action.VIEW");
				Uri content_url = Uri
						.parse("http://wap.weather.com.cn/wap");
				intent.setData(content_url);
				startActivity(intent);
				break;
			}
		}
	}

	/**
	 * 网络请求返回处理
	 */
	final class WeatherResultHandler extends Handler {

		public final void handleMessage(Message msg) {
			// Every message ends the pull-to-refresh state first, whatever its code, including
			// codes that the switch ignores.
			scrollView.onRefreshComplete();
			switch (msg.what) {
			case 9999:
				// When requesting is true, a toast replaces the blocking dialog and the flag is
				// reset, so the next failure without that flag shows the dialog.
				if (requesting) {
					ToastUtil.showErrorToast(context,
							getString(R.string.common_toast_net_not_connect));
					requesting = false;
				} else {
					showCancelableDialog(getString(R.string.common_toast_net_not_connect));
				}
				break;
			case 103:
				// Code 103 closes the dialog, toasts a download failure and resets requesting.
				dismissCustomDialog();
				ToastUtil.showErrorToast(context,
						getString(R.string.common_toast_net_down_data_fail));
				requesting = false;
				break;
			}
		}
	}
}
