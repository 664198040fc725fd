package com.zenlano.menu.orderlist;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The title bar of the order, bus, card and lounge screens: the map's TopBack with the setter
 * names these screens call. The point view is the right button.
 */
public class TopBack extends com.zenlano.map.back.TopBack {

	public interface TopBackListener extends com.zenlano.map.back.TopBack.TopBackListener {
	}

	public TopBack(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public final void setTopBackListener(TopBackListener listener) {
		setListener(listener);
	}

	public final void setRightButtonVisibility(int visibility) {
		pointView.setVisibility(visibility);
	}

	public final void setRightButtonText(String text) {
		pointView.setText(text);
	}

	public final void setPointVisibility(int visibility) {
		setRightButtonVisibility(visibility);
	}

	public final void setPointText(String text) {
		setRightButtonText(text);
	}
}
