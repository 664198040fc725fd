/*
 * Lets a user ask for a Wi-Fi verification code and register with a phone number and that code, or
 * go to LoginActivity. A user who already has a Wi-Fi account is sent on to MenuWifiActivity.
 * onClick reads the inputs, checks them with validateInput ("0" on success, otherwise a message to
 * show) and runs a WifiRegisterTask on a new thread. The task's JSON body holds "phone", and also
 * "code" for registration, with action "wifiPhoneCheck" or "wifiUserRegister". Results return
 * through the callback handler.
 */
package com.zenlano.menu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zenlano.BaseActivity;
import com.zenlano.R;
import com.zenlano.network.task.WifiRegisterTask;
import com.zenlano.util.KeyboardUtil;
import com.zenlano.util.PhoneValidator;
import com.zenlano.util.ToastUtil;
import com.zenlano.util.UserSession;
import com.zenlano.menu.personalCenter.LoginActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class WifiLoginActivity extends BaseActivity  implements View.OnClickListener{
	/**
	 * 登陆button
	 */
	private Button connectButton;
	private Button loginButton;
	private EditText phoneInput;
	private EditText codeInput;
	private LinearLayout backLayout;
	private String code;
	private Context context=this;
	private LinearLayout islogLayout;
	/**
	 * Both click paths set this from phoneInput before calling validateInput, because that
	 * method's null check reads this field rather than its parameter.
	 */
	String phone;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu_wifi_login);
		islogLayout=(LinearLayout) findViewById(R.id.menu_wifi_login_islog);
		connectButton=(Button)this.findViewById(R.id.wifi_btn_login_connc);
		loginButton=(Button)this.findViewById(R.id.wifi_btn_login);
		phoneInput=(EditText)this.findViewById(R.id.wifi_et_mobile);
		codeInput=(EditText)this.findViewById(R.id.wifi_et_identifyingCode);
		backLayout = (LinearLayout) findViewById(R.id.ll_back);
		backLayout.setOnClickListener(this);
		connectButton.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		this.findViewById(R.id.wifi_tv_identifyingCode).setOnClickListener(this);
	}
	
	/**
	 * 验证输入有效性
	 * @param phone
	 */
	private String validateInput(String phone){
		// Checks run in this order: empty, then length 11, then PhoneValidator. For example, a
		// 10-digit string fails the length check before its format is looked at.
		if(this.phone == null || "".equals(phone)){
			return this.getString(R.string.menu_login_activity_check_mobile_null);
		}else if(phone.length() != 11){
			return getString(R.string.menu_login_activity_check_mobile_length);
		}else if(!PhoneValidator.isValid(phone)){
			return getString(R.string.menu_login_activity_check_mobile_format);
		}
		return "0";
	}
    
    @Override
	protected void onResume() {
    	super.onResume();
    	// finish() does not end this method, so the login-layout visibility below is still set
    	// before the screen closes.
    	if(!UserSession.getWifiAccount().equals("") ){
    		Intent intent = new Intent();
      	    intent.setClass(context, MenuWifiActivity.class);
      	    startActivity(intent);
      	    finish();
    	}
    	String isLoginName = UserSession.getLoginName();
	    // The prompt to log in first is shown only to users without a login name.
	    if(!isLoginName.equals("")){//已登陆
	    	islogLayout.setVisibility(View.GONE);
	    }else{
	    	islogLayout.setVisibility(View.VISIBLE);
	    }
	}
    
	@Override
	public void onClick(View v) {
		switch(v.getId()){
           case R.id.ll_back:
        	   finish();
       		   // Hides the soft keyboard through the back layout's view after the finish request.
       		   KeyboardUtil.hideKeyboard(backLayout);
			break;
		case R.id.wifi_btn_login_connc:
			Intent intent=new Intent();
			intent.setClass(context, LoginActivity.class);
			// The "isFrom" extra set to "wifi" tells LoginActivity where it was opened from.
			intent.putExtra("isFrom", "wifi");
			startActivity(intent);
			break;	
		case R.id.wifi_tv_identifyingCode:
			phone = phoneInput.getText().toString();
			String verifyCheck=validateInput(phone);//验证手机号码
			if(!"0".equals(verifyCheck)){
				ToastUtil.showMessage(context, verifyCheck);
			}else{
				JSONObject json = new JSONObject();
				try {
					json.put("phone", phone);
					// The phone-check request carries only the phone number. The code input is
					// neither read nor checked here.
					WifiRegisterTask wifiTask=new WifiRegisterTask(callback,context,json,"wifiPhoneCheck",(byte) 0);
		      		new Thread(wifiTask).start();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			break;
		case R.id.wifi_btn_login:
			phone = phoneInput.getText().toString();
			code = codeInput.getText().toString();
			String verifyNumberString=validateInput(phone);
			if ("0".equals(verifyNumberString)) {
				// The code is checked only for being non-empty; its length and format are left to
				// the server.
				if (code != null && !"".equals(code)) {
					verifyNumberString = "0";
				} else {
					verifyNumberString = getString(R.string.menu_register_activity_check_identifyingCode);
				}
				if ("0".equals(verifyNumberString)) {
					verifyNumberString = "0";
				}
			}
			if(!"0".equals(verifyNumberString)){
				ToastUtil.showMessage(context, verifyNumberString);
			}else{
				JSONObject json = new JSONObject();
				try {
					json.put("phone", phone);
					json.put("code", code);
					WifiRegisterTask wifiTask=new WifiRegisterTask(callback,context,json,"wifiUserRegister");
		      		new Thread(wifiTask).start();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			break;
		default:
			break;
		}
	}
	
	//回调函数
    BaseActivity.MessageHandler  callback =new WifiLoginMessageHandler(this, this);
}
