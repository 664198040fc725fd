/*
 * Shows one image from the "imagefile" extra, decoded to fit the display, as the view's
 * background. Both the back area and the confirm area just close the screen without setting a
 * result, so a caller waiting for one gets the default cancelled result. Nothing is shown if the
 * extra is missing.
 */
package com.zenlano.menu;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.zenlano.BaseActivity;
import com.zenlano.R;
import com.zenlano.util.BitmapUtils;

public class MenuPerbackImageActivity extends BaseActivity implements OnClickListener {

	private ImageView imageView;
	private String imagePath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.menu_perimage_image);
	    imageView = (ImageView)findViewById(R.id.back_imageView1);
	    findViewById(R.id.per_lay_sure).setOnClickListener(this);
	    findViewById(R.id.ll_back).setOnClickListener(this);
	 
	    imagePath = getIntent().getStringExtra("imagefile");
	    if(imagePath!=null){
	    	// Decoded scaled to bounds taken from the display size in pixels, rather
	    	// than at full resolution.
	    	Bitmap bitmap = BitmapUtils.decodeScaledFile(imagePath,BitmapUtils.getDisplayWidth(),BitmapUtils.getDisplayHeight());
			imageView.setBackgroundDrawable(new BitmapDrawable(getResources(),
					bitmap));
	    }
	}

	@Override
	public void onClick(View v) {
		// Both ids fall through to the same finish call.
		switch (v.getId()) {
		case R.id.ll_back:
		case R.id.per_lay_sure:
			finish();
			break;
		}
	}

}
