/*
 * Checks two screens without a server. UserRoleActivity returns the chosen role code as its
 * result, or cancels when the tap lands outside the options. GuideActivity has four pages: it
 * hides the page dots and shows the enter button only on the last one, and that button starts
 * OnWayActivity and finishes the guide.
 */
package com.zenlano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Role picker and guide pages. */
@RunWith(RobolectricTestRunner.class)
public class CoreScreensTest {

    @Test
    public void rolePickReturnsTheRoleCodeAndATapOutsideCancels() {
        // SearchSortActivity / SearchResultListForFlightActivity: startActivityForResult(.., 0)
        UserRoleActivity activity = Robolectric.buildActivity(UserRoleActivity.class).setup().get();
        // Picking this option finishes the screen with RESULT_OK and "userRole" set to "1".
        activity.findViewById(R.id.tv_jieji).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("1", shadowOf(activity).getResultIntent().getStringExtra("userRole"));

        UserRoleActivity outside = Robolectric.buildActivity(UserRoleActivity.class).setup().get();
        // A second activity is needed because the first has already finished; a click on the root
        // layout is the tap outside the options.
        outside.findViewById(R.id.rootLayout).performClick();
        assertTrue(outside.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(outside).getResultCode());
    }

    @Test
    public void guideStepsToItsLastPageWhichOpensTheApp() {
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.myViewPager);
        View dots = activity.findViewById(R.id.customGalleryDirectionLayout);
        TextView enter = (TextView) activity.findViewById(R.id.iv_guide_skip);
        assertEquals(4, pager.getAdapter().getCount());
        // Pages 1 and 2 are middle pages, with the dots visible and the enter button gone; page 0
        // is not checked.
        for (int page = 1; page < 3; page++) {
            pager.setCurrentItem(page);
            assertEquals(View.VISIBLE, dots.getVisibility());
            assertEquals(View.GONE, enter.getVisibility());
        }
        // Index 3 is the last of the four pages.
        pager.setCurrentItem(3);
        assertEquals(View.GONE, dots.getVisibility());
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OnWayActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // back one page: the dots come back
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, dots.getVisibility());
    }
}
