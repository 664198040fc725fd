/*
 * Fills a horizontal row from an ArrayAdapter, sizing each item by mode: natural width with
 * padding and spacing, or an equal share of the screen so three or four items fit.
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

public class WeatherHorizontalScrollLayout extends LinearLayout{
	private Context context;

    public WeatherHorizontalScrollLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

		
	}
    
   

    /**
     * 0-> wrap_content
     * 1-> 3 items per page
     * other -> 4 items per page
     */
    public final void bindAdapter(int mode, ArrayAdapter adapter) {
    	// Items are appended, so binding twice duplicates them.
    	for ( int i = 0; i < adapter.getCount(); i++) {
    		
    		View v  = adapter.getView(i, null, null);
    		/**
    		 * view 横向布局配置
    		 */
    		this.setOrientation(LinearLayout.HORIZONTAL);
    		this.setGravity(Gravity.CENTER_VERTICAL);
    		LayoutParams params;
    		// Mode 0 sets 15 dp side padding on the row itself and gives every item a 30 dp right
    		// margin.
    		if (mode == 0) {
    			params = new LayoutParams(
    				LayoutParams.WRAP_CONTENT,
    				LayoutParams.MATCH_PARENT);
    			/**
    			 * 对内容进行缩进
    			 */
    			this.setPadding(DensityUtil.dip2px(context, 15), 0, DensityUtil.dip2px(context, 15), 0);
    			params.rightMargin = DensityUtil.dip2px(context, 30);
    		} else if (mode == 1) {
    			// Screen width less 80 dp, shared by three: on a 1080 px screen where 80 dp is 240
    			// px, each item is 280 px wide. Any mode other than 0 and 1 divides by four
    			// instead, giving 210 px.
    			params = new LayoutParams(
        				(MyApplication.screenWidth - DensityUtil.dip2px(context, 80))/3,
        				LayoutParams.MATCH_PARENT);
    		} else {
    			params = new LayoutParams(
        				(MyApplication.screenWidth - DensityUtil.dip2px(context, 80))/4,
        				LayoutParams.MATCH_PARENT);
    		}

    		addView(v, params);
    	}
    }
}
