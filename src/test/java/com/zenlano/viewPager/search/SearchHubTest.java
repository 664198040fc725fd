/*
 * Checks the search hub that the home page's search button opens. It covers which screen and
 * extras each button starts, that a touch on the microphone starts voice input, and that a scanned
 * QR code becomes a search or a web page. Every hub is reached the same way: start StandInServer,
 * build HomeActivity, click its search button, and build the hub from the intent that was started.
 * QR frames are drawn with ZXing's QRCodeWriter and handed to the capture screen through
 * CameraFrames, first a blank frame and then the code.
 */
package com.zenlano.viewPager.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zenlano.R;
import com.zenlano.StartSupport;
import com.zenlano.code.camera.CameraFrames;
import com.zenlano.home.HomeActivity;
import com.zenlano.search.CaptureActivity;
import com.zenlano.search.SearchFlightActivity;
import com.zenlano.search.SearchServiceActivity;
import com.zenlano.search.SearchSortActivity;
import com.zenlano.search.SearchSoundActivity;
import com.zenlano.shopingandfood.search.BusinesSearchActivity;
import com.zenlano.viewPager.traffic.bus.TrafficAirportBusSearchActivity;
import com.zenlano.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** The search hub, reached from the home page's search button, and the voice and scan screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class SearchHubTest {

    private static PagerItemSearchActivity openHub() {
        StandInServer.start();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btn_home_search).performClick();
        // The hub is built from the intent the home screen started, so it gets the same extras as
        // after a real tap.
        Intent hub = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(PagerItemSearchActivity.class, hub).setup().get();
    }

    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Returns null if the click started nothing. Reading the shadow consumes the intent, so
        // each call sees only what its own click started.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertScreen(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void hubOpensEachSearchScreen() {
        PagerItemSearchActivity hub = openHub();
        // With no input, the search button starts nothing and shows the search prompt toast
        // instead.
        assertNull(click(hub, R.id.btn_search));
        assertEquals(hub.getString(R.string.common_toast_search_prompt), ShadowToast.getTextOfLatestToast());

        EditText input = (EditText) hub.findViewById(R.id.et_search);
        input.setText("CA1501");
        // Enter is sent as a down and up pair. The hub sends the typed key to SearchSortActivity
        // as "searchKey".
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        Intent sort = shadowOf(hub).getNextStartedActivity();
        assertScreen(SearchSortActivity.class, sort);
        assertEquals("CA1501", sort.getStringExtra("searchKey"));

        assertScreen(SearchSoundActivity.class, click(hub, R.id.imgBtn_soundSearch));
        assertScreen(CaptureActivity.class, click(hub, R.id.imgBtn_twoDimension));
        assertScreen(SearchFlightActivity.class, click(hub, R.id.btn_search_flight));
        Intent shopping = click(hub, R.id.btn_search_shopping);
        assertScreen(BusinesSearchActivity.class, shopping);
        // The default -1 makes a missing "type" fail instead of reading as 0. Shopping passes 0
        // and food passes 1.
        assertEquals(0, shopping.getIntExtra("type", -1));
        assertEquals(1, click(hub, R.id.btn_search_food).getIntExtra("type", -1));
        assertScreen(SearchServiceActivity.class, click(hub, R.id.btn_search_service));
        assertScreen(TrafficAirportBusSearchActivity.class, click(hub, R.id.btn_search_traffic));
    }

    @Test
    public void aTouchOnTheMicrophoneStartsVoiceInput() {
        SearchSoundActivity sound = Robolectric.buildActivity(SearchSoundActivity.class,
                click(openHub(), R.id.imgBtn_soundSearch)).setup().get();
        View microphone = sound.findViewById(R.id.iv_microphone);
        int[] at = new int[2];
        microphone.getLocationInWindow(at);
        // The tap lands on the microphone's center in window coordinates and is dispatched through
        // the activity, so it takes the screen's whole touch path. The up event follows 100 ms
        // later.
        float x = at[0] + microphone.getWidth() / 2f, y = at[1] + microphone.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        sound.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        sound.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y, 0));
        // the speech stand-in has no engine, so voice input offers to install one
        assertEquals(sound.getString(R.string.download_confirm_msg),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    private static Bitmap qr(String text) throws Exception {
        // Encodes the text into a 160 by 160 module matrix.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 160, 160);
        int[] pixels = new int[m.getWidth() * m.getHeight()];
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                // Pixels are stored row by row, so (x, y) sits at y * width + x. Set modules
                // become opaque black and all others opaque white.
                pixels[y * m.getWidth() + x] = m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        // Builds an ARGB_8888 bitmap the size of the matrix from those pixels.
        return Bitmap.createBitmap(pixels, m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
    }

    private static Intent scan(Bitmap frame) throws Exception {
        Intent intent = click(openHub(), R.id.imgBtn_twoDimension);
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, intent).setup().get();
        CameraFrames.put(Bitmap.createBitmap(160, 160, Bitmap.Config.ARGB_8888)); // nothing in view yet
        // The blank frame gets a fixed idle time, after which nothing may have been started.
        StartSupport.idleFor(300);
        assertNull(shadowOf(capture).getNextStartedActivity());
        CameraFrames.put(frame);
        // The capture screen finishes once it reads the code, and the intent it started then shows
        // what the text became.
        StartSupport.waitUntil(capture::isFinishing);
        return shadowOf(capture).getNextStartedActivity();
    }

    @Test
    public void scanSearchesForTheCodesTextOrOpensItsAddress() throws Exception {
        // Plain text becomes a search key for SearchSortActivity. An address opens WebActivity
        // with the same string as its "url" extra.
        Intent search = scan(qr("MU5102"));
        assertScreen(SearchSortActivity.class, search);
        assertEquals("MU5102", search.getStringExtra("searchKey"));

        Intent web = scan(qr("https://example.org/airport"));
        assertScreen(WebActivity.class, web);
        assertEquals("https://example.org/airport", web.getStringExtra("url"));
    }
}
