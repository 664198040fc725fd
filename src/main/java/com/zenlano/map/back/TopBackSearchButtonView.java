/*
 * Title bar with a back area, a right-hand button and an embedded SearchToolView. The view
 * registers itself as the tool's listener and as the click handler for both buttons. It forwards
 * back clicks, right-button clicks and submitted queries to one SearchButtonListener set with
 * setListener. Each forward is guarded by a null check, so events are dropped until a listener is
 * set.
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

public class TopBackSearchButtonView extends FrameLayout implements View.OnClickListener, SearchToolView.SearchToolListener {
	private TextView titleView;
	private SearchToolView searchTool;
	private SearchButtonListener listener;
	
	public final SearchToolView getSearchTool() {
		return searchTool;
	}
	
	public TopBackSearchButtonView(Context context, AttributeSet attrs) {
		super(context, attrs);
		View view = View.inflate(context, R.layout.map_top_text_serch_button, null);
		addView(view);
		
		titleView = (TextView)view.findViewById(R.id.title_name);
		
		// Both ids are found through this FrameLayout, which needs the addView above; onClick
		// tells the two apart by id.
		findViewById(R.id.ll_back).setOnClickListener(this);
		findViewById(R.id.right_button).setOnClickListener(this);
		
		searchTool = (SearchToolView)findViewById(R.id.search_tool);
		searchTool.setListener(this);
	}
	
	public final void setListener(SearchButtonListener l) {
		listener = l;
	}
	@Override
	public final void onSearchClick() {
		if(listener != null) {
			SearchButtonListener current = listener;
		}
	}
	@Override
	public final void onVoiceClick() {
		if(listener != null) {
			SearchButtonListener current = listener;
		}
	}
	/**
	 * onQuerySubmit: str must not be null because equals is called on it. A non-empty string is
	 * logged, and then any string, including an empty one, goes to the listener.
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
	
	/**
	 * onClick: ll_back maps to onBackClick and right_button to onMapButtonClick; any other id
	 * reaches default and nothing happens.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_back:
			if (listener != null) {
				listener.onBackClick();
			}
			break;
		case R.id.right_button:
			if (listener != null) {
				listener.onMapButtonClick();
			}
			break;
		default:
			break;
		}
	}
	
	public interface SearchButtonListener {
		void onQuerySubmit(String query);
		void onBackClick();
		void onMapButtonClick();
	}
	
}
