/*
 * Tests CityActivity the way SearchFlightActivity uses it. open() starts the activity with "type"
 * 0, click() performs an item click with a row view from the adapter, and result() reads the
 * result code and the cityName and cityCode extras through the Robolectric shadow. One test
 * filters the domestic list by pinyin initials and by name. The other uses the international tab's
 * letter bar, waits out the letter popup, and checks that tapping a header row leaves the activity
 * open while tapping the row under it returns a city.
 */
package com.zenlano.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlano.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** City picker: search box and letter bar, result read as SearchFlightActivity reads it. */
@RunWith(RobolectricTestRunner.class)
public class CityActivityTest {

    private CityActivity open() {
        // SearchFlightActivity: startActivityForResult(intent with "type", 1)
        Intent intent = new Intent().putExtra("type", 0);
        return Robolectric.buildActivity(CityActivity.class, intent).setup().get();
    }

    private static void click(ListView list, int position) {
        // getView with a null convertView builds a fresh row, so the click has a real view even
        // for a row the list has not laid out; the id passed is the position itself.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** The extras as SearchFlightActivity.onActivityResult reads them (request 1). */
    private static String[] result(Activity activity) {
        ShadowActivity shadow = shadowOf(activity);
        // Checking RESULT_OK first makes a missing result fail here rather than as a null bundle
        // on the next line.
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Bundle bundle = shadow.getResultIntent().getExtras();
        return new String[] { bundle.getString("cityName"), bundle.getString("cityCode") };
    }

    @Test
    public void searchByPinyinOrNameListsOnlyMatchesAndReturnsThePick() {
        CityActivity activity = open();
        ListView list = (ListView) activity.findViewById(R.id.internalListView);
        ((EditText) activity.findViewById(R.id.et_cityName)).setText("SH");
        // The initials "SH" match two entries, and Hongqiao comes first in adapter order.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("上海虹桥", ((CityItem) list.getAdapter().getItem(0)).getName());

        ((EditText) activity.findViewById(R.id.et_cityName)).setText("上海浦");
        assertEquals(1, list.getAdapter().getCount());
        click(list, 0);
        assertTrue(activity.isFinishing());
        String[] picked = result(activity);
        assertEquals("上海浦东", picked[0]);
        assertEquals("PVG", picked[1]);
    }

    @Test
    public void letterBarJumpsToTheLetterInTheInternationalTab() {
        CityActivity activity = open();
        activity.findViewById(R.id.btn_international).performClick();
        ListView list = (ListView) activity.findViewById(R.id.internationalListView);
        assertEquals(View.VISIBLE, list.getVisibility());

        LinearLayout bar = (LinearLayout) activity.findViewById(R.id.alphabetLayout);
        assertTrue(bar.getHeight() > 0);
        // The bar is split into 26 equal bands with A at index 0, so L is index 11 and y is the
        // centre of its band; for example, a bar 520 high gives 520 × 11.5 / 26 = 230.
        float y = bar.getHeight() * (11 + 0.5f) / 26; // "L"
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
        TextView letter = (TextView) activity.findViewById(R.id.mTextView);
        assertEquals("L", letter.getText().toString());
        assertEquals(View.VISIBLE, letter.getVisibility());
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, y, 0));
        // Advancing the main looper one second runs the delayed task that hides the popup letter.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(View.GONE, letter.getVisibility());

        int header = CityActivity.findLetterPosition(activity, "L");
        // idle() lets the pending scroll to the header run before the first visible position is
        // compared with it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(header, list.getFirstVisiblePosition());
        CityItem headerRow = (CityItem) list.getAdapter().getItem(header);
        // Header rows carry type 3.
        assertEquals(3, headerRow.getType());

        // a header is no choice; the row under it is
        click(list, header);
        // A header click must not finish the activity or set a result.
        assertFalse(activity.isFinishing());
        click(list, header + 1);
        String[] picked = result(activity);
        assertEquals("伦敦希思罗", picked[0]);
        assertEquals("LHR", picked[1]);
    }
}
