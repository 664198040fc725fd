package com.zenlano.shopingandfood.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenlano.R;

import java.util.ArrayList;

/** 热门搜索词：每个词一个小格（goods_stand_value），点了交给监听者 */
public class RecentSearchAdapter extends BaseAdapter {

	public interface OnKeywordClickListener {
		void onKeywordClick(String keyword);
	}

	private final Context context;
	private final ArrayList<String> keywords = new ArrayList<String>();
	private OnKeywordClickListener listener;

	public RecentSearchAdapter(Context context) {
		this.context = context;
	}

	public void setOnKeywordClickListener(OnKeywordClickListener listener) {
		this.listener = listener;
	}

	public void reset() {
		keywords.clear();
		notifyDataSetChanged();
	}

	public void addKeyword(String keyword) {
		keywords.add(keyword);
	}

	@Override
	public int getCount() {
		return keywords.size();
	}

	@Override
	public Object getItem(int position) {
		return keywords.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.business_search_keyword_item, parent, false);
		final String keyword = keywords.get(position);
		((TextView) view.findViewById(R.id.goods_stand_value)).setText(keyword);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null)
					listener.onKeywordClick(keyword);
			}
		});
		return view;
	}
}
