/*
 * Horizontal row built from an adapter. Each item view gets a FoodItemClickListener holding this
 * layout, the adapter and the item's position. It is added with a width of a third of what remains
 * of the screen width after dipToPx(60), and a left margin of dipToPx(10).
 */
package com.zenlano.customWidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import com.zenlano.MyApplication;
import com.zenlano.util.DensityUtil;

public class FoodHorizontalScrollLayout extends LinearLayout {

	private ItemClickListener clickListener;
	Context context;
	
	public FoodHorizontalScrollLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		clickListener = new ItemClickListener();
	}
	public final void populateItems(ArrayAdapter adapter) {
		// Items are appended to any children already present, so calling populateItems again adds
		// a second set.
		for (int i = 0; i < adapter.getCount(); i++) {
			View itemView = adapter.getView(i, null, null);
			itemView.setOnClickListener(new FoodItemClickListener(this, adapter, i));
			setOrientation(LinearLayout.HORIZONTAL);
			setGravity(Gravity.CENTER_VERTICAL);
			
			
			// E.g. screenWidth 1080 and dipToPx returning 180 give (1080 - 180) / 3 = 300 px.
			int itemWidth = (MyApplication.screenWidth-DensityUtil.dipToPx(context, 30*2))/3;
			LayoutParams layoutParams = new LayoutParams(itemWidth, LayoutParams.MATCH_PARENT);
			layoutParams.leftMargin = DensityUtil.dipToPx(context, 10);
			addView(itemView, layoutParams);

		}
	}

	final class ItemClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			int id = v.getId();
		}

	}

}
