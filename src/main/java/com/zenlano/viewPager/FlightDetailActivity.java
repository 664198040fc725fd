/*
 * Shows the detail screen for one flight. onCreate takes the flight id from the launching intent,
 * binds the header views and the views of a layout placed inside an elastic scroll view, then asks
 * FlightApi for the detail with a FlightDetailCallback attached. showFlightDetail fills every view
 * from the activity's flightInfo field, so that field must be set before it runs. A
 * pull-to-refresh or reloadFlightDetail repeats the request without the loading dialog. Following
 * a flight starts in onActivityResult and cancelling in requestCancelAttention, while
 * ResultHandler turns the numeric message codes posted to the handler field into toasts and icon
 * changes.
 */
package com.zenlano.viewPager;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.bcia.FlightApi;
import airport.api.Serverimpl.bcia.model.FlightDetailModel.FlightEvent;
import airport.api.Serverimpl.bcia.model.FlightDetailModel.FlightInfo;
import airport.api.Serverimpl.bcia.model.FlightDetailModel.FlightStop;
import airport.api.Serverimpl.bcia.model.FlightDetailModel.MapLocation;
import airport.api.Serverimpl.bcia.model.MsgListBean;
import airport.api.Ui.LoadingDialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlano.BaseActivity;
import com.zenlano.MyApplication;
import com.zenlano.R;
import com.zenlano.customWidget.elasticScrollView.ElasticScrollView;
import com.zenlano.map.BaseMapActivity;
import com.zenlano.util.BitmapLoader;
import com.zenlano.util.DateUtil;
import com.zenlano.util.DensityUtil;
import com.zenlano.util.ResourceUtil;
import com.zenlano.util.ToastUtil;
import com.zenlano.util.UserSession;
import com.zenlano.weather.WeatherActivity;
import com.zenlano.web.WebActivity;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONObject;

/**
 * The activity is its own OnClickListener for the back button, SMS icon, marketing strip,
 * departure weather and both map buttons. Arrival weather, the attention icon and the message list
 * use separate listener objects created in showFlightDetail.
 */
public class FlightDetailActivity extends BaseActivity implements OnClickListener {
	
	/** 上下文 */
	Context context = this;
	/** 航班ID */
	String flightId;
	
	/**
	 * ResultHandler switches on message codes 105 to 107 declared here, plus the literal codes 200
	 * and 9999.
	 */
	private final int MSG_ADD_ATTENTION = 105;
	/** handler 状态：取消关注 */
	private final int MSG_DELETE_ATTENTION = 106;
	/**
	 * Download result code; ResultHandler only closes the dialog and toasts the JSON carried in
	 * msg.obj.
	 */
	private final int MSG_DOWN_FLIGHT_DATA = 107;
	private int state = -1;
	/** 结果处理 handler */
	private Handler handler;
	/** 航班详情对象 */
	FlightInfo flightInfo;
	/** 发送短信图标 */
	ImageView smsIcon;
	/** 关注图标 */
	ImageView attentionIcon;
	/** 航空公司logo */
	ImageView airlineLogo;
	/* 营销信息 */
	LinearLayout southLayout;
	/**
	 * Shows southContent; it is filled only when the marketing strip is made visible.
	 */
	TextView southText;
	
	/** 经停航线布局 */
	RelativeLayout flightLineLayout;
	/** 起飞和到达天气布局 */
	LinearLayout startWeatherLayout, arriveWeatherLayout;
	
	/** 天气信息图标 */
	ImageView startWeatherIcon, arriveWeatherIcon;
	/** 出发和到达的路线地图按钮 */
	View startRoadMap, arriveRoadMap;
	
	
	/**出发与到达地的文本内容*/
	TextView planStartTime , startTime , planArriveTime , 
		   arriveTime ,statusText , flightNumber ,
		   headFlightNumber ,airlineName , startAirportText ,
		   arriveAirportText ,startTemperature ,arriveTemperature ,
		   procedureText ,startTerminal ,arriveTerminal ,
		   startConcourse ,arriveConcourse ,luggageText ,
		   dynamicMessageText ,flightMode ,dateText ,
		   startNextDay , arriveNextDay,arriveTimeExplain , startTimeExplain;
		  
	/** 航班动态事件布局*/
	LinearLayout eventListLayout;
	/**动态通知布局 */
	LinearLayout dynamicMessageLayout;
	
	/**
	 * Copied from flightInfo on each display and compared with each stop's airportName to decide
	 * which planned time a route row shows.
	 */
	String departCode, arriveCode;
	
	/** 登录角色 */
	private String userRole;
	boolean loaded;
	
	/** 自定义可拉伸的ScrollView */
	ElasticScrollView scrollView;
	
	/** bitmap缓存*/
 	private HashMap<String, SoftReference<Bitmap>> bitmapCache;
 	/** 图片加载器 */
 	BitmapLoader bitmapLoader;
 	
 	/** 营销信息内容 */
 	String southContent;
 	/** 营销信息链接 */
 	String southUrl;
 	
