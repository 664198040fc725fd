/*
 * Runs one API call on a background thread and delivers its result on the main thread. start
 * records the current generation, runs call on a shared daemon pool, and posts the result back to
 * the main thread. reset bumps generation, so a result that was already on its way is dropped.
 * call builds the form string and sends it through post. It turns an error field into a failed
 * response, or parses data with Gson when dataType is set, and caches each success under the form
 * string, which getCache reads.
 */
package airport.api.Serverimpl;

import airport.api.client.ClientConfig;

import android.os.Handler;
import android.os.Looper;

import cn.norvedex.kit.network.ServerAddress;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 一个服务器请求：把名字和键值对作为表单字段 POST 到 &lt;服务器地址&gt;/api/&lt;名字&gt;，
 * 回答 {"error":..,"data":..} 在主线程上交给接收者（总在发出请求的调用返回之后）。
 */
public class ServerRequest {

	public interface ProgressListener {
		void setProgress(int percent);
	}

	public interface ResponseListener {
		void onResult(ServerResponse response);
	}

	/**
	 * Threads are created as needed and reused. They are daemon threads, so requests still running
	 * do not keep the process alive.
	 */
	private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
		Thread t = new Thread(r, "server-request");
		t.setDaemon(true);
		return t;
	});
	/**
	 * Posting through this main-looper handler makes progressListener and every receiver run on
	 * the UI thread.
	 */
	private static final Handler MAIN = new Handler(Looper.getMainLooper());
	/** 每个请求（名字 + 字段）最近一次成功的回答 */
	private static final Map<String, ServerResponse> CACHE = new ConcurrentHashMap<String, ServerResponse>();

	public final String name;
	private final String[] keys;
	private final Object[] values;
	/** data 要解析成的模型；null 时给 org.json 的值 */
	public Type dataType;

	/** 接收者：callback、listener、handler 是同一回事的三个名字（handler 收到 what 0、obj 为回答的消息） */
	public ResponseListener callback;
	public ResponseListener listener;
	public Handler handler;
	public ProgressListener progressListener;
	/**
	 * Sends one response to each receiver that is set, in the order callback, listener, handler,
	 * and skips any that is null.
	 */
	private final ResponseListener dispatcher = new ResponseListener() {
		@Override
		public void onResult(ServerResponse response) {
			if (callback != null)
				callback.onResult(response);
			if (listener != null)
				listener.onResult(response);
			if (handler != null)
				handler.obtainMessage(0, response).sendToTarget();
		}
	};
	/** 默认把回答分发给 callback/listener/handler；进度视图接管后仍转给它 */
	public ResponseListener responseListener = dispatcher;
	/**
	 * Only reset changes this value; start compares it with the value seen at send time to drop
	 * stale answers.
	 */
	private int generation;

	public ServerRequest(String name, String[] keys, Object[] values) {
		this.name = name;
		// Null arrays become empty ones, so form can loop without null checks.
		this.keys = keys == null ? new String[0] : keys;
		this.values = values == null ? new Object[0] : values;
	}

	public final void start() {
		// Captured before the work is queued. If reset runs in between, for example sent is 0 and
		// generation is now 1, the answer is discarded.
		final int sent = generation;
		EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				final ServerResponse response = call();
				MAIN.post(new Runnable() {
					@Override
					public void run() {
						if (sent != generation)
							return;
						if (progressListener != null)
							progressListener.setProgress(100);
						if (responseListener != null)
							responseListener.onResult(response);
					}
				});
			}
		});
	}

	public final void send() {
		start();
	}

	public final void execute() {
		start();
	}

	/** 去掉接收者，丢弃还在路上的回答 */
	public final void reset() {
		generation++;
		callback = null;
		listener = null;
		handler = null;
		progressListener = null;
		responseListener = dispatcher;
	}

	/** 同一请求最近一次成功的回答；没有时 error 不为 null */
	public final ServerResponse getCache() {
		// The key is the whole form string, so the same name with page=2 instead of page=1 misses
		// an answer cached for page=1.
		ServerResponse cached = CACHE.get(form());
		return cached != null ? cached : new ServerResponse("no cache", null);
	}

	private String form() {
		StringBuilder sb = new StringBuilder("name=").append(encode(name));
		for (int i = 0; i < keys.length; i++) {
			// A key without a matching value is sent empty: three keys with two values give the
			// third key a bare "=".
			Object v = i < values.length ? values[i] : null;
			sb.append('&').append(encode(keys[i])).append('=').append(encode(v == null ? "" : v.toString()));
		}
		return sb.toString();
	}

	private static String encode(String s) {
		try {
			return URLEncoder.encode(s, "UTF-8");
		} catch (java.io.UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/** 把表单 POST 到地址（经 ServerAddress 指向设置的服务器），给回答的正文 */
	public static String post(String url, String form) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(ServerAddress.of(url)).openConnection();
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(20000);
		conn.setDoOutput(true);
		conn.setRequestMethod("POST");
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
		try {
			OutputStream out = conn.getOutputStream();
			try {
				out.write(form.getBytes("UTF-8"));
			} finally {
				out.close();
			}
			// For status 400 and above the error stream is read, so a JSON body sent with the
			// error can still be parsed; a null stream yields an empty body.
			InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			// read returns -1 at end of stream, and the loop also stops on 0.
			for (int n; in != null && (n = in.read(buf)) > 0;)
				body.write(buf, 0, n);
			return body.toString("UTF-8");
		} finally {
			conn.disconnect();
		}
	}

	private ServerResponse call() {
		String form = form();
		try {
			String url = ClientConfig.getInstance().getApiConfig().getServerUrl() + "/api/" + name;
			// A network failure, a body that is not JSON, a reply that is not an object, or a Gson
			// mismatch all fall to the catch and give the generic network error.
			JsonObject reply = new JsonParser().parse(post(url, form)).getAsJsonObject();
			JsonElement error = reply.get("error");
			if (error != null && !error.isJsonNull())
				return new ServerResponse(error.getAsString(), null);
			JsonElement data = reply.get("data");
			Object model = null;
			if (data != null && !data.isJsonNull())
				model = dataType != null ? new Gson().fromJson(data, dataType)
						: new JSONTokener(data.toString()).nextValue();
			ServerResponse response = new ServerResponse(null, model);
			// Only successes are cached, so an error or exception leaves any earlier cached answer
			// for this form in place.
			CACHE.put(form, response);
			return response;
		} catch (Exception e) {
			return new ServerResponse("网络连接失败，请稍后重试", null);
		}
	}
}
