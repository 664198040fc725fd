/*
 * Checks CustomScrollView's touch interception. scrollView() measures and lays out a 400 by 400
 * view over content 3000 pixels tall, so there is room to scroll vertically. drag() sends a down
 * event and then a move event to onInterceptTouchEvent and returns the answer for the move. A
 * mostly horizontal drag must not be intercepted, and a mostly vertical one must be.
 */
package com.zenlano.customWidget;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomScrollViewTest {

    private CustomScrollView scrollView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomScrollView scroll = new CustomScrollView(activity);
        View content = new View(activity);
        content.setMinimumHeight(3000);
        // The content must be taller than the 400-pixel viewport; otherwise a vertical drag would
        // have nothing to scroll.
        scroll.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 3000));
        scroll.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        scroll.layout(0, 0, 400, 400);
        return scroll;
    }

    private boolean drag(CustomScrollView scroll, float dx, float dy) {
        // Both events start from (200, 100), so the move's offset is exactly dx, dy.
        scroll.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 100, 0));
        return scroll.onInterceptTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 200 + dx, 100 + dy, 0));
    }

    @Test
    public void horizontalDragIsLeftToTheChildrenAndVerticalScrolls() {
        // Each drag gets a new view, so state left by the first gesture cannot affect the second;
        // a drag of 150 across and 20 down is passed on, and one of 20 across and 150 up is taken.
        assertFalse(drag(scrollView(), 150, 20));
        assertTrue(drag(scrollView(), 20, -150));
    }
}
