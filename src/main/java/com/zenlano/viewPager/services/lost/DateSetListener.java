/*
 * Writes the picked date into the current LostShowActivity's date view and re-runs the search for
 * its current page.
 */
package com.zenlano.viewPager.services.lost;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.zenlano.BaseActivity;

import java.util.Locale;

/** 选好日期：显示为 yyyy-MM-dd，再查当前页 */
final class DateSetListener implements DatePickerDialog.OnDateSetListener {

	DateSetListener(Object clickListener) {
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
		// The activity is taken from BaseActivity.current, and nothing happens if that is another
		// screen.
		if (!(BaseActivity.current instanceof LostShowActivity))
			return;
		LostShowActivity activity = (LostShowActivity) BaseActivity.current;
		// The picker's month starts at 0, hence the +1: month 0 and day 5 give "-01-05" after the
		// four-digit year.
		activity.dateView.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
		LostShowActivity.searchCurrentPage(activity);
	}
}
