/*
 * Title bar with a settable title, a back area and an embedded SearchToolView. It inflates
 * map_title_view and hands back clicks to TopBackSearchBackClickListener. It registers itself with
 * the search tool, so search, voice and query events are relayed to the SearchListener given in
 * setListener. The listener field is package-visible, and this class itself never calls the
 * interface's onBackClick.
 */
package com.zenlano.map.back;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenlano.R;
import com.zenlano.map.search.SearchToolView;

public class TopBackSearchView extends FrameLayout implements SearchToolView.SearchToolListener {
	private Context context;
	private TextView titleView;
	private SearchToolView searchTool;
	SearchListener listener;
	
	public TopBackSearchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		View view = View.inflate(context, R.layout.map_title_view, null);
		addView(view);
		
		titleView = (TextView)view.findViewById(R.id.title_name);
		// Back clicks go to a separate listener object built with this view, not through this
		// class; the lookup through this FrameLayout relies on the addView above.
		findViewById(R.id.ll_back).setOnClickListener(new TopBackSearchBackClickListener(this));
		
		searchTool = (SearchToolView)findViewById(R.id.search_tool);
		searchTool.setListener(this);
	}
	
	public final void setTitle(String title) {
		this.titleView.setText(title);
	}
	
	public final SearchToolView getSearchTool() {
		return searchTool;
	}
	public final void setListener(SearchListener l) {
		listener = l;
	}
	@Override
	public final void onSearchClick() {
		if(listener != null) {
			listener.onSearchClick();
		}
	}
	@Override
	public final void onVoiceClick() {
		if(listener != null) {
			listener.onVoiceClick();
		}
	}
	/**
	 * onQuerySubmit: str must not be null, since equals is called on it. Non-empty queries are
	 * logged, and every query, empty or not, is passed on when a listener is set.
	 */
	@Override
	public final void onQuerySubmit(String str) {
		if (!str.equals("")) {
			Log.d("myLog", "str="+str);
		}
		if (listener != null) {
			listener.onQuerySubmit(str);
		}
	}
	
	public interface SearchListener {
		void onQuerySubmit(String query);
		void onVoiceClick();
		void onSearchClick();
		void onBackClick();
	}
	
}
