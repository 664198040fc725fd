/*
 * Tests BaseMapActivity and the screens it leads to, with a server started before each test.
 * open() builds an activity from an intent. follow() takes the next intent an activity started,
 * checks its target class and opens it, which is how the tests move from screen to screen. login()
 * stores userID and userMobile, and empty strings mean signed out. point() builds a MapLocation.
 * showPoints() opens mode "4" with a list of points. submit() types a query and presses Enter. The
 * "BASEMAP_ACTIVITY_MODEL" extra chooses the mode: "4" shows given points, "2" routes between two
 * points, and with no extra the plain map opens.
 */
package com.zenlano.map;

import static com.zenlano.StartSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapBaseIndoorMapInfo;
import com.baidu.mapapi.model.LatLng;
import com.zenlano.R;
import com.zenlano.map.floater.MapLocation;
import com.zenlano.map.floater.myside.MapPointSideActivity;
import com.zenlano.map.floater.myside.SideSearchActivity;
import com.zenlano.map.search.SearchAllActivity;
import com.zenlano.menu.personalCenter.LoginActivity;
import com.zenlano.viewPager.food.detail.FoodStoreDetailActivity;
import com.zenlano.viewPager.shopping.detail.ShoppingStoreDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import server.StandInServer;

/** The map: its modes, POI search and detail, routes, collected points, buildings, error reports, nearby search. */
@RunWith(RobolectricTestRunner.class)
public class MapTest {

    @Before
    public void setUp() {
        StandInServer.start();
    }

    private static String text(Activity a, int id) {
        // String.valueOf turns the CharSequence into a String and gives "null" rather than
        // throwing if the text is null.
        return String.valueOf(((TextView) a.findViewById(id)).getText());
    }

    private static String text(View v, int id) {
        return String.valueOf(((TextView) v.findViewById(id)).getText());
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The Intent the caller started, opened as the program would. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each follow() uses
        // up one start.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return open(type, next);
    }

    private static void login(String userId, String mobile) {
        // commit() writes synchronously, so the next screen opened sees the new sign-in state.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_info", Context.MODE_PRIVATE).edit()
                .putString("userID", userId).putString("userMobile", mobile).commit();
    }

    private static MapLocation point(String lat, String lng, String floor) {
        MapLocation p = new MapLocation();
        p.latitude = lat;
        p.longitude = lng;
        p.floor = floor;
        return p;
    }

    private static BaseMapActivity showPoints(MapLocation... points) {
        // CollectMapPointActivity / SideSearchActivity / SearchAllActivity: mode 4 with a list
        ArrayList<MapLocation> list = new ArrayList<MapLocation>(java.util.Arrays.asList(points));
        return open(BaseMapActivity.class, new Intent().putExtra("BASEMAP_ACTIVITY_MODEL", "4")
                .putExtra("BASEMAPACTIVITY_DADIAN_FLAG", list));
    }

