/*
 * Shows short toasts and alert dialogs, and keeps the one download progress dialog and the update
 * prompt in static fields so later calls can reach them. Every toast name ends in show, which
 * drops empty text. Every result name ends in showResult, which picks the server's text. Every
 * dialog name, including showUpdateDialog, ends in showTwoButtonDialog. showProgressDialog
 * replaces the progress dialog and dismissProgress clears it; its long setProgress turns a byte
 * count into a percent.
 */
package com.zenlano.util;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.zenlano.R;

import org.json.JSONObject;

/**
 * Toasts and dialogs. The toast names all show one short message; the result names all show the
 * message a server answer carries; the dialog buttons all take a DialogInterface.OnClickListener.
 */
public final class ToastUtil {

	/** The download progress shown while a new version loads. */
	public static DownloadProgressDialog progressDialog;
	/** The "new version" prompt. */
	public static AlertDialog updateDialog;

	private ToastUtil() {
	}

	public static void show(Context context, String message) {
		// Null or empty text shows nothing, so callers can pass a server field that may be empty
		// straight in.
		if (message != null && message.length() > 0) {
			Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
		}
	}

	public static void showToast(Context context, String message) {
		show(context, message);
	}

	public static void showText(Context context, String message) {
		show(context, message);
	}

	public static void showMessage(Context context, String message) {
		show(context, message);
	}

	public static void showPrompt(Context context, String message) {
		show(context, message);
	}

	public static void showTip(Context context, String message) {
		show(context, message);
	}

	public static void showErrorToast(Context context, String message) {
		show(context, message);
	}

	/** Shows the answer's "message" (or "msg", "error"); nothing when it has none. */
	public static void showResult(Context context, JSONObject result) {
		if (result == null) {
			return;
		}
		// Keys are tried in the order message, msg, error. optString with a "" default treats a
		// missing key like an empty one, so {"msg":"Saved"} shows "Saved".
		String text = result.optString("message", "");
		if (text.length() == 0) {
			text = result.optString("msg", "");
		}
		if (text.length() == 0) {
			text = result.optString("error", "");
		}
		// When all three are empty, show drops the empty text and no toast appears.
		show(context, text);
	}

	public static void showResponse(Context context, JSONObject result) {
		showResult(context, result);
	}

	public static void showJsonMessage(Context context, JSONObject result) {
		showResult(context, result);
	}

	public static void showResponseError(Context context, JSONObject result) {
		showResult(context, result);
	}

	public static AlertDialog showDialog(Context context, String title, String message,
			DialogInterface.OnClickListener listener) {
		// This gives one confirm button carrying listener and no second button. A null listener
		// still closes the dialog when the button is pressed.
		return showTwoButtonDialog(context, title, message,
				context.getString(R.string.common_confirm), listener, null, null);
	}

	public static AlertDialog showMessageDialog(Context context, String title, String message,
			DialogInterface.OnClickListener listener) {
		return showDialog(context, title, message, listener);
	}

	public static AlertDialog showSingleButtonDialog(Context context, String title, String message,
			String button, DialogInterface.OnClickListener listener) {
		return showTwoButtonDialog(context, title, message, button, listener, null, null);
	}

	public static AlertDialog showPromptDialog(Context context, String title, String message,
			String button, DialogInterface.OnClickListener listener) {
		return showSingleButtonDialog(context, title, message, button, listener);
	}

	/** Confirm runs listener; cancel only closes. */
	public static AlertDialog showConfirmDialog(Context context, String title, String message,
			String confirm, DialogInterface.OnClickListener listener, String cancel) {
		return showTwoButtonDialog(context, title, message, confirm, listener, cancel, null);
	}

	public static AlertDialog showChoiceDialog(Context context, String title, String message,
			String button1, DialogInterface.OnClickListener listener1, String button2,
			DialogInterface.OnClickListener listener2) {
		return showTwoButtonDialog(context, title, message, button1, listener1, button2, listener2);
	}

	/** A title of null shows none; a button text of null leaves that button out. */
	public static AlertDialog showTwoButtonDialog(Context context, String title, String message,
			String button1, DialogInterface.OnClickListener listener1, String button2,
			DialogInterface.OnClickListener listener2) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		if (title != null) {
			builder.setTitle(title);
		}
		builder.setMessage(message);
		if (button1 != null) {
			builder.setPositiveButton(button1, listener1);
		}
		if (button2 != null) {
			builder.setNegativeButton(button2, listener2);
		}
		// builder.show creates and shows the dialog in one step and returns it, so callers can
		// dismiss it later.
		return builder.show();
	}

	/** The new version's notes ("content", else "message") with one button that closes it. */
	public static void showUpdateDialog(Context context, JSONObject version) {
		// The fallback is worked out before the outer lookup. {"message":"Fixes"} without
		// "content" shows "Fixes", and with neither key the message is empty.
		String text = version.optString("content", version.optString("message", ""));
		// The dialog is kept in updateDialog so other code can reach the shown prompt. Its single
		// confirm button has no listener.
		updateDialog = showDialog(context, context.getString(R.string.common_prompt_title), text, null);
	}

	public static void showProgressDialog(Context context, long total) {
		// Any earlier progress dialog is dismissed first, so only one is open and the field never
		// points at an old one.
		dismissProgress();
		progressDialog = new DownloadProgressDialog(context, total);
		progressDialog.setTitle(context.getString(R.string.version_down));
		progressDialog.show();
	}

	public static void dismissProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			// Clearing the field makes a second call do nothing instead of dismissing again.
			progressDialog = null;
		}
	}

	/** Percent bar over a byte count. */
	public static class DownloadProgressDialog extends ProgressDialog {
		private final long total;

		DownloadProgressDialog(Context context, long total) {
			super(context);
			this.total = total;
			setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			// A max of 100 makes the bar a percentage, while the byte total is kept in this class.
			setMax(100);
			// The back key cannot close it.
			setCancelable(false);
		}

		public void setProgress(long done) {
			// This overloads the int setProgress with a byte count. For done 512 of total 2048 it
			// shows 512*100/2048 = 25. Multiplying in long first keeps large counts from
			// overflowing, and a total of 0 or less shows 0.
			setProgress(total > 0 ? (int) (done * 100 / total) : 0);
		}
	}
}
