/*
 * Draws the scan overlay around the rectangle from the ScanFrameManager singleton. Outside that
 * rectangle it paints a mask. Inside it paints either the result bitmap, or a border, a blinking
 * center laser line and dots for candidate points. Points arrive through addPossibleResultPoint
 * and are handed off at each draw, so each batch is drawn large once, then small and faded on the
 * next draw. While no result bitmap is set, each draw schedules a redraw of just the frame area
 * 100 ms later, which drives the animation.
 */
package com.zenlano.code.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.google.zxing.ResultPoint;
import com.zenlano.R;
import com.zenlano.code.scan.ScanFrameManager;

import java.util.Collection;
import java.util.HashSet;

/**
 * 扫描框
 */
public final class ViewfinderView extends View {
    /**
     * Alpha values the laser steps through, one per draw; at the 100 ms redraw interval the eight
     * steps make one fade in and out take about 0.8 s.
     */
    private static final int[] laserAlphas = { 0, 64, 128, 192, 255, 192, 128, 64 }; // 扫描线的透明度
    private Bitmap resultBitmap; // 扫描结果的Bitmap
    private final Paint paint = new Paint();
    private final int maskColor;
    private final int resultColor;
    private final int frameColor;
    private final int laserColor;
    private final int resultPointColor;
    private int laserAlphaIndex; // 扫描线的透明度变量
    /**
     * Points gathered since the last draw, in frame-relative coordinates; replaced by a fresh set
     * each time a non-empty one is drawn.
     */
    private Collection<ResultPoint> possibleResultPoints; // 中間横線上的可能解析的点
    /**
     * The batch from the previous draw, shown again small and faded; null once a draw finds no new
     * points.
     */
    private Collection<ResultPoint> lastResultPoints; // 中間橫線上最后的点

    // This constructor is used when the class is built from an XML resource.
    public ViewfinderView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        final Resources resources = getResources();
        maskColor = resources.getColor(R.color.viewfinder_mask);         // 扫描框外的遮罩颜色
        resultColor = resources.getColor(R.color.result_view);           // 扫描结果外框颜色
        frameColor = resources.getColor(R.color.viewfinder_frame);        // 扫描框线条颜色
        laserColor = resources.getColor(R.color.viewfinder_laser);        // 扫描线颜色
        resultPointColor = resources.getColor(R.color.possible_result_points); // 横线上的点颜色
        laserAlphaIndex = 0;
        possibleResultPoints = new HashSet<ResultPoint>(5); // 中間横線上的可能解析的点
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        // Without a framing rect nothing is drawn and no redraw is scheduled.
        final Rect frame = ScanFrameManager.getInstance().getFramingRect(); // 获取扫描框位置和大小

        if (frame != null) {
            final int width = canvas.getWidth();
            final int height = canvas.getHeight();

            Log.d("hwr","width:"+ width+" height:"+height);

            paint.setColor(resultBitmap != null ? resultColor : maskColor);

            // 绘制扫描框外部的遮罩
            canvas.drawRect(0, 0, width, frame.top, paint);
            // The frame's right and bottom edges are treated as inclusive, hence the +1 so the
            // mask stops just outside them.
            canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
            canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
            canvas.drawRect(0, frame.bottom + 1, width, height, paint);

            // 绘制扫描框内部的图案（和扫描框大小一致）
            if (resultBitmap != null) { // 证明已经有内容扫描出来，扫描结果返回的图片
                // Draw the opaque result bitmap over the scanning rectangle
                paint.setAlpha(255);
                canvas.drawBitmap(resultBitmap, frame.left, frame.top, paint);
            } else {
                // 绘制扫描框的四条边
                paint.setColor(frameColor);
                canvas.drawRect(frame.left, frame.top, frame.right + 1, frame.top + 2, paint);
                canvas.drawRect(frame.left, frame.top + 2, frame.left + 2, frame.bottom - 1, paint);
                canvas.drawRect(frame.right - 1, frame.top, frame.right + 1, frame.bottom - 1, paint);
                canvas.drawRect(frame.left, frame.bottom - 1, frame.right + 1, frame.bottom + 1, paint);
                // 绘制扫描线
                paint.setColor(laserColor);
                paint.setAlpha(laserAlphas[laserAlphaIndex]);
                // Advance and wrap, e.g. index 7 becomes (7 + 1) % 8 = 0.
                laserAlphaIndex = (laserAlphaIndex + 1) % laserAlphas.length;
                final int middle = frame.height() / 2 + frame.top;
                // Three pixels tall, from middle-1 to middle+2, and kept between the side borders.
                canvas.drawRect(frame.left + 2, middle - 1, frame.right - 1, middle + 2, paint);
                final Collection<ResultPoint> currentPossible = possibleResultPoints;
                final Collection<ResultPoint> currentLast = lastResultPoints;
                if (currentPossible.isEmpty()) {
                    lastResultPoints = null;
                } else {
                    // Swap in a new set before drawing, so points added after this go to the next
                    // batch while this one becomes lastResultPoints.
                    possibleResultPoints = new HashSet<ResultPoint>(5);
                    lastResultPoints = currentPossible;
                    paint.setAlpha(255);
                    paint.setColor(resultPointColor);
                    for (final ResultPoint point : currentPossible) {
                        canvas.drawCircle(frame.left + point.getX(), frame.top + point.getY(), 6.0f, paint);
                    }
                }
                // currentLast was captured before the swap, so it is the previous draw's batch
                // even when lastResultPoints was just reset to null.
                if (currentLast != null) {
                    paint.setAlpha(127);
                    paint.setColor(resultPointColor);
                    for (final ResultPoint point : currentLast) {
                        canvas.drawCircle(frame.left + point.getX(), frame.top + point.getY(), 3.0f, paint);
                    }
                }
                // 延时刷新扫描框区域
                postInvalidateDelayed(100L, frame.left, frame.top, frame.right, frame.bottom);
            }
        }
    }

    public final void clearResultBitmap() {
        // Returns drawing to the animated branch; invalidate restarts the redraw cycle.
        resultBitmap = null;
        invalidate();
    }

    public final void addPossibleResultPoint(final ResultPoint point) {
        possibleResultPoints.add(point);
    }
}
