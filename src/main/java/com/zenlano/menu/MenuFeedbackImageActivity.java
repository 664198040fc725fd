/*
 * Shows one feedback picture and, when asked, tells the caller to remove it. onCreate reads the
 * "imagefile" extra and sets the decoded bitmap as the view background. Delete returns RESULT_OK
 * with that path under "deletData", which MenuFeedbackActivity uses to drop the path. Back simply
 * finishes.
 */
package com.zenlano.menu;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.zenlano.BaseActivity;
import com.zenlano.R;
import com.zenlano.util.BitmapUtils;

public class MenuFeedbackImageActivity extends BaseActivity implements OnClickListener {

	private ImageView imageView , deleteImageView;
	private String imagePath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.menu_feedback_image);
	    imageView = (ImageView)findViewById(R.id.back_imageView1);
	    deleteImageView = (ImageView)findViewById(R.id.delete_image);
	    deleteImageView.setOnClickListener(this);
	    findViewById(R.id.ll_back).setOnClickListener(this);
	    
	    imagePath = getIntent().getStringExtra("imagefile");
	    
	    if(imagePath!=null){
	    	Bitmap bitmap = BitmapUtils.decodeFile(imagePath);
			imageView.setBackgroundDrawable(new BitmapDrawable(getResources(),
					bitmap));
	    }
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_back:
			finish();
			break;
		case R.id.delete_image:
			// The result goes to the activity that started this one for a result. When imagePath
			// is null the extra is left out, and the caller's empty-name check then skips removal.
			Intent intent = new Intent(MenuFeedbackImageActivity.this,MenuFeedbackActivity.class);
			if(imagePath!=null){
				intent.putExtra("deletData", imagePath);
			}
			setResult(RESULT_OK, intent);  
			finish();
			break;
		}
	}
}
