package com.zenlano.menu;

import android.os.Handler;

/** The feedback form's handler field; the answer goes to FeedbackResponseHandler. */
final class FeedbackHandler extends Handler {

	FeedbackHandler(MenuFeedbackActivity activity) {
	}
}
