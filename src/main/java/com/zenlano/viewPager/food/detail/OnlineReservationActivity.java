/*
 * Runs the online dining reservation form. It reads the dining id and a warning-area flag from the
 * launching intent, prefills the mobile number from the user_info preferences, and defaults the
 * slot to two hours from now. One click listener handles every tap: it adjusts the guest count,
 * opens the date and time pickers, and, once validateInput passes, starts an IdentifyingCodeTask
 * or a DiningReservationTask on a new thread. Both tasks get the ReservationHandler, which
 * dismisses the progress dialog and shows the server response. Submit stays disabled from its tap
 * until a 200 or 9999 message arrives or the screen pauses.
 */
package com.zenlano.viewPager.food.detail;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.zenlano.BaseActivity;
import com.zenlano.MyApplication;
import com.zenlano.R;
import com.zenlano.net.dining.DiningReservationTask;
import com.zenlano.net.dining.IdentifyingCodeTask;
import com.zenlano.util.DateUtil;
import com.zenlano.util.KeyboardUtil;
import com.zenlano.util.PhoneValidator;
import com.zenlano.util.ToastUtil;

import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

public class OnlineReservationActivity extends BaseActivity {
	/**
	 * One listener is shared by every tappable view and dispatches on the view id, so a new
	 * control needs both a case here and a setOnClickListener call in onCreate.
	 */
	final class ButtonClickListener implements View.OnClickListener {

		@Override
		public final void onClick(View v) {
			
			switch (v.getId()) {
			
				case R.id.rl_back:
					finish();
					
					break;
	
				case R.id.tv_amount_minus:
					// Starting from 5, the count never drops below 5: 7 goes to 6, then 5, and
					// further taps do nothing.
					if (guestCount != 5) {
						guestCount--;
						amountView.setText(guestCount+"");
					}
					
					break;
				
				case R.id.tv_amount_add:
					// The count is incremented first and clamped after, so a tap at 99 leaves 99.
					guestCount++;
					if (guestCount > 99) {
						guestCount = 99;
					}
					amountView.setText(guestCount + "");
					
					break;
					
				case R.id.tv_identifyingCode: {
					// Passing true checks only the mobile number, because the code being requested
					// can't be required yet. "0" means valid; any other string is the message to
					// show.
					String message = validateInput(true);
					if (!"0".equals(message)) {
						ToastUtil.showText(context, message);
						return;
					}
					
					showTitledDialog(null, getString(R.string.common_toast_net_prompt_submit));
					
					// validateInput has just copied the input into mobile, so the task gets the
					// number currently typed.
					identifyingCodeTask = new IdentifyingCodeTask(handler, context, mobile);
					
					new Thread(identifyingCodeTask).start();
					
					KeyboardUtil.hideSoftInput(v);
					
					break;
						
				}
				case R.id.btn_submit: {
					String message = validateInput(false);
					if (!"0".equals(message)) {
						ToastUtil.showText(context, message);
						return;
					}
					
					// The button is disabled before the task starts so repeated taps don't start
					// more reservation threads. The handler turns it back on for codes 200 and
					// 9999, and onPause does too.
					KeyboardUtil.setEnabled(submitButton, false);
					
					showTitledDialog(null, getString(R.string.common_toast_net_prompt_submit));
					
					// The name is sent with the gender title appended, and the slot is
					// reservationDate plus the time text, giving yyyy-MM-dd HH:mm. validateInput
					// refreshes identifyingCode only when the code row is shown, and userId is set
					// only when a mobile number was stored.
					reservationTask = new DiningReservationTask(handler, context, diningId,nameInput.getText().toString() + gender, userId, 
							mobile, identifyingCode, guestCount, reservationDate + " " + timeView.getText().toString());
					
					new Thread(reservationTask).start();
					
					KeyboardUtil.hideSoftInput(v);
					
					break;
				}
				
				case R.id.rl_date:
					// The picker opens on today's date, not on the date currently shown.
					Calendar myCalendar = Calendar.getInstance();
					myCalendar.setTime(new Date());
					int myear = myCalendar.get(Calendar.YEAR); //获取系统当前年份			
					int mmonth = myCalendar.get(Calendar.MONTH); //获取系统当前月份			
					int mday = myCalendar.get(Calendar.DATE); //获取系统当前日期
					
					new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
						@Override
						public void onDateSet(DatePicker view, int year,
								int monthOfYear, int dayOfMonth) {
							Calendar selected = Calendar.getInstance();
							// set keeps the current hour and minute, but the two formats below use
							// only the date part.
							selected.set(year, monthOfYear, dayOfMonth);
							
							dateView.setText(DateUtil.format(selected.getTime(), "yyyy年MM月dd日"));
							// reservationDate holds the yyyy-MM-dd form sent on submit, while
							// dateView shows the display form, so both must be updated together.
							reservationDate = DateUtil.format(selected.getTime(), "yyyy-MM-dd");
						
						}
					}, myear, mmonth, mday).show();
					
