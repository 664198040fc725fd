/*
 * Shows the user's "zan" history as a list of times. onCreate binds an empty ZanListAdapter, shows
 * LoadingDialog and starts a ServerApi request for the "userID" stored in "user_info" (empty if
 * absent), attaching ZanListResponseListener. addZanTimes wraps each returned time string in a
 * JSONObject under key "time" and appends it. onResume logs a visit with page id 508.
 */
package com.zenlano.menu;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.bcia.ServerApi;
import airport.api.Ui.LoadingDialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import com.zenlano.BaseActivity;
import com.zenlano.MyApplication;
import com.zenlano.R;
import com.zenlano.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MenuZanListActivity  extends BaseActivity{
	private String userId = "";
	
	ListView listView;
	ZanListAdapter adapter;
	Context context=this;
	/**
	 * Starts at 1 and is public so that code outside this class can read or change it.
	 */
	public int pageIndex = 1;
	private int pageNum;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu_zanhister_list);
		pageNum = 1;
		getSharedPreferences("user_info", Context.MODE_PRIVATE).getLong("messageUpdateTime", 0L);
		
		adapter = new ZanListAdapter(context, new ArrayList<>());
		listView = (ListView) this.findViewById(R.id.listView);
		listView.setAdapter(adapter);
		
		this.findViewById(R.id.ll_back).setOnClickListener(new ZanListBackListener(this));
		
		LoadingDialog.show(this);
		 ServerRequest request=ServerApi.requestZanHistory(getSharedPreferences("user_info", Context.MODE_PRIVATE).getString("userID", ""));
	        request.start();
	        request.listener=new ZanListResponseListener(this);
			
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MyApplication.statistics.record("03 508 " + DateUtil.getCurrentTime() + " " + MyApplication.lastPageId);
		MyApplication.lastPageId = 508;
	}

	/**
	 * 把时间列表加入适配器
	 */
	static void addZanTimes(MenuZanListActivity activity, List list) {
		// The raw list is cast to List<String>. If an element is not a String, ClassCastException
		// is thrown on that iteration, and items already added stay in the adapter.
		for (String time : (List<String>) list) {
			try {
				JSONObject object = new JSONObject();
				object.putOpt("time", time);
				activity.adapter.add(object);
				activity.adapter.notifyDataSetChanged();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// A final refresh still runs when the list is empty, which leaves the adapter unchanged.
		activity.adapter.notifyDataSetChanged();
	}
}
