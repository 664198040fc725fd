/*
 * Builds a single tappable row entirely in code: a padded horizontal LinearLayout with the
 * shopping background, a 60dp-wide icon on the left, and a vertical column holding a black 15dp
 * title above a grey 10dp subtitle limited to three lines. The three views are package-visible
 * fields so that other code can fill in the image and text. A tap on the row goes to a
 * CommodClickListener that is given this cell.
 */
package com.zenlano.shopingandfood;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlano.R;
import com.zenlano.util.DensityUtil;

/**
 * 单个element
 */

public class ShopAndFoodCommodCell extends FrameLayout {
    Context context;
    final ImageView iconView;
    TextView titleView;
    TextView subtitleView;
    
    public ShopAndFoodCommodCell(Context context, AttributeSet attrs) {
        // Calls the single-argument super constructor, so the attrs passed in are not applied to
        // this FrameLayout.
        super(context);
        
        this.context = context;
        LinearLayout linearLayout = new LinearLayout(this.context);
        // Padding of 5dp left and right and 10dp top and bottom, converted to pixels with
        // DensityUtil.
        linearLayout.setPadding(DensityUtil.dip2px(this.context, 5f), DensityUtil.dip2px(this.context, 10f),
                DensityUtil.dip2px(this.context, 5f), DensityUtil.dip2px(this.context, 10f));
        linearLayout.setBackgroundResource(R.drawable.bg_shopping);
        
        FrameLayout.LayoutParams lpp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // A 10dp left margin insets the row from the cell's edge.
        lpp.leftMargin = DensityUtil.dip2px(this.context, 10f);
        linearLayout.setLayoutParams(lpp);
        
        // The icon has a fixed 60dp width and a height that wraps its content.
        FrameLayout.LayoutParams  llp = new FrameLayout.LayoutParams(DensityUtil.dip2px(this.context, 60f), FrameLayout.LayoutParams.WRAP_CONTENT);
        iconView = new ImageView(this.context); 
        iconView.setLayoutParams(llp);
        linearLayout.addView(iconView);
        
        LinearLayout ll = new LinearLayout(this.context);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // A 10dp gap separates the text column from the icon.
        lp.leftMargin = DensityUtil.dip2px(this.context, 10f);
        lp.gravity = Gravity.CENTER_VERTICAL;
        ll.setLayoutParams(lp);
        ll.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(this.context);
        titleView.setTextColor(Color.parseColor("#000000"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        subtitleView = new TextView(this.context);
        subtitleView.setTextColor(Color.parseColor("#A6A6A6"));
        subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        // Long subtitles are cut off after three lines.
        subtitleView.setMaxLines(3);
        ll.addView(titleView);
        ll.addView(subtitleView);
        
        linearLayout.addView(ll);
        
        // The listener is set on the inner row rather than on the cell, so taps in the 10dp left
        // margin are not handled.
        linearLayout.setOnClickListener(new CommodClickListener(this));
        
        addView(linearLayout);
    }
    
}
