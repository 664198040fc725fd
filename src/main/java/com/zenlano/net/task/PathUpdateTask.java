/*
 * Fetches the followed-flight list through FlightApi and sends just the flight ids, in list order,
 * under 113.
 */
package com.zenlano.net.task;

import android.content.Context;
import android.os.Handler;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.bcia.FlightApi;
import airport.api.Serverimpl.bcia.model.FlightDetailModel;

import java.util.ArrayList;
import java.util.List;

/** 关注的航班（行程）：回答到了发 113，obj 为这些航班的 flightId（ArrayList&lt;String&gt;） */
public class PathUpdateTask extends ServerTask {

	public PathUpdateTask(Handler handler, Context context) {
		super(handler, context);
	}

	@Override
	ServerRequest request() {
		return FlightApi.getAttentionList();
	}

	@Override
	@SuppressWarnings("unchecked")
	void onAnswer(Object data) {
		ArrayList<String> ids = new ArrayList<String>();
		// The answer is expected to be a list of FlightDetailModel.FlightInfo; the cast is
		// unchecked, hence the suppressed warning.
		for (FlightDetailModel.FlightInfo f : (List<FlightDetailModel.FlightInfo>) data)
			ids.add(f.flightId);
		handler.obtainMessage(113, ids).sendToTarget();
	}
}
