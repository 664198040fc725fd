/*
 * Runs the sign-up form with fields for a mobile number, a verification code and a password.
 * onCreate gives each widget event to a separate listener class constructed with this activity.
 * The static helpers take the activity as an argument: checkInput validates the fields and copies
 * them into mobile, identifyingCode and password, sendRegisterCheck posts a registerCheck request
 * for a phone number, and sendRegister posts the registration built by ServerApi.register. Each
 * request gets its own callback class, which also receives the activity.
 */
package com.zenlano.menu.personalCenter;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlano.BaseActivity;
import com.zenlano.MyApplication;
import com.zenlano.R;
import com.zenlano.util.DateUtil;
import com.zenlano.util.ValidateUtil;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.bcia.ServerApi;

public class RegisterActivity extends BaseActivity
{
	/**
	 * Kept as a field so the listeners and the static helpers can reach the activity as a Context.
	 */
	Context								context = this;
	
	LinearLayout 						backLayout;
	EditText							mobileEdit;
	EditText							codeEdit;
	EditText							passwordEdit;
	private CheckBox 					agreeCheckBox;
	private TextView					exemptionText;
	private Button						loginButton;
	Button 								registerButton;
	private TextView					getCodeText;
	
	/**
	 * Filled by checkInput; identifyingCode and password are only written when the full check
	 * runs.
	 */
	String mobile;
	String identifyingCode;
	String password;
	
	String savedValue;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu_register);
		
		backLayout = (LinearLayout) this.findViewById(R.id.ll_back);
		exemptionText = (TextView) this.findViewById(R.id.tv_exemption);
		
		mobileEdit = (EditText) this.findViewById(R.id.et_mobile);
		codeEdit = (EditText) this.findViewById(R.id.et_identifyingCode);
		passwordEdit = (EditText) this.findViewById(R.id.et_password);
		agreeCheckBox = (CheckBox) this.findViewById(R.id.cb_ystk);
		loginButton = (Button) this.findViewById(R.id.btn_login);
		registerButton = (Button) this.findViewById(R.id.btn_register);
		getCodeText = (TextView) this.findViewById(R.id.tv_identifyingCode);
		
		backLayout.setOnClickListener(new RegisterBackListener(this));
		
		passwordEdit.addTextChangedListener(new RegisterPasswordWatcher(this));
		
		agreeCheckBox.setOnCheckedChangeListener(new RegisterAgreeListener(this));
		
		exemptionText.setOnClickListener(new RegisterExemptionListener(this));
		
		loginButton.setOnClickListener(new RegisterLoginListener(this));
		
		registerButton.setOnClickListener(new RegisterSubmitListener(this));
		
		getCodeText.setOnClickListener(new RegisterCodeListener(this));
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		// Records the page visit together with the previously shown page code
		MyApplication.statistics.record("03 102 " + DateUtil.currentTime() + " " + MyApplication.lastPageId);
		MyApplication.lastPageId = 102;
	}
	
	static void sendRegisterCheck(RegisterActivity activity, String phone)
	{
		// Parameter names and values are given as parallel arrays, matched by position.
		ServerRequest request = new ServerRequest("registerCheck", new String[] {"phone"}, new String[] {phone});
		request.start();
		request.callback = new RegisterCheckCallback(activity);
	}
	
	static void sendRegister(RegisterActivity activity, String mobile, String identifyingCode, String password)
	{
		ServerRequest request = ServerApi.register(mobile, identifyingCode, password);
		request.start();
		// The reply is handled by RegisterCallback, which is given this activity.
		request.callback = new RegisterCallback(activity);
	}
	
	// Returns "0" when the input is valid, otherwise the message to show; with mobileOnly only the mobile number is checked
	static String checkInput(RegisterActivity activity, boolean mobileOnly)
	{
		// The mobile number is read again on every call, so a mobile-only check also refreshes
		// activity.mobile.
		activity.mobile = activity.mobileEdit.getText().toString();
		
		String message;
		
		if (activity.mobile != null && !"".equals(activity.mobile))
		{
			// Length is tested before format, so a 10-digit entry gets the length message and
			// never the format one.
			if (activity.mobile.length() != 11)
			{
				message = activity.getString(R.string.menu_login_activity_check_mobile_length);
			}
			else if (!ValidateUtil.isMobile(activity.mobile))
			{
				message = activity.getString(R.string.menu_login_activity_check_mobile_format);
			}
			else
			{
				if (!mobileOnly)
				{
					// The full check tests, in order, an empty code, an empty password, fewer than
					// 6 characters and characters outside the pattern, and returns the first
					// failure at once. For example, "abc12" gets the minimum-length message and
					// "abc12!" gets the pattern message.
					activity.identifyingCode = activity.codeEdit.getText().toString();
					if (activity.identifyingCode == null || "".equals(activity.identifyingCode))
					{
						return activity.getString(R.string.menu_register_activity_check_identifyingCode);
					}
					
					activity.password = activity.passwordEdit.getText().toString();
					if (activity.password == null || "".equals(activity.password))
					{
						return activity.getString(R.string.menu_login_activity_check_password);
					}
					
					if (activity.password.length() < 6)
					{
						return activity.getString(R.string.menu_register_activity_check_password_length_min);
					}
					
					// matches requires the whole string to consist of ASCII letters or digits.
					if (!activity.password.matches("[A-Za-z0-9]+"))
					{
						return activity.getString(R.string.menu_register_activity_check_password_regex);
					}
				}
				
				// "0" is the success value for both the mobile-only and the full check.
				message = "0";
			}
		}
		else
		{
			message = activity.getString(R.string.menu_login_activity_check_mobile_null);
		}
		
		return message;
	}
}
