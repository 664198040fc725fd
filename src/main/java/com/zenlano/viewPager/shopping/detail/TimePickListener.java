/*
 * When the time dialog's button is clicked, reads hour and minute from the picker and writes them
 * zero-padded into the reservation screen's time view, e.g. 9 and 5 give 09:05.
 */
package com.zenlano.viewPager.shopping.detail;

import android.content.DialogInterface;
import android.widget.TimePicker;

/** 选好的到店时间写进预订页（HH:mm） */
final class TimePickListener implements DialogInterface.OnClickListener {
	private final TimePicker timePicker;

	TimePickListener(OnlineReservationActivity.ReservationClickListener listener, TimePicker timePicker) {
		this.timePicker = timePicker;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		OnlineReservationActivity activity = DatePickerListener.activity(timePicker.getContext());
		activity.timeView.setText(String.format("%02d:%02d", timePicker.getCurrentHour(), timePicker.getCurrentMinute()));
	}
}
