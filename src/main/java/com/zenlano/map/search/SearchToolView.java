/*
 * Inflates the search bar and starts it collapsed, with the prompt text shown and the edit box
 * hidden; showSearchInput swaps the two. The prompt, the edit box, the voice icon and the edit
 * box's key events each get a listener object built from this view. setListener stores the
 * SearchToolListener in a package-private field.
 */
package com.zenlano.map.search;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlano.R;

public class SearchToolView extends FrameLayout {

	// 搜索提示
	private TextView hintText;
	// 输入框
	EditText searchEdit;
	// 提示
	TextView promptView;

	SearchToolListener listener;

	public SearchToolView(Context context, AttributeSet attrs) {
		super(context, attrs);
		View view = View.inflate(context, R.layout.map_search_layout_view, null);
		addView(view);

		// hintText and promptView are looked up by the same id, tv_search_promit, so both refer to
		// one view. Hiding hintText therefore also hides the prompt that carries the click
		// listener.
		hintText = (TextView) findViewById(R.id.tv_search_promit);
		searchEdit = (EditText) view.findViewById(R.id.actv_search);
		promptView = (TextView) findViewById(R.id.tv_search_promit);
		// 语音检索
		ImageView voiceView = (ImageView) view.findViewById(R.id.iv_voice_search);
		
		searchEdit.setVisibility(View.GONE);
		hintText.setVisibility(View.VISIBLE);

		// The search action puts a search key on the soft keyboard, and a plain text input type
		// without the multi-line flag keeps the field to one line.
		searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		searchEdit.setInputType(InputType.TYPE_CLASS_TEXT);

		promptView.setOnClickListener(new PromptClickListener(this));

		searchEdit.setOnClickListener(new SearchEditClickListener(this));

		voiceView.setOnClickListener(new VoiceClickListener(this));

		searchEdit.setOnKeyListener(new SearchKeyListener(this));
	}

	/**
	 * 显示搜索输入框
	 */
	public final void showSearchInput() {
		searchEdit.setVisibility(View.VISIBLE);
		hintText.setVisibility(View.GONE);
	}

	/**
	 * 监听回调
	 * 
	 */
	public interface SearchToolListener {
		/** 搜索按钮被点击 */
		void onSearchClick();

		/** 语音按钮被点击 */
		void onVoiceClick();

		void onQuerySubmit(String query);
	}

	/**
	 * 设置回调
	 * 
	 * @param listener
	 */
	public final void setListener(SearchToolListener listener) {
		this.listener = listener;
	}
}
