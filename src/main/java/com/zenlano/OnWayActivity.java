package com.zenlano;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zenlano.home.HomeActivity;

/** Where the guide ends: goes on to the home screen and closes. */
public class OnWayActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startActivity(new Intent(this, HomeActivity.class));
		finish();
	}
}
