/*
 * Checks the traffic screens under Robolectric against a StandInServer started before and stopped
 * after each test: a bus line's stations, bus search between two places, and the path from the
 * home screen to the taxi page. Screens are chained with the open and next helpers from
 * ServiceScreensTest, so each screen is built from the intent the previous one started.
 * Asynchronous loading is polled with waitUntil, and the taxi page's content is read from the
 * server directly.
 */
package com.zenlano.viewPager.traffic;

import static com.zenlano.StartSupport.waitUntil;
import static com.zenlano.viewPager.services.ServiceScreensTest.next;
import static com.zenlano.viewPager.services.ServiceScreensTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlano.R;
import com.zenlano.home.HomeActivity;
import com.zenlano.search.SearchTrafficActivity;
import com.zenlano.viewPager.services.ServiceIntentFactory;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** 交通：巴士线路和站点、巴士寻路、出租车页 */
@RunWith(RobolectricTestRunner.class)
public class TrafficTest {

    private StandInServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Before
    public void setUp() {
        server = StandInServer.start();
    }

    @Test
    public void aBusLineShowsItsStations() throws Exception {
        Activity bus = open(ServiceIntentFactory.createIntent(RuntimeEnvironment.getApplication(), "bus", ""));
        final ViewPager pager = (ViewPager) bus.findViewById(R.id.viewPager);
        // 市区线路在第一页（页是 ListView，倒着加进 ViewPager）
        final ListView city = (ListView) pager.getChildAt(pager.getChildCount() - 1);
        // The city list holds two lines once loaded; row 1 is the one tapped next.
        waitUntil(() -> city.getAdapter().getCount() == 2);
        city.performItemClick(null, 1, 1);
        // The started intent carries the line's name in its name extra.
        Intent intent = next(bus);
        assertEquals("机场巴士4线", intent.getStringExtra("name"));
        final Activity detail = open(intent);
        // Four views on the up route axis mean the stations have loaded; the up direction's
        // arrival place and the down direction's first station are the same stop.
        waitUntil(() -> ((ViewGroup) detail.findViewById(R.id.ll_up_routeAxisLayout)).getChildCount() == 4);
        assertEquals("公主坟", ((TextView) detail.findViewById(R.id.tv_up_arrivePlace)).getText().toString());
        ViewGroup down = (ViewGroup) detail.findViewById(R.id.ll_down_routeAxisLayout);
        assertEquals("公主坟", ((TextView) down.getChildAt(0).findViewById(R.id.tv_station)).getText().toString());
        // Two contact phone rows are shown.
        assertEquals(2, ((ViewGroup) detail.findViewById(R.id.ll_fill_phone)).getChildCount());
    }

    @Test
    public void busSearchShowsTheLinesBetweenTwoPlacesOrNone() throws Exception {
        SearchTrafficActivity search = Robolectric.buildActivity(SearchTrafficActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_search_depart)).setText("首都机场");
        ((EditText) search.findViewById(R.id.et_search_arrive)).setText("东直门");
        // The search button starts the results screen with both places.
        search.findViewById(R.id.searchLayout).performClick();
        final Activity results = open(next(search));
        final ListView list = (ListView) results.findViewById(R.id.listView);
        // One line joins the two places; the list is visible and its row carries id 1.
        waitUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals(View.VISIBLE, list.getVisibility());
        list.performItemClick(null, 0, 0);
        assertEquals("1", next(results).getStringExtra("id"));

        ((EditText) results.findViewById(R.id.et_search_depart)).setText("天津");
        // Searching again from the results screen, with a departure no line serves, empties the
        // list and shows the nothing-found view instead.
        results.findViewById(R.id.searchLayout).performClick();
        waitUntil(() -> results.findViewById(R.id.traffic_search_nothing).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void trafficEntriesLeadToTheTaxiPage() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The traffic icon switches the home screen's pager; entry 2 of pageList holds the traffic
        // entries.
        home.findViewById(R.id.view_icon_traffic).performClick();
        final ListView list = (ListView) home.pageList.get(2).getView().findViewById(R.id.item_list);
        // Four traffic entries load; position 2 is the taxi entry.
        waitUntil(() -> list.getAdapter().getCount() == 4);
        list.performItemClick(null, 2, 2);
        final Activity taxi = open(next(home));
        final WebView web = (WebView) taxi.findViewById(R.id.webView);
        // The taxi screen loads the page by URL, so the expected value is built from server.url().
        waitUntil(() -> (server.url() + "/web/taxi.html").equals(shadowOf(web).getLastLoadedUrl()));
        // 这一页服务器给得出（Robolectric 的 WebView 不去取）
        try (InputStream page = new URL(shadowOf(web).getLastLoadedUrl()).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<title>机场出租车</title>"));
        }
    }
}
