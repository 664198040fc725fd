/*
 * Sends a dining reservation with restaurant, name, user, mobile, code, party size and time, and
 * posts the server's data under 100.
 */
package com.zenlano.net.dining;

import android.content.Context;
import android.os.Handler;

import com.zenlano.network.task.RequestTask;

/** 餐厅订座（addDiningOrder）：100 的 obj 是 {diningOrderID, msg2: {message}}，200 的 obj 是 {message} */
public class DiningReservationTask extends RequestTask {

	public DiningReservationTask(Handler handler, Context context, String diningId, String name, String userId,
			String mobile, String code, int count, String time) {
		// count is sent as text, so 4 becomes "4"; null values become empty strings in
		// RequestTask.
		super(handler, context, "addDiningOrder", "diningID", diningId, "name", name, "userID", userId, "mobile",
				mobile, "code", code, "count", count + "", "time", time);
	}

	@Override
	protected void onData(Object data) {
		post(100, data);
	}
}
