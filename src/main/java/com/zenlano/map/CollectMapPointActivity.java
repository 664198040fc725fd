/*
 * Shows the user's saved map points in a list loaded from the server for the phone number stored
 * in the user_info preferences, with a loading dialog while the request runs. A tap opens the map
 * activity in mode "4" carrying that point's uid and coordinates. A long press asks for
 * confirmation before a deleteMapPoint request is sent. Server replies come back through
 * ListCallback and DeleteCallback, which get the activity and, for deletes, the row position.
 */
package com.zenlano.map;

import airport.api.Serverimpl.bcia.MapPointApi;
import airport.api.Serverimpl.ServerRequest;
import airport.api.Ui.LoadingDialog;
import airport.api.bean.map.MapCollectItem;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlano.BaseActivity;
import com.zenlano.MyApplication;
import com.zenlano.R;
import com.zenlano.util.ToastUtil;
import com.zenlano.map.back.TopBack;
import com.zenlano.map.floater.MapLocation;

import java.util.ArrayList;

/**
 * 收藏夹
 * 
 */
public class CollectMapPointActivity extends BaseActivity implements TopBack.TopBackListener, AdapterView.OnItemClickListener {
	/** ListView */
	private ListView listView;
	RelativeLayout noDataView ;
	/** 适配器 */
	PointAdapter adapter;
	/** 点数据列表 */
	ArrayList<MapCollectItem> points = new ArrayList<MapCollectItem>();
	/** top */
	private TopBack topBar;
	public Context context;
	String userMobile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.map_collection);
		listView = (ListView) findViewById(R.id.listView);
		noDataView = (RelativeLayout) findViewById(R.id.lisview_nodata_view);
		adapter = new PointAdapter();
		listView.setAdapter(adapter);
		listView.setOnItemLongClickListener(new LongClickListener());

		listView.setOnItemClickListener(this);

		// 用户手机号
		SharedPreferences sp = getSharedPreferences("user_info", Context.MODE_PRIVATE);
		// With no saved number the default empty string is what gets sent to the server.
		userMobile = sp.getString("userMobile", "");
		String mobile = userMobile;

		LoadingDialog.show(this);

		ServerRequest request = MapPointApi.getMapPoints(mobile);
		request.execute();
		request.callback = new ListCallback(this);

		topBar = (TopBack) findViewById(R.id.map_collection_top);
		topBar.setTitle("收藏夹");
		topBar.setPointBackground(null);
		topBar.setListener(this);

		// Registers this activity with the application's map manager alongside the other map
		// screens.
		MyApplication.mapManager.addActivity(this);
	}

	/**
	 * 长按监听器
	 */
	final class LongClickListener implements android.widget.AdapterView.OnItemLongClickListener {

		CollectMapPointActivity activity() {
			return CollectMapPointActivity.this;
		}

		@Override
		public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
			/** 确定按钮的监听器 */
			ToastUtil.showConfirmDialog(context,
					context.getString(R.string.common_prompt_title),
					context.getString(R.string.common_delect),
					context.getString(R.string.common_confirm), new DeleteConfirmListener(this, position),
					context.getString(R.string.common_cancel));
			// Returning true consumes the long press so the normal item click does not also fire.
			return true;
		}
	}

	/**
	 * 长按删除打点
	 */
	static void deleteMapPoint(CollectMapPointActivity context, String id, int position) {
		LoadingDialog.show(context);
		ServerRequest request = new ServerRequest("deleteMapPoint", new String[] { "id" },
				new String[] { id });
		request.execute();
		request.callback = new DeleteCallback(context, position);
	}

	/**
	 * 适配器
	 */
	final class PointAdapter extends BaseAdapter {
		/**
		 * A single holder field is reassigned on every getView call, so it only ever refers to the
		 * row being bound.
		 */
		private ViewHolder holder;

		@Override
		public int getCount() {
			return points.size();
		}

		@Override
		public Object getItem(int arg0) {
			return points.get(arg0);
		}

		@Override
		public long getItemId(int arg0) {
			// Every row reports id 0; rows are told apart only by position.
			return 0;
		}

		@Override
		public View getView(int arg0, View arg1, ViewGroup arg2) {
			// A recycled row reuses the holder stored in its tag instead of inflating and looking
			// up views again.
			if (arg1 == null) {
				holder = new ViewHolder();
				arg1 = View.inflate(CollectMapPointActivity.this, R.layout.map_collect_list_item,
								null);
				holder.nameView = (TextView) arg1.findViewById(R.id.map_collec_name);
				holder.addressView = (TextView) arg1.findViewById(R.id.map_collec_address);
				holder.goView = (TextView) arg1.findViewById(R.id.map_collec_go);
				arg1.setTag(holder);
			} else {
				holder = (ViewHolder) arg1.getTag();
			}
			MapCollectItem model = (MapCollectItem) getItem(arg0);
			

			// type is parsed as a number, so a non-numeric value throws NumberFormatException.
			// Type 1 shows a fixed shared-location title, while 0 and any other value show the
			// saved name.
			switch (Integer.valueOf(model.type)) {
			case 0:
				holder.nameView.setText(model.name);
				holder.addressView.setText(model.address);
				break;
			case 1:
				
				holder.nameView.setText("好友向您共享了位置信息");
				holder.addressView.setText(model.address);
				break;
				

			default:

				holder.nameView.setText(model.name);
				holder.addressView.setText(model.address);

				break;
			}
			
			// A fresh listener is set on every bind because a recycled row may now show a
			// different item.
			holder.goView.setOnClickListener(new GoClickListener(this, model));
			return arg1;
		}

	}

	/**
	 * viewholder
	 */
	static final class ViewHolder {
		TextView nameView;
		TextView addressView;
		TextView goView;
	}

	@Override
	public void onBackClick() {
		finish();
	}

	@Override
	public void onPointClick() {
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		
		MapCollectItem item = (MapCollectItem) adapter.getItem(arg2);

		Intent intent = new Intent(this, BaseMapActivity.class);
		intent.putExtra("BASEMAP_ACTIVITY_MODEL", "4");
		ArrayList<MapLocation> list = new ArrayList<MapLocation>();
		MapLocation loc = new MapLocation();
		Log.d("zenlano", "collectMapPoint----uid-----" + item.uid);
		loc.uid = item.uid;
		// Coordinates are turned into strings by concatenation, as MapLocation stores them.
		loc.latitude = item.latitude + "";
		loc.longitude = item.longitude + "";
		list.add(loc);
		// The list goes in as a Serializable extra holding the single tapped point.
		intent.putExtra("BASEMAPACTIVITY_DADIAN_FLAG", list);
		startActivity(intent);
	}
	
	
	

}
