package com.zenlano.customWidget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zenlano.R;

/** The screens' one prompt/loading dialog: a title over a message, not closed by Back unless set. */
public class CustomDialog extends Dialog {

	private final TextView titleText;
	private final TextView messageText;

	public CustomDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.custom_dialog);
		titleText = (TextView) findViewById(R.id.dialog_title);
		messageText = (TextView) findViewById(R.id.dialog_message);
		setCancelable(false);
	}

	public static CustomDialog create(Context context) {
		return new CustomDialog(context);
	}

	/** A null title hides the title line. */
	public void setTitle(String title) {
		titleText.setText(title);
		titleText.setVisibility(title == null ? View.GONE : View.VISIBLE);
	}

	public void setMessageText(String message) {
		messageText.setText(message);
	}

	public void hideTitle() {
		titleText.setVisibility(View.GONE);
	}
}
