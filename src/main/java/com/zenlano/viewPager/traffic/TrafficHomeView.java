/*
 * Shows a list of traffic entries inside a FrameLayout. It fills the list from a cached server
 * response when there is one, and otherwise hands the request to a progress view. The constructor
 * inflates the layout, wires the ListView to the inner adapter with this view as click listener,
 * and builds a request whose listener receives this view. The adapter and the click handler both
 * read the shared items field, which stays null until data is assigned. Clicking a row turns that
 * item's target and name into an Intent and starts it only if one is returned.
 */
package com.zenlano.viewPager.traffic;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Serverimpl.bcia.TrafficHomeApi;
import airport.api.Serverimpl.bcia.model.TrafficHomeModel;
import airport.api.Ui.Load.BCIAProgressView;
import airport.api.Ui.image.ImageLoader;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlano.R;
import com.zenlano.viewPager.services.ServiceIntentFactory;

import java.util.ArrayList;

public class TrafficHomeView extends FrameLayout implements AdapterView.OnItemClickListener {
	Context context;
	ListView itemList;
	BCIAProgressView progressView;

	/**
	 * Holds the rows shared by the adapter and onItemClick, and list positions index straight into
	 * it. It is null until the cached or fetched model's items are assigned.
	 */
	ArrayList<TrafficHomeModel.Item> items;

	public TrafficHomeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		addView(View.inflate(context, R.layout.traffic_home, null));

		itemList = (ListView) findViewById(R.id.item_list);
		itemList.setAdapter(new ItemAdapter());
		itemList.setOnItemClickListener(this);
		progressView = (BCIAProgressView) findViewById(R.id.pro);

		ServerRequest request = TrafficHomeApi.createRequest();
		request.listener = new TrafficHomeRequestListener(this);
		ServerResponse response = request.getCache();
		// On a cache error nothing is shown yet, and the request is passed to progressView.attach
		// rather than executed directly here.
		if (response.error == null) {
			// show the cached items right away, then refresh them
			items = ((TrafficHomeModel) response.data).items;
			((BaseAdapter) itemList.getAdapter()).notifyDataSetChanged();
			request.execute();
		} else {
			progressView.attach(request, null);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The clicked position maps directly into items. A null Intent from the factory means the
		// click starts nothing.
		TrafficHomeModel.Item item = items.get(position);
		Intent i = ServiceIntentFactory.createIntent(context, item.target, item.name);
		if (i != null)
			context.startActivity(i);
	}

	public final class ItemAdapter extends BaseAdapter {
		@Override
		public final int getCount() {
			// Reports zero while items is null, so the ListView stays empty until data arrives.
			return items == null ? 0 : items.size();
		}

		@Override
		public final Object getItem(int position) {
			// getItem and getItemId return fixed placeholders; getView and onItemClick read items
			// directly instead.
			return null;
		}

		@Override
		public final long getItemId(int position) {
			return 0;
		}

		@Override
		public final View getView(int position, View convertView, ViewGroup parent) {
			ItemViewHolder holder;
			// A row is inflated, and its child views cached in a holder tag, only when no recycled
			// convertView is offered. Reused rows take their holder back from the tag.
			if (convertView == null) {
				convertView = View.inflate(context, R.layout.traffic_home_item,
						null);
				holder = new ItemViewHolder();
				holder.name = (TextView) convertView.findViewById(R.id.name);
				holder.text = (TextView) convertView.findViewById(R.id.text);
				holder.icon = (ImageView) convertView.findViewById(R.id.icon);
				convertView.setTag(holder);
			} else {
				holder = (ItemViewHolder) convertView.getTag();
			}

			TrafficHomeModel.Item info = items.get(position);
			// A null or empty icon URL clears the bitmap, so a recycled row never keeps the
			// previous item's icon.
			if (info.iconUrl != null && !"".equals(info.iconUrl))
				ImageLoader.create(info.iconUrl, holder.icon).start();
			else
				holder.icon.setImageBitmap(null);

			holder.name.setText(info.name);
			holder.text.setText(info.text);
			return convertView;
		}

		final class ItemViewHolder {
			ImageView icon;
			TextView name;
			TextView text;
		}
	}
}
