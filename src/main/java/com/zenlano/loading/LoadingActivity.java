/*
 * Runs the startup screen. It shows a background image, then asks a background task for server
 * addresses and hands control to the main program once the address reply or a network-error
 * message arrives. onCreate draws either the image cached from an earlier launch or the built-in
 * one, records the start time, and starts DynamicIpTask on its own thread. Every result comes back
 * through MessageHandler on the main thread. The address messages 10015 and 10016 schedule
 * navigation for whatever is left of the configured display time and start four more tasks. Those
 * tasks report back as messages 111, 113, 701 and 711, which store flights, path data and new
 * background images for later launches.
 */
package com.zenlano.loading;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.bcia.FlightApi;
import airport.api.client.ClientInfo;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.zenlano.BaseActivity;
import com.zenlano.MyApplication;
import com.zenlano.R;
import com.zenlano.db.FlightDbHelper;
import com.zenlano.net.task.DynamicIpTask;
import com.zenlano.net.task.FlightUpdateTask;
import com.zenlano.net.task.HomeBackgroundTask;
import com.zenlano.net.task.LoadingBackgroundTask;
import com.zenlano.net.task.PathUpdateTask;
import com.zenlano.util.DateUtil;
import com.zenlano.util.FileUtil;
import com.zenlano.util.ImageLoader;
import com.zenlano.util.LogUtil;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONObject;

/**
 * 启动界面
 */
public class LoadingActivity extends BaseActivity {
	private Handler messageHandler; // Message处理器
	private ImageView backgroundView;
	private ImageLoader imageLoader;
	private HashMap<String, SoftReference<Bitmap>> imageCache;
	/**
	 * Taken just before DynamicIpTask starts; the address messages subtract it from endTime to
	 * find how long the screen has already been visible.
	 */
	private long startTime; // 程序开始时间（毫秒）
	private long endTime; // 程序结束时间（毫秒）
	/**
	 * Held in milliseconds. The preference stores whole seconds.
	 */
	private int displayTime;
	Context context = this;
	/**
	 * This delay is used only when the network-error message arrives.
	 */
	private final long delayMillis = 2000;
	/**
	 * Navigation is scheduled only while this is false, and each address or error message checks
	 * it.
	 */
	boolean jumped;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// prepare() is called before the first sendLog so the startup log entry goes through a
		// prepared statistics object.
		MyApplication.statistics.prepare();
		MyApplication.statistics.sendLog("02 002 " + DateUtil.getCurrentTime());
		setContentView(R.layout.loading);
		imageCache = new LinkedHashMap<String, SoftReference<Bitmap>>();
		imageLoader = new ImageLoader(context, -1);
		backgroundView = (ImageView) findViewById(R.id.loading_image);
		messageHandler = new MessageHandler();

		// 设置背景
		SharedPreferences preferences = this.getSharedPreferences("user_info", 0);
		String url = preferences.getString("loadBackgoundImageUrL", "");
		// An empty stored URL means no server image has been downloaded yet.
		if (url.length() == 0) { // 没有设置背景图片，使用预设背景图片
			backgroundView.setBackgroundResource(R.drawable.bg_loading); // 设置背景图片
		} else { // 设置过背景图片
			try {
				// The file is named after the URL's cache path plus ".pix". decodeFile returns
				// null when that file is missing or cannot be decoded, and that also falls back to
				// the built-in image.
				String file = FileUtil.getCachePath(context, url)
						+ ".pix";
				Bitmap bitmap = BitmapFactory.decodeFile(file);
				if (bitmap != null) {
					backgroundView.setBackgroundDrawable(new BitmapDrawable(bitmap));
				} else {
					backgroundView.setBackgroundResource(R.drawable.bg_loading);
				}
			} catch (Exception e) {
				e.printStackTrace();
				backgroundView.setBackgroundResource(R.drawable.bg_loading);
			}
		}

		// 读取设置的背景图片显示时间
		SharedPreferences sharedPreferences = this.getSharedPreferences("user_info", 0);
		// The stored value is in seconds. For example, a stored 3 becomes 3000 ms, and a missing
		// value gives 0, so the screen leaves as soon as addresses arrive.
		displayTime = sharedPreferences.getInt("displayTime", 0) * 1000;

		String url_ = getString(R.string.http_dynamic_ip_url);
		HashMap<String, String> headers = new HashMap<String, String>();
		// These four header values identify the client on the address request built from the
		// http_dynamic_ip_url string.
		headers.put("ct", ClientInfo.getInstance().ct); // 请求的时候设置ct值
		headers.put("version", ClientInfo.getInstance().version); // 请求的时候设置version值
		headers.put("imei", ClientInfo.getInstance().getImei()); // 请求的时候设置imei值
		headers.put("project", ClientInfo.getInstance().getProject()); // 请求的时候设置project值
		startTime = new Date().getTime(); // 取得当前时间，准备计算耗时

