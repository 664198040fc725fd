/*
 * Checks the weather screen under Robolectric against a StandInServer started before each test.
 * open builds the screen with the cityCode and cityName extras its callers pass; the screen then
 * fetches weather for that code and fills the text fields and three row layouts. A pull-down
 * gesture on the ElasticScrollView must fetch again and replace the rows. A blank code falls back
 * to a default city, while an unknown code ends in the failure toast.
 */
package com.zenlano.weather;

import static com.zenlano.StartSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.zenlano.R;
import com.zenlano.customWidget.elasticScrollView.ElasticScrollView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** A city's weather from the server, refreshed by pulling the page down. */
@RunWith(RobolectricTestRunner.class)
public class WeatherActivityTest {

    @Before
    public void setUp() {
        StandInServer.start();
    }

    /**
     * Reads a TextView's current text; callers poll it with waitUntil because the fields fill
     * asynchronously.
     */
    private static String text(WeatherActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static WeatherActivity open(String cityCode, String cityName) {
        // FlightDetailActivity: extras cityCode and cityName
        Intent intent = new Intent().putExtra("cityCode", cityCode).putExtra("cityName", cityName);
        return Robolectric.buildActivity(WeatherActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheCitysWeatherAndRefreshesItOnPull() throws Exception {
        WeatherActivity activity = open("SHA", "上海");
        // The title comes from the cityName extra at once, before any server reply.
        assertEquals("上海天气", text(activity, R.id.weathcer_title));
        waitUntil(() -> text(activity, R.id.tv_weatherStr).length() > 0);
        assertEquals("小雨", text(activity, R.id.tv_weatherStr));
        assertEquals("6℃ / 11℃", text(activity, R.id.tv_TEM));
        assertEquals("8℃", text(activity, R.id.tv_cuttentTEM));
        assertEquals("80%", text(activity, R.id.tv_humidity));
        // Computed at run time in this pattern, so the date line check holds on any day.
        String today = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(new Date());
        assertTrue(text(activity, R.id.tv_dataTime).startsWith(today));
        assertEquals(1, activity.areaLayout.getChildCount());
        assertEquals(2, activity.comingLayout.getChildCount());
        assertEquals(2, activity.lifeLayout.getChildCount());

        ((TextView) activity.findViewById(R.id.tv_weatherStr)).setText("");
        ElasticScrollView scroll = (ElasticScrollView) activity.findViewById(R.id.scrollview);
        long t = SystemClock.uptimeMillis();
        // A down at y 10 and a move to y 600 drag 590 pixels downward within 200 ms; the up then
        // releases the pull that triggers the refresh.
        scroll.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        scroll.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 600, 0));
        scroll.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, 600, 0));
        waitUntil(() -> text(activity, R.id.tv_weatherStr).length() > 0);
        assertEquals("小雨", text(activity, R.id.tv_weatherStr));
        // rows replaced, not appended
        assertEquals(1, activity.areaLayout.getChildCount());
        assertEquals(2, activity.comingLayout.getChildCount());
    }

    @Test
    public void noCityCodeShowsTheDefaultCityAndAnUnknownCityFails() throws Exception {
        // PagerItemAttentionActivity: cityCode "", cityName 北京
        WeatherActivity beijing = open("", "北京");
        // An empty cityCode still yields a result: the default city's weather with two area rows.
        waitUntil(() -> text(beijing, R.id.tv_weatherStr).length() > 0);
        assertEquals("晴", text(beijing, R.id.tv_weatherStr));
        assertEquals(2, beijing.areaLayout.getChildCount());

        WeatherActivity unknown = open("XXX", "远方");
        // Waits for any toast, then checks that it is the download-failure string.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(unknown.getString(R.string.common_toast_net_down_data_fail), ShadowToast.getTextOfLatestToast());
        // The screen's requesting flag is cleared after the failed request.
        assertFalse(unknown.requesting);
    }
}
