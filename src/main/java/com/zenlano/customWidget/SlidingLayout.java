/*
 * Side-menu container: child 0 is the menu and child 1 is a content pane as wide as the screen,
 * and the menu is revealed by changing the content pane's right margin. Touches on the view passed
 * to setTargetView move that margin directly while dragging. On release or cancel, open() or
 * close() starts a background task that steps the margin to a bound and publishes each step to the
 * UI thread. The touch handler and that task share the drag flag, the open flag and the layout
 * params, so layout and setTargetView must both happen before the first touch.
 */
package com.zenlano.customWidget;

import android.content.Context;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

public class SlidingLayout extends RelativeLayout implements OnTouchListener {
	/**
	 * 滑动判断的最小距离
	 */
	private int touchSlop;

	/**
	 * 内容页右边距的最大值（菜单关闭时）
	 */
	private int maxMargin = 0;

	/**
	 * 内容页右边距的最小值（菜单打开时）
	 */
	private int minMargin = 0;

	/**
	 * 屏幕宽度
	 */
	private int screenWidth;

	/**
	 * 菜单页
	 */
	private View leftView;

	/**
	 * 内容页
	 */
	private View contentView;

	private ViewGroup.MarginLayoutParams leftParams;
	private ViewGroup.MarginLayoutParams contentParams;

	/**
	 * 手势按下点、滑动点和抬起点的坐标
	 */
	private float touchDownX;
	private float touchDownY;
	private float touchMoveX;
	private float touchMoveY;
	private float touchUpX;

	/**
	 * 左侧菜单是否处于打开状态
	 */
	private boolean isOpen;

	/**
	 * 是否正在拖动
	 */
	private boolean isDragging;

	private VelocityTracker velocityTracker;

	/**
	 * 手势监听的目标view
	 */
	private View targetView;

