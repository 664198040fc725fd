/*
 * Fills a horizontal row from an ArrayAdapter, sizing each item so three fit across the screen,
 * and gives every item a ShoppingItemClickListener built from this layout, the adapter and that
 * item's position.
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

public class ShoppingHorizontalScrollLayout extends LinearLayout{
	Context context;
	
	private NoopClickListener clickListener;

    public ShoppingHorizontalScrollLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		
		clickListener = new NoopClickListener();
	}
    
    final class NoopClickListener implements  OnClickListener {

		@Override
		public final void onClick(View v) {
			v.getId();
		}
    	
    }
  
    public final void fillFromAdapter(ArrayAdapter adapter) {

    	for ( int i = 0; i < adapter.getCount(); i++) {
    		View v  = adapter.getView(i, null, null);
    		v.setOnClickListener(new ShoppingItemClickListener(this, adapter, i));

    		this.setOrientation(LinearLayout.HORIZONTAL);
    		this.setGravity(Gravity.CENTER_VERTICAL);
    		// Width is the screen width less 60 dp, divided by three: on a 1080 px screen where
    		// dip2px gives 180 for 60, each item is 300 px wide, plus a 10 dp left margin; integer
    		// division drops any remainder.
    		LayoutParams params = new LayoutParams(
    				(MyApplication.screenWidth - DensityUtil.dip2px(context, 60))/3,
    				LayoutParams.MATCH_PARENT);
    		params.leftMargin = DensityUtil.dip2px(context, 10);
    		addView(v, params);
    	}
    }
}
