/*
 * Overlays a full-size SHProgressView on a full-size PageScrollView inside a FrameLayout. The
 * constructor builds a "shoppingView" request from ServerApi's factory, sets its callback to a
 * ShoppingViewListener holding this view, and hands the request to the progress view through
 * attach. The package-visible pageScrollView field is reachable from that listener's package.
 */
package com.zenlano.shopingandfood;

import airport.api.Serverimpl.ServerApi;
import airport.api.Serverimpl.ServerRequest;
import airport.api.Ui.Load.SHProgressView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 用两个view实现滑动效果，一个pagescrollview负责滑动，
 * progressview负责联网和显示进度
 */

public class ShopandFoodcrollView extends FrameLayout {
    Context context;
    PageScrollView pageScrollView;
    private SHProgressView progressView;
    public ShopandFoodcrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
       
        pageScrollView = new PageScrollView(context);
        FrameLayout.LayoutParams ll = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);
        // Added first, so the progress view added next is drawn on top of the pages.
        addView(pageScrollView, ll);
        
        progressView = new SHProgressView(context);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);
        addView(progressView, lp);
        
        ServerRequest request = ServerApi.Factory.createRequest("shoppingView");
        // The callback is set before attach, so it is already in place when the progress view
        // takes the request.
        request.callback = new ShoppingViewListener(this);
        progressView.attach(request, null);
    }

    public ShopandFoodcrollView(Context context) {
        // Code-only construction with no XML attributes.
        this(context, null);
    }
    
}
