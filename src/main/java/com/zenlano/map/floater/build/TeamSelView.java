/*
 * Builds a fixed table of terminal buildings and their floors and shows it in a grid with one
 * column per building, laid out the same way as the parking grid. Each inner list of routes is a
 * column whose first entry is the header and whose remaining entries are floors, with empty
 * entries as padding. The adapter turns a flat grid position into a column and row of routes. Item
 * clicks go to a TeamItemClickListener that receives this view, which is where setListener stores
 * the PickSelView.SelectListener.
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

public class TeamSelView extends FrameLayout {
	// T1-T3航站楼视图
	ArrayList<ArrayList<TeamSpot>>	routes;   // 各航站楼分别存储在routes中；TeamSpot表示楼内的楼层
	private ArrayList<TeamSpot>				currentItems;
	PickSelView.SelectListener listener;
	
	public TeamSelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		routes = new ArrayList<ArrayList<TeamSpot>>();   // routes数据传递给GridView
		// T1航站楼 T1-F1 T1-F2 T1-F3
		currentItems = new ArrayList<TeamSpot>(); // currentItems 存储数据
		currentItems.add(new TeamSpot("T1",  "", ""));  // T1
		currentItems.add(new TeamSpot("", "", "")); // 空项占位
		// Two blanks bring T1 up to six entries, matching the other columns.
		currentItems.add(new TeamSpot("", "", "")); // 给空标签凑数
		currentItems.add(new TeamSpot("F3", "40.08681@116.594638@09434949984343738052@F3", "T1-F3")); 
		currentItems.add(new TeamSpot("F2", "40.08681@116.594638@09434949984343738052@F2", "T1-F2"));
		currentItems.add(new TeamSpot("F1", "40.08681@116.594638@09434949984343738052@F1", "T1-F1"));
		routes.add(currentItems);
		// T2航站楼 T2-F1 T2-F2 T2-F3 T2-B1 T2-B2
		currentItems = new ArrayList<TeamSpot>();
		currentItems.add(new TeamSpot("T2", "", ""));
		currentItems.add(new TeamSpot("F3", "40.085382@116.60071@07815077295250227935@F3", "T2-F3"));
		currentItems.add(new TeamSpot("F2", "40.085382@116.60071@07815077295250227935@F2", "T2-F2"));
		currentItems.add(new TeamSpot("F1", "40.085382@116.60071@07815077295250227935@F1", "T2-F1"));
		currentItems.add(new TeamSpot("B1", "40.085382@116.60071@07815077295250227935@B1", "T2-B1"));
		currentItems.add(new TeamSpot("B2", "40.085382@116.60071@07815077295250227935@B2", "T2-B2"));
		routes.add(currentItems);
		// T3航站楼  T3C-F1 T3C-F2 T3C-F3 T3C-F4 T3C-F5
		currentItems = new ArrayList<TeamSpot>();
		currentItems.add(new TeamSpot("T3C", "", ""));
		currentItems.add(new TeamSpot("F5", "40.06151@116.621569@02565106043209302175@F5", "T3C-F5"));
		currentItems.add(new TeamSpot("F4", "40.06151@116.621569@02565106043209302175@F4", "T3C-F4"));
		currentItems.add(new TeamSpot("F3", "40.06151@116.621569@02565106043209302175@F3", "T3C-F3"));
		currentItems.add(new TeamSpot("F2", "40.06151@116.621569@02565106043209302175@F2", "T3C-F2"));
		currentItems.add(new TeamSpot("F1", "40.06151@116.621569@02565106043209302175@F1", "T3C-F1"));
		routes.add(currentItems);
		// T3D-F1 T3D-F2 T3D-F3 T3D-B1
		currentItems = new ArrayList<TeamSpot>();
		currentItems.add(new TeamSpot("T3D", "", ""));
		// One blank makes T3D six entries long, like the rest.
		currentItems.add(new TeamSpot("", "", ""));
		currentItems.add(new TeamSpot("F3", "40.072998@116.619829@15257003077579943092@F3", "T3D-F3"));
		currentItems.add(new TeamSpot("F2", "40.072998@116.619829@15257003077579943092@F2", "T3D-F2"));
		currentItems.add(new TeamSpot("F1", "40.072998@116.619829@15257003077579943092@F1", "T3D-F1"));
		currentItems.add(new TeamSpot("B1", "40.072998@116.619829@15257003077579943092@B1", "T3D-B1"));
		routes.add(currentItems);
		// T3E-F1 T3E-F2 T3E-F3
		currentItems = new ArrayList<TeamSpot>();
		currentItems.add(new TeamSpot("T3E", "", ""));
		currentItems.add(new TeamSpot("", "", ""));
		currentItems.add(new TeamSpot("", "", ""));
		currentItems.add(new TeamSpot("F3", "40.083423@116.618281@09421785757872352945@F3", "T3E-F3"));  // 楼层
		currentItems.add(new TeamSpot("F2", "40.083423@116.618281@09421785757872352945@F2", "T3E-F2"));
		currentItems.add(new TeamSpot("F1", "40.083423@116.618281@09421785757872352945@F1", "T3E-F1"));
		routes.add(currentItems);
		
		View contentView = View.inflate(context, R.layout.map_team, null);
		GridView gridTeam = (GridView)contentView.findViewById(R.id.teamgrid);
		// The column count equals the number of buildings, so each grid row holds one entry from
		// every building.
		gridTeam.setNumColumns(routes.size());   // 列数量
		gridTeam.setAdapter(new TeamAdapter(context));  // 传递数据-更新界面显示
		gridTeam.setOnItemClickListener(new TeamItemClickListener(this));
		
		addView(contentView);
	}
	
	public final void setListener(PickSelView.SelectListener listener) {
		this.listener = listener;
	}
	//data
	final class TeamSpot {
		/**
		 * Only name is read by the adapter; header and padding entries carry empty coordinates and
		 * label strings.
		 */
		private String name;
		String coordinates;// 坐标
		String label;// 标签
		
		public TeamSpot(String name, String coordinates, String label) {
			super();
			this.name = name;
			this.coordinates = coordinates;
			this.label = label;
		}
	}
	//adapter
	final class TeamAdapter extends BaseAdapter {
		private Context context;
		LayoutInflater inflater;
		
		TeamAdapter(Context context) {
			this.context = context;
			inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}
		
		@Override
		public final int getCount() {
			// Five columns times six entries gives 30 cells; a shorter column would make getView
			// throw IndexOutOfBoundsException.
			return (routes.size() * routes.get(0).size());   // 元素的个数
		}

		@Override
		public final Object getItem(int position) {
			return null;
		}

		@Override
		public final long getItemId(int position) {
			return position;
		}
		// 没有则创建convertView，并用ViewHolder缓存子视图
		@Override
		public final View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder	holder;
			// Recycled cells keep their ViewHolder in the tag, so findViewById runs once per
			// inflated cell.
			if (convertView == null) {  // 没有可复用的视图就创建
				convertView = inflater.inflate(R.layout.map_team_item, null);
				
				holder = new ViewHolder();
				holder.label = (TextView)convertView.findViewById(R.id.item_grid);// 文本textview  显示T1-F1等内容
				
				convertView.setTag(holder);
			}
			else {// 否则从convertView中取出holder
				holder = (ViewHolder)convertView.getTag();
			}
			// 按列排列：列为航站楼，行为楼层
			int	stride = routes.size();
			// Column = position % stride and row = position / stride: position 7 with stride 5
			// gives column 2, row 1, which is the T3C entry F5, and positions 0 to 4 form the
			// header row.
			holder.label.setText(routes.get(position%stride).get(position/stride).name);
			
			return (convertView);
		}
		 
		final class ViewHolder {
			TextView label;
		}	
	}
}
