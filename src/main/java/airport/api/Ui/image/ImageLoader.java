/*
 * Downloads one image on a daemon thread and sets it on the ImageView through a Handler on the
 * main looper. load and create build the same loader, and start and execute launch it the same
 * way. run does the blocking network work, and only a decoded bitmap reaches the view.
 */
package airport.api.Ui.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import cn.norvedex.kit.network.ServerAddress;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 把网络图片装进 ImageView：load/create 建好，start/execute 在后台下载，主线程上显示。
 */
public final class ImageLoader implements Runnable {
	/**
	 * Shared by all loaders; it posts work to the main thread, the only thread allowed to touch
	 * views.
	 */
	private static final Handler MAIN = new Handler(Looper.getMainLooper());
	private final String url;
	private final ImageView view;

	private ImageLoader(String url, ImageView view) {
		this.url = url;
		this.view = view;
	}

	public static ImageLoader load(String url, ImageView view) {
		return new ImageLoader(url, view);
	}

	public static ImageLoader create(String url, ImageView view) {
		return load(url, view);
	}

	public void start() {
		// A null or empty url starts no thread, so the view keeps its current image.
		if (url == null || url.length() == 0)
			return;
		Thread t = new Thread(this, "image-loader");
		// As a daemon, a pending download does not keep the process alive.
		t.setDaemon(true);
		t.start();
	}

	public void execute() {
		start();
	}

	@Override
	public void run() {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(ServerAddress.of(url)).openConnection();
			// Ten seconds to connect and twenty to read; a timeout falls into the catch and the
			// view is left as it was.
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(20000);
			InputStream in = conn.getInputStream();
			final Bitmap bitmap;
			try {
				// decodeStream returns null when the bytes are not a decodable image, and then
				// nothing is posted.
				bitmap = BitmapFactory.decodeStream(in);
			} finally {
				// The stream is closed even if decoding throws.
				in.close();
			}
			if (bitmap != null)
				MAIN.post(new Runnable() {
					@Override
					public void run() {
						view.setImageBitmap(bitmap);
					}
				});
		} catch (Exception e) {
			// 图片取不到时保留原来的图
		} finally {
			// Runs on success and on failure, so the connection is released either way.
			if (conn != null)
				conn.disconnect();
		}
	}
}