 	/**
 	 * Filled in onCreate from the "user_info" preferences and sent as the phone argument of
 	 * FlightApi.addAttention.
 	 */
 	private String userMobile;	//登录用户账号
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The order below matters: handler and flightId must exist before loadFlightDetail runs,
		// and every view must be bound before any result can reach showFlightDetail.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flight_detail);
		
		// The stored mobile is read only when the session has a non-empty user id; otherwise it
		// becomes "" so addAttention still gets a string.
		if (!UserSession.getUserId().equals("")) {			
			userMobile = this.getSharedPreferences("user_info", Activity.MODE_PRIVATE).getString("userMobile", "");
		} else
			userMobile = "";
		// A Handler built with no arguments binds to the looper of the thread that creates it,
		// here the main thread, so handleMessage may touch views.
		handler = new ResultHandler();
		Log.d("myInfo", "onCreate is running");
		// flightId is used as the request key in loadFlightDetail and as the membership key in
		// MyApplication.pathList when deciding the attention icon.
		flightId = getIntent().getStringExtra("flightId");
		Log.d("myInfo", "dffid-----"+flightId);

		bitmapCache = new LinkedHashMap<String, SoftReference<Bitmap>>();
		// The loader is used only for the airline logo in showFlightDetail.
		bitmapLoader = new BitmapLoader(context, -1);
		scrollView = (ElasticScrollView) findViewById(R.id.fight_scrollview);
		// Inflated with no parent and handed to the scroll view. Most views below are found on
		// this layout. showFlightDetail looks up some inner views through activity.findViewById,
		// which only works once setContent has attached this layout to the window.
		LinearLayout innerScrolLinearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.flight_inner_scrol_layout, null);
	    scrollView.setContent(context, innerScrolLinearLayout);
	    
		// dateText and smsIcon come from the activity's own layout, but attentionIcon comes from
		// the inner scroll layout.
		dateText = (TextView) findViewById(R.id.tv_date);
		smsIcon = (ImageView) findViewById(R.id.send_sms);
		attentionIcon = (ImageView) innerScrolLinearLayout.findViewById(R.id.iv_attention);
		
		
		// The marketing strip keeps its layout visibility until showFlightDetail finds both
		// marketing text and link non-empty.
		southLayout = (LinearLayout) findViewById(R.id.fldetail_south);
		southText = (TextView) findViewById(R.id.fldetail_text);
		southLayout.setOnClickListener(this);
		
		//返回按钮
		findViewById(R.id.ll_back).setOnClickListener(this);
		//顶部航班号
		headFlightNumber = (TextView) findViewById(R.id.tv_head_flightNumber);
		
		/*中间布局*/
		//航空公司logo
		airlineLogo = (ImageView) innerScrolLinearLayout.findViewById(R.id.iv_airlineLogo);
		//航班号
		flightNumber = (TextView) innerScrolLinearLayout.findViewById(R.id.tv_flightNumber);
		//航空公司名称
		airlineName = (TextView) innerScrolLinearLayout.findViewById(R.id.tv_airCom);
		
		//经停航线布局
		flightLineLayout = (RelativeLayout) innerScrolLinearLayout.findViewById(R.id.rl_flightLineLayout);
		
		//起飞机场
		startAirportText = (TextView) innerScrolLinearLayout.findViewById(R.id.tv_startDrome);
		//起飞航站楼
		startTerminal = (TextView) innerScrolLinearLayout.findViewById(R.id.tv_startTeam);
		//起飞登机口
		startConcourse = (TextView) innerScrolLinearLayout.findViewById(R.id.tv_startRoad);
		//安检
		procedureText = (TextView) innerScrolLinearLayout.findViewById(R.id.tv_procedure);
		//计划起飞时间
		planStartTime = (TextView) innerScrolLinearLayout.findViewById(R.id.tv_planStartTime);
		//起飞时间说明
		startTimeExplain = (TextView) innerScrolLinearLayout.findViewById(R.id.tv_startTimeExplain);
		
		// Actual time, or the predicted or planned time, chosen by showFlightDetail;
		// startTimeExplain labels which one it is.
		startTime = (TextView) innerScrolLinearLayout.findViewById(R.id.tv_startTime);
		//起飞跨天标识
		startNextDay = (TextView) innerScrolLinearLayout.findViewById(R.id.tv_startNextDay);
		//航班状态
		statusText = (TextView) innerScrolLinearLayout.findViewById(R.id.tv_status);
		
		
		//到达机场
		arriveAirportText = (TextView) innerScrolLinearLayout.findViewById(R.id.tv_arriveDrome);
		//到达航站楼
		arriveTerminal = (TextView) innerScrolLinearLayout.findViewById(R.id.tv_arriveTeam);
		//到达登机口
		arriveConcourse = (TextView) innerScrolLinearLayout.findViewById(R.id.tv_arriveRoad);
		//行李转盘
		luggageText = (TextView) innerScrolLinearLayout.findViewById(R.id.tv_luggage);
		//计划到达时间
		planArriveTime = (TextView) innerScrolLinearLayout.findViewById(R.id.tv_planArriveTime);
		//到达时间状态
		arriveTimeExplain = (TextView) innerScrolLinearLayout.findViewById(R.id.tv_arriveTimeExplain);
		//到达时间
		arriveTime = (TextView) innerScrolLinearLayout.findViewById(R.id.tv_arriveTime);
		//到达跨天标识
		arriveNextDay = (TextView) innerScrolLinearLayout.findViewById(R.id.tv_arriveNextDay);
		
		//动态通知
		dynamicMessageLayout = (LinearLayout) innerScrolLinearLayout.findViewById(R.id.ll_flightDynamicMessage);
		//飞机型号
		flightMode = (TextView) innerScrolLinearLayout.findViewById(R.id.tv_flightMode);
		
		
		//起飞天气布局
		startWeatherLayout = (LinearLayout) innerScrolLinearLayout.findViewById(R.id.ll_startWeather);
		//起飞天气图标
		startWeatherIcon = (ImageView) innerScrolLinearLayout.findViewById(R.id.iv_startWeatherIcon);
		//起飞温度
		startTemperature = (TextView) innerScrolLinearLayout.findViewById(R.id.tv_startCuttentTEM);
		
		//到达天气布局
		arriveWeatherLayout = (LinearLayout) innerScrolLinearLayout.findViewById(R.id.ll_arriveWeather);
		//到达天气图标
		arriveWeatherIcon = (ImageView) innerScrolLinearLayout.findViewById(R.id.iv_arriveWeatherIcon);
		//到达温度
		arriveTemperature = (TextView) innerScrolLinearLayout.findViewById(R.id.tv_arriveCuttentTEM);

		// The listener receives this activity. ResultHandler calls scrollView.stopRefresh on every
		// message, which ends the pull animation.
		scrollView.setOnRefreshListener(new FlightRefreshListener(this));
		//加载航班动态数据
		loadFlightDetail(true);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Logs a "03 502 <now> <previous page id>" record, then stores 502 so the next page logs
		// this screen as its predecessor.
		MyApplication.statistics.record("03 502 " + DateUtil.now() + " " + MyApplication.lastPageId);
		MyApplication.lastPageId = 502;
	}
	
	/**
	 * 显示航班详情数据
	 */
	static void showFlightDetail(FlightDetailActivity activity) {
		// Precondition: activity.flightInfo is set. The route, marketing and map values are copied
		// into activity fields so onClick can use them later.
		activity.departCode = activity.flightInfo.departCode;
		activity.arriveCode = activity.flightInfo.arriveCode;
		activity.southContent = activity.flightInfo.southContent;
		// Without both text and link, the strip's visibility is not touched here.
		activity.southUrl = activity.flightInfo.southUrl;
		//营销信息
		if (!activity.southContent.equals("") && !activity.southUrl.equals("")) {
			activity.southLayout.setVisibility(View.VISIBLE);
			activity.southText.setText(activity.southContent);
		}
		
		//经停航线(超过两个站点时显示)
		ArrayList<FlightStop> stops = activity.flightInfo.flightStops;
		// The route line is shown only when there are more than two stops. Departure, one
		// intermediate stop and arrival give size 3, so it is drawn; a direct flight of 2 stops
		// hides it.
		if (stops.size() > 2) {
			activity.flightLineLayout.setVisibility(View.VISIBLE);
			LinearLayout lineLayout = (LinearLayout) activity.findViewById(R.id.ll_flightLineLayout);
			// Cleared first because a refresh calls this method again and would otherwise append a
			// second set of rows.
			lineLayout.removeAllViews();
			LayoutInflater inflater = (LayoutInflater) activity.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			for (int i = 0; i < stops.size(); i++) {
				FlightStop stop = stops.get(i);
				LinearLayout stopLayout = (LinearLayout) inflater.inflate(R.layout.flight_detail_flight_line, null);
				TextView timeExplainText = (TextView) stopLayout.findViewById(R.id.tv_timeExplain);
				TextView timeText = (TextView) stopLayout.findViewById(R.id.tv_time);
				TextView dromeText = (TextView) stopLayout.findViewById(R.id.tv_drome);
				String dromeName = stop.airportName;
				dromeText.setText(dromeName);
				timeExplainText.setText(R.string.flight_detail_plan);
				String planStart = activity.flightInfo.planStartTime;
				// The departure row shows the planned start as HH:mm, or keeps the layout text
				// when that time is empty. The arrival row shows the planned arrival. Every other
				// row shows its own planTime.
				if (dromeName.equals(activity.departCode)) {
					if (planStart.length() != 0) {
						timeText.setText(DateUtil.reformat(planStart, "yyyy-MM-dd HH:mm", "HH:mm"));
					}
				} else if (dromeName.equals(activity.arriveCode)) {
					String planArrive = activity.flightInfo.planArriveTime;
					if (planArrive.length() != 0) {
						String time = DateUtil.reformat(planArrive, "yyyy-MM-dd HH:mm", "HH:mm");
						// dayDiff above 0 means the planned arrival falls on a later calendar day
						// than the planned start. For example, 23:10 start and 01:35 arrival show
						// the next-day prefix followed by "01:35".
						if (DateUtil.dayDiff(DateUtil.parse(planStart, "yyyy-MM-dd HH:mm"),
								DateUtil.parse(planArrive, "yyyy-MM-dd HH:mm")) > 0) {
							timeText.setText(activity.getString(R.string.flight_detail_next_day) + time);
						} else {
							timeText.setText(time);
						}
					} else {
						timeText.setText("--");
					}
				} else {
					// Intermediate stops reformat their planTime with no emptiness check, unlike
					// the two end rows.
					timeText.setText(DateUtil.reformat(stop.planTime, "yyyy-MM-dd HH:mm", "HH:mm"));
				}
				lineLayout.addView(stopLayout);
			}
			ImageView lineImage = (ImageView) activity.findViewById(R.id.iv_flightLine);
			// Deferred with post so FlightLineTask runs later on the UI queue, after the pass that
			// added the rows rather than inside it.
			lineImage.post(new FlightLineTask(activity, lineImage, lineLayout));
		} else {
			activity.flightLineLayout.setVisibility(View.GONE);
		}
		
		//关注状态
		if (activity.flightInfo.canAttention.equalsIgnoreCase("1")) {
			activity.attentionIcon.setVisibility(View.VISIBLE);
			if (MyApplication.pathList.contains(activity.flightId)) {
				activity.smsIcon.setVisibility(View.VISIBLE);
				activity.attentionIcon.setImageResource(R.drawable.img_attention_true);
			} else {
				activity.attentionIcon.setImageResource(R.drawable.img_attention_false);
			}
		} else {
			activity.attentionIcon.setVisibility(View.GONE);
		}
		// The listener is attached even when the icon is hidden.
		activity.attentionIcon.setOnClickListener(new AttentionClickListener(activity));
		
		//航空公司logo
		String logoUrl = activity.flightInfo.airlineLogoUrl;
		try {
			// A non-null bitmap is shown at once. A null result shows the default image, and the
			// AirlineLogoCallback passed in is given to the loader for any later result.
			Bitmap bitmap = activity.bitmapLoader.getBitmap(logoUrl, new AirlineLogoCallback(activity));
			if (bitmap == null) {
				activity.airlineLogo.setImageResource(R.drawable.img_load_default);
			} else {
				// If setting the bitmap throws, the default image is used so the logo slot is
				// never left blank by this path.
				try {
					activity.airlineLogo.setImageBitmap(bitmap);
				} catch (Exception e) {
					activity.airlineLogo.setImageResource(R.drawable.img_load_default);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		activity.flightNumber.setText(activity.flightInfo.flightNumber);
		activity.airlineName.setText(activity.flightInfo.airlineName);
		activity.startAirportText.setText(activity.departCode);
		activity.startTerminal.setText(activity.flightInfo.startTerminal);
		activity.startConcourse.setText(activity.flightInfo.startConcourse);
		activity.procedureText.setText(activity.flightInfo.procedure);
		activity.headFlightNumber.setText(activity.flightInfo.flightNumber);
		// planStart is the reference for every next-day comparison below, including the arrival
		// ones.
		String planStart = activity.flightInfo.planStartTime;
		if (!TextUtils.isEmpty(planStart)) {
			String time = DateUtil.reformat(planStart, "yyyy-MM-dd HH:mm", "HH:mm");
			activity.planStartTime.setText(time);
		}
		// The header date is the planned start reformatted to a year-month-day pattern whose
		// separators are unicode escapes.
		activity.dateText.setText(DateUtil.reformat(activity.flightInfo.planStartTime, "yyyy-MM-dd HH:mm", "yyyy\u5e74MM\u6708dd\u65e5"));
		
		//起飞时间：实际 > 预计 > 计划
		String actualStart = activity.flightInfo.actualStartTime;
		// For the actual and predicted branches, the next-day badge shows when that time's day is
		// after the planned start's day. For example, planned 23:50 and actual 00:20 give dayDiff
		// 1, so the badge is visible and the text is "00:20". The planned branch leaves the
		// badge's visibility as it was.
		String predictStart = activity.flightInfo.predictTime;
		if (!TextUtils.isEmpty(actualStart)) {
			activity.startTimeExplain.setText(activity.getString(R.string.flight_detail_practical));
			String time = DateUtil.reformat(actualStart, "yyyy-MM-dd HH:mm", "HH:mm");
			if (DateUtil.dayDiff(DateUtil.parse(planStart, "yyyy-MM-dd HH:mm"), DateUtil.parse(actualStart, "yyyy-MM-dd HH:mm")) > 0) {
				activity.startNextDay.setVisibility(View.VISIBLE);
			} else {
				activity.startNextDay.setVisibility(View.GONE);
			}
			activity.startTime.setText(time);
		} else if (!TextUtils.isEmpty(predictStart)) {
			activity.startTimeExplain.setText(activity.getString(R.string.flight_detail_predict));
			String time = DateUtil.reformat(predictStart, "yyyy-MM-dd HH:mm", "HH:mm");
			if (DateUtil.dayDiff(DateUtil.parse(planStart, "yyyy-MM-dd HH:mm"), DateUtil.parse(predictStart, "yyyy-MM-dd HH:mm")) > 0) {
				activity.startNextDay.setVisibility(View.VISIBLE);
			} else {
				activity.startNextDay.setVisibility(View.GONE);
			}
			activity.startTime.setText(time);
		} else {
			activity.startTimeExplain.setText(activity.getString(R.string.flight_detail_plan));
			String time = DateUtil.reformat(planStart, "yyyy-MM-dd HH:mm", "HH:mm");
			activity.startTime.setText(time);
		}
		
		// A flight without a status colour keeps the layout's colour.
		if (activity.flightInfo.statusColor != null && activity.flightInfo.statusColor.length() > 0)
			activity.statusText.setTextColor(Color.parseColor(activity.flightInfo.statusColor));
		// The status text is always set, whether or not a colour was applied above.
		activity.statusText.setText(activity.flightInfo.status);
		activity.arriveAirportText.setText(activity.arriveCode);
		activity.arriveTerminal.setText(activity.flightInfo.arriveTerminal);
		activity.arriveConcourse.setText(activity.flightInfo.arriveConcourse);
		activity.luggageText.setText(activity.flightInfo.luggage);
		
		//计划到达时间
		String planArrive = activity.flightInfo.planArriveTime;
		// An empty planned arrival shows "--". Otherwise HH:mm is shown, with the next-day prefix
		// when its day is after the planned start's day.
		if (!TextUtils.isEmpty(planArrive)) {
			String time = DateUtil.reformat(planArrive, "yyyy-MM-dd HH:mm", "HH:mm");
			if (DateUtil.dayDiff(DateUtil.parse(planStart, "yyyy-MM-dd HH:mm"), DateUtil.parse(planArrive, "yyyy-MM-dd HH:mm")) > 0) {
				activity.planArriveTime.setText(activity.getString(R.string.flight_detail_next_day) + time);
			} else {
				activity.planArriveTime.setText(time);
			}
		} else {
			activity.planArriveTime.setText("--");
		}
		
		//到达时间：实际 > 预计 > 计划
		String actualArrive = activity.flightInfo.actualArriveTime;
		String predictArrive = activity.flightInfo.predictArriveTime;
		// Arrival uses the same actual, then predicted, then planned order. Unlike departure, the
		// planned branch also sets the badge, and every branch compares against the planned start,
		// not the planned arrival. For example, planned start 22:00 and predicted arrival 01:10
		// the next day show the badge.
		if (!TextUtils.isEmpty(actualArrive)) {
			activity.arriveTimeExplain.setText(activity.getString(R.string.flight_detail_practical));
			String time = DateUtil.reformat(actualArrive, "yyyy-MM-dd HH:mm", "HH:mm");
			if (DateUtil.dayDiff(DateUtil.parse(planStart, "yyyy-MM-dd HH:mm"), DateUtil.parse(actualArrive, "yyyy-MM-dd HH:mm")) > 0) {
				activity.arriveNextDay.setVisibility(View.VISIBLE);
			} else {
				activity.arriveNextDay.setVisibility(View.GONE);
			}
			activity.arriveTime.setText(time);
		} else if (!TextUtils.isEmpty(predictArrive)) {
			activity.arriveTimeExplain.setText(activity.getString(R.string.flight_detail_predict));
			String time = DateUtil.reformat(predictArrive, "yyyy-MM-dd HH:mm", "HH:mm");
			if (DateUtil.dayDiff(DateUtil.parse(planStart, "yyyy-MM-dd HH:mm"), DateUtil.parse(predictArrive, "yyyy-MM-dd HH:mm")) > 0) {
				activity.arriveNextDay.setVisibility(View.VISIBLE);
			} else {
				activity.arriveNextDay.setVisibility(View.GONE);
			}
			activity.arriveTime.setText(time);
		} else {
			activity.arriveTimeExplain.setText(activity.getString(R.string.flight_detail_plan));
			String time = DateUtil.reformat(planArrive, "yyyy-MM-dd HH:mm", "HH:mm");
			if (DateUtil.dayDiff(DateUtil.parse(planStart, "yyyy-MM-dd HH:mm"), DateUtil.parse(planArrive, "yyyy-MM-dd HH:mm")) > 0) {
				activity.arriveNextDay.setVisibility(View.VISIBLE);
			} else {
				activity.arriveNextDay.setVisibility(View.GONE);
			}
			activity.arriveTime.setText(time);
		}
		
		// A tap on the SMS icon is routed to onClick's send_sms case.
		activity.smsIcon.setOnClickListener(activity);
		ArrayList<MsgListBean> messages = activity.flightInfo.messages;
		// Only the first message's content is shown in the notice area.
		if (messages != null && messages.size() != 0) {
			activity.dynamicMessageLayout.setVisibility(View.VISIBLE);
			activity.dynamicMessageText = (TextView) activity.findViewById(R.id.tv_DynamicMessage);
			activity.dynamicMessageText.setText(messages.get(0).content);
		}
		activity.flightMode.setText(activity.flightInfo.flightMode);
		
		//天气
		String startWeather = activity.flightInfo.startWeatherCode;
		if (startWeather.equals("")) {
			activity.startWeatherLayout.setVisibility(View.GONE);
		}
		// The icon drawable is looked up by name: the weather code is appended to a fixed prefix,
		// so code "01" resolves "icon_weather_flight_detail_01". This happens even when the layout
		// was just hidden.
		int startIconId = ResourceUtil.getDrawableId("icon_weather_flight_detail_" + startWeather);
		activity.startWeatherIcon.setImageResource(startIconId);
		activity.startTemperature.setText(activity.flightInfo.startTemperature);
		String arriveWeather = activity.flightInfo.arriveWeatherCode;
		if (TextUtils.isEmpty(arriveWeather)) {
			activity.arriveWeatherLayout.setVisibility(View.GONE);
		}
		int arriveIconId = ResourceUtil.getDrawableId("icon_weather_flight_detail_" + arriveWeather);
		activity.arriveWeatherIcon.setImageResource(arriveIconId);
		activity.arriveTemperature.setText(activity.flightInfo.arriveTemperature);
		// Departure weather goes through onClick's ll_startWeather case, while arrival weather
		// gets its own listener.
		activity.startWeatherLayout.setOnClickListener(activity);
		activity.arriveWeatherLayout.setOnClickListener(new ArriveWeatherClickListener(activity));
		
		//动态通知
		ArrayList<MsgListBean> messageList = activity.flightInfo.messages;
		// The notice area is hidden when there are no messages. It becomes clickable only when
		// there is more than one message, giving the listener the whole list.
		if (messageList != null && messageList.size() != 0) {
			activity.dynamicMessageLayout.setVisibility(View.VISIBLE);
			activity.dynamicMessageText = (TextView) activity.findViewById(R.id.tv_DynamicMessage);
			activity.dynamicMessageText.setText(messageList.get(0).content);
			if (messageList.size() > 1) {
				activity.dynamicMessageLayout.setOnClickListener(new DynamicMessageClickListener(activity, messageList));
			}
		} else {
			activity.dynamicMessageLayout.setVisibility(View.GONE);
		}
		
		//航班动态时间轴
		RelativeLayout eventLayout = (RelativeLayout) activity.findViewById(R.id.ll_eventList);
		ArrayList<FlightEvent> events = activity.flightInfo.events;
		if (events != null && events.size() != 0) {
			eventLayout.setVisibility(View.VISIBLE);
			activity.eventListLayout = (LinearLayout) activity.findViewById(R.id.ll_eventListDynamic);
			activity.eventListLayout.removeAllViews();
			activity.addEventViews(activity.eventListLayout, events);
			ImageView timeAxis = (ImageView) activity.findViewById(R.id.iv_timeAxis);
			timeAxis.postDelayed(new TimeAxisTask(activity, timeAxis), 100L);
		} else {
			eventLayout.setVisibility(View.GONE);
		}
		
		//出发和到达路线地图
		ImageView startRoadMapImage = (ImageView) activity.findViewById(R.id.start_road_map_img);
		ImageView arriveRoadMapImage = (ImageView) activity.findViewById(R.id.arrive_road_map_img);
		activity.startRoadMap = activity.findViewById(R.id.start_road_map);
		activity.arriveRoadMap = activity.findViewById(R.id.arrive_road_map);
		// A map button's arrow is shown and the button gets this activity as its listener only
		// when its MapLocation is non-null and has a non-empty uid. That guarantees onClick's map
		// cases see a non-null location.
		if (activity.flightInfo.startMap != null) {
			if (activity.flightInfo.startMap.uid != null && !"".equals(activity.flightInfo.startMap.uid)) {
				startRoadMapImage.setVisibility(View.VISIBLE);
				activity.startRoadMap.setOnClickListener(activity);
			} else {
				startRoadMapImage.setVisibility(View.GONE);
			}
		} else {
			startRoadMapImage.setVisibility(View.GONE);
		}
		if (activity.flightInfo.arriveMap != null) {
			if (activity.flightInfo.arriveMap.uid != null && !"".equals(activity.flightInfo.arriveMap.uid)) {
				arriveRoadMapImage.setVisibility(View.VISIBLE);
				activity.arriveRoadMap.setOnClickListener(activity);
			} else {
				arriveRoadMapImage.setVisibility(View.GONE);
			}
		} else {
			arriveRoadMapImage.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a RESULT_OK reply to request code 0 continues; any other result is ignored.
		if (!(resultCode == RESULT_OK && requestCode == 0)) {
			return;
		}
		// The role returned by the launched screen is stored and sent with the follow request.
		userRole = data.getStringExtra("userRole");
		
	    // The server's flightInfo.flightId is used here, not the intent's flightId, so flightInfo
	    // must already be loaded when this result arrives.
	    final String flightPath = flightInfo.flightId;
		final String _role = userRole;
		final String _phone = userMobile;
		LoadingDialog.show(FlightDetailActivity.this);
		// The loading dialog is shown before sending. AddAttentionCallback receives the same
		// flight path that was requested.
		ServerRequest sr = FlightApi.addAttention(flightPath, _role, _phone);
		sr.callback = new AddAttentionCallback(this, flightPath);
		sr.send();
	}
	
	/**
	 * 刷新航班数据(不显示加载框)
	 */
	static void reloadFlightDetail(FlightDetailActivity activity) {
		// Same request as the first load, but without the loading dialog, so the pull-to-refresh
		// animation is the only progress shown.
		activity.loadFlightDetail(false);
	}
	
	/**
	 * Runs on the main thread. It first stops any pull-to-refresh, then acts on msg.what; unknown
	 * codes do nothing.
	 */
	final class ResultHandler extends Handler
	{
		@Override
		public final void handleMessage(Message msg)
		{
			scrollView.stopRefresh();
			switch (msg.what)
			{
				// Closes the dialog and toasts the JSON result; the attention icon is not changed
				// in this case.
				case MSG_ADD_ATTENTION:
					dismissCustomDialog();
					JSONObject resultJ = (JSONObject) msg.obj;
					ToastUtil.showResult(context, resultJ);
				break;  
				// Undoes the followed state locally: the id is removed from pathList, the SMS icon
				// is hidden and the icon reset. The toast uses the "msg2" object inside the
				// result.
				case MSG_DELETE_ATTENTION:										//取消关注
					dismissCustomDialog();
					
					MyApplication.pathList.remove(flightId);

					smsIcon.setVisibility(View.GONE);

					attentionIcon.setImageResource(R.drawable.img_attention_false);
					JSONObject result = (JSONObject) msg.obj;
					JSONObject json = result.optJSONObject("msg2");
					ToastUtil.showResult(context, json);
					break;
				case MSG_DOWN_FLIGHT_DATA:
					dismissCustomDialog();
					JSONObject json2 = (JSONObject) msg.obj;
					ToastUtil.showResult(context, json2);
					
					break;
				// Code 200 is a generic download failure: it closes the dialog and shows a fixed
				// failure toast.
				case 200:
					dismissCustomDialog();
					ToastUtil.show(context,
								getString(R.string.common_toast_net_down_data_fail));
				break;
				// Shows a cancelable no-connection dialog; dismissCustomDialog is not called in
				// this case.
				case 9999:														//没网络
					showCancelableDialog(getString(R.string.common_toast_net_not_connect));
				break;
				default:
				break;
			}
		}
	}
	
	/**
	 * The callback object receives this activity and handles the server's reply.
	 */
	final void loadFlightDetail(boolean showDialog) {
		if (showDialog) {
			LoadingDialog.show(this);
		}
		ServerRequest sr = FlightApi.getDetail(flightId);
		sr.callback = new FlightDetailCallback(this);
		sr.send();
	}
	
	/**
	 * 取消关注航班
	 */
	static void requestCancelAttention(FlightDetailActivity activity, String cancelFlightId) {
		// Takes the id explicitly, so callers decide which flight to cancel. The loading dialog is
		// shown before sending.
		LoadingDialog.show(activity);
		ServerRequest sr = FlightApi.cancelAttention(cancelFlightId);
		sr.callback = new CancelAttentionCallback(activity, cancelFlightId);
		sr.send();
	}

	@Override
	public void onClick(View v) {
		
		// Dispatches on the tapped view's id; taps on any other view id fall through to default
		// and do nothing.
		switch (v.getId()) {
		case R.id.ll_back:
			FlightDetailActivity.this.finish();
			break;
		case R.id.send_sms:
			// The SMS body joins: planned start, text 1, departure code, text 2, arrival code,
			// text 3, flight number and a comma, text 4, planned arrival, text 5. The times keep
			// the server's "yyyy-MM-dd HH:mm" form.
			String content = "";
			content += flightInfo.planStartTime;
			content += getString(R.string.flight_detail_sms_1) + flightInfo.departCode;
			content += getString(R.string.flight_detail_sms_2) + flightInfo.arriveCode + getString(R.string.flight_detail_sms_3);
			content += flightInfo.flightNumber + ",";// 航班号
			content += getString(R.string.flight_detail_sms_4) + flightInfo.planArriveTime;
			content += getString(R.string.flight_detail_sms_5);

			// "smsto:" with no number opens the messaging app with an empty recipient, and the
			// sms_body extra pre-fills the text.
			Uri uri_mms = Uri.parse("smsto:" + "");
			Intent mIntent = new Intent(Intent.ACTION_SENDTO, uri_mms);

			mIntent.putExtra("sms_body", content);
			context.startActivity(mIntent);
			break;
		case R.id.fldetail_south:
			// The marketing link saved by showFlightDetail is opened in WebActivity.
			Intent intent = new Intent(context, WebActivity.class);
			intent.putExtra("url", southUrl);
			context.startActivity(intent);
			break;
			//起飞天气布局
		case R.id.ll_startWeather:
			// Weather uses flightInfo.cityCode and cityName.
			Intent startIntent = new Intent();
			startIntent.setClass(context, WeatherActivity.class);
			startIntent.putExtra("cityCode", flightInfo.cityCode);
			startIntent.putExtra("cityName", flightInfo.cityName);
			context.startActivity(startIntent);
			break;
		case R.id.start_road_map:
			MapLocation start = flightInfo.startMap;
			// Opens BaseMapActivity with mode "4" and the departure location's lat, lng, uid, buid
			// and floor under the extra keys exactly as spelled here.
			Intent probeMapTempIntent = new Intent(FlightDetailActivity.this, BaseMapActivity.class);
			probeMapTempIntent.putExtra("BASEMAP_ACTIVITY_MODEL", "4");
			probeMapTempIntent.putExtra("BASEMAP_ACTITITY_USUAL_TAG_LAT", start.lat);
			probeMapTempIntent.putExtra("BASEMAP_ACTITITY_USUAL_TAG_LOG", start.lng);
			probeMapTempIntent.putExtra("BASEMAP_ACTITITY_USUAL_TAG_UID", start.uid);
			probeMapTempIntent.putExtra("BASEMAP_ACTITITY_USUAL_TAG_BUID", start.buid);
			probeMapTempIntent.putExtra("BASEMAP_ACTITITY_USUAL_TAG_FLOOR", start.floor);
			startActivity(probeMapTempIntent);
			break;
		case R.id.arrive_road_map:
			MapLocation arrive = flightInfo.arriveMap;
			// Same as the departure case, but with the arrival MapLocation.
			Intent probeMapTempIntent1 = new Intent(FlightDetailActivity.this, BaseMapActivity.class);
			probeMapTempIntent1.putExtra("BASEMAP_ACTIVITY_MODEL", "4");
			probeMapTempIntent1.putExtra("BASEMAP_ACTITITY_USUAL_TAG_LAT", arrive.lat);
			probeMapTempIntent1.putExtra("BASEMAP_ACTITITY_USUAL_TAG_LOG", arrive.lng);
			probeMapTempIntent1.putExtra("BASEMAP_ACTITITY_USUAL_TAG_UID", arrive.uid);
			probeMapTempIntent1.putExtra("BASEMAP_ACTITITY_USUAL_TAG_BUID", arrive.buid);
			probeMapTempIntent1.putExtra("BASEMAP_ACTITITY_USUAL_TAG_FLOOR", arrive.floor);
			startActivity(probeMapTempIntent1);
			break;

		default:
			break;
		}
	}
	
	/**
	 * 添加动态的时间轴条目
	 * */
	private void addEventViews(ViewGroup container, ArrayList<FlightEvent> events){
		// Each event becomes an inflated row added with a 30dp top margin converted to pixels, in
		// list order.
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		for(int i = 0 ; i < events.size() ; i ++){
			FlightEvent event = events.get(i);
			RelativeLayout eventItemLayout = (RelativeLayout) inflater.inflate(R.layout.flight_detail_time_axis, null);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			layoutParams.topMargin = DensityUtil.dpToPx(context, 30.0f);
			
			ImageView eventPointRed = (ImageView) eventItemLayout.findViewById(R.id.iv_eventTime);
			TextView timeTextView = (TextView) eventItemLayout.findViewById(R.id.tv_eventTime);
			String time = event.time;
			// A row with an empty time shows the red dot and hides the time text. Otherwise the
			// time is shown as HH:mm.
			if(time.length() == 0){
				eventPointRed.setVisibility(View.VISIBLE);
				timeTextView.setVisibility(View.GONE);
			}else{
				timeTextView.setText(DateUtil.reformat(time, "yyyy-MM-dd HH:mm", "HH:mm"));
			}
			TextView eventContentExplainTextView = (TextView) eventItemLayout.findViewById(R.id.tv_eventExplain);
			TextView eventContentTextView = (TextView) eventItemLayout.findViewById(R.id.tv_eventType);
			eventContentExplainTextView.setText(event.explain);
			eventContentTextView.setText(event.type);
			
			// The layout params passed here, not any from the inflated XML, give the row full
			// width and the top margin.
			container.addView(eventItemLayout, layoutParams);
		}
	}
	
}
