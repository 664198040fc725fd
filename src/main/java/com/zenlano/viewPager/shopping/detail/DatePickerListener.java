/*
 * Writes the date chosen in a DatePickerDialog into the reservation screen, once as display text
 * and once as the stored date field. The screen is found by unwrapping the picker view's context,
 * and TimePickListener uses the same helper.
 */
package com.zenlano.viewPager.shopping.detail;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.widget.DatePicker;

import com.zenlano.util.DateUtil;

import java.util.Calendar;

/** 选好的日期写进预订页：显示 yyyy年MM月dd日，提交 yyyy-MM-dd */
final class DatePickerListener implements DatePickerDialog.OnDateSetListener {

	DatePickerListener(OnlineReservationActivity.ReservationClickListener listener) {
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		OnlineReservationActivity activity = activity(view.getContext());
		Calendar selected = Calendar.getInstance();
		// The picker reports months from zero, as Calendar.set expects. The time of day stays at
		// the current time.
		selected.set(year, month, day);
		activity.dateView.setText(DateUtil.format(selected.getTime(), "yyyy年MM月dd日"));
		activity.date = DateUtil.format(selected.getTime(), "yyyy-MM-dd");
	}

	/** 对话框里的视图的上下文包着预订页 */
	static OnlineReservationActivity activity(Context context) {
		// The dialog's context may be wrapped, so base contexts are peeled off until the
		// reservation activity is reached. The chain must contain that activity.
		while (!(context instanceof OnlineReservationActivity))
			context = ((ContextWrapper) context).getBaseContext();
		return (OnlineReservationActivity) context;
	}
}
