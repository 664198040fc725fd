/*
 * Collects a reservation form for a store's goods and submits it on a worker thread. onCreate
 * reads the goods-id and quantity JSON arrays, the store id and the security area from the Intent.
 * It prefills the mobile from the "user_info" preferences or else shows the verification-code row,
 * and prefills the date and time two hours ahead. ReservationClickListener validates through
 * checkLogin, which also refreshes the mobile and code fields, then starts ReservationSubmitTask
 * or IdentifyingCodeTask2 with ReservationHandler, whose branches show the returned JSON result.
 * The submit button is disabled while a submission runs and is re-enabled by the handler's 9999
 * and 200 branches and by onPause.
 */
package com.zenlano.viewPager.shopping.detail;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.zenlano.BaseActivity;
import com.zenlano.MyApplication;
import com.zenlano.R;
import com.zenlano.network.task.IdentifyingCodeTask2;
import com.zenlano.network.task.ReservationSubmitTask;
import com.zenlano.util.DateUtil;
import com.zenlano.util.KeyboardUtil;
import com.zenlano.util.PhoneValidator;
import com.zenlano.util.ToastUtil;

import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OnlineReservationActivity extends BaseActivity {
	private JSONArray goodsIdArray;
	private JSONArray numberArray;
	private String storeId;
	private int securityArea;
	
	private String mobile;
	private String userId;
	private String identifyingCode;
	/**
	 * Holds the "yyyy-MM-dd" form that is sent with the submission, while dateView shows a display
	 * form; onCreate sets both together.
	 */
	String date;
	
	private Handler handler;
	private ReservationSubmitTask submitTask;
	private IdentifyingCodeTask2 identifyingCodeTask;
	private Context context = this;
	
	private EditText nameEdit;
	/**
	 * Appended directly to the name on submit. It starts as the female-form string, and
	 * SexCheckedListener is handed the activity.
	 */
	String sex;
	private EditText mobileEdit;
	private EditText identifyingCodeEdit;
	private RelativeLayout identifyingCodeLayout;
	TextView dateView;
	TextView timeView;
	
	private RadioGroup sexGroup;
	private RadioButton femaleRadio;
	private RadioButton maleRadio;
	private RelativeLayout dateLayout;
	private RelativeLayout timeLayout;
	private Button submitButton;
	private TextView identifyingCodeButton;
	
	private RelativeLayout backLayout;
	private String emptyText;
	
	private TextView warnView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shopping_store_detail_online_reservation);
		
		handler = new ReservationHandler();
		
		Intent intent = getIntent();
		try {
			String goodsIdJson = intent.getStringExtra("goodsIDJsonArray");
			String numberJson = intent.getStringExtra("numberJsonArray");
			
			goodsIdArray = new JSONArray(goodsIdJson);
			numberArray = new JSONArray(numberJson);
			// securityArea is read only after both parses succeed, so a JSONException from either
			// leaves it at 0 and selects the first warning text.
			securityArea = intent.getIntExtra("securityArea", 0);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		storeId = intent.getStringExtra("storeID");
		
		emptyText = "";
		sex = "女士";
		
		backLayout = (RelativeLayout) findViewById(R.id.rl_back);
		
		warnView = (TextView) findViewById(R.id.tv_warn);
		// Values other than 0 and 1 leave the warning view with its layout text.
		if(securityArea == 0){
			warnView.setText(getString(R.string.shopping_online_warn_content_0));
		}else if(securityArea == 1){
			warnView.setText(getString(R.string.shopping_online_warn_content_1));
		}
		
		sexGroup = (RadioGroup) findViewById(R.id.rg_sex);
		femaleRadio = (RadioButton) findViewById(R.id.rb_woman);
		maleRadio = (RadioButton) findViewById(R.id.rb_man);
		submitButton = (Button) findViewById(R.id.btn_submit);
		nameEdit = (EditText) findViewById(R.id.et_name);
		mobileEdit = (EditText) findViewById(R.id.et_mobile);
		identifyingCodeLayout = (RelativeLayout) findViewById(R.id.rl_identifyingCode);
		
		// Mode 0 is Context.MODE_PRIVATE. A stored mobile locks the field and supplies userId.
		// Without one, userId stays null and the code row is shown, which is what makes checkLogin
		// demand a code.
		SharedPreferences sp = getSharedPreferences("user_info", 0);
		mobile = sp.getString("userMobile", "");
		if(!mobile.equals("")){
			userId = sp.getString("userID", "");
			mobileEdit.setText(mobile);
			mobileEdit.setEnabled(false);
		}else{
			identifyingCodeLayout.setVisibility(View.VISIBLE);
			TextView mustHintView = (TextView) findViewById(R.id.tv_moblie_must);
			mustHintView.setVisibility(View.VISIBLE);
		}
		identifyingCodeEdit = (EditText) findViewById(R.id.et_identifyingCode);
		identifyingCodeButton = (TextView) findViewById(R.id.tv_identifyingCode);
		
		// The current-date texts set here are overwritten below once two hours are added.
		dateView = (TextView) findViewById(R.id.tv_date);
		Calendar calendar = Calendar.getInstance();
		Date currentTime = calendar.getTime();
		dateView.setText(DateUtil.format(currentTime, "yyyy年MM月dd日"));
		date = DateUtil.format(currentTime, "yyyy-MM-dd");
		
		timeView = (TextView) findViewById(R.id.tv_time);
		// Prefills two hours ahead. Calendar carries past midnight, e.g. 23:30 shows 01:30, and
		// date follows it to the next day.
		calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE)+120);
		timeView.setText(DateUtil.format(calendar.getTime(), "HH:mm"));
		dateView.setText(DateUtil.format(calendar.getTime(), "yyyy年MM月dd日"));
		date = DateUtil.format(calendar.getTime(), "yyyy-MM-dd");
		
		dateLayout = (RelativeLayout) findViewById(R.id.rl_date);
		timeLayout = (RelativeLayout) findViewById(R.id.rl_time);
		
		// One listener instance serves all five clickable views and dispatches on the view id.
		ReservationClickListener p = new ReservationClickListener();
		backLayout.setOnClickListener(p);
		submitButton.setOnClickListener(p);
		identifyingCodeButton.setOnClickListener(p);
		dateLayout.setOnClickListener(p);
		timeLayout.setOnClickListener(p);
		
		sexGroup.setOnCheckedChangeListener(new SexCheckedListener(this));
	}
	
	final class ReservationHandler extends Handler {  
        public final void handleMessage(Message m) {  
        	switch (m.what) {
			case 9999:
				// 9999 and 200 re-enable submit so the user can retry. 100, 310 and 311 only
				// dismiss the dialog and show the JSON from m.obj, so after a 100 the button stays
				// disabled until onPause.
				KeyboardUtil.setViewEnabled(submitButton, true);
				OnlineReservationActivity.this.showCancelableDialog(getString(R.string.common_toast_net_not_connect));
				break;
			case 200:
				dismissCustomDialog();
				KeyboardUtil.setViewEnabled(submitButton, true);
				JSONObject jsonObject = (JSONObject) m.obj;
				ToastUtil.showResult(context, jsonObject);
				break;
			case 100:
				dismissCustomDialog();
				JSONObject jsonObjectOK = (JSONObject) m.obj;
				ToastUtil.showResult(context, jsonObjectOK);
				break;
			case 310:
				dismissCustomDialog();
				JSONObject jsonObjectIC = (JSONObject) m.obj;
				ToastUtil.showResult(context, jsonObjectIC);
				break;
			case 311:
				dismissCustomDialog();
				JSONObject jsonObjectICF = (JSONObject) m.obj;
				ToastUtil.showResult(context, jsonObjectICF);
				break;
			default:
				break;
			}
        }  
    }
	
	final class ReservationClickListener implements View.OnClickListener {
		@Override
		public final void onClick(View arg0) {
			switch (arg0.getId()) {
				case R.id.btn_submit: {
					// "0" means the input passed; any other return is the message to show. Passing
					// false also requires the code whenever its row is on screen.
					String check = checkLogin(false);
					if (!"0".equals(check)) {
						ToastUtil.showMessage(context, check);
						return;
					}
					
					// Disabled before the thread starts, so a second tap cannot launch another
					// task while this one runs.
					KeyboardUtil.setViewEnabled(submitButton, false);
					showTitledDialog(null, getString(R.string.common_toast_net_prompt_submit));
					// The name text and the sex string are joined with no separator. The time is
					// sent as date, a space, then the shown HH:mm text, so a time of 14:05 ends in
					// " 14:05". identifyingCode stays null unless checkLogin read it.
					submitTask = new ReservationSubmitTask(handler, context, storeId, goodsIdArray, numberArray
							, nameEdit.getText().toString()+sex, userId, mobile, identifyingCode, date+" "+timeView.getText().toString());
					new Thread(submitTask).start();
					KeyboardUtil.hideSoftInput(arg0);
					break;
				}
				case R.id.rl_back: {
					finish();
					break;
				}
				case R.id.rl_time: {
					AlertDialog.Builder builder = new AlertDialog.Builder(context);  
					// The picker starts at the current time, not at the prefilled two-hours-ahead
					// time. TimePickListener receives the picker for the OK button.
					TimePicker timePicker = new TimePicker(context);
					builder.setView(timePicker);
					
					Calendar calendar = Calendar.getInstance();
					timePicker.setIs24HourView(true);
					timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
					timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
					
					builder.setTitle("请选择时间");
					builder.setPositiveButton("确  定", new TimePickListener(this, timePicker));
					AlertDialog reservationTimeDialog = builder.create();
					reservationTimeDialog.show();
					break;
				}
				case R.id.rl_date: {
					Calendar calendar = Calendar.getInstance();
					calendar.setTime(new Date());
					// Calendar.MONTH is zero-based, which is the form DatePickerDialog takes. The
					// dialog opens on today rather than on the prefilled date.
					DatePickerDialog datePicker = new DatePickerDialog(context, new DatePickerListener(this),
							calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
					datePicker.show();
					break;
				}
				case R.id.tv_identifyingCode: {
					// Passing true skips the code check, since the code is what this request asks
					// for. checkLogin still sets mobile from the field, and that value is what the
					// task receives.
					String check = checkLogin(true);
					if (!"0".equals(check)) {
						ToastUtil.showMessage(context, check);
						return;
					}
					
					showTitledDialog(null, getString(R.string.common_toast_net_prompt_submit));
					identifyingCodeTask = new IdentifyingCodeTask2(handler, context, mobile);
					new Thread(identifyingCodeTask).start();
					KeyboardUtil.hideSoftInput(arg0);
					break;
				}
				default:
					break;
			}
		}
	}
	
	/**
	 * 检测手机号和验证码字段
	 * @return "0"通过，其他则描述相应错误
	 */
	private String checkLogin(boolean skipIdentifyingCode) {
		// Overwrites the mobile field with the current text, so both tasks send what is typed now.
		mobile = mobileEdit.getText().toString();
		String result = "0";

		// The checks run in order and only the first failure is reported. For example, a 7-digit
		// entry gets the length message without reaching PhoneValidator.
		if (mobile == null || "".equals(mobile)) {
			result = getString(R.string.menu_login_activity_check_mobile_null);
		} else if (mobile.length() != 11) {
			result = getString(R.string.menu_login_activity_check_mobile_length);
		} else if (!PhoneValidator.isMobileNumber(mobile)) {
			result = getString(R.string.menu_login_activity_check_mobile_format);
		} else if(!skipIdentifyingCode && identifyingCodeLayout.isShown()){
			identifyingCode = identifyingCodeEdit.getText().toString();
			if(identifyingCode == null || "".equals(identifyingCode)){
				result = getString(R.string.menu_register_activity_check_identifyingCode);
			}
		}

		return result;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Records the previous lastPageId before switching it to 407. Swapping these two lines would
		// log this page as its own predecessor.
		MyApplication.statistics.record("03 407 " + DateUtil.getCurrentTime() + " " + MyApplication.lastPageId);
		MyApplication.lastPageId = 407;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Re-enables submit whenever the screen leaves the foreground, which also covers the 100
		// case that the handler leaves disabled.
		KeyboardUtil.setViewEnabled(submitButton, true);
	}
}
