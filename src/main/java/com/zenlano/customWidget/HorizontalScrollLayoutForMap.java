/*
 * A tab row that moves a highlight between its child views. After inflation, every child gets one
 * shared click listener. On a click, that listener recolours the text of the clicked tab and of
 * the previously selected tab, then records the clicked id as selected. The selection starts on
 * the first navigation id, so the layout needs a child with that id containing an R.id.textView
 * for the first switch to find something to recolour.
 */
package com.zenlano.customWidget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlano.R;

public class HorizontalScrollLayoutForMap extends LinearLayout {
	private Context context;
	private TabClickListener clickListener;
	
	/**
	 * Id of the tab whose text currently carries the highlight colour; a click looks the old tab
	 * up by this id, so it must always match a child.
	 */
	private int selectedId;
	
	private TabSelectListener selectListener;
    
    public HorizontalScrollLayoutForMap(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		clickListener = new TabClickListener();
		selectedId = R.id.map_bottom_navigation_0;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Each tab is a child from the layout, so the listener is attached once they exist.
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setOnClickListener(clickListener);
		}
	}
    
    final class TabClickListener implements OnClickListener {

		@Override
		public final void onClick(View view) {
			final int id = view.getId();
			
			// Clicking the tab that is already selected does nothing, so its colour is never
			// reset.
			if (selectedId != id) {
				((TextView) view.findViewById(R.id.textView)).setTextColor(Color.parseColor("#1D375C"));
				((TextView) findViewById(selectedId).findViewById(R.id.textView)).setTextColor(Color.parseColor("#AAAAAA"));
				// Assigned only after the old tab has been looked up by the old id; swapping the
				// order would recolour the clicked tab twice and leave the old one highlighted.
				selectedId = id;
				
				switch (view.getId()) {
				case R.id.map_bottom_navigation_0:
					break;
				case R.id.map_bottom_navigation_1:
					break;
				case R.id.map_bottom_navigation_2:
					break;
				case R.id.map_bottom_navigation_3:
					break;
				case R.id.map_bottom_navigation_4:
					break;
				case R.id.map_bottom_navigation_5:
					break;
				case R.id.map_bottom_navigation_6:
					break;
				case R.id.map_bottom_navigation_7:
					break;
				case R.id.map_bottom_navigation_8:
					break;
				case R.id.map_bottom_navigation_9:
					break;

				}
			}
		}
		
	}
    
    public interface TabSelectListener {
    }
}
