/*
 * Pre-draw hook that sizes a card image once it has a width: the height is width divided by the
 * view's aspectRatio, such as 600 / 1.5 = 400.
 */
package com.zenlano.cardVoucher;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

/** 图量出宽度后按卡的宽高比定高度，记下给后面的行用 */
final class CardImagePreDrawListener implements ViewTreeObserver.OnPreDrawListener {
	private final CardPartView view;
	private final ImageView image;

	CardImagePreDrawListener(CardPartView view, ImageView image) {
		this.view = view;
		this.image = image;
	}

	@Override
	public boolean onPreDraw() {
		// Before layout the width is 0, so drawing goes on and the listener stays registered for
		// the next pass.
		if (image.getWidth() <= 0)
			return true;
		image.getViewTreeObserver().removeOnPreDrawListener(this);
		view.iconHeight = (int) (image.getWidth() / view.aspectRatio);
		image.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, view.iconHeight));
		// Returning false cancels this frame so it is drawn again with the new height.
		return false;
	}
}
