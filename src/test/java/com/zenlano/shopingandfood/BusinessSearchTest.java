/*
 * Drives the store search screens against StandInServer and reads back what they show. A keyword
 * is typed into an edit text and submitted with an Enter key press. The started intent is taken
 * from the activity's shadow and, for result lists, built into a new activity whose adapter rows
 * are read as JSON names. setUp starts the server before each test builds any activity. The last
 * test turns the home screen's business page to landscape and waits for it to be laid out again
 * with its content.
 */
package com.zenlano.shopingandfood;

import static com.zenlano.StartSupport.waitUntil;
import static com.zenlano.viewPager.food.detail.FoodTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlano.R;
import com.zenlano.StartSupport;
import com.zenlano.home.HomeActivity;
import com.zenlano.search.SearchResultListForShoppingActivity;
import com.zenlano.search.SearchShoppingAndFoodActivity;
import com.zenlano.shopingandfood.search.BusinesSearchActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowViewRootImpl;

import server.StandInServer;

/** Searching stores by keyword, hot and recent keywords; the business page's pager. */
@RunWith(RobolectricTestRunner.class)
public class BusinessSearchTest {

    @Before
    public void setUp() {
        StandInServer.start();
    }

    /**
     * Enter is sent as a full press, down then up. The tests then check that exactly one screen is
     * started for it.
     */
    private static void enter(EditText input, String key) {
        input.setText(key);
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    /**
     * Builds whatever activity the intent names, looked up by class name. It waits until the list
     * has rows or the empty-result view shows, so an empty result gives an empty list instead of
     * hanging the wait.
     */
    private static List<String> names(Intent intent) throws Exception {
        Activity results = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        ListView list = (ListView) results.findViewById(R.id.listView);
        View empty = results.findViewById(R.id.tv_searchResultIsNull);
        waitUntil(() -> list.getAdapter().getCount() > 0 || empty.getVisibility() == View.VISIBLE);
        List<String> names = new ArrayList<>();
        // Each adapter item is cast to JSONObject. A row without "name" is recorded as "#", so
        // List.of("#", "中国书店") means the first row has no name.
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            names.add(((JSONObject) list.getAdapter().getItem(i)).optString("name", "#"));
        return names;
    }

    @Test
    public void aKeywordSearchesOnceAndIsRemembered() throws Exception {
        ActivityController<BusinesSearchActivity> c = Robolectric.buildActivity(BusinesSearchActivity.class,
                new Intent().putExtra("type", 0)).setup();
        BusinesSearchActivity activity = c.get();
        ViewGroup hot = (ViewGroup) activity.findViewById(R.id.search_recent_layer);
        // The hot keywords appear only after setup, so the test waits for a first child before
        // reading one.
        waitUntil(() -> hot.getChildCount() > 0);
        // findViewById on the group returns the first goods_stand_value in traversal order, which
        // is the first hot keyword.
        assertEquals("书", ((TextView) hot.findViewById(R.id.goods_stand_value)).getText().toString());

        EditText input = (EditText) activity.findViewById(R.id.mytitle_center);
        enter(input, "日历");
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchResultListForShoppingActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("日历", opened.getStringExtra("searchKey"));
        // A second null from the shadow proves that the single Enter press started only one
        // search.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // An empty key is entered and whatever it starts is drained unchecked. The history count
        // of 1 below shows that the empty key was not remembered.
        enter(input, "");
        shadowOf(activity).getNextStartedActivity();

        // The history is read after a pause and resume cycle and must hold the one keyword exactly
        // once.
        c.pause().resume();
        ListView history = (ListView) activity.findViewById(R.id.listView);
        assertEquals(1, history.getAdapter().getCount());
        assertEquals("日历", history.getAdapter().getItem(0));
    }

    @Test
    public void theShoppingAndFoodSearchOpensOnlyTheMatches() throws Exception {
        Activity shopping = Robolectric.buildActivity(SearchShoppingAndFoodActivity.class,
                new Intent().putExtra("type", 0)).setup().get();
        // The "type" extra 0 selects the shopping variant, whose title is checked here.
        assertEquals("搜索购物", text(shopping.getWindow().getDecorView(), R.id.tv_title));
        enter((EditText) shopping.findViewById(R.id.et_search), "日历");
        Intent opened = shadowOf(shopping).getNextStartedActivity();
        assertNull(shadowOf(shopping).getNextStartedActivity());
        assertEquals(List.of("#", "中国书店"), names(opened));

        // food's hot keywords come from the server; a tapped one is searched
        Activity food = Robolectric.buildActivity(SearchShoppingAndFoodActivity.class,
                new Intent().putExtra("type", 1)).setup().get();
        ViewGroup hot = (ViewGroup) food.findViewById(R.id.keywordsFlow);
        // Food's hot keywords are expected to number exactly four before the first one is read.
        waitUntil(() -> hot.getChildCount() == 4);
        assertEquals("烤鸭", ((TextView) hot.getChildAt(0)).getText().toString());
        hot.getChildAt(0).performClick();
        assertEquals(List.of("#", "金鼎轩"), names(shadowOf(food).getNextStartedActivity()));
        // a shop's goods are no restaurant's dish
        enter((EditText) food.findViewById(R.id.et_search), "书");
        // names returns once the empty-result view shows, so a food search for a shop keyword
        // gives List.of().
        assertEquals(List.of(), names(shadowOf(food).getNextStartedActivity()));
    }

    @Test
    public void theBusinessPageTakesANewWindowSize() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.view_icon_shopping).performClick();
        // The page at index 3 of pageList is the one that is read after the shopping tab is
        // tapped.
        View page = home.pageList.get(3).getView();
        StartSupport.waitUntil(() -> StartSupport.visibleTexts(page).contains("机场餐饮"));
        // the window turns sideways: the pager is laid out again at the new size
        RuntimeEnvironment.setQualifiers("+land");
        ((ShadowViewRootImpl) Shadow.extract(page.getViewRootImpl())).callDispatchResized();
        // The page counts as landscape once it is wider than tall, and its text must still be
        // visible after the new layout.
        StartSupport.waitUntil(() -> page.getWidth() > page.getHeight()
                && StartSupport.visibleTexts(page).contains("机场餐饮"));
    }
}
