/*
 * Builds a fixed table of parking areas and their floors and shows it in a grid with one column
 * per area. Each inner list of routes is one column: its first entry is the header cell, the rest
 * are floor cells, and empty entries pad the column. The adapter maps a flat grid position back to
 * a column and row of routes. Item clicks go to a PickItemClickListener that receives this view,
 * which is where setListener stores its listener.
 */
package com.zenlano.map.floater.build;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.zenlano.R;

import java.util.ArrayList;

public class PickSelView extends FrameLayout {
	// T1-T3停车场的展示页面
	ArrayList<ArrayList<ParkingSpot>>	routes;   // 各停车场的楼层列表，ParkingSpot表示停车场内的楼层
	/**
	 * Used only as a scratch reference while routes is built; after the constructor it points at
	 * the last column's list.
	 */
	private	ArrayList<ParkingSpot>				currentItems;  // 存储地点
	SelectListener listener;
	
	public PickSelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		routes = new ArrayList<ArrayList<ParkingSpot>>();
		
		// 初始化 T1-T3停车场【楼层】数据
		currentItems = new ArrayList<ParkingSpot>();   // T1停车场下的楼层
		currentItems.add(new ParkingSpot("T1", "", ""));
		
		// Blank entries bring this column to five entries, the same length as the others, which
		// getCount and getView rely on.
		currentItems.add(new ParkingSpot("", "", ""));   // 添加3个空项占位
		currentItems.add(new ParkingSpot("", "", ""));
		currentItems.add(new ParkingSpot("", "", ""));
		
		currentItems.add(new ParkingSpot("F1", "40.085258@116.594782@00540510763411334721@F1", "T1停车场-F1"));
		routes.add(currentItems);

		currentItems = new ArrayList<ParkingSpot>();
		currentItems.add(new ParkingSpot("T2", "", ""));
		
		currentItems.add(new ParkingSpot("F1", "40.085231@116.598612@07553050897583861599" + "@F1", "T2停车场-F1"));
		currentItems.add(new ParkingSpot("B1", "40.085231@116.598612@07553050897583861599" + "@B1", "T2停车场-B1"));
		currentItems.add(new ParkingSpot("B2", "40.085231@116.598612@07553050897583861599" + "@B2", "T2停车场-B2"));
		currentItems.add(new ParkingSpot("B3", "40.085231@116.598612@07553050897583861599" + "@B3", "T2停车场-B3"));
		routes.add(currentItems);
		
		currentItems = new ArrayList<ParkingSpot>();
		currentItems.add(new ParkingSpot("T3", "", ""));
		
		currentItems.add(new ParkingSpot("F2", "40.058479@116.622171@16114430553543575629" + "@F2", "T3停车场-F2"));
		currentItems.add(new ParkingSpot("F1", "40.058479@116.622171@16114430553543575629" + "@F1", "T3停车场-F1"));
		currentItems.add(new ParkingSpot("B1", "40.058479@116.622171@16114430553543575629" + "@B1", "T3停车场-B1"));
		currentItems.add(new ParkingSpot("B2", "40.058479@116.622171@16114430553543575629" + "@B2", "T3停车场-B2"));
		routes.add(currentItems);
		
		
		View contentView = View.inflate(context, R.layout.map_team, null);
		GridView gridTeam = (GridView)contentView.findViewById(R.id.teamgrid);
		// There is one grid column per route, so the grid fills row by row across the three
		// columns.
		gridTeam.setNumColumns(routes.size());
		gridTeam.setAdapter(new PickAdapter(context));
		gridTeam.setOnItemClickListener(new PickItemClickListener(this));
		
		addView(contentView);
	}
	public final void setListener(SelectListener listener) {
		this.listener = listener;
	}
	//自定义选择监听器
	public interface SelectListener {
		//传入：名称 坐标
		public void accept(String name, String coordinates);
	}
	
	final class ParkingSpot {
		private String name;
		String coordinates;
		String label;
		
		public ParkingSpot(String name, String coordinates, String label) {
			super();
			this.name = name;
			this.coordinates = coordinates;
			this.label = label;
		}
		
	}
	final class PickAdapter extends BaseAdapter {
		private Context context;
		LayoutInflater inflater;

		PickAdapter(Context context) {
			this.context = context;
			inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}
		
		@Override
		public final int getCount() {
			// Three columns of five entries give 15 cells; a column shorter than the first would
			// make getView read past its end.
			return (routes.size()*routes.get(0).size());
		}

		@Override
		public final Object getItem(int position) {
			return null;
		}

		@Override
		public final long getItemId(int position) {
			return position;
		}

		@Override
		public final View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder	holder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.map_team_item, null);
				
				holder = new ViewHolder();
				holder.label = (TextView)convertView.findViewById(R.id.item_grid);   // 文本textview
				
				convertView.setTag(holder);
			}
			else {
				holder = (ViewHolder)convertView.getTag();
			}
			// 按列排列：列为停车场，行为楼层
			int	stride = routes.size();
			// The position is split into column = position % stride and row = position / stride;
			// for example, position 7 with stride 3 gives column 1, row 2, which is the T2 entry
			// B1.
			holder.label.setText(routes.get(position%stride).get(position/stride).name);
			return (convertView);   // 显示名称
		}
		
		final class ViewHolder {
			TextView label;
		}
	}
}
