/*
 * An on/off switch drawn from three bitmaps: a background for each state and a thumb. Touches
 * update positionX and the pressed flag, then call invalidate(), and onDraw reads those fields to
 * choose the background and place the thumb within the track. While pressed, the thumb follows the
 * finger. On release or cancel, checked is set from the half of the track where the touch ended,
 * and the thumb then rests at onRect or offRect.
 */
package com.zenlano.customWidget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.zenlano.R;

/**
 * 自定义控件 滑动Button
 */
public class SlipButton extends View implements OnTouchListener {
	// 自定义变量
	private Bitmap leftBitmap;
	private Bitmap rightBitmap;
	private Bitmap thumbBitmap;
	//滑动到终点后的停靠位置
	private Rect offRect;
	private Rect onRect;
	private boolean checked = false;
	//当按下时
	private boolean longPressed = false;
	//变化过程控制
	private boolean animating;
	//监听接口
	private SlipButtonListener listener;
	private boolean listening = false;

	private float positionX;
	private float downX;

	public SlipButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		loadBitmaps();
	}

	public SlipButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		loadBitmaps();
	}

	/**
	 * 初始化图片
	 */
	private void loadBitmaps() {
		leftBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.split_left_1);
		rightBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.split_right_1);
		thumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.split_1);

		// The two rests are off at the left edge and on flush with the right bitmap's right edge;
		// with a 100 px track and a 40 px thumb, off spans 0–40 and on spans 60–100.
		offRect = new Rect(0, 0, thumbBitmap.getWidth(), thumbBitmap.getHeight());
		onRect = new Rect(rightBitmap.getWidth() - thumbBitmap.getWidth(), 0, rightBitmap.getWidth(),
				thumbBitmap.getHeight());

		setOnTouchListener(this);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float leftNewX;

		super.onDraw(canvas);
		Matrix matrix = new Matrix();
		Paint paint = new Paint();
		//根据滑块位置绘制背景
		if (this.positionX < leftBitmap.getWidth() / 2) {
			canvas.drawBitmap(rightBitmap, matrix, paint);
		} else {
			canvas.drawBitmap(leftBitmap, matrix, paint);
		}
		//滑块位置的确认
		if (longPressed) {
			// While pressed the thumb is centred on the finger, so positionX 70 with a 40 px thumb
			// puts its left edge at 50; at or past the track end it centres on the end, and the
			// clamp below pulls it back inside.
			if (positionX >= leftBitmap.getWidth()) {
				leftNewX = leftBitmap.getWidth() - thumbBitmap.getWidth() / 2;
			} else if (positionX < 0) {
				leftNewX = 0;
			} else {
				leftNewX = positionX - thumbBitmap.getWidth() / 2;
			}
		} else {
			// When released and checked, leftBitmap is drawn over whichever background was chosen
			// above.
			if (checked) {
				leftNewX = onRect.left;
				canvas.drawBitmap(leftBitmap, matrix, paint);
			} else {
				leftNewX = offRect.left;
			}
		}

		 if (animating) {                        	
             canvas.drawBitmap(leftBitmap,matrix, paint);
             leftNewX = onRect.left;            	
             animating = animating?false:true;
		 }
		
		//滑块不能超出范围
		if (leftNewX < 0) {
			leftNewX = 0;
		} else if (leftNewX > leftBitmap.getWidth() - thumbBitmap.getWidth()) {
			leftNewX = leftBitmap.getWidth() - thumbBitmap.getWidth();
		}
		//画
		canvas.drawBitmap(thumbBitmap, leftNewX , 0, paint);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A press beyond the background bitmap's size is not consumed, so it never starts a
			// toggle.
			if (event.getX() > leftBitmap.getWidth() || event.getY() > leftBitmap.getHeight()) {
				return false;
			}
			longPressed = true;
			downX = event.getX();
			positionX = downX;
			break;
		case MotionEvent.ACTION_MOVE:
			positionX = event.getX();
			break;
		case MotionEvent.ACTION_UP:
			longPressed = false;
			boolean lastChecked = checked;
			// Releasing on the right half checks the switch and the left half unchecks it; with a
			// 100 px track, release at x 50 checks.
			if (event.getX() >= leftBitmap.getWidth() / 2) {
				positionX = leftBitmap.getWidth() - thumbBitmap.getWidth() / 2;
				checked = true;
			} else {
				positionX = positionX - thumbBitmap.getWidth() / 2;
				checked = false;
			}
			if (listening) {
				if (lastChecked != checked) {
				}
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			longPressed = false;
			lastChecked = checked;
			// Cancel is decided by the last tracked position instead of the event's own
			// coordinate.
			if (positionX >= (leftBitmap.getWidth() / 2)) {
				positionX = leftBitmap.getWidth() - thumbBitmap.getWidth() / 2;
				checked = true;
			} else {
				positionX = positionX - thumbBitmap.getWidth() / 2;
				checked = false;
			}
			if (listening) {
				if (lastChecked != checked) {
				}
			}
			break;
		}
		//启动重绘
		invalidate();
		// Always true, so once a press inside the bitmap is accepted, its move and up events keep
		// arriving here.
		return true;
	}

	// 监听接口
	public interface SlipButtonListener {
	}
	

}
