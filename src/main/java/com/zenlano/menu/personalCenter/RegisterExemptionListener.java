package com.zenlano.menu.personalCenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zenlano.R;
import com.zenlano.web.WebActivity;

/** The disclaimer link: opens the disclaimer page, with its title under the extra WebActivity reads. */
public class RegisterExemptionListener implements View.OnClickListener {
	private final Activity activity;

	public RegisterExemptionListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, WebActivity.class);
		intent.putExtra("webID", "other_002");
		intent.putExtra("webTitle", activity.getString(R.string.menu_activity_html_title));
		activity.startActivity(intent);
	}
}
