package com.zenlano;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Picker that hands a role code back to the activity that started it, then closes with a
 * slide-down exit.
 */
public class UserRoleActivity extends BaseActivity {
	private RelativeLayout rootLayout;
	private TextView cengjiView, jiejiView, songjiView;
	private Context context = this;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_identity);
		rootLayout = (RelativeLayout) findViewById(R.id.rootLayout);
		cengjiView = (TextView) findViewById(R.id.tv_cengji);
		jiejiView = (TextView) findViewById(R.id.tv_jieji);
		songjiView = (TextView) findViewById(R.id.tv_songji);
		RoleClickListener mClickListener = new RoleClickListener();
		// The root layout is clickable too, so a tap outside the three options closes without
		// calling setResult and the caller gets RESULT_CANCELED.
		rootLayout.setOnClickListener(mClickListener);
		cengjiView.setOnClickListener(mClickListener);
		jiejiView.setOnClickListener(mClickListener);
		songjiView.setOnClickListener(mClickListener);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/** 点击事件 **/
	final class RoleClickListener implements View.OnClickListener {

		@Override
		public final void onClick(View v) {
			Intent intent;
			switch (v.getId()) {
			case R.id.rootLayout:
				UserRoleActivity.this.finish();
				UserRoleActivity.this.overridePendingTransition(0, R.anim.bottom_out);
				break;
			case R.id.tv_cengji :
				intent = new Intent();
				// The role goes back as the string "0", "1" or "2" under "userRole", not as an
				// int.
				intent.putExtra("userRole", "0");
				// setResult has to come before finish() or the caller never receives the result.
				setResult(RESULT_OK, intent);
				UserRoleActivity.this.finish();
				// overridePendingTransition has to follow finish() to take effect; 0 means no
				// enter animation for the screen underneath.
				UserRoleActivity.this.overridePendingTransition(0, R.anim.bottom_out);
				break;
			case R.id.tv_jieji:
				intent = new Intent();
				intent.putExtra("userRole", "1");
				setResult(RESULT_OK, intent);
				UserRoleActivity.this.finish();
				UserRoleActivity.this.overridePendingTransition(0, R.anim.bottom_out);
				break;
			case R.id.tv_songji: 
				intent = new Intent();
				intent.putExtra("userRole", "2");
				setResult(RESULT_OK, intent);
				UserRoleActivity.this.finish();
				UserRoleActivity.this.overridePendingTransition(0, R.anim.bottom_out);
				break;
			}
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}
}
