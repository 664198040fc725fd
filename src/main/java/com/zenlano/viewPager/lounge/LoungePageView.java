/*
 * Provides the query form for one terminal's lounges. The constructor fills the start time with
 * the next full hour and the duration with 2 hours. The query button parses both fields, works out
 * the check-out time, and starts LoungeQuey with all values in a Bundle under "loungeQuery".
 */
package com.zenlano.viewPager.lounge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zenlano.R;
import com.zenlano.util.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 一个航站楼（lounge_001..003 即 T1..T3）的休息室查询：入住时间和休息时长，查询打开 LoungeQuey。
 */
public class LoungePageView extends LinearLayout implements View.OnClickListener {

	private final String terminalId;
	final EditText inTimeEdit, addTimeEdit;
	/**
	 * One pattern both parses the typed start time and formats the default and check-out times, so
	 * all times use the same text form.
	 */
	private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);

	public LoungePageView(Context context, String code) {
		super(context);
		// Takes the code's last character, so "lounge_002" gives "2". An empty code throws
		// StringIndexOutOfBoundsException.
		terminalId = code.substring(code.length() - 1);
		inflate(context, R.layout.lounge_page_view, this);
		inTimeEdit = (EditText) findViewById(R.id.et_in_time);
		addTimeEdit = (EditText) findViewById(R.id.et_add_time);
		// At 14:37 this adds one hour to 15:37, then sets the minute to 0 for 15:00. Any time
		// after 23:00 rolls to the next day.
		Calendar next = Calendar.getInstance();
		next.add(Calendar.HOUR_OF_DAY, 1);
		next.set(Calendar.MINUTE, 0);
		inTimeEdit.setText(format.format(next.getTime()));
		addTimeEdit.setText("2");
		findViewById(R.id.btn_query).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Calendar out = Calendar.getInstance();
		String inTime = inTimeEdit.getText().toString().trim();
		String addTime = addTimeEdit.getText().toString().trim();
		int hours;
		// A parse failure in either field sets hours to 0, so both cases fall through to the same
		// toast.
		try {
			out.setTime(format.parse(inTime));
			hours = Integer.parseInt(addTime);
		} catch (ParseException | NumberFormatException e) {
			hours = 0;
		}
		// Zero and negative durations are rejected along with unparsable input.
		if (hours <= 0) {
			ToastUtil.show(getContext(), "请输入入住时间和休息时长");
			return;
		}
		// A start of 10:00 with "2" gives a check-out of 12:00, and the date advances if the stay
		// crosses midnight.
		out.add(Calendar.HOUR_OF_DAY, hours);
		Bundle query = new Bundle();
		query.putString("inTime", inTime);
		query.putString("strCheckOutTime", format.format(out.getTime()));
		query.putString("terminalId", terminalId);
		// Sends the trimmed text as typed, not the parsed number.
		query.putString("addTime", addTime);
		getContext().startActivity(new Intent(getContext(), LoungeQuey.class).putExtra("loungeQuery", query));
	}
}
