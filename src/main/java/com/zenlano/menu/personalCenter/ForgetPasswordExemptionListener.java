package com.zenlano.menu.personalCenter;

import android.content.Intent;
import android.view.View;

import com.zenlano.R;
import com.zenlano.web.WebActivity;

/** The disclaimer link: opens the disclaimer page. */
final class ForgetPasswordExemptionListener implements View.OnClickListener {
	private final RegisterByForgetPasswordActivity activity;

	ForgetPasswordExemptionListener(RegisterByForgetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, WebActivity.class);
		intent.putExtra("webID", "other_002");
		intent.putExtra("webName", activity.getString(R.string.menu_activity_html_title));
		activity.startActivity(intent);
	}
}
