/*
 * A press-and-hold voice search screen built on the iFlytek SpeechRecognizer. Pressing the search
 * button or the microphone starts listening and shows a mutable copy of its image, while releasing
 * or cancelling stops listening and restores the image. When no speech engine is available,
 * pressing asks whether to download one. Recognizer events go to RecognizerCallback, and
 * recognized text reaches the screen through showResultText on the UI thread.
 */
package com.zenlano.search;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iflytek.speech.InitListener;
import com.iflytek.speech.RecognizerListener;
import com.iflytek.speech.SpeechRecognizer;
import com.iflytek.speech.SpeechUtility;
import com.zenlano.BaseActivity;
import com.zenlano.MyApplication;
import com.zenlano.R;
import com.zenlano.customWidget.CustomLinearLayout;
import com.zenlano.util.AppInstaller;
import com.zenlano.util.DateUtil;
import com.zenlano.util.DensityUtil;
import com.zenlano.util.KeyboardUtil;
import com.zenlano.util.ToastUtil;

public class SearchSoundActivity extends BaseActivity {
	Context context = this;
	static String appTag = "zenlano";
	private LinearLayout backLayout;
	private Button searchButton;
	private CustomLinearLayout searchLayout;
	TextView backgroundText;
	private ImageView microphoneImage;
	private Drawable buttonDrawable, microphoneDrawable;
	private SoundTouchListener touchListener;
	private SoundClickListener clickListener;
	RelativeLayout.LayoutParams bgLayoutParams;
	/**
	 * Pixel margins for the background text, converted from 15 dp and 63 dp in onCreate.
	 */
	int smallBottomMargin, largeBottomMargin, unusedMargin; // 底部边距

	private SpeechRecognizer recognizer;
	private RecognizerListener recognizerListener = new RecognizerCallback(this);
	Handler handler = new ResultHandler(this);
	private InitListener initListener = new InitCallback(this);

	/**
	 * A new buffer is started on each press that begins listening.
	 */
	StringBuffer resultBuffer;
	String resultText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_sound);

		backLayout = (LinearLayout) findViewById(R.id.ll_back);
		searchButton = (Button) findViewById(R.id.btn_search);
		searchLayout = (CustomLinearLayout) findViewById(R.id.searchLayout);
		backgroundText = (TextView) findViewById(R.id.tv_bg);
		microphoneImage = (ImageView) findViewById(R.id.iv_microphone);
		bgLayoutParams = (RelativeLayout.LayoutParams) backgroundText
				.getLayoutParams();
		smallBottomMargin = DensityUtil.dpToPx(context, 15.0F);
		largeBottomMargin = DensityUtil.dpToPx(context, 63.0F);

		clickListener = new SoundClickListener();
		touchListener = new SoundTouchListener();
		backLayout.setOnClickListener(clickListener);
		microphoneImage.setOnTouchListener(touchListener);
		searchButton.setOnTouchListener(touchListener);

		recognizer = new SpeechRecognizer(this, initListener);
		recognizer.setParameter("params", "asr_ptt=1");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Logs a record made of 03, this page's id 210, the current date and the previous page id,
		// then makes 210 the previous id for the next page.
		MyApplication.statistics.record("03 210 " + DateUtil.getCurrentDate() + " "
				+ MyApplication.lastPageId);
		MyApplication.lastPageId = 210;
	}

	// 在UI线程中显示识别文字
	static void showResultText(SearchSoundActivity activity, String text) {
		// Lets recognizer callbacks on other threads update views by posting the text to the main
		// thread.
		activity.runOnUiThread(new ShowResultRunnable(activity, text));
	}

	@Override
	public void onPause() {
		super.onPause();
		// Resets the background text to the small bottom margin whenever the screen leaves the
		// foreground.
		bgLayoutParams.bottomMargin = smallBottomMargin;
		backgroundText.setLayoutParams(bgLayoutParams);
	}

	/**
	 * Shows an install-failure toast when AppInstaller.install returns false.
	 */
	static void installApp(SearchSoundActivity activity, Context context, String fileName) {
		if (!AppInstaller.install(context, fileName)) {
			ToastUtil.showToast(activity.context, activity.getString(R.string.install_fail));
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Listening is cancelled before the recognizer is released.
		recognizer.cancel(recognizerListener);
		recognizer.destory();
	}

	final class SoundClickListener implements View.OnClickListener {
		@Override
		public final void onClick(View v) {
			switch (v.getId()) {
			case R.id.ll_back:
				SearchSoundActivity.this.finish();
				break;
			}
		}
	}

	final class SoundTouchListener implements View.OnTouchListener {
		@Override
		public final boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// 判断能否进行听写
				if (SpeechUtility.getUtility(context).queryAvailableEngines() == null
						|| SpeechUtility.getUtility(context)
								.queryAvailableEngines().length <= 0) {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							context);
					builder.setMessage(getString(R.string.download_confirm_msg));
					builder.setNegativeButton(R.string.dialog_cancel_button,
							null);
					builder.setPositiveButton(
							getString(R.string.dialog_confirm_button),
							new DownloadConfirmListener(this));
					builder.show();
				} else {
					resultBuffer = new StringBuffer();
					recognizer.startListening(recognizerListener);
					switch (v.getId()) {
					case R.id.btn_search:
						// Requires the button background to be a BitmapDrawable; a mutable
						// ARGB_8888 copy of it becomes the pressed background.
						buttonDrawable = KeyboardUtil
								.toDrawable(((BitmapDrawable) searchButton
										.getBackground()).getBitmap().copy(
										Bitmap.Config.ARGB_8888, true));
						searchButton.setBackgroundDrawable(buttonDrawable);
						break;
					case R.id.iv_microphone:
						microphoneDrawable = KeyboardUtil.toDrawable(
								BitmapFactory.decodeResource(getResources(),
										R.drawable.img_microphone).copy(
										Bitmap.Config.ARGB_8888, true));
						microphoneImage.setImageDrawable(microphoneDrawable);
						break;
					}
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// Stops listening on release or cancel, even when the press only showed the
				// download prompt, and puts back the resource images.
				recognizer.stopListening(recognizerListener);
				switch (v.getId()) {
				case R.id.btn_search:
					searchButton
							.setBackgroundResource(R.drawable.bg_user_identity_text);
					break;
				case R.id.iv_microphone:
					microphoneImage
							.setImageResource(R.drawable.img_microphone);
					break;
				}
				break;
			}
			return true;
		}
	}

}
