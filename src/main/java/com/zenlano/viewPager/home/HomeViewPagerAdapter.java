/*
 * Builds one view per FlightInfo up front and serves them to a ViewPager as a fixed list.
 * populatePages runs once from the constructor. It inflates each page, fills in airline, route,
 * status and times, hides the edge arrows on the first and last pages, and attaches a
 * FlightItemClickListener. instantiateItem and destroyItem then only add and remove these stored
 * views, the page count is fixed at construction, and no pager state is saved or restored.
 */
package com.zenlano.viewPager.home;

import airport.api.Serverimpl.bcia.model.FlightDetailModel.FlightInfo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlano.R;
import com.zenlano.util.DateUtil;
import com.zenlano.util.ImageLoader;
import com.zenlano.util.TextFormatUtils;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * home页面ViewPage适配器
 * 
 *
 */
public class HomeViewPagerAdapter extends PagerAdapter {
	Context context;
	
	private ImageLoader imageLoader;
	/** 内存缓存 */
	private HashMap<String, SoftReference<Bitmap>> bitmapCache;
	
	/**
	 * Holds one prebuilt view per flight in list order, so pager position n is pageViews.get(n).
	 */
	private ArrayList<View> pageViews;
	
	/**
	 * 构造器：生成homeViewPager的视图item并初始化
	 * @param context
	 */
	public HomeViewPagerAdapter(Context context, ArrayList<FlightInfo> list) {
		this.context = context;
		this.pageViews = new ArrayList<View>();
		this.bitmapCache = new LinkedHashMap<String, SoftReference<Bitmap>>();
		this.imageLoader = new ImageLoader(context, -1);
		
		populatePages(list);
	}

