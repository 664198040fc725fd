/*
 * Base activity that records itself as the current foreground activity on resume and flags the app
 * as in background on pause. It owns one custom-dialog slot shared by showTitledDialog,
 * showCancelableDialog and dismissCustomDialog. Each show cancels the previous dialog first, and
 * pausing cancels it too. Back-key handling depends on exitMode, and MessageHandler turns common
 * message codes into toasts.
 */
package com.zenlano;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

import com.zenlano.customWidget.CustomDialog;
import com.zenlano.util.LogUtil;
import com.zenlano.util.ToastUtil;

import org.json.JSONObject;

public class BaseActivity extends Activity {

	private int exitMode = 0;
	public static BaseActivity current;
	public static boolean inBackground;
	private CustomDialog the_custom_dialog;

	@Override
	protected void onResume() {
		super.onResume();
		// current and inBackground are static, so they describe whichever subclass instance
		// resumed or paused last.
		BaseActivity.current = this;
		BaseActivity.inBackground = false;
		MyApplication.statistics.c();
		
		
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onPause() {
		super.onPause();
		MyApplication.statistics.b();
		inBackground = true;
		// A dialog still shown at pause is cancelled and forgotten; if cancel throws, the field
		// keeps the old dialog.
		if (the_custom_dialog != null) {
			try {
				the_custom_dialog.cancel() ;
				the_custom_dialog = null ;
			} 
			catch ( Exception e ) { }
		}
		
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		// Mode 1 consumes Back, and mode 2 asks for confirmation and finishes only on the positive
		// button. Any other mode, including the default 0, leaves Back to the platform.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (exitMode == 1) { // 禁用返回键
				handled = true;
			} else if (exitMode == 2) { // 弹出退出提示
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle(getString(R.string.common_quit_application_title));
				builder.setMessage(getString(R.string.common_quit_application_message));
				builder.setPositiveButton(getString(R.string.common_confirm),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface arg0,
									int arg1) {
								finish();
							}
						});
				builder.setNegativeButton(getString(R.string.common_cancel),
						null);
				builder.show();
				handled = true;
			}
		}

		if (!handled) {
			return super.onKeyDown(keyCode, event);
		} else {
			return true;
		}
	}
	
	public final CustomDialog showTitledDialog(String title, String message) {
		if ( the_custom_dialog != null ) {
			try {
				the_custom_dialog.cancel() ;
				the_custom_dialog = null ;
			} 
			catch ( Exception e ) { }
		}
		
		// The new dialog is stored before show, and a failing show is swallowed, so the caller
		// still gets the dialog object back.
		the_custom_dialog = CustomDialog.create( this );
		the_custom_dialog.setTitle( title );
		the_custom_dialog.setMessageText( message );
		try {
			the_custom_dialog.show();
		}
		catch ( Exception e ) { }
		return the_custom_dialog ;
	}

	/** The same dialog as showTitledDialog. */
	public final CustomDialog alertDialog(String title, String message) {
		return showTitledDialog(title, message);
	}

	/** Closes the dialog, like dismissCustomDialog. */
	public final void hideLoading() {
		dismissCustomDialog();
	}

	public final void dismissCustomDialog() {
		LogUtil.log("test", "customDialog123="+the_custom_dialog);
		if ( the_custom_dialog != null ) {
			try {
				the_custom_dialog.cancel() ;
				the_custom_dialog = null ;
			} 
			catch ( Exception e ) { }
		}
	}
	
	public final void showCancelableDialog( String message ) {
		if ( the_custom_dialog != null ) {
			try {
				the_custom_dialog.cancel() ;
				the_custom_dialog = null ;
			} 
			catch ( Exception e ) { }
		}
		
		the_custom_dialog = CustomDialog.create( this );
		// Unlike showTitledDialog, this dialog hides its title and is explicitly made cancelable.
		the_custom_dialog.hideTitle();
		the_custom_dialog.setMessageText( message );
		the_custom_dialog.setCancelable( true );
		try {
			the_custom_dialog.show();
		}
		catch ( Exception ex ) { }
	}

	public abstract class MessageHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			// 9999 shows the not-connected toast. 97 closes the dialog, then shows the server
			// error from msg.obj, and 98 shows that error but leaves the dialog open. Other codes
			// are ignored. For 97 and 98, obj must be a JSONObject or null, or the cast throws.
			switch (msg.what) {
			case 9999:
				ToastUtil.show(BaseActivity.this,
						getString(R.string.common_toast_net_not_connect));
				break;
			case 97:
				dismissCustomDialog();
				ToastUtil.showResponseError(BaseActivity.this, (JSONObject) msg.obj);
				break;
			case 98:
				ToastUtil.showResponseError(BaseActivity.this,
						(JSONObject) msg.obj);
				break;
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

	}
}
