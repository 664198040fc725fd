/*
 * Collects a mobile number, feedback text and up to three chosen pictures, checks them and sends
 * them in one "idea" server request. Picked image paths build up in imagePaths in slot order, and
 * each filled slot reveals the next ImageView. Tapping a filled slot opens
 * MenuFeedbackImageActivity with request code 123. A returned "deletData" path is removed from the
 * list, and the thumbnails are redrawn from the paths that remain. Other activity results go to
 * ImagePicker.handleResult, which calls back into onImagePicked. On submit, each stored path is
 * decoded again, saved under a timestamp name, read back and encoded into a JSONArray.
 */
package com.zenlano.menu;

import airport.api.Serverimpl.ServerRequest;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlano.BaseActivity;
import com.zenlano.MyApplication;
import com.zenlano.R;
import com.zenlano.util.BitmapUtils;
import com.zenlano.util.DateUtil;
import com.zenlano.util.FileUtil;
import com.zenlano.util.ImagePicker;
import com.zenlano.util.ImagePicker.ImagePickListener;
import com.zenlano.util.KeyboardUtil;
import com.zenlano.util.PhoneValidator;
import com.zenlano.util.ToastUtil;
import com.zenlano.util.UploadImageUtils;
import com.zenlano.web.WebActivity;

import java.util.ArrayList;

import org.json.JSONArray;

