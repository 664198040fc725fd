package com.zenlano.menu;

import android.widget.RadioGroup;

import com.zenlano.R;

/** The answer buttons: keeps the chosen letter in correctAnswer, which is sent with the feedback. */
final class FeedbackAnswerListener implements RadioGroup.OnCheckedChangeListener {
	private final MenuTestFeedbackActivity activity;

	FeedbackAnswerListener(MenuTestFeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		activity.correctAnswer = checkedId == R.id.rb_answer_B ? "B" : "A";
	}
}