	public SlidingLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 将屏幕宽度赋值给成员变量
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		screenWidth = wm.getDefaultDisplay().getWidth();
		// 获取touchSlop值
		ViewConfiguration configuration = ViewConfiguration.get(context);
		touchSlop = configuration.getScaledTouchSlop();
	}

	/**
	 * 设置侧滑监听的目标view
	 * 
	 * @param targetView
	 *            设置侧滑监听的目标view
	 */
	public final void setTargetView(View targetView) {
		this.targetView = targetView;
		this.targetView.setOnTouchListener(this);
	}

	/**
	 * 打开左侧页面
	 */
	public final void open() {
		SlideAnimationTask slide = new SlideAnimationTask();
		// A negative step shrinks the margin each frame until it passes minMargin, where the task
		// stops and marks the menu open.
		slide.execute(-30);
	}

	/**
	 * 关闭左侧页面
	 */
	public final void close() {
		SlideAnimationTask slide = new SlideAnimationTask();
		// A positive step grows the margin until it passes maxMargin (0), where the task stops and
		// marks the menu closed.
		slide.execute(30);
	}

	/**
	 * 获取左侧页面是否处于开启状态
	 */
	public final boolean isOpen() {
		return isOpen;
	}

	/**
	 * 在此方法中主要对左右两个布局进行初始化和设置
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (changed) {
			// 拿到两个子布局，也可理解为两个View
			leftView = getChildAt(0);
			// 通过父布局对两个子布局进行lauoutParam设定
			leftParams = (MarginLayoutParams) leftView.getLayoutParams();
			// The open rest is half the screen width on the negative side: on a 1080 px screen
			// minMargin is -540.
			minMargin = -screenWidth / 2;

			contentView = getChildAt(1);
			contentParams = (MarginLayoutParams) contentView.getLayoutParams();
			// 内容页宽度为屏幕宽度
			contentParams.width = screenWidth;
			contentView.setLayoutParams(contentParams);

		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// One tracker lives for each gesture. It is recycled and cleared on ACTION_UP or ACTION_CANCEL.
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(event);
		if (leftView.getVisibility() != View.VISIBLE) {
			leftView.setVisibility(View.VISIBLE);
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchDownX = event.getRawX();
			touchDownY = event.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			touchMoveX = event.getRawX();
			touchMoveY = event.getRawY();
			// 手指移动的距离
			int deltaX = (int) (touchMoveX - touchDownX);
			int deltaY = (int) (touchMoveY - touchDownY);

			// 如果滑动的方向是向右，但是左侧页面已是展开状态，不去解析向右的移动
			if (!isOpen && deltaX >= touchSlop && (isDragging || Math.abs(deltaY) <= touchSlop)) {
				isDragging = true;
				contentParams.rightMargin = -deltaX;
				// 右边距不超过maxMargin
				if (contentParams.rightMargin > maxMargin) {
					contentParams.rightMargin = maxMargin;
				}

				contentView.setLayoutParams(contentParams);
			}
			// 同理，如果滑动方向是向左，但是左侧页面已是关闭状态，不去解析
			if (isOpen && -deltaX >= touchSlop) {
				isDragging = true;
				contentParams.rightMargin = minMargin - deltaX;
				// 右边距不超过0
				if (contentParams.rightMargin > 0) {
					contentParams.rightMargin = 0;
				}
				contentView.setLayoutParams(contentParams);
			}
			break;
		case MotionEvent.ACTION_UP:
			touchUpX = event.getRawX();
			deltaX = (int) (touchUpX - touchDownX);
			// 当手松开时，根据当前左侧页面的显示状态来判断应该展开还是关闭左侧页面

			if (isDragging) {
				// 如果滑动方向向右
				boolean rightMove = touchUpX - touchDownX > 0 && !isOpen;
				// A right swipe from closed opens if it covered more than half the menu width or
				// moved faster than 200 px per second. A left swipe from open closes on the same
				// test. Any other drag snaps back to the current state.
				if (rightMove) {
					// 滑动距离超过菜单宽度一半或速度足够快时打开
					boolean shouldOpen = touchUpX - touchDownX > leftParams.width / 2 || getAbsXVelocity() > 200;
					if (shouldOpen) {
						open();
					} else {
						close();
					}
				} else if (touchUpX - touchDownX < 0 && isOpen) {
					boolean shouldClose = touchDownX - touchUpX > leftParams.width / 2 || getAbsXVelocity() > 200;
					if (shouldClose) {
						close();
					} else {
						open();
					}
				} else if (isOpen) {
					open();
				} else {
					close();
				}
			} else if (deltaX < touchSlop) {
				if (isOpen) {
					close();
				}
			}

			velocityTracker.recycle();
			velocityTracker = null;
			break;
		case MotionEvent.ACTION_CANCEL:
			// 手势被取消时，恢复到当前的展开或关闭状态
			if (isDragging) {
				if (isOpen) {
					open();
				} else {
					close();
				}
			}
			velocityTracker.recycle();
			velocityTracker = null;
			break;
		}
		// Returning true consumes the event so the target's own handling is skipped: always while
		// dragging, whenever the menu is open, and always when the target is disabled.
		if (v.isEnabled()) {
			if (isDragging) {
				disableTarget();
				return true;
			}
			return isOpen;
		}
		return true;
	}

	/**
	 * 侧滑界面左右移动速度的绝对值
	 */
	private int getAbsXVelocity() {
		// A unit of 1000 gives pixels per second, the unit the 200 threshold is compared in.
		velocityTracker.computeCurrentVelocity(1000);
		int xSpeed = (int) velocityTracker.getXVelocity();
		return Math.abs(xSpeed);
	}

	/**
	 * Only the stepping and the sleeping run off the UI thread; margin changes reach the views
	 * through onProgressUpdate and onPostExecute.
	 */
	final class SlideAnimationTask extends AsyncTask<Integer, Integer, Integer> {
		@Override
		protected final Integer doInBackground(Integer... params) {
			int rightMargin = contentParams.rightMargin;
			int result;
			// 按步长移动，超出范围时取边界值结束
			while (true) {
				// Example from closed with step -30 and minMargin -540: the published margins are
				// -30, -60 up to -540, then -570 passes the bound and -540 is returned, after 18
				// frames of 15 ms each.
				rightMargin = rightMargin + params[0];
				if (rightMargin < minMargin) {
					result = minMargin;
					break;
				}
				if (rightMargin > maxMargin) {
					result = maxMargin;
					break;
				}
				publishProgress(rightMargin);
				try {
					Thread.sleep(15);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			// The sign of the step, not the final margin, decides the recorded state.
			if (params[0] > 0) {
				isOpen = false;
			} else {
				isOpen = true;
			}
			isDragging = false;
			return result;
		}

		@Override
		protected final void onProgressUpdate(Integer... values) {
			int rightMargin = values[0];
			// 将当前移动值赋值给内容页的MarginLayout对象
			contentParams.rightMargin = rightMargin;
			// 通过新的MarginLayout对象对当前的contentView进行位置更新
			contentView.setLayoutParams(contentParams);
			// Clears the target's pressed and focus states on each frame while the content moves.
			disableTarget();
		}

		@Override
		protected final void onPostExecute(Integer result) {
			// 将最终的偏移值赋值给contentParams的右边距，然后对整个contentView的position进行设置
			contentParams.rightMargin = result;
			contentView.setLayoutParams(contentParams);
		}
	}

	/**
	 * disable after scrolled.
	 */
	private void disableTarget() {
		// Does nothing until setTargetView has been called.
		if (targetView != null) {
			targetView.setPressed(false);
			targetView.setFocusable(false);
			targetView.setFocusableInTouchMode(false);
		}
	}
}
