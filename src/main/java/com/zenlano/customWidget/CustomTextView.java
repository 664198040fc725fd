/*
 * TextView that lays out its text itself, one character at a time. It starts a new row at '\n' or
 * when the next glyph would pass the width left after horizontal padding. Characters inside a
 * highlight range are painted blue, and the view then sets its own height from the row count.
 * super.onDraw is not called, so only these glyphs appear.
 */
package com.zenlano.customWidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zenlano.R;

import org.json.JSONArray;
import org.json.JSONException;

//绘制文字的自定义TextView
public class CustomTextView extends TextView {
    private Paint textPaint = new Paint();
    private Paint highlightPaint = new Paint();
    private int textColor;
    private float textSize;
    private float paddingLeft;
    private float paddingRight;
    private float paddingTop;
    private float paddingBottom;

    private String text;                    //所有文字内容
    private float charSpacing = 0;        //文字间隙
    private float lineSpacing = 1.3f;    //行间距

    private Context context;
    /**
     * Pairs [start, end) of character indices to draw with highlightPaint, e.g. [2, 5] highlights
     * characters 2, 3 and 4.
     */
    private JSONArray highlightRanges;
    private float availableWidth;

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.custom_textView);
        // Attributes are read by position in the custom_textView styleable array, with a default
        // size of 10 px and black text.
        textSize = array.getDimension(5, 10);
        textColor = array.getColor(4, Color.BLACK);
        paddingLeft = array.getDimension(7, 0);
        paddingRight = array.getDimension(8, 0);
        paddingTop = array.getDimension(12, 0);
        paddingBottom = array.getDimension(13, 0);

        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        textPaint.setAntiAlias(true);

        highlightPaint.setAntiAlias(true);
        highlightPaint.setTextSize(textSize);
        highlightPaint.setColor(Color.BLUE);

        array.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        getParent();
        availableWidth = getMeasuredWidth() - paddingLeft - paddingRight;
        this.text = getText().toString();

        if (text != null) {
            char[] chars = text.toCharArray();        //获得所有文本char数组
            float currentX = 0;                        //起始X坐标
            int row = 0;                            //行数

            for (int i = 0; i < chars.length; i++) {
                float charWidth = textPaint.measureText(chars, i, 1);
                //换行
                if (chars[i] == '\n') {
                    currentX = 0;
                    row++;
                    continue;
                } else if (availableWidth - currentX < charWidth) {    //判断是否换行
                    row++;
                    currentX = 0;
                }
                boolean needHighlight = false; //判断该文字是否需要特殊高亮
                try {
                    if (highlightRanges != null) {
                        for (int j = 0; j < highlightRanges.length(); j++) {
                            JSONArray range = highlightRanges.getJSONArray(j);
                            int start = range.getInt(0);
                            // Range ends are exclusive and are made inclusive here; a malformed
                            // entry logs a JSONException and leaves the character unhighlighted.
                            int end = range.getInt(1) - 1;
                            if (i >= start && i <= end) { //如果在需要的高亮区间内，则画笔切换到高亮
                                needHighlight = true;
                                break;
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (needHighlight) { //需要高亮则画笔切换
                    // The baseline of row n sits at (n + 1) * textSize, e.g. row 2 with textSize
                    // 30 sits at y = 90.
                    canvas.drawText(chars, i, 1, currentX + paddingLeft, (row + 1) * textSize, highlightPaint);
                } else { //正常状态
                    canvas.drawText(chars, i, 1, currentX + paddingLeft, (row + 1) * textSize, textPaint);
                }

                //判断是否是全角
                if (chars[i] <= 127 || chars[i] == '、' || chars[i] == '，' || chars[i] == '。' || chars[i] == '：' || chars[i] == '！') {
                    currentX += charWidth;
                } else {
                    currentX += charWidth + charSpacing;
                }


            }
            // Height fits every row plus 10 px, with textSize truncated first: 3 rows at textSize
            // 30.6 give 3 * 30 + 10 = 100.
            setHeight((row + 1) * (int) textSize + 10);
        }
    }
}