	/**
	 * 动态构建Home页面的ViewPager
	 * 
	 * @param list
	 */
	private void populatePages(ArrayList<FlightInfo> list) {
		// 动态生成视图
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// An empty list yields no pages and a count of 0.
		for(int i=0;i<list.size();i++){
			// 获取i处对应的视图
			View view = inflater.inflate(R.layout.home_view_pager_item, null);
			FlightInfo f = list.get(i);
			
			// 获取各个控件
			ImageView iv_airlineLogo = (ImageView)view.findViewById(R.id.iv_airlineLogo);
			ImageView iv_arrow_left = (ImageView) view.findViewById(R.id.iv_arrow_left);
			ImageView iv_arrow_right = (ImageView) view.findViewById(R.id.iv_arrow_right);
			
			TextView tv_date = (TextView)view.findViewById(R.id.tv_date);
			
			TextView tv_airlineName = (TextView)view.findViewById(R.id.tv_airlineName);
			TextView tv_flightNumber = (TextView)view.findViewById(R.id.tv_flightNumber);
			
			TextView tv_startDrome = (TextView)view.findViewById(R.id.tv_startDrome);
			TextView tv_arriveDrome = (TextView)view.findViewById(R.id.tv_arriveDrome);
		
			TextView tv_status = (TextView)view.findViewById(R.id.tv_status);
			
			ImageView iv_dynamicImage = (ImageView) view.findViewById(R.id.iv_dynamicImage);
			TextView tv_dynamicMessage = (TextView)view.findViewById(R.id.tv_dynamicMessage);
			
			// A single flight meets both checks, so both arrows are hidden.
			if (i == 0) {
				iv_arrow_left.setVisibility(View.GONE);
			}
			if (i == list.size()-1) {
				iv_arrow_right.setVisibility(View.GONE);
			}
			
			//航空公司logo
			String logoUrl = f.airlineLogo;
			try{
				// A null result shows the default image. ImageLoadCallback is given this adapter
				// and the target view. Any exception thrown while loading is printed, and the view
				// keeps its layout image.
				Bitmap bitmap = imageLoader.loadBitmap(logoUrl, new ImageLoadCallback(this, iv_airlineLogo));
				
				if(bitmap==null){
					iv_airlineLogo.setImageResource(R.drawable.img_load_default);
				}else{
					try{
						iv_airlineLogo.setImageBitmap(bitmap);
					}catch(Exception e){
						iv_airlineLogo.setImageResource(R.drawable.img_load_default);
					}
				}
			}catch(Exception e){
				e.printStackTrace();
			}
			
			//航班信息
			tv_airlineName.setText(f.airlineName);//航空公司
			tv_flightNumber.setText(f.flightNumber);//航班号
			
			//航线信息
			tv_startDrome.setText(TextFormatUtils.format(f.startDrome));
			tv_arriveDrome.setText(TextFormatUtils.format(f.arriveDrome));
			
			tv_status.setText(f.status);
			// A flight without a status colour keeps the layout's colour.
			if (f.statusColor != null && f.statusColor.length() > 0)
				tv_status.setTextColor(Color.parseColor(f.statusColor));
			// An empty message swaps in the no-message icon and a fallback text.
			if (f.dynamicMessage.length() != 0) {
				tv_dynamicMessage.setText(f.dynamicMessage);
			} else {
				iv_dynamicImage.setImageResource(R.drawable.img_home_message_false);
				tv_dynamicMessage.setText("暂无航班消息提醒");
			}
			
			//计划起飞、实际起飞
			TextView tv_startTimeExplain = (TextView) view.findViewById(R.id.tv_startTimeExplain);
			TextView tv_startTime = (TextView)view.findViewById(R.id.tv_startTime);
			String TIME_FORMAT="yyyy-MM-dd HH:mm";
			String START_TIME_FORMAT="HH:mm";
			String START_DATE_FORMAT="MM-dd";
			String realStart = f.realStartTime;//实起时间
			String presetStart = f.presetTime;//预起时间
			String planStart = f.planStartTime;//计起时间
			// The start time prefers real, then preset, then planned, and the one-character label
			// shows which was used. For example, a real time in yyyy-MM-dd HH:mm form ending 08:30
			// shows 实 and 08:30.
			if(!TextUtils.isEmpty(realStart)){
				tv_startTimeExplain.setText("实");
				tv_startTime.setText(DateUtil.reformatTime(realStart, TIME_FORMAT,START_TIME_FORMAT));
			}
			else if(!TextUtils.isEmpty(presetStart)){
				tv_startTimeExplain.setText("预");
				tv_startTime.setText(DateUtil.reformatTime(presetStart, TIME_FORMAT,START_TIME_FORMAT));
			}
			else{
				tv_startTimeExplain.setText("计");
				tv_startTime.setText(DateUtil.reformatTime(planStart, TIME_FORMAT,START_TIME_FORMAT));
			}
			// The date always comes from the planned start, even when a real or preset time is
			// shown.
			tv_date.setText(DateUtil.reformatDate(planStart,TIME_FORMAT,START_DATE_FORMAT));
			
			//预计到达、实际到达
			TextView tv_arriveTimeExplain = (TextView) view.findViewById(R.id.tv_arriveTimeExplain);
			TextView tv_arriveTime = (TextView)view.findViewById(R.id.tv_arriveTime);
			
			String TIME_FORMAT_ = "yyyy-MM-dd HH:mm";  
			String ARRIVE_TIME_FORMAT = "HH:mm";
			String realArrive = f.realArriveTime;//实到时间
			String presetArrive = f.presetArriveTime;//预到时间
			String planArrive = f.planArriveTime;//计到时间
			// Arrival uses the same order as departure: real, then preset, then planned.
			if(!TextUtils.isEmpty(realArrive)){
				tv_arriveTimeExplain.setText("实");
				tv_arriveTime.setText(DateUtil.reformatTime(realArrive, TIME_FORMAT_,ARRIVE_TIME_FORMAT));
			}
			else if(!TextUtils.isEmpty(presetArrive)){
				tv_arriveTimeExplain.setText("预");
				tv_arriveTime.setText(DateUtil.reformatTime(presetArrive, TIME_FORMAT_,ARRIVE_TIME_FORMAT));
			}
			else{
				tv_arriveTimeExplain.setText("计");
				tv_arriveTime.setText(DateUtil.reformatTime(planArrive, TIME_FORMAT_,ARRIVE_TIME_FORMAT));
			}
			
			view.setOnClickListener(new FlightItemClickListener(this, f));

			pageViews.add(view);
		}
	}
	

	/**
	 * The view is removed from the pager but kept in pageViews, so instantiateItem can add the
	 * same view again.
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView(pageViews.get(position));
	}

	@Override
	public void finishUpdate(View container) {

	}

	@Override
	public int getCount() {
		return pageViews.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		((ViewPager) container).addView(pageViews.get(position), 0);
		return pageViews.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == (object);
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
		
	}

	@Override
	public Parcelable saveState() {
		// Returning null here, with restoreState doing nothing, means no pager state is kept;
		// pages come only from the constructor's list.
		return null;
	}

	@Override
	public void startUpdate(View container) {
		
	}

	}
