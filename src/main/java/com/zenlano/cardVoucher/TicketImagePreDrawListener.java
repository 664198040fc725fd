/*
 * Pre-draw hook that sizes a ticket image once it has a width; the height is stored in iconHeight
 * and set as the layout height.
 */
package com.zenlano.cardVoucher;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

/** 图量出宽度后按 5:2 定高度，记下给后面的行用 */
final class TicketImagePreDrawListener implements ViewTreeObserver.OnPreDrawListener {
	private final TicketPartView view;
	private final ImageView image;

	TicketImagePreDrawListener(TicketPartView view, ImageView image) {
		this.view = view;
		this.image = image;
	}

	@Override
	public boolean onPreDraw() {
		if (image.getWidth() <= 0)
			return true;
		image.getViewTreeObserver().removeOnPreDrawListener(this);
		// Multiplying before dividing keeps integer precision: width 1001 gives 2002 / 5 = 400.
		view.iconHeight = image.getWidth() * 2 / 5;
		image.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, view.iconHeight));
		return false;
	}
}
