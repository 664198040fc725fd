/*
 * Runs the change-password form with fields for the original, the new and the confirmed password.
 * Each field gets its own PasswordWatcher, which shows a toast and reopens the keyboard when the
 * text reaches 20 characters or holds anything but ASCII letters and digits. sendEditPassword is
 * static and takes the activity; it posts an editPassword request with the user ID and both
 * passwords and attaches a RevisePasswordCallback. MessageHandler shows the JSON result for codes
 * 100 and 200 and a no-connection dialog for 9999.
 */
package com.zenlano.menu.personalCenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zenlano.BaseActivity;
import com.zenlano.MyApplication;
import com.zenlano.R;
import com.zenlano.util.DateUtil;
import com.zenlano.util.KeyboardUtil;
import com.zenlano.util.ToastUtil;

import org.json.JSONObject;

import airport.api.Serverimpl.ServerRequest;

public class RevisePasswordActivity extends BaseActivity
{
	Context							context	= this;
	
	private LinearLayout				backLayout;
	EditText							originalPasswordEdit;
	EditText							newPasswordEdit;
	EditText							confirmPasswordEdit;
	private Button						submitButton;
	
	private Handler 					handler;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu_change_password);
		
		handler = new MessageHandler();
		backLayout = (LinearLayout) this.findViewById(R.id.ll_back);
		originalPasswordEdit = (EditText) this.findViewById(R.id.et_originalPassword);
		newPasswordEdit = (EditText) this.findViewById(R.id.et_newPassword);
		confirmPasswordEdit = (EditText) this.findViewById(R.id.et_confirmPassword);
		submitButton = (Button) this.findViewById(R.id.btn_submit);

		backLayout.setOnClickListener(new RevisePasswordBackListener(this));
		
		originalPasswordEdit.addTextChangedListener(new PasswordWatcher(originalPasswordEdit));
		
		newPasswordEdit.addTextChangedListener(new PasswordWatcher(newPasswordEdit));
		
		confirmPasswordEdit.addTextChangedListener(new PasswordWatcher(confirmPasswordEdit));
		
		submitButton.setOnClickListener(new RevisePasswordSubmitListener(this));
	}
	
	@Override
    protected void onResume() {
        super.onResume();
        // Records the page visit together with the previously shown page code
        MyApplication.statistics.record("03 107 " + DateUtil.currentTime() + " " + MyApplication.lastPageId);
        MyApplication.lastPageId = 107;
    }
	
	static void sendEditPassword(RevisePasswordActivity activity, String userId, String oldPassword, String newPassword)
	{
		// Names and values are parallel arrays, so userID, oldPWD and newPWD must stay in the same
		// order as their values.
		ServerRequest request = new ServerRequest("editPassword",
				new String[] {"userID", "oldPWD", "newPWD"}, new String[] {userId, oldPassword, newPassword});
		request.start();
		request.callback = new RevisePasswordCallback(activity);
	}
	
	final class MessageHandler extends Handler
	{
		@Override
		public void handleMessage(Message msg)
		{
			// The cast happens for every message, but only codes 100 and 200 use the result.
			JSONObject result = (JSONObject) msg.obj;
			
			switch (msg.what)
			{
				// Codes 100 and 200 are handled the same way: the dialog is dismissed and the
				// result is shown.
				case 100:
				{
					dismissCustomDialog();
					ToastUtil.showResult(context, result);
					break;
				}
				
				case 200:
				{
					dismissCustomDialog();
					ToastUtil.showResult(context, result);
					break;
				}
				
				case 9999:
				{
					showCancelableDialog(getString(R.string.common_toast_net_not_connect));
					break;
				}
			}
		}
	}
	
	final class PasswordWatcher implements TextWatcher
	{
		/**
		 * The pattern must match the whole text, so a single symbol or space anywhere fails it.
		 */
		private String pattern = "[A-Za-z0-9]+";
		
		private EditText editText;

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count)
		{
			
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after)
		{
			
		}

		@Override
		public void afterTextChanged(Editable s)
		{
			// Only a length of exactly 20 gives the length warning; any other length goes on to
			// the pattern test.
			if (editText.getText().length() == 20)
			{
				ToastUtil.show(context, getString(R.string.menu_register_activity_check_password_length_max));
				KeyboardUtil.showKeyboard(editText);
			}
			else if (editText.getText().length() != 0 && !editText.getText().toString().matches(pattern))
			{
				ToastUtil.show(context, getString(R.string.menu_register_activity_check_password_regex));
				KeyboardUtil.showKeyboard(editText);
			}
		}
		
		/**
		 * Ties the watcher to one field, and afterTextChanged reads that field's text rather than
		 * the Editable it is passed.
		 */
		public PasswordWatcher(EditText editText)
		{
			this.editText = editText;
		}
	};
}