public class MenuFeedbackActivity extends BaseActivity implements
		OnClickListener, ImagePickListener {
	Context context = this;
	private LinearLayout backLayout;
	private EditText mobileEdit, ideaEdit;
	private CheckBox agreeBox;
	String idea;
	private String savedMobile, mobile;
	Button submitButton;
	private TextView exemptionText;

	/**
	 * Created in onCreate with this activity as both host and pick listener; it delivers each
	 * picked path to onImagePicked along with the view id passed to pickImage.
	 */
	private ImagePicker imagePicker = null;
	/**
	 * Paths held in slot order: index 0 backs uploadImage1, index 1 backs uploadImage2 and index 2
	 * backs uploadImage3, so the list size tells which slot is the next empty one.
	 */
	ArrayList<String> imagePaths = null;
	private ImageView uploadImage1, uploadImage2, uploadImage3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imagePaths = new ArrayList<String>();
		setContentView(R.layout.menu_feedback);

		imagePicker = new ImagePicker(this, this);
		backLayout = (LinearLayout) findViewById(R.id.ll_back);
		exemptionText = (TextView) findViewById(R.id.tv_exemption);
		mobileEdit = (EditText) findViewById(R.id.et_mobile);
		ideaEdit = (EditText) findViewById(R.id.et_feedback);
		agreeBox = (CheckBox) findViewById(R.id.cb_ystk);
		submitButton = (Button) findViewById(R.id.btn_submit);
		SharedPreferences sp = this.getSharedPreferences("user_info",
				Context.MODE_PRIVATE);
		// Defaults to "" when nothing is stored, so the length check below leaves the field blank
		// rather than filling it.
		savedMobile = sp.getString("userMobile", "");

		if (savedMobile.length() != 0) {
			mobileEdit.setText(savedMobile);
		}

		uploadImage1 = (ImageView) findViewById(R.id.upload_upimage1);
		uploadImage2 = (ImageView) findViewById(R.id.upload_upimage2);
		uploadImage3 = (ImageView) findViewById(R.id.upload_upimage3);

		agreeBox.setOnCheckedChangeListener(new AgreeCheckedChangeListener(this));

		backLayout.setOnClickListener(this);
		exemptionText.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		uploadImage1.setOnClickListener(this);
		uploadImage2.setOnClickListener(this);
		uploadImage3.setOnClickListener(this);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Logs "03 108 <current time> <previous page id>", then stores 108 so the next page
		// records this one as its predecessor.
		MyApplication.statistics.record("03 108 " + DateUtil.getCurrentTime() + " "
				+ MyApplication.lastPageId);
		MyApplication.lastPageId = 108;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_back:
			KeyboardUtil.hideKeyboard(backLayout);
			finish();
			break;
		case R.id.btn_submit:
			mobile = mobileEdit.getText().toString();
			// "0" is a sentinel for no error; any other value is error text shown as a toast. The
			// checks run in order (empty, not 11 characters, rejected by PhoneValidator, empty
			// idea), and idea is only read once the mobile number passes.
			String message = "0";
			if (mobile == null || "".equals(mobile)) {
				message = getString(R.string.menu_feedback_mobile_null);
			} else if (mobile.length() != 11) {
				message = getString(R.string.menu_login_activity_check_mobile_length);
			} else if (!PhoneValidator.isMobile(mobile)) {
				message = getString(R.string.menu_login_activity_check_mobile_format);
			} else {
				idea = ideaEdit.getText().toString();
				if (idea == null || "".equals(idea)) {
					message = getString(R.string.menu_feedback_check_idea);
				}
			}
			if (!"0".equals(message)) {
				ToastUtil.show(context, message);
			} else {
				

				showTitledDialog(null,
						getString(R.string.common_toast_net_prompt_submit));
				   JSONArray imageUrls = new JSONArray();
                   // Null paths and files that fail to decode are skipped, so the array can hold
                   // fewer entries than imagePaths. Each kept bitmap is saved under a fresh
                   // timestamp name and read back as "<imageDir><timestamp>.jpg" before encoding,
                   // so two valid pictures give a two-element array.
                   for(int i=0;i<imagePaths.size();i++){  //获取图片文件 
                       String path = imagePaths.get(i);
                       if(path!=null){
                    	   Bitmap bitmap = BitmapUtils.decodeFile(path);
                    	   if(bitmap!=null){
                    		   String imagePath = DateUtil.getTimestamp();
                    		   BitmapUtils.saveBitmap(bitmap, imagePath);
                    		   imageUrls.put(UploadImageUtils.encode(FileUtil.readFile(ImagePicker.AppConfig.imageDir + imagePath + ".jpg")));
                    	   }
                       }
                   }
				// Parameter names pair with values by position: idea, the current text of the
				// mobile field, and the encoded image array.
				ServerRequest serverRequest = new ServerRequest("idea",
						new String[] { "idea", "phone", "imgList" },
						new Object[] { idea, mobileEdit.getText().toString(), imageUrls });
				serverRequest.send();
				serverRequest.handler = new FeedbackResponseHandler(this);
				Log.d("mylog", idea + "*******" + imageUrls.toString());
				// Hides the soft keyboard after sending, but only when the input method reports
				// itself active.
				InputMethodManager inputMethodManager = (InputMethodManager) v
						.getContext().getSystemService(
								Context.INPUT_METHOD_SERVICE);
				if (inputMethodManager.isActive()) {
					inputMethodManager.hideSoftInputFromWindow(
							v.getApplicationWindowToken(), 0);
				}
			}
			break;
		case R.id.upload_upimage1:
			// Slot 1 picks a new image only when the list is empty; otherwise it opens the viewer
			// for the path at index 0. Slots 2 and 3 follow the same rule with sizes 1 and 2.
			if (imagePaths.size() == 0) {
				imagePicker.pickImage(v.getId());
			} else {
				Intent intentimg1 = new Intent(context,
						MenuFeedbackImageActivity.class);
				intentimg1.putExtra("imagefile", imagePaths.get(0));
				startActivityForResult(intentimg1, 123);
			}
			break;
		case R.id.upload_upimage2:
			if (imagePaths.size() == 1) {
				imagePicker.pickImage(v.getId());
			} else {
					Intent intentimg1 = new Intent(context,
						MenuFeedbackImageActivity.class);
						intentimg1.putExtra("imagefile", imagePaths.get(1));
						startActivityForResult(intentimg1, 123);
				
			}
			break;
		case R.id.upload_upimage3:
			if (imagePaths.size() == 2) {
				imagePicker.pickImage(v.getId());
			} else {
				Intent intentimg1 = new Intent(context,
						MenuFeedbackImageActivity.class);
				intentimg1.putExtra("imagefile", imagePaths.get(2));
				startActivityForResult(intentimg1, 123);
			}
			break;
		
		// Opens WebActivity with page id "other_002" and a localized title.
		case R.id.tv_exemption:
			Intent it = new Intent();
			it.setClass(context, WebActivity.class);
			it.putExtra("webID", "other_002");
			it.putExtra("webTitle", context.getString(R.string.menu_activity_html_title));
			context.startActivity(it);
			break;
		}
	}

	/**
	 * The id is the view id that was passed to pickImage, so each path is inserted at its slot's
	 * index; null paths (no pick) leave the list and views untouched.
	 */
	@Override
	public final void onImagePicked(String imagePath, int id) {
		switch (id) {
		case R.id.upload_upimage1:
			if (imagePath != null) {
				imagePaths.add(0, imagePath);
				refreshImages(id);
			}
			break;
		case R.id.upload_upimage2:
			if (imagePath != null) {
				imagePaths.add(1, imagePath);
				refreshImages(id);
			}
			break;
		case R.id.upload_upimage3:
			if (imagePath != null) {
				imagePaths.add(2, imagePath);
				refreshImages(id);
			}
			break;
		}
	}

	// 处理图片显示的问题
	private void refreshImages(int id) {
		// Thumbnail bounds are density times 65 pixels, but the cast truncates the density before
		// the multiply, so a density of 2.0 gives 130 and 1.5 gives 65.
		Bitmap bitmap = null;
		switch (id) { // 加载图片显示到图片上
		case R.id.upload_upimage1:
			// 获取图片
			bitmap = BitmapUtils.decodeScaledFile(imagePaths.get(0),
					(int) BitmapUtils.getDensity() * 65,
					(int) BitmapUtils.getDensity() * 65);
			uploadImage1.setImageDrawable(new BitmapDrawable(getResources(),
					bitmap));

			// Filling slot 1 makes slot 2 visible as the next place to add a picture.
			uploadImage2.setVisibility(View.VISIBLE);
			if (uploadImage3.getVisibility() == View.GONE) {
				uploadImage3.setVisibility(View.GONE);
			}
			break;
		case R.id.upload_upimage2:
			bitmap = BitmapUtils.decodeScaledFile(imagePaths.get(1),
					(int) BitmapUtils.getDensity() * 65,
					(int) BitmapUtils.getDensity() * 65);
			uploadImage2.setImageDrawable(new BitmapDrawable(getResources(),
					bitmap));

			// Filling slot 2 makes slot 3 visible; slot 3 reveals nothing further, which caps the
			// list at three.
			uploadImage3.setVisibility(View.VISIBLE);
			break;
		case R.id.upload_upimage3:
			bitmap = BitmapUtils.decodeScaledFile(imagePaths.get(2),
					(int) BitmapUtils.getDensity() * 65,
					(int) BitmapUtils.getDensity() * 65);
			uploadImage3.setImageDrawable(new BitmapDrawable(getResources(),
					bitmap));

			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results are ignored for both the viewer and the picker.
		if (resultCode == RESULT_OK) {
			if (requestCode == 123) {
				// The viewer returns the path it showed; remove(Object) drops the first equal
				// entry and shifts later paths down.
				String imageName = data.getStringExtra("deletData");
				
				if (imageName != null && !imageName.equals("")) {
					imagePaths.remove(imageName);
					// Redraws according to how many paths remain. For example, deleting the second
					// of three leaves two, so slots 1 and 2 are decoded again from indexes 0 and 1
					// and slot 3 goes back to the default icon. A size of 3 means nothing matched,
					// so no view changes.
					switch (imagePaths.size()) {
					case 0:
						uploadImage1.setImageResource(R.drawable.icon_upload_default);
						uploadImage2.setVisibility(View.GONE);
						uploadImage3.setVisibility(View.GONE);
						break;
					case 1:
						Bitmap bitmap = BitmapUtils.decodeScaledFile(imagePaths.get(0),(int) BitmapUtils.getDensity() * 65,(int) BitmapUtils.getDensity() * 65);
						uploadImage1.setImageDrawable(new BitmapDrawable(getResources(),bitmap));

						uploadImage2.setImageResource(R.drawable.icon_upload_default);
						uploadImage3.setVisibility(View.GONE);
						break;
					case 2:
						 bitmap = BitmapUtils.decodeScaledFile(imagePaths.get(0),(int) BitmapUtils.getDensity() * 65,(int) BitmapUtils.getDensity() * 65);
						uploadImage1.setImageDrawable(new BitmapDrawable(getResources(),bitmap));

						 bitmap = BitmapUtils.decodeScaledFile(imagePaths.get(1),(int) BitmapUtils.getDensity() * 65,(int) BitmapUtils.getDensity() * 65);
						uploadImage2.setImageDrawable(new BitmapDrawable(getResources(),bitmap));
						uploadImage3.setImageResource(R.drawable.icon_upload_default);
						break;
					default:
						break;
					}
				}
			} else {
				// Any other successful request code is treated as a picker result.
				imagePicker.handleResult(requestCode, data);
			}
		}
	}

	/**
	 * Created with this activity when the instance is built.
	 */
	Handler handler = new FeedbackHandler(this);
	
	
	
}
