/*
 * Turns the child views of one LinearLayout into a single-choice tab row, with one listener
 * instance serving every tab. Each click restyles every child, so only the clicked one shows the
 * white-text selected background. It then passes the clicked view's id to the listener. The
 * selection exists only as the views' styling, so no previous tab has to be remembered.
 */
package com.zenlano.viewPager.food.detail;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlano.R;

/**
 * 菜品分类标签：点一个标签，它变为选中样式（白字），其余恢复（灰字），再把它的 id 交给监听者。
 */
final class CategoryTabs implements View.OnClickListener {

	interface OnTabSelectListener {
		void onCategorySelected(int tabId);
	}

	private final LinearLayout tabsLayout;
	private OnTabSelectListener listener;

	CategoryTabs(LinearLayout tabsLayout) {
		this.tabsLayout = tabsLayout;
	}

	void setOnTabSelectListener(OnTabSelectListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// Every child is cast to TextView, so any other child type throws ClassCastException. If
		// the clicked view is not one of the children, every tab is reset to unselected.
		for (int i = 0; i < tabsLayout.getChildCount(); i++) {
			TextView tab = (TextView) tabsLayout.getChildAt(i);
			boolean selected = tab == v;
			tab.setTextColor(selected ? Color.WHITE : Color.parseColor("#9F9F9F"));
			tab.setBackgroundResource(selected ? R.drawable.bg_food_store_detail_online_selected
					: R.drawable.bg_food_store_detail_online);
		}
		// The listener is optional; with none set, a click only restyles the tabs.
		if (listener != null)
			listener.onCategorySelected(v.getId());
	}
}
