/*
 * Validates the form through checkFeedback, then shows a progress dialog and runs
 * FeedbackSubmitTask on a new thread. The task reports its result to the activity's
 * feedbackHandler.
 */
package com.zenlano.menu;

import android.view.View;

import com.zenlano.R;
import com.zenlano.network.task.FeedbackSubmitTask;
import com.zenlano.util.ToastUtil;
import com.zenlano.util.UserSession;

/** Submit: checks the feedback, then sends it with the question and the chosen answer. */
final class FeedbackSubmitListener implements View.OnClickListener {
	private final MenuTestFeedbackActivity activity;

	FeedbackSubmitListener(MenuTestFeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String check = MenuTestFeedbackActivity.checkFeedback(activity);
		// checkFeedback returns "0" when the form is valid, and otherwise returns the message to
		// show.
		if (!"0".equals(check)) {
			ToastUtil.show(activity, check);
			return;
		}
		activity.showTitledDialog(null, activity.getString(R.string.common_toast_net_prompt_submit));
		// Sends both the answer the user chose and the question's stored correct answer.
		activity.feedbackTask = new FeedbackSubmitTask(activity.feedbackHandler, activity.context,
				UserSession.getUserId(), activity.userPhone, activity.feedbackText,
				activity.currentQuestion.optString("question"), activity.correctAnswer,
				activity.currentQuestion.optString("answer_correct"));
		new Thread(activity.feedbackTask).start();
	}
}
