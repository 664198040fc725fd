/*
 * Activity that shows the dialog_activity layout and closes itself when its confirm button is
 * tapped, with BaseActivity's pause, resume and back handling.
 */
package com.zenlano;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class DialogActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_activity);

		Button confirmButton = (Button) findViewById(R.id.btn_confirm);
		confirmButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

}
