/*
 * ViewGroup that places each child at a screen position computed from ratios in the matching entry
 * of items, in a fixed 300 by 100 pixel box. items must hold at least as many entries as there are
 * children, in the same order.
 */
package com.zenlano.map.floater;

import airport.api.Serverimpl.bcia.model.FloatImageList;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.zenlano.MyApplication;
import com.zenlano.util.DensityUtil;

import java.util.ArrayList;

public class FloatImage extends ViewGroup {
	ArrayList<FloatImageList.Item> items = new ArrayList<FloatImageList.Item>();

	public FloatImage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FloatImage(Context context) {
		super(context, null);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		Log.d("zenlano", "------l" + l + "--t" + t + "--r" + r + "--b" + b);
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			FloatImageList.Item item = items.get(i);
			// The ratios are strings parsed with Float.valueOf. x is xRatio times the screen
			// width, and y is yRatio times the screen height less 50dp. For example, 0.5 on a
			// 1080-wide screen gives x = 540, so the child spans 540 to 840.
			int x = (int) (Float.valueOf(item.xRatio) * MyApplication.screenWidth);
			int y = (int) (Float.valueOf(item.yRatio)
					* (MyApplication.screenHeight - DensityUtil.dpToPx(MyApplication.getInstance(), 50.0F)));
			View child = getChildAt(i);
			int p = x;
			int q = y;
			child.layout(p, q, p + 300, q + 100);
		}
	}
}