					break;
					
				case R.id.rl_time:
					final AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
					final TimePicker timePicker           = new TimePicker(context);
				
					alertDialog.setView(timePicker);
					
					Calendar calendar = Calendar.getInstance();
					
					timePicker.setIs24HourView(true);
					// The dialog starts at the current clock time in 24-hour form, not at the time
					// already shown.
					timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
					timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
					
					alertDialog.setTitle("请选择时间");
					alertDialog.setPositiveButton("确  定", new DialogInterface.OnClickListener(){
						@Override
						public void onClick(DialogInterface dialog, int which) {
							int hour   = timePicker.getCurrentHour();
							int minute = timePicker.getCurrentMinute();
							
							// The values are zero-padded so the text joins reservationDate as
							// HH:mm; for example, hour 9 and minute 5 become 09:05.
							timeView.setText(String.format("%02d:%02d", hour, minute));
						}
					});
					
					alertDialog.create().show();
					
					break;
			}
		}
	}
	
	/**
	 * The handler is created in onCreate on the main thread, so messages posted from the worker
	 * threads are handled on the UI thread, where views may be touched.
	 */
	final class ReservationHandler extends Handler {
		@Override
		public final void handleMessage(Message message) {
			JSONObject jsonObject = null;
			
			switch(message.what) {
				// reservation accepted
				case 100 :
					dismissCustomDialog();
					
					jsonObject = (JSONObject) message.obj;
					
					// The returned order id goes into a static field of FoodStoreDetailActivity,
					// or an empty string if the key is absent. Only the reply's msg2 object is
					// shown, not the whole reply.
					FoodStoreDetailActivity.currentDiningId = jsonObject.optString("diningOrderID","");
					JSONObject msg2 = jsonObject.optJSONObject("msg2");
					ToastUtil.showResponse(context, msg2);
					
					break;
					
				case 200 :
					dismissCustomDialog();
					
					// Only this code and 9999 give the submit button back; after 100, 310 or 311
					// it stays disabled until onPause.
					KeyboardUtil.setEnabled(submitButton, true);
					
					jsonObject = (JSONObject) message.obj;
					
					ToastUtil.showResponse(context, jsonObject);
					
					break;
					
				case 310 :
					dismissCustomDialog();
					
					jsonObject = (JSONObject) message.obj;
					
					ToastUtil.showResponse(context, jsonObject);				
					
					break;		
					
				case 311 :
					dismissCustomDialog();
					
					jsonObject = (JSONObject) message.obj;
					
					ToastUtil.showResponse(context, jsonObject);
					
					break;
					
				// no network connection
				case 9999 :
					// The progress dialog is left as is here; a cancelable dialog reports the
					// missing connection.
					KeyboardUtil.setEnabled(submitButton, true);
					
					showCancelableDialog(getString(R.string.common_toast_net_not_connect));
					
					break;
					
				default:
					break;
			}
		}
	}
	
	private DiningReservationTask reservationTask;
	private IdentifyingCodeTask identifyingCodeTask;
	
	/**
	 * Holds the activity itself, used for dialogs, toasts and the task constructors.
	 */
	private Context context = this;
	
	// column data
	private RelativeLayout backLayout;
	
	private TextView  warnView;
	private RadioGroup genderGroup;
	private RadioButton womanRadio;
	private RadioButton manRadio;
	private TextView  amountMinusView;
	private TextView  amountView;
	private TextView  amountAddView;
	private Button    submitButton;
	private EditText  nameInput;
	private EditText  mobileInput;
	private EditText  identifyingCodeInput;
	private TextView  identifyingCodeButton;
	
	private RelativeLayout dateLayout;
	private RelativeLayout timeLayout;
	
	TextView                 dateView;
	TextView                 timeView;
	RelativeLayout identifyingCodeLayout;
	
	String gender;
	
	private Handler  handler;
	
	//Internal data
	private String diningId;
	
	private int     guestCount;
	private String  remark;
	
	private String  userId;
	private String  mobile;
	private String  identifyingCode;
	/**
	 * Holds the yyyy-MM-dd form of the chosen date, which submit joins with timeView's text.
	 */
	String  reservationDate;
	
	private boolean isDishesExist; 
	private int     securityArea;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.food_store_detail_online_reservation);
		
		handler = new ReservationHandler();
		
		diningId       = getIntent().getStringExtra("diningID");
		isDishesExist   = getIntent().getBooleanExtra("isDishesExist", false);
		// Only the values 0 and 1 pick a warning text; any other value leaves tv_warn as the
		// layout sets it.
		securityArea   = getIntent().getIntExtra("securityArea", 0);
		
		guestCount = 5;
		remark     = "";
		// gender starts as the same title the radio listener gives for womanRadio.
		gender     = "女士";
		
		backLayout = (RelativeLayout)this.findViewById(R.id.rl_back);
		
		warnView           = (TextView)this.findViewById(R.id.tv_warn);
		if(securityArea ==0){
			warnView.setText(this.getString(R.string.food_store_online_warn_content_0));
		}else if(securityArea ==1){
			warnView.setText(this.getString(R.string.food_store_online_warn_content_1));
		}
		
		genderGroup = (RadioGroup)this.findViewById(R.id.rg_sex);
		womanRadio = (RadioButton)this.findViewById(R.id.rb_woman);
		manRadio  = (RadioButton)this.findViewById(R.id.rb_man);
		
		amountMinusView    = (TextView)this.findViewById(R.id.tv_amount_minus);
		amountAddView      = (TextView)this.findViewById(R.id.tv_amount_add);
		amountView         = (TextView)this.findViewById(R.id.tv_amount);
		submitButton       = (Button)this.findViewById(R.id.btn_submit);
		nameInput          = (EditText)this.findViewById(R.id.et_name);
		mobileInput        = (EditText)this.findViewById(R.id.et_mobile);
		identifyingCodeLayout  = (RelativeLayout)this.findViewById(R.id.rl_identifyingCode);
		
		SharedPreferences sp = getSharedPreferences("user_info", Context.MODE_PRIVATE);
		// A stored mobile number is put in the field and locked. The code row and mobile notice
		// are made visible only when no number is stored, and validateInput checks the code only
		// while that row is shown.
		mobile = sp.getString("userMobile", "");
		if (!mobile.equals("")) {
			userId = sp.getString("userID", "");
			mobile = sp.getString("userMobile", "");
			
			mobileInput.setText(mobile);
			mobileInput.setEnabled(false);
		} else {
			identifyingCodeLayout.setVisibility(View.VISIBLE);
			
			TextView warningMobileView = (TextView) this.findViewById(R.id.tv_moblie_must);
			warningMobileView.setVisibility(View.VISIBLE);
		}
		
		identifyingCodeInput   = (EditText)this.findViewById(R.id.et_identifyingCode);
		identifyingCodeButton  = (TextView)this.findViewById(R.id.tv_identifyingCode);
		
		dateView = (TextView)this.findViewById(R.id.tv_date);
		
		Calendar calendar = Calendar.getInstance();
		Date date         = calendar.getTime();
		
		dateView.setText(DateUtil.format(date, "yyyy年MM月dd日"));
		reservationDate = DateUtil.format(date, "yyyy-MM-dd");
		
		timeView = (TextView)this.findViewById(R.id.tv_time);
		
		// Adding 120 to MINUTE relies on Calendar carrying into hours, e.g. 13:45 becomes 15:45.
		// The date text is then taken again from the shifted time, so it follows a day rollover.
		calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE) + 2 * 60);
		timeView.setText(DateUtil.format(calendar.getTime(), "HH:mm"));
		dateView.setText(DateUtil.format(calendar.getTime(), "yyyy年MM月dd日"));
		reservationDate = DateUtil.format(calendar.getTime(), "yyyy-MM-dd");
		
		dateLayout = (RelativeLayout)this.findViewById(R.id.rl_date);
		timeLayout = (RelativeLayout)this.findViewById(R.id.rl_time);
		
		ButtonClickListener clickListener = new ButtonClickListener();
		
		backLayout.setOnClickListener(clickListener);
		
		submitButton.setOnClickListener(clickListener);
		amountMinusView.setOnClickListener(clickListener);
		amountAddView.setOnClickListener(clickListener);
		identifyingCodeButton.setOnClickListener(clickListener);
		
		dateLayout.setOnClickListener(clickListener);
		timeLayout.setOnClickListener(clickListener);
		
		// 性别radio的监听事件
		genderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Any id other than womanRadio maps to the man title, including -1 when the group
				// is cleared.
				if (checkedId == womanRadio.getId()) {
					gender = "女士";
				} else {
					gender = "先生";
				}
			}
		});
		
		mobileInput.addTextChangedListener(new TextWatcher() {
					
					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {
						
					}
					
					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {
						
					}
					
					@Override
					public void afterTextChanged(Editable s) {
						// matches needs the whole text to fit the pattern, so this fires only when
						// the field holds exactly one character in U+4E00..U+9FA5. That character
						// is removed and the cursor set to 0. The setText call re-enters this
						// watcher with empty text, which doesn't match, so there is no loop.
						if (s.toString().matches("[\u4E00-\u9FA5]")) {
							String temp = s.toString();
							mobileInput.setText(temp.substring(0, temp.length() - 1));
							Editable etable = mobileInput.getText();
							Selection.setSelection(etable, temp.length() - 1);
						} 
					}
				});
	}

	@Override
	public void onPause() {
		super.onPause();
		
		// The submit button is given back whenever the screen is left, even if a task is still
		// running.
		KeyboardUtil.setEnabled(submitButton, true);
	}

	/**
	 * Checks run in order: empty, length 11, PhoneValidator format, then the code. The first
	 * failing check's string is returned, and "0" means all passed. As a side effect, mobile and,
	 * when checked, identifyingCode are copied from the inputs. The code is checked only when skip
	 * is false and the code row is on screen.
	 */
	private String validateInput(boolean skip) {
		String message;
		
		mobile   = mobileInput.getText().toString();
		
		if(mobile == null || "".equals(mobile)) {
			message = getString(R.string.menu_login_activity_check_mobile_null);
		} else if (mobile.length() != 11) {
			message = getString(R.string.menu_login_activity_check_mobile_length);
		} else if (!PhoneValidator.isMobile(mobile)) {
			message = getString(R.string.menu_login_activity_check_mobile_format);
		} else if (!skip && identifyingCodeLayout.isShown()) {
			identifyingCode = identifyingCodeInput.getText().toString();
			if (identifyingCode == null || "".equals(identifyingCode)) {
				message = getString(R.string.menu_register_activity_check_identifyingCode);
			} else {
				message = "0";
			}
		} else {
			message = "0";
		}
		
			return  message;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The record is written before lastPageId is overwritten, so it carries the previous
		// page's id. The same 414 then becomes lastPageId for the next record.
		MyApplication.statistics.addRecord("03 " + "414" + " " + DateUtil.now() + " " + MyApplication.lastPageId);
		MyApplication.lastPageId = 414;
	}
}
