/*
 * Runs a POI keyword search and lists the matches, passing a tapped match to an
 * OnPoiSelectedListener. search clears the list, shows a loading dialog and sends a PoiRequests
 * server request whose callback is a PoiResultCallback built from this view. onResults appends the
 * points it gets, refreshes the adapter and dismisses the dialog. The adapter reads the shared
 * results list directly, so each change to that list is followed by notifyDataSetChanged.
 */
package com.zenlano.map.search;

import airport.api.Serverimpl.bcia.PoiRequests;
import airport.api.Serverimpl.ServerRequest;
import airport.api.Ui.LoadingDialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlano.R;
import com.zenlano.map.PoiSearcher;
import com.zenlano.map.floater.MapLocation;

import java.util.ArrayList;
import java.util.List;

public class PoisearchList extends FrameLayout implements AdapterView.OnItemClickListener,
		PoiSearcher.SearchCallback {

	/**
	 * poi选中回调
	 * 
	 */
	OnPoiSelectedListener listener;

	// 搜索结果
	List<MapLocation> results = new ArrayList<MapLocation>();

	ResultAdapter adapter;
	// poi搜索
	private PoiSearcher searcher;

	private ListView listView;

	Context context;

	public PoisearchList(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		View view = View.inflate(context, R.layout.map_pointsearch_list, null);
		searcher = new PoiSearcher();
		searcher.setCallback(this);

		listView = (ListView) view.findViewById(R.id.point_search_listView);
		adapter = new ResultAdapter();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);

		addView(view);
	}

	/**
	 * 发起搜索请求
	 * 
	 * @param query
	 * @param location
	 * @param floorId
	 */
	public final void search(String query, MapLocation location, String floorId) {
		// Old rows are cleared and the list redrawn before the request goes out, so stale matches
		// disappear while loading.
		results.clear();
		adapter.notifyDataSetChanged();
		LoadingDialog.show(context);
		// Coordinates are sent as strings built from coordX and coordY, so location and both
		// coordinates must be non-null.
		ServerRequest request = PoiRequests.create(query,
				location.coordX.toString(), location.coordY.toString(), floorId);
		request.callback = new PoiResultCallback(this);
		request.execute();
	}

	/**
	 * poi搜索回调
	 */
	public final void onResults(List<MapLocation> points) {
		// A null list adds nothing but still closes the loading dialog. Results are appended, not
		// replaced, so the clear in search is what keeps one search's rows apart from the next.
		if (points != null) {
			results.addAll(points);
			adapter.notifyDataSetChanged();
		}
		LoadingDialog.dismiss();
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes the same results list the adapter shows, so the listener gets the
		// tapped row's point; a listener must be set before any tap.
		MapLocation point = results.get(position);
		listener.onPoiSelected(point);
	}

	public final void setListener(
			OnPoiSelectedListener listener) {
		this.listener = listener;
	}

	/*
	 * 数据适配器
	 */
	final class ResultAdapter extends BaseAdapter {

		/**
		 * A single holder field is shared across getView calls, but it is reassigned on every call
		 * before use, so nothing carries over between rows.
		 */
		private ResultViewHolder holder;

		public final int getCount() {
			return results.size();
		}

		public final Object getItem(int position) {
			return results.get(position);
		}

		public final long getItemId(int position) {
			// Every row reports id 0; the click handling here uses positions, not ids.
			return 0;
		}

		public final View getView(int position, View convertView,
				ViewGroup parent) {
			// New rows are inflated from the collection-list item layout and their text views
			// cached in a tag holder; recycled rows take that holder back from the tag.
			if (convertView == null) {
				holder = new ResultViewHolder();
				convertView = View.inflate(context,
						R.layout.map_collect_list_item, null);
				holder.nameText = (TextView) convertView
						.findViewById(R.id.map_collec_name);
				holder.addressText = (TextView) convertView
						.findViewById(R.id.map_collec_address);
				holder.goButton = (TextView) convertView
						.findViewById(R.id.map_collec_go);
				convertView.setTag(holder);
			} else {
				holder = (ResultViewHolder) convertView.getTag();
			}

			MapLocation point = (MapLocation) getItem(position);
			holder.nameText.setText(point.name);
			holder.addressText.setText(point.address);
			// The item layout's go button is always hidden, so search rows show only name and
			// address.
			holder.goButton.setVisibility(View.GONE);

			return convertView;
		}

	}

	static final class ResultViewHolder {
		TextView nameText;
		TextView addressText;
		TextView goButton;

	}

	/**
	 * poi选中监听
	 */
	public interface OnPoiSelectedListener {
		void onPoiSelected(MapLocation point);
	}

}
