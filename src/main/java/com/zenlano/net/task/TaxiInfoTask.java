/*
 * Asks for the web address of a service code through BciaRequests and sends the answer data under
 * 108.
 */
package com.zenlano.net.task;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.bcia.BciaRequests;

/** 业务编号对应的网页地址（webUrl）：108 时 obj 是地址；拿不到时 109（关掉等待框） */
public class TaxiInfoTask extends ServerTask {
	private final String serviceCode;

	public TaxiInfoTask(Handler handler, Context context, String serviceCode) {
		super(handler, context);
		this.serviceCode = serviceCode;
	}

	@Override
	ServerRequest request() {
		return BciaRequests.openWeb(serviceCode);
	}

	@Override
	void onAnswer(Object data) {
		handler.obtainMessage(108, data).sendToTarget();
	}

	/**
	 * Replaces ServerTask's error path so that failures send 109 with the error instead of 200;
	 * success still goes to onAnswer.
	 */
	@Override
	public void onResult(airport.api.Serverimpl.ServerResponse response) {
		if (response.error != null)
			handler.sendMessage(Message.obtain(handler, 109, response.error));
		else
			onAnswer(response.data);
	}
}
