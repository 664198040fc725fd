/*
 * Draws single-line text as a marquee that moves right to left. init measures the text and the
 * width to scroll across. startScroll turns on the custom onDraw loop, which advances an offset
 * and schedules the next frame, and stopScroll returns to normal TextView drawing. Separately,
 * report tells a listener whether the current text is wider than the laid-out view, once after the
 * listener is set and again on each size change.
 */
package cn.norvedex.kit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * 单行文字超出宽度时从右向左滚动；宽度可知时通过 OnAutoScrollListener 告知是否超出
 */
public class AutoScrollTextView extends TextView {

    private Paint paint;
    private String text = "";
    private float textLength;
    private float viewWidth;
    /**
     * Pixels the text has moved left from its starting x, which is viewWidth; it resets to 0 after
     * a full pass.
     */
    private float step;
    /**
     * Baseline for drawText: top padding minus the font ascent. The ascent is negative, so this
     * moves the baseline down by the text's height above it.
     */
    private float y;
    private boolean isStarting;
    private OnAutoScrollListener onAutoScrollListener;

    public AutoScrollTextView(Context context) {
        super(context);
    }

    public AutoScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 量出文字宽度；视图还没有宽度时用屏幕宽度 */
    public void init(WindowManager windowManager) {
        paint = getPaint();
        paint.setColor(getCurrentTextColor());
        // Text, color and width are captured here. A later setText or resize does not reach the
        // scrolling text until init runs again.
        text = getText().toString();
        textLength = paint.measureText(text);
        viewWidth = getWidth();
        if (viewWidth == 0 && windowManager != null) {
            DisplayMetrics dm = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(dm);
            viewWidth = dm.widthPixels;
        }
        step = 0;
        y = getPaddingTop() - paint.ascent();
    }

    public void setOnAutoScrollListener(OnAutoScrollListener listener) {
        this.onAutoScrollListener = listener;
        // Posting defers the first check until after layout, when getWidth is known; report itself
        // does nothing while the width is still 0.
        post(new Runnable() {
            @Override
            public void run() {
                report();
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        report();
    }

    private void report() {
        if (onAutoScrollListener != null && getWidth() > 0) {
            // Measures the current text rather than the captured copy in text, so the answer
            // follows setText.
            onAutoScrollListener.onScroll(getPaint().measureText(getText().toString()) > getWidth());
        }
    }

    public void startScroll() {
        if (paint == null) {
            // Without an earlier init there is no paint yet. With a null WindowManager the width
            // comes only from getWidth, and it stays 0 if the view is not laid out.
            init(null);
        }
        isStarting = true;
        invalidate();
    }

    public void stopScroll() {
        isStarting = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!isStarting) {
            super.onDraw(canvas);
            return;
        }
        // 从右边进入，完全移出左边后重新开始
        canvas.drawText(text, viewWidth - step, y, paint);
        step += 1.5f;
        // A pass ends once the text has fully left the left edge. With viewWidth 300 and
        // textLength 500, the text enters at x 300 and restarts after step exceeds 800, which
        // takes 534 frames at 1.5 px each.
        if (step > viewWidth + textLength) {
            step = 0;
        }
        // Schedules the next frame about 16 ms later, roughly 60 frames a second. The loop
        // continues until stopScroll clears isStarting.
        postInvalidateDelayed(16);
    }

    public interface OnAutoScrollListener {
        void onScroll(boolean isOverSize);
    }
}
