/*
 * Writes a picked date back into SearchFlightActivity, both as display text and as an ISO day
 * string in departDateIso.
 */
package com.zenlano.search;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** 日期选择：写回查询页的日期文字和 yyyy-MM-dd 日期 */
final class DateSetHandler implements DatePickerDialog.OnDateSetListener {

	DateSetHandler(SearchFlightActivity.ClickHandler clickHandler) {
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
		Context context = view.getContext();
		// The dialog's context may wrap the activity, so base contexts are unwrapped until the
		// activity or a non-wrapper is reached. If no activity is found, nothing is written.
		while (!(context instanceof SearchFlightActivity) && context instanceof ContextWrapper) {
			context = ((ContextWrapper) context).getBaseContext();
		}
		if (!(context instanceof SearchFlightActivity)) {
			return;
		}
		SearchFlightActivity activity = (SearchFlightActivity) context;
		Calendar c = Calendar.getInstance();
		// month is zero-based as Calendar expects, which matches what DatePicker supplies.
		c.set(year, month, dayOfMonth);
		activity.dateText.setText(new SimpleDateFormat("yyyy年MM月dd日").format(c.getTime()));
		activity.departDateIso = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
	}
}
