/*
 * Builds a horizontal row from an ArrayAdapter by asking it for a new view at each position and
 * adding each view at full size with a 10 dp left margin.
 */
package com.zenlano.customWidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import com.zenlano.util.DensityUtil;

public class ShoppingGoodsImagesHorizontalScrollLayout extends LinearLayout{
	private Context context;
	
    public ShoppingGoodsImagesHorizontalScrollLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}
  
    /**
     * Appends to any children already present, so calling it twice adds every item again; views
     * are requested with no recycled view and no parent.
     */
    public final void fillFromAdapter(ArrayAdapter adapter) {

    	for ( int i = 0; i < adapter.getCount(); i++) {
    		View v  = adapter.getView(i, null, null);
    		
    		this.setOrientation(LinearLayout.HORIZONTAL);
    		this.setGravity(Gravity.CENTER_VERTICAL);
    		LayoutParams params = new LayoutParams(
    				LayoutParams.MATCH_PARENT,
    				LayoutParams.MATCH_PARENT);
    		params.leftMargin = DensityUtil.dip2px(context, 10);

    		addView(v, params);
    	}
    }
}
