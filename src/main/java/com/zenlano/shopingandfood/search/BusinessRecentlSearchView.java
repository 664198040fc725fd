/*
 * Lays out keyword views from an adapter as left-to-right rows stacked vertically, wrapping to a
 * new row when the current one is judged too wide for MyApplication.screenWidth. The rows list and
 * currentRowIndex persist across calls. So a caller rebuilding the chips calls clearRows and
 * removeAllViews before setAdapter, as the search activity does.
 */
package com.zenlano.shopingandfood.search;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlano.MyApplication;
import com.zenlano.R;
import com.zenlano.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class BusinessRecentlSearchView extends LinearLayout {
	  
    LinearLayout currentRow;
    private List<LinearLayout> rows = new ArrayList<LinearLayout>();
    private int currentRowIndex = 0;
    
    private Context context;

    public BusinessRecentlSearchView(Context context, AttributeSet attrs) {
	    super(context, attrs);
	    this.context = context;
    	setOrientation(LinearLayout.VERTICAL);
    }
    
    /**
     * Empties each row but keeps the row objects in the list.
     */
    public void clearRows() {
		for(LinearLayout row : rows) {    	    	
			row.removeAllViews();
	    }
	}
	    
    public void setAdapter(BaseAdapter adapter) {
	    currentRow = new LinearLayout(context);
	    currentRow.setOrientation(LinearLayout.HORIZONTAL);
	    rows.add(currentRow);
	   
	    // Row width is estimated from the items already in the current row: each goods_stand_value
	    // text width plus 20, then the shop_food_search_value dimension is added for the new item.
	    // With two items measuring 100 and 80 px and a dimension of 150 px, the estimate is 350,
	    // so on a 320 px screen the new item starts a new row. Each item view must contain that
	    // TextView.
	    for(int index = 0; index < adapter.getCount(); index ++) {
	    	View itemView = adapter.getView(index, null, null);
	    	LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	    	params.leftMargin=DensityUtil.dip2px(context, 10);
	    	int lenth=0;
	    	Log.d("gao","standList.get(cruentId).getChildCount()"+rows.get(currentRowIndex).getChildCount());
	    	for(int i=0;i<rows.get(currentRowIndex).getChildCount();i++){
	    		TextView t=(TextView)rows.get(currentRowIndex).getChildAt(i).findViewById(R.id.goods_stand_value);
	    		lenth+=t.getPaint().measureText(t.getText().toString())+20;
	    	}
	    	lenth=(int)getResources().getDimension(R.dimen.shop_food_search_value)+lenth;
	    	Log.d("gao","lengt"+lenth);
	    	Log.d("gao","MyApplication.screenWidth="+MyApplication.screenWidth);
	    	if(lenth>MyApplication.screenWidth){
	    		LinearLayout row = new LinearLayout(context);
		   	    currentRow.setOrientation(LinearLayout.HORIZONTAL);
		    	rows.add(row);
		    	currentRowIndex ++ ;
	    	}
	    	rows.get(currentRowIndex).addView(itemView, params);
	    }
	    
	    // Only rows that received items are attached, each 10 dp below the previous one.
	    for(LinearLayout row : rows) {
		    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		    params.setMargins(0, DensityUtil.dip2px(context, 10), 0, 0);
		    if(row.getChildCount() > 0){
			    addView(row, params);
		    }
	    }
    }
}
