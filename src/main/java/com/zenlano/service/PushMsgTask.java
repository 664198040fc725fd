package com.zenlano.service;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.ServerResponse;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import com.zenlano.menu.MenuMessageListActivity;
import com.zenlano.util.UserSession;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Asks the server once for the messages pushed since the last ask ("pushMessage": userID,
 * lastTime) and shows each as a notification that opens the message list.
 */
final class PushMsgTask implements Runnable, ServerRequest.ResponseListener {

	static final String CHANNEL = "push";
	/** prefs "user_info": time (ms) of the newest message already shown */
	static final String LAST_TIME = "pushTime";

	private final PushMsgService service;

	PushMsgTask(PushMsgService service) {
		this.service = service;
	}

	private SharedPreferences prefs() {
		return service.getSharedPreferences(UserSession.PREFS, Context.MODE_PRIVATE);
	}

	@Override
	public void run() {
		String lastTime = String.valueOf(prefs().getLong(LAST_TIME, 0L));
		ServerRequest request = new ServerRequest("pushMessage", new String[] { "userID", "lastTime" },
				new String[] { UserSession.getUserId(), lastTime });
		request.callback = this;
		request.send();
	}

	@Override
	public void onResult(ServerResponse response) {
		if (response.error != null || !(response.data instanceof JSONArray)) {
			return;
		}
		JSONArray messages = (JSONArray) response.data;
		NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
		if (Build.VERSION.SDK_INT >= 26) {
			manager.createNotificationChannel(new NotificationChannel(CHANNEL, "push", NotificationManager.IMPORTANCE_DEFAULT));
		}
		Intent open = new Intent(service, MenuMessageListActivity.class)
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		PendingIntent pending = PendingIntent.getActivity(service, 0, open, PendingIntent.FLAG_IMMUTABLE);
		long newest = prefs().getLong(LAST_TIME, 0L);
		for (int i = 0; i < messages.length(); i++) {
			JSONObject message = messages.optJSONObject(i);
			Notification.Builder builder = Build.VERSION.SDK_INT >= 26
					? new Notification.Builder(service, CHANNEL) : new Notification.Builder(service);
			builder.setSmallIcon(android.R.drawable.stat_notify_chat)
					.setContentTitle(message.optString("title"))
					.setContentText(message.optString("content"))
					.setContentIntent(pending)
					.setAutoCancel(true);
			manager.notify(message.optInt("id", i), builder.build());
			newest = Math.max(newest, message.optLong("time", 0L));
		}
		prefs().edit().putLong(LAST_TIME, newest).commit();
	}
}
