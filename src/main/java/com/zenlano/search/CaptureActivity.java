/*
 * Polls camera frames on the main thread and decodes each with zxing until one yields text, then
 * routes that text and closes. onResume starts the loop by posting this Runnable, and run reposts
 * itself every 200 ms while nothing is found. onPause removes the pending run, so polling stops
 * while the screen is hidden. A web address opens in WebActivity; any other text becomes a search
 * key for SearchSortActivity.
 */
package com.zenlano.search;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.zenlano.BaseActivity;
import com.zenlano.R;
import com.zenlano.code.camera.CameraFrames;
import com.zenlano.web.WebActivity;

/**
 * 扫一扫：每 200 毫秒取一帧相机画面，用 zxing 解码；解出网址就打开网页，否则拿这段文字去搜索。
 */
public class CaptureActivity extends BaseActivity implements Runnable {
	/**
	 * Created with the activity on the main thread, so run executes there and may touch views.
	 */
	private final Handler handler = new Handler();
	private TextView resultText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.capture);
		resultText = (TextView) findViewById(R.id.tv_scan_result);
		findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		handler.post(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		handler.removeCallbacks(this);
	}

	@Override
	public void run() {
		Bitmap frame = CameraFrames.take();
		// A missing frame is treated like an unreadable one and simply retries.
		String text = frame == null ? null : decode(frame);
		if (text == null) {
			handler.postDelayed(this, 200);
			return;
		}
		resultText.setText(text);
		Intent intent;
		if (text.startsWith("http://") || text.startsWith("https://")) {
			intent = new Intent(this, WebActivity.class).putExtra("url", text);
		} else {
			intent = new Intent(this, SearchSortActivity.class).putExtra("searchKey", text);
		}
		startActivity(intent);
		finish();
	}

	/** 画面里的条码或二维码的文字，没有时为 null */
	static String decode(Bitmap frame) {
		int width = frame.getWidth();
		int height = frame.getHeight();
		int[] pixels = new int[width * height];
		frame.getPixels(pixels, 0, width, 0, 0, width, height);
		try {
			return new MultiFormatReader()
					.decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))))
					.getText();
		} catch (NotFoundException e) {
			return null;
		}
	}
}
