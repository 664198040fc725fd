/*
 * Stacks keyword TextViews vertically, one for each feedKeyword call.
 */
package com.zenlano.search;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** 热门搜索词：一个词一行文字，点了交给 setOnItemClickListener 给的监听者（参数是那个 TextView） */
public class KeywordsFlow extends LinearLayout {
	private View.OnClickListener itemClickListener;

	public KeywordsFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	/**
	 * Call this before feeding words: each TextView takes the listener set when it is created, so
	 * a later change skips existing words.
	 */
	public void setOnItemClickListener(View.OnClickListener listener) {
		itemClickListener = listener;
	}

	public void feedKeyword(String keyword) {
		TextView text = new TextView(getContext());
		text.setText(keyword);
		text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
		// Converts 8 dp of padding to pixels; at density 2.0 that is 16 px.
		int pad = (int) (8 * getResources().getDisplayMetrics().density);
		text.setPadding(pad, pad, pad, pad);
		text.setOnClickListener(itemClickListener);
		addView(text);
	}
}
