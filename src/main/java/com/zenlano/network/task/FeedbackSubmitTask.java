/*
 * Posts a feedback form with user, phone, idea, question, answer and correct answer, then sends
 * the reply's message under the reply's own code.
 */
package com.zenlano.network.task;

import android.content.Context;
import android.os.Handler;

import org.json.JSONObject;

/**
 * 公测反馈（"publicTest"）：用户、手机号、反馈、所答题目、所选答案和正确答案。
 * 成功发 100；服务器回 code 702/704 时发该码，obj 为提示。
 */
public class FeedbackSubmitTask extends PostTask {

	public FeedbackSubmitTask(Handler handler, Context context, String userId, String phone, String idea,
			String question, String answer, String correct) {
		super(handler, context, 100, api("publicTest"), fields("userID", userId, "phone", phone, "idea", idea,
				"question", question, "answer", answer, "correct", correct));
	}

	@Override
	protected void onData(Object data) {
		JSONObject result = (JSONObject) data;
		// A reply without code counts as success, 100; a code of 702 reaches the handler as 702.
		int code = result.optInt("code", 100);
		handler.obtainMessage(code, result.optString("message")).sendToTarget();
	}
}
