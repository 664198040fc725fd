/*
 * Hosts the panorama screen: it sets the layout, titles the TopBack bar from a string resource,
 * wires the bar's back button to finish the activity and registers itself with AppManager. The
 * pause, resume and destroy overrides only call through to Activity, and the bar's point button
 * has no action here.
 */
package com.zenlano.map.panorama;

import android.app.Activity;
import android.os.Bundle;

import com.zenlano.R;
import com.zenlano.map.AppManager;
import com.zenlano.map.back.TopBack;
import com.zenlano.map.back.TopBack.TopBackListener;

public class PanoramaActivity extends Activity implements TopBackListener{
	
	/**全景点的传参键*/
	public static String KEY_POINT = "PANORAMA_POINT";
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.map_panorama);
		TopBack topBack = (TopBack) findViewById(R.id.panorama_title);
		topBack.setListener(this);
		topBack.setTitle(getString(R.string.map_switch3));
		
		AppManager.register(this);
	}

	protected void onPause() {
		super.onPause();
	}

	protected void onResume() {
		super.onResume();
	}

	protected void onDestroy() {
		super.onDestroy();
	}

	public final void onBackClick() {
		finish();
	}

	/**
	 * The right button does nothing on this screen.
	 */
	public final void onPointClick() {
	}

}
