/*
 * Shows the flight messages passed in the "jsonArrayStr" parcelable extra as a list grouped by
 * day. The adapter is also given the last message update time from the "user_info" preferences.
 * onCreate builds the adapter and listeners, then addMessages fills it once.
 */
package com.zenlano.viewPager;

import airport.api.Serverimpl.bcia.model.MsgListBean;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zenlano.BaseActivity;
import com.zenlano.R;
import com.zenlano.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表页
 */
public class FlightDetailMessageListActivity extends BaseActivity {
	
	private Context context = this;
	
	private LinearLayout backLayout;
	private Handler handler;
	private FlightMessageAdapter adapter;
	private ListView listView;
	private List<MsgListBean> messages;
	//列表最后的时间
	private String lastDate = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flight_detail_dynamic_message_list);
		messages = getIntent().getParcelableArrayListExtra("jsonArrayStr");

		backLayout = (LinearLayout)this.findViewById(R.id.ll_back);
		listView = (ListView)this.findViewById(R.id.listView);
		SharedPreferences pre = this.getSharedPreferences("user_info", 0);
		long updateTime = pre.getLong("messageUpdateTime", 0l);
		adapter = new FlightMessageAdapter(context,handler,updateTime,new ArrayList<MsgListBean>());
		listView.setAdapter(adapter);
		backLayout.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				finish();
			}
			
		});
		listView.setOnItemClickListener(new MessageItemClickListener(this));
		addMessages(messages);
	}
	
	/**
	 * Each message's "yyyy-MM-dd HH:mm" time is cut to its day, and a header bean holding only
	 * groupDate is inserted whenever the day differs from the previous message's. Days A, A, B
	 * give header A, two messages, header B, one message. Because only the previous day is
	 * compared, unsorted input repeats headers. Messages whose date comes back null are left out.
	 */
	private void addMessages(List<MsgListBean> messages){
		for(MsgListBean message : messages){
			String date = DateUtil.formatDate(message.time, "yyyy-MM-dd HH:mm", "yyyy-MM-dd");
			if(date != null){
				//分组
				if(!lastDate.equals(date)){
					MsgListBean temp = new MsgListBean();
					temp.groupDate = date;
					adapter.add(temp);
					lastDate = date;
				}
				adapter.add(message);
			}
		}
		adapter.notifyDataSetChanged();
	}

}