    private static void submit(Activity a, String query) {
        EditText edit = (EditText) a.findViewById(R.id.actv_search);
        edit.setText(query);
        // Enter is sent as a full key press, down and then up.
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void flightAndStoreRoadMapButtonsShowThePointWithItsDetail() throws Exception {
        // FlightDetailActivity start_road_map and the store details' map icon: mode 4 with the USUAL_TAG extras
        BaseMapActivity map = open(BaseMapActivity.class, new Intent().putExtra("BASEMAP_ACTIVITY_MODEL", "4")
                .putExtra("BASEMAP_ACTITITY_USUAL_TAG_LAT", "40.0800").putExtra("BASEMAP_ACTITITY_USUAL_TAG_LOG", "116.6032")
                .putExtra("BASEMAP_ACTITITY_USUAL_TAG_UID", "p-d1").putExtra("BASEMAP_ACTITITY_USUAL_TAG_BUID", "T3")
                .putExtra("BASEMAP_ACTITITY_USUAL_TAG_FLOOR", "F3"));
        // The map centres on the latitude passed as text, "40.0800" read as 40.08.
        assertEquals(40.08, map.mapView.getBaiduMap().getMapStatus().target.latitude, 1e-9);
        assertEquals(View.VISIBLE, map.findViewById(R.id.map_route_panel).getVisibility());
        // The point's detail loads asynchronously, and the detail button becomes visible once the
        // name and address are in.
        waitUntil(() -> map.findViewById(R.id.point_qjdt).getVisibility() == View.VISIBLE);
        assertEquals("金鼎轩", text(map, R.id.point_text));
        assertEquals("T3C 出发层 C12旁", text(map, R.id.point_address_text));
        map.findViewById(R.id.point_qjdt).performClick();
        Intent detail = shadowOf(map).getNextStartedActivity();
        assertEquals(FoodStoreDetailActivity.class.getName(), detail.getComponent().getClassName());
        // For the point with uid "p-d1", the food store detail opens with ID "d1".
        assertEquals("d1", detail.getStringExtra("ID"));
        // back closes the route panel before the map
        map.onBackPressed();
        assertEquals(View.GONE, map.findViewById(R.id.map_route_panel).getVisibility());
        // Back closes only the panel, so the activity is not finishing.
        assertFalse(map.isFinishing());
    }

    @Test
    public void searchAPoiOpensItOnTheMapAndANoMatchSearchShowsNone() throws Exception {
        BaseMapActivity map = open(BaseMapActivity.class, new Intent());
        map.findViewById(R.id.tv_search_promit).performClick();
        SearchAllActivity search = follow(map, SearchAllActivity.class);
        ListView results = (ListView) search.findViewById(R.id.point_search_listView);
        submit(search, "书店");
        // The query matches exactly one POI.
        waitUntil(() -> results.getAdapter().getCount() == 1);
        results.performItemClick(null, 0, 0);
        BaseMapActivity shown = follow(search, BaseMapActivity.class);
        waitUntil(() -> shown.findViewById(R.id.point_qjdt).getVisibility() == View.VISIBLE);
        assertEquals("中国书店", text(shown, R.id.point_text));
        shown.findViewById(R.id.point_qjdt).performClick();
        Intent detail = shadowOf(shown).getNextStartedActivity();
        assertEquals(ShoppingStoreDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("s1", detail.getStringExtra("ID"));

        // The search screen is still open and is reused; the test waits until the progress dialog
        // has closed before checking that the list is empty.
        submit(search, "没有这个地方");
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, results.getAdapter().getCount());
    }

    @Test
    public void aRouteBetweenTwoPointsIsShownSectionBySection() throws Exception {
        // indoor: check-in hall (F3) to the baggage hall (F1), over the escalator
        BaseMapActivity map = open(BaseMapActivity.class, new Intent().putExtra("BASEMAP_ACTIVITY_MODEL", "2")
                .putExtra("BASEMAP_ROADSERCHE_START_POINT_KEY", point("40.0794", "116.6024", "F3"))
                .putExtra("BASEMAP_ROADSERCHE_END_POINT_KEY", point("40.0794", "116.6026", "F1")));
        // The section panel appears once the route has been computed.
        waitUntil(() -> map.findViewById(R.id.map_path_section).getVisibility() == View.VISIBLE);
        assertEquals("约1分钟", text(map, R.id.path_base_time));
        assertEquals("约61米（步行距离）", text(map, R.id.path_base_long));
        assertEquals("F3", text(map, R.id.onpinTextView));
        // The right arrow steps to the next section; the second indoor section is on F1, and the
        // focused indoor map changes to that floor.
        map.findViewById(R.id.path_section_right_img).performClick();
        assertEquals("F1", text(map, R.id.onpinTextView));
        MapBaseIndoorMapInfo floor = map.mapView.getBaiduMap().getFocusedBaseIndoorMapInfo();
        assertEquals("F1", floor.getCurFloor());
        assertEquals("02565106043209302175", floor.getID());

        // outdoor: the arrival exit to T2 is a walking route with instructions
        BaseMapActivity walk = open(BaseMapActivity.class, new Intent().putExtra("BASEMAP_ACTIVITY_MODEL", "2")
                .putExtra("BASEMAP_ROADSERCHE_START_POINT_KEY", point("40.0790", "116.6022", "F1"))
                .putExtra("BASEMAP_ROADSERCHE_END_POINT_KEY", point("40.0853", "116.6006", "")));
        waitUntil(() -> walk.findViewById(R.id.map_path_section).getVisibility() == View.VISIBLE);
        // The outdoor route starts with the walking instruction from the arrival exit, and two
        // steps forward reach the last section, at the T2 entrance.
        assertTrue(text(walk, R.id.onpinTextView).startsWith("从到达出口步行"));
        walk.findViewById(R.id.path_section_right_img).performClick();
        walk.findViewById(R.id.path_section_right_img).performClick();
        assertTrue(text(walk, R.id.onpinTextView).endsWith("T2航站楼入口"));

        // the same spot twice: no route, the sections stay closed
        ShadowToast.reset();
        BaseMapActivity none = open(BaseMapActivity.class, new Intent().putExtra("BASEMAP_ACTIVITY_MODEL", "2")
                .putExtra("BASEMAP_ROADSERCHE_START_POINT_KEY", point("40.0794", "116.6024", "F3"))
                .putExtra("BASEMAP_ROADSERCHE_END_POINT_KEY", point("40.0794", "116.6024", "F3")));
        // With the same start and end there is no route, so only the toast appears and the
        // sections stay hidden.
        waitUntil(() -> "没有找到路线".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, none.findViewById(R.id.map_path_section).getVisibility());
    }

    @Test
    public void aCollectedPointIsInTheCollectedListAndNeedsSignIn() throws Exception {
        MapLocation shop = point("40.0802", "116.6035", "F3");
        shop.uid = "p-s1";
        // An empty userID counts as signed out, and collecting a point then asks the user to sign
        // in first.
        login("", "");
        BaseMapActivity signedOut = showPoints(shop);
        waitUntil(() -> "中国书店".equals(text(signedOut, R.id.point_text)));
        signedOut.findViewById(R.id.point_share).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        login("u9", "13900000009");
        BaseMapActivity map = showPoints(shop);
        waitUntil(() -> "中国书店".equals(text(map, R.id.point_text)));
        map.findViewById(R.id.point_share).performClick();
        // When signed in, the collect request is acknowledged asynchronously by the "已收藏" toast.
        waitUntil(() -> "已收藏".equals(ShadowToast.getTextOfLatestToast()));

        map.findViewById(R.id.collect).performClick();
        CollectMapPointActivity collected = follow(map, CollectMapPointActivity.class);
        ListView list = (ListView) collected.findViewById(R.id.listView);
        waitUntil(() -> list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("中国书店", text(row, R.id.map_collec_name));
        // "go" hands the point back to the map for a route from here
        row.findViewById(R.id.map_collec_go).performClick();
        // "Go" finishes the list with result code 1222 and the point under "data", identified here
        // by its uid.
        assertEquals(1222, shadowOf(collected).getResultCode());
        assertEquals("p-s1", ((MapLocation) shadowOf(collected).getResultIntent().getSerializableExtra("data")).uid);
    }

    @Test
    public void pickingABuildingFloorOrCarParkMovesTheMapThere() throws Exception {
        BaseMapActivity map = open(BaseMapActivity.class, new Intent());
        map.findViewById(R.id.build_layout).performClick();
        AdapterView<?> terminals = (AdapterView<?>) map.findViewById(R.id.teamview).findViewById(R.id.teamgrid);
        // The label asserted below shows that position 6 in the terminal grid is T2-F3.
        terminals.performItemClick(null, 6, 6); // column 1 (T2), row 1 (F3)
        assertEquals("T2-F3", text(map, R.id.build_text));
        assertEquals(40.085382, map.mapView.getBaiduMap().getMapStatus().target.latitude, 1e-9);
        MapBaseIndoorMapInfo floor = map.mapView.getBaiduMap().getFocusedBaseIndoorMapInfo();
        assertEquals("F3", floor.getCurFloor());
        assertEquals("07815077295250227935", floor.getID());
        assertEquals(View.VISIBLE, map.findViewById(R.id.line2).getVisibility()); // T2 marked in the terminal bar
        // Picking a place also hides the map popup.
        assertEquals(View.GONE, map.findViewById(R.id.map_popup).getVisibility());

        map.findViewById(R.id.build_layout).performClick();
        map.findViewById(R.id.build_tcc).performClick();
        AdapterView<?> parks = (AdapterView<?>) map.findViewById(R.id.pickview).findViewById(R.id.teamgrid);
        // A header cell picks nothing, so the label keeps the previous choice.
        parks.performItemClick(null, 0, 0); // the T1 header has no place
        assertEquals("T2-F3", text(map, R.id.build_text));
        parks.performItemClick(null, 12, 12); // T1 car park F1
        assertEquals("T1停车场-F1", text(map, R.id.build_text));
        // stop_car flips between the T1 car park and the T1 terminal
        map.findViewById(R.id.stop_car).performClick();
        // The first press moves to the T1 car park building, and the second moves to the T1
        // terminal and marks T1 in the terminal bar.
        assertEquals(40.085258, map.mapView.getBaiduMap().getMapStatus().target.latitude, 1e-9);
        assertEquals("00540510763411334721", map.mapView.getBaiduMap().getFocusedBaseIndoorMapInfo().getID());
        map.findViewById(R.id.stop_car).performClick();
        assertEquals(40.08681, map.mapView.getBaiduMap().getMapStatus().target.latitude, 1e-9);
        assertEquals(View.VISIBLE, map.findViewById(R.id.line1).getVisibility());
    }

    @Test
    public void aPoiErrorIsReportedInPickErrorModeAfterSignIn() throws Exception {
        login("", "");
        BaseMapActivity map = open(BaseMapActivity.class, new Intent());
        map.findViewById(R.id.pick_error).performClick();
        // While signed out, the error-report button opens LoginActivity instead of starting the
        // mode.
        assertEquals(LoginActivity.class.getName(), shadowOf(map).getNextStartedActivity().getComponent().getClassName());

        login("u7", "13900000007");
        map.findViewById(R.id.pick_error).performClick();
        // When signed in, a toast starting with "找茬模式" shows that the mode is on.
        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("找茬模式"));
        map.findViewById(R.id.build_layout).performClick();
        ((AdapterView<?>) map.findViewById(R.id.teamview).findViewById(R.id.teamgrid)).performItemClick(null, 17, 17); // T3C-F3
        // A long press in the mode opens the report form, whose address ends with "附近" when a
        // place is found on that floor.
        map.findViewById(R.id.baiduMap).performLongClick();
        View form = map.findViewById(R.id.map_poi_usual).findViewById(R.id.pick_error);
        waitUntil(() -> form.getVisibility() == View.VISIBLE);
        assertTrue(text(form, R.id.address_edit).endsWith("附近"));
        ((EditText) form.findViewById(R.id.name_edit)).setText("C区值机岛");
        form.findViewById(R.id.btn).performClick();
        // The toast reports the number of submissions, one here, and the form closes.
        waitUntil(() -> "感谢纠错，您已提交1条".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, form.getVisibility());

        // T2 的 F3 层没有地点：地址是点的坐标，不取别的楼（T3C）同一层的地点
        map.findViewById(R.id.build_layout).performClick();
        ((AdapterView<?>) map.findViewById(R.id.teamview).findViewById(R.id.teamgrid)).performItemClick(null, 6, 6); // T2-F3
        map.findViewById(R.id.baiduMap).performLongClick();
        waitUntil(() -> form.getVisibility() == View.VISIBLE);
        LatLng t2 = map.mapView.getBaiduMap().getMapStatus().target;
        // With no place on T2-F3, the address is the map target written as "latitude,longitude",
        // for example "40.085382," followed by the longitude.
        assertEquals(t2.latitude + "," + t2.longitude, text(form, R.id.address_edit));
    }

    @Test
    public void aroundAPointFindsTheCategoryNearestFirst() throws Exception {
        MapLocation gate = point("40.0799", "116.6031", "F3");
        gate.uid = "poi_c12";
        BaseMapActivity map = showPoints(gate);
        waitUntil(() -> "C12登机口".equals(text(map, R.id.point_text)));
        map.findViewById(R.id.point_around_text).performClick();
        MapPointSideActivity side = follow(map, MapPointSideActivity.class);
        ListView groups = (ListView) side.findViewById(R.id.myside_listview);
        View food = groups.getAdapter().getView(0, null, groups);
        ((AdapterView<?>) food.findViewById(R.id.myside_item_grid)).performItemClick(null, 2, 2); // 咖啡厅
        // The grid click starts the search asynchronously, so the test waits for the next screen's
        // intent to appear.
        waitUntil(() -> shadowOf(side).peekNextStartedActivity() != null);
        SideSearchActivity results = follow(side, SideSearchActivity.class);
        ListView list = (ListView) results.findViewById(R.id.map_myside_searchPoiResult_listview);
        // Only one café is found around the gate.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("云端咖啡", text(list.getAdapter().getView(0, null, list), R.id.sidesearch_text_name));

        // A typed query on the same screen searches around the point and passes what it found in
        // the "result" extra, nearest first.
        submit(side, "餐饮");
        waitUntil(() -> shadowOf(side).peekNextStartedActivity() != null);
        @SuppressWarnings("unchecked")
        ArrayList<MapLocation> found = (ArrayList<MapLocation>) shadowOf(side).getNextStartedActivity()
                .getSerializableExtra("result");
        assertEquals("金鼎轩", found.get(0).name); // nearer the gate than the café
        assertEquals("云端咖啡", found.get(1).name);
        // The submit started only one activity, and the line above has already taken it.
        assertNull(shadowOf(side).getNextStartedActivity());
    }
}
