/*
 * Backs a list with one row per group. Each row shows the group's first string as a clickable
 * title and the remaining strings in a grid, and both report the tapped string to one shared
 * CategoryClickListener.
 */
package com.zenlano.map.floater.myside;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenlano.R;

import java.util.ArrayList;

/** 我身边的类别：每组一行，组名在上，其余类别排成格子；点组名或类别即搜它 */
public class MySideAdapter extends BaseAdapter {
	/**
	 * Each inner list holds the group name at index 0 and its categories after it, so every group
	 * needs at least one entry.
	 */
	private final ArrayList<ArrayList<String>> groups;
	private final Context context;
	private CategoryClickListener listener;

	public MySideAdapter(ArrayList<ArrayList<String>> groups, Context context) {
		this.groups = groups;
		this.context = context;
	}

	public final void setCategoryClickListener(CategoryClickListener listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return groups.size();
	}

	@Override
	public Object getItem(int position) {
		return groups.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = View.inflate(context, R.layout.map_myside_item, null);
		final ArrayList<String> group = groups.get(position);
		TextView title = (TextView) convertView.findViewById(R.id.myside_item_title);
		title.setText(group.get(0));
		title.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener is read at click time, so a listener set after the rows were built
				// still receives clicks.
				if (listener != null)
					listener.onSearchSubmit(group.get(0));
			}
		});
		// The grid's adapter and both listeners are replaced on every call, so a recycled row
		// never keeps the previous group's items.
		NoScrollGridView grid = (NoScrollGridView) convertView.findViewById(R.id.myside_item_grid);
		// Copies the categories without the name, so a group of [Food, Cafe, Bar] gives a grid of
		// Cafe and Bar.
		final ArrayList<String> items = new ArrayList<String>(group.subList(1, group.size()));
		grid.setAdapter(new ArrayAdapter<String>(context, R.layout.map_team_item, R.id.item_grid, items));
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> p, View v, int pos, long id) {
				if (listener != null)
					listener.onSearchSubmit(items.get(pos));
			}
		});
		return convertView;
	}

	public interface CategoryClickListener {
		void onSearchSubmit(String category);
	}
}
