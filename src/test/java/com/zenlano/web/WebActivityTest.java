/*
 * Checks WebActivity under Robolectric with a StandInServer and a signed-in user written to the
 * user_info preferences before each test. A page is asked for either by webID, whose address comes
 * from the server, or by a url in the intent; both paths may append the user's parameters. The
 * WebView type here is this package's own, which holds an Android WebView as its first child and
 * owns a progress view with an error view; the tests inspect these through its fields.
 */
package com.zenlano.web;

import static com.zenlano.StartSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zenlano.R;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import server.StandInServer;

/** Web page by id (address from the server) and by url, with the user's parameters. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start();
        // commit() writes synchronously, so the activity built afterwards reads userID 1 and the
        // mobile; the URL parameters and the userInfo call below come from these values.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_info", Context.MODE_PRIVATE).edit()
                .putString("userID", "1").putString("userMobile", "13800000000").commit();
    }

    /**
     * The Android WebView at child 0 is the one whose loads Robolectric's shadow records.
     */
    private static ShadowWebView page(WebActivity activity) {
        WebView webView = (WebView) activity.findViewById(R.id.webView);
        return shadowOf((android.webkit.WebView) webView.getChildAt(0));
    }

    @Test
    public void pageByIdLoadsTheServersAddressWithTheUsersParameters() throws Exception {
        // HomeActivity's about entry
        Intent intent = new Intent().putExtra("webID", "other_001").putExtra("webTitle", "关于我们");
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("关于我们", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        ShadowWebView page = page(activity);
        // The address comes from the server, so this polls for a URL holding the page path;
        // String.valueOf turns a not-yet-loaded null into the text "null" instead of throwing.
        waitUntil(() -> String.valueOf(page.getLastLoadedUrl()).contains("/web/about.html"));
        String url = page.getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.url() + "/web/about.html?"));
        // userID and phone come from the preferences set in setUp; project is added by the screen.
        assertTrue(url, url.contains("userID=1") && url.contains("phone=13800000000") && url.contains("project=bcia"));

        // loaded: the progress view goes and the page hears who is signed in
        WebView webView = (WebView) activity.findViewById(R.id.webView);
        assertEquals(View.VISIBLE, webView.progressView.getVisibility());
        // Robolectric never finishes loading a page, so the client's onPageFinished is called by
        // hand.
        page.getWebViewClient().onPageFinished((android.webkit.WebView) webView.getChildAt(0), url);
        assertEquals(View.GONE, webView.progressView.getVisibility());
        // Finishing a page loads a javascript: call that passes the user's id and mobile.
        assertEquals("javascript:userInfo('1','13800000000')", page.getLastLoadedUrl());
    }

    @Test
    public void unknownIdShowsTheErrorAndRetryAsksAgain() throws Exception {
        Intent intent = new Intent().putExtra("webID", "no_such_page");
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView webView = (WebView) activity.findViewById(R.id.webView);
        // With an unknown id the server lookup fails, and the error view is shown.
        waitUntil(() -> webView.progressView.errorView.getVisibility() == View.VISIBLE);
        // Clicking the error view retries the request and hides the view again.
        webView.onClick(webView.progressView.errorView);
        assertEquals(View.GONE, webView.progressView.errorView.getVisibility());
    }

    @Test
    public void pageByUrlLoadsItWithOrWithoutParameters() {
        // BusOrderDetailActivity's pay page: isParam "0", the url as it is
        String pay = "http://pay.example/order?id=9";
        Intent intent = new Intent().putExtra("url", pay).putExtra("isParam", "0");
        // create() alone is enough: a url given in the intent is loaded during onCreate, with no
        // server call.
        ActivityController<WebActivity> plain = Robolectric.buildActivity(WebActivity.class, intent).create();
        assertEquals(pay, page(plain.get()).getLastLoadedUrl());

        // FlightDetailActivity's guide page: parameters added
        intent = new Intent().putExtra("url", "http://guide.example/south");
        ActivityController<WebActivity> guide = Robolectric.buildActivity(WebActivity.class, intent).create();
        String url = page(guide.get()).getLastLoadedUrl();
        // With no isParam extra, the user's parameters are appended after a question mark.
        assertTrue(url, url.startsWith("http://guide.example/south?") && url.contains("userID=1"));
    }
}
