package com.zenlano.menu;

import com.zenlano.menu.personalCenter.RegisterExemptionListener;

/** The public-test feedback's disclaimer link: the same page as registering. */
final class FeedbackExemptionListener extends RegisterExemptionListener {

	FeedbackExemptionListener(MenuTestFeedbackActivity activity) {
		super(activity);
	}
}