		// The task posts 10015, 10016 or 9999 back to messageHandler, so all follow-up work runs
		// on the main thread.
		new Thread(new DynamicIpTask(messageHandler, context, url_, headers)).start();

	}

	/**
	 * 消息处理器
	 */
	final class MessageHandler extends Handler {
		@Override
		public final void handleMessage(final Message msg) {
			switch (msg.what) {
			case 9999:// 如果网络异常，会收到此消息
				LogUtil.debug("test", "NET_NOT_CONNECTNET_NOT_CONNECTNET_NOT_CONNECTNET_NOT_CONNECTNET_NOT_CONNECTNET_NOT_CONNECT");
				// Any further queued error messages are dropped so that one outage schedules
				// navigation only once from this batch.
				messageHandler.removeMessages(9999); // 删除排队中的网络异常消息

				// 继续等待跳转到主程序
				if (!jumped) {
					navigateAfter(delayMillis);
				}
				break;
			case 701: { // 首页背景图片URL
				String url = (String) msg.obj;
				// 检测图片是否有更新
				SharedPreferences preferences = getSharedPreferences("user_info", 0);
				String temp = preferences.getString("homeBackgoundImageUrL", "");
				// 有更新，下载并保存图片
				if (!temp.equals(url)) {
					// 下载图片
					ImageLoader loader = new ImageLoader(context, -1);
					Bitmap bitmap;
					try {
						bitmap = loader.loadBitmap(url, new HomeImageCallback(LoadingActivity.this, url));
						if (bitmap != null) {
							// 保存设置
							SharedPreferences.Editor editor = getSharedPreferences("user_info", 0).edit();
							editor.putString("homeBackgoundImageUrL", url).commit();
							bitmap.recycle();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
			}
			case 711: { // 背景图片Url和背景图片显示时间
				String url = (String) msg.obj;
				SharedPreferences preferences = getSharedPreferences("user_info", 0);
				// 设置背景图片显示时间
				preferences.edit().putInt("displayTime", msg.arg1).commit();
				// 检测图片是否有更新
				String temp = preferences.getString("loadBackgoundImageUrL", "");
				// 有更新，下载并保存图片
				if (!temp.equals(url)) {
					// 下载图片
					Bitmap bitmap;
					try {
						// This uses the activity's shared imageLoader, whereas case 701 creates a
						// fresh loader.
						bitmap = imageLoader.loadBitmap(url, new LoadingImageCallback(LoadingActivity.this, url));
						if (bitmap != null) {
							// 保存设置
							SharedPreferences.Editor editor = getSharedPreferences("user_info", 0).edit();
							editor.putString("loadBackgoundImageUrL", url).commit();
							bitmap.recycle();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
			}
			case 113: {
				ArrayList listItems_line = (ArrayList) msg.obj;
				// The path list is published to the application-wide field without any check on
				// its contents.
				MyApplication.pathList = listItems_line;
				break;
			}
			case 111:
				ArrayList<JSONObject> listItems = (ArrayList<JSONObject>) msg.obj;
				FlightDbHelper dbHeper = new FlightDbHelper(context);
				// Each flight is upserted by its flightID: rows already counted are updated and
				// the others are inserted. An object without flightID is looked up under the empty
				// string.
				for (int i = 0; i < listItems.size(); i++) {
					JSONObject jsonObject = listItems.get(i);
					if (dbHeper.countFlight(jsonObject.optString("flightID", "")) > 0) {
						dbHeper.updateFlight(jsonObject);
					} else {
						dbHeper.insertFlight(jsonObject);
					}
				}
				// The helper is closed once, after the whole batch.
				dbHeper.close();
				break;
			case 10015: {
				JSONObject jsonObject = (JSONObject) msg.obj;
				SharedPreferences sharedPreferences = getSharedPreferences("dynamic_ip", 0);
				// A missing IP is stored as null and a missing PORT as 0.
				String ip = jsonObject.optString("IP", null);
				int port = jsonObject.optInt("PORT", 0);

				// 设置了指定地址时优先使用
				if (!TextUtils.isEmpty(MyApplication.presetIp)) {
					ip = MyApplication.presetIp;
					port = MyApplication.presetPort;
				}
				// 保存ip和端口
				sharedPreferences.edit().putString("ip", ip).commit();
				sharedPreferences.edit().putInt("port", port).commit();

				String udp_ip = jsonObject.optString("UDP_IP", null);
				int udp_port = jsonObject.optInt("UDP_PORT", 0);
				// 保存ip和端口
				sharedPreferences.edit().putString("udp_ip", udp_ip).commit();
				sharedPreferences.edit().putInt("udp_port", udp_port).commit();

				String log_ip = jsonObject.optString("LOG_IP", null);
				int log_port = jsonObject.optInt("LOG_PORT", 0);
				// 保存ip和端口
				sharedPreferences.edit().putString("log_ip", log_ip).commit();
				sharedPreferences.edit().putInt("log_port", log_port).commit();
                // The config setters take strings, so each port is converted with + "".
                MyApplication.config.setIp(ip);
                MyApplication.config.setPort(port + "");
                MyApplication.config.setUdpIp(udp_ip);
				MyApplication.config.setUdpPort(udp_port + "");
				MyApplication.config.setLogIp(log_ip);
                MyApplication.config.setLogPort(log_port + "");
				Log.d("lz", "保存成功" + "ip=" + ip + "port=" + port + "udp_ip=" + udp_ip + "udp_port=" + udp_port);
				if (!jumped) {
					endTime = new Date().getTime(); // 结束时间（毫秒）
					// Elapsed time since startTime. For example, with displayTime 3000 and a reply
					// after 1200 ms, navigation runs in 1800 ms; after 3500 ms it runs
					// immediately.
					int time = (int) (endTime - startTime);
					getSharedPreferences("user_info", 0);
					// The local flag is always false here and is only logged.
					boolean isShowGuide = false;
					LogUtil.debug("test", "isShowGuide=" + isShowGuide);

					if (time > displayTime) {
						navigateAfter(0);
					} else {

						navigateAfter(displayTime - time);
					}

				}

				// 启动其他数据请求
				ServerRequest serverRequest = FlightApi.getRequest("");
				serverRequest.reset();
				serverRequest.callback = new LoadingCallback(LoadingActivity.this);
				new Thread(new FlightUpdateTask(messageHandler, context)).start();
				new Thread(new PathUpdateTask(messageHandler, context)).start();
				new Thread(new HomeBackgroundTask(messageHandler, context)).start();
				new Thread(new LoadingBackgroundTask(messageHandler, context)).start();
			}
			break;
			case 10016: {

				SharedPreferences sharedPreferences = getSharedPreferences("dynamic_ip", 0);
				String issue_ip = sharedPreferences.getString("issue_ip", null);
				String issue_port = sharedPreferences.getString("issue_port", null);
				String dev_ip = sharedPreferences.getString("dev_ip", null);
				String dev_port = sharedPreferences.getString("dev_port", null);
				// The fixed fallback addresses are written only when none of the four issue/dev
				// keys exist. Otherwise the previously stored addresses are left in place. Unlike
				// 10015, this case does not update MyApplication.config.
				if (issue_ip == null && issue_port == null && dev_ip == null && dev_port == null) {
					// 保存ip和端口
					sharedPreferences.edit().putString("ip", "203.0.113.10").commit();
					sharedPreferences.edit().putInt("port", 80).commit();
					sharedPreferences.edit().putString("udp_ip", "203.0.113.11").commit();
					sharedPreferences.edit().putInt("udp_port", 80).commit();
					sharedPreferences.edit().putString("log_ip", "203.0.113.12").commit();
					sharedPreferences.edit().putInt("log_port", 10008).commit();
				}

				if (!jumped) {
					endTime = new Date().getTime(); // 结束时间（毫秒）
					int time = (int) (endTime - startTime);
					getSharedPreferences("user_info", 0);
					boolean isShowGuide = false;
					LogUtil.debug("test", "isShowGuide=" + isShowGuide);

					// Uses the same remaining-time rule as case 10015.
					if (time > displayTime) {
						navigateAfter(0);
					} else {

						navigateAfter(displayTime - time);
					}

				}
				// 启动其他数据请求
				ServerRequest serverRequest = FlightApi.getRequest("");
				serverRequest.reset();
				serverRequest.callback = new LoadingCallback(LoadingActivity.this);
				new Thread(new FlightUpdateTask(messageHandler, context)).start();
				new Thread(new PathUpdateTask(messageHandler, context)).start();
				new Thread(new HomeBackgroundTask(messageHandler, context)).start();
				new Thread(new LoadingBackgroundTask(messageHandler, context)).start();
				break;
			}

			default:
				break;
			}

		}
	}

	@Override
	public void onPause() {
		super.onPause();
		dismissCustomDialog();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * 在xx秒后跳转到主程序
	 * 
	 * @param delayMillis
	 *            延迟毫秒数
	 */
	private void navigateAfter(long delayMillis) {
		// The runnable is posted on messageHandler, so it runs on the main thread. A delay of 0
		// runs it on the next pass of the message loop.
		messageHandler.postDelayed(new NavigateRunnable(this), delayMillis);
	}

}
