/*
 * Exercises the shopping screens under Robolectric against a StandInServer started before each
 * test: stores of a kind listed by terminal, a store's detail leading to one goods item, and
 * choosing goods to reserve. The store list, row reading, terminal switching, text lookup and
 * toast capture are shared helpers from FoodTest, so these checks depend on how those helpers
 * behave. Each screen is built with the extras the previous screen put on its started intent, so
 * the ID, goodsId and storeID keys carry the chain from screen to screen.
 */
package com.zenlano.viewPager.shopping.detail;

import static com.zenlano.StartSupport.waitUntil;
import static com.zenlano.menu.personalCenter.PersonalCenterTest.loginWorks;
import static com.zenlano.viewPager.food.detail.FoodTest.rows;
import static com.zenlano.viewPager.food.detail.FoodTest.storeList;
import static com.zenlano.viewPager.food.detail.FoodTest.terminal;
import static com.zenlano.viewPager.food.detail.FoodTest.text;
import static com.zenlano.viewPager.food.detail.FoodTest.toastAfter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.zenlano.R;
import com.zenlano.android.widget.ViewFlow;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** Stores of a kind by terminal; a store's detail and a goods item; choosing goods and reserving them for the computed total. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingTest {

    @Before
    public void setUp() {
        StandInServer.start();
    }

    @Test
    public void storesOfAKindAreListedByTerminalAndOneOpens() throws Exception {
        // rows returns the terminal header row followed by each store name.
        Activity list = storeList(3);
        assertEquals(List.of("[T3 C区]", "中国书店"), rows(list));
        // Switching to the second terminal button replaces the rows with T2's header and store.
        terminal(list, R.id.button_team_select2, "[T2 一层]");
        assertEquals(List.of("[T2 一层]", "老北京特产"), rows(list));
        ((ListView) list.findViewById(R.id.listView)).performItemClick(null, 1, 1);
        // Tapping row 1, the first store below the header, starts the store detail with that
        // store's id in the ID extra.
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(ShoppingStoreDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("s3", opened.getStringExtra("ID"));
    }

    @Test
    public void storeDetailLeadsToAGoodsItem() throws Exception {
        // Built with ID s1, the id a store row passes, so the detail screen loads that store from
        // the server.
        Activity store = Robolectric.buildActivity(ShoppingStoreDetailActivity.class,
                new Intent().putExtra("ID", "s1")).setup().get();
        View root = store.getWindow().getDecorView();
        // The title is filled only when the store data arrives, so an empty title means loading
        // has not finished.
        waitUntil(() -> text(root, R.id.tv_title).length() > 0);
        assertEquals("中国书店", text(root, R.id.tv_title));
        // The card image layout holds one child more than there are images, hence the minus one:
        // three children mean two images.
        assertEquals(2, ((ViewGroup) store.findViewById(R.id.cardImageLayout)).getChildCount() - 1);
        ViewGroup strip = (ViewGroup) store.findViewById(R.id.shoppingScrollLayout);
        // The strip holds one view per goods item of the store.
        assertEquals(2, strip.getChildCount());

        strip.getChildAt(0).performClick();
        Intent goodsIntent = shadowOf(store).getNextStartedActivity();
        assertEquals("g1", goodsIntent.getStringExtra("goodsId"));
        // Built from the intent the store screen started, so its extras are the ones the app
        // really passes.
        Activity goods = Robolectric.buildActivity(GoodsDetailActivity.class, goodsIntent).setup().get();
        View g = goods.getWindow().getDecorView();
        waitUntil(() -> text(g, R.id.tv_goodsName).length() > 0);
        assertEquals("北京胡同画册", text(g, R.id.tv_goodsName));
        assertEquals("中国书店", text(g, R.id.tv_shopName));
        assertEquals(2, ((ViewGroup) goods.findViewById(R.id.goodsParametersLayout)).getChildCount());
        assertEquals(View.VISIBLE, goods.findViewById(R.id.ll_showMap).getVisibility());
        // The online-reservation entry passes the goods' store on as storeID, the extra the
        // selection screen reads.
        goods.findViewById(R.id.li_layout_online).performClick();
        assertEquals("s1", shadowOf(goods).getNextStartedActivity().getStringExtra("storeID"));
    }

    @Test
    public void chosenGoodsAreReservedForTheirTotal() throws Exception {
        Activity select = Robolectric.buildActivity(OnlineReservationGoodsSelectActivity.class,
                new Intent().putExtra("storeID", "s1")).setup().get();
        ListView list = (ListView) select.findViewById(R.id.listView);
        // Waits until both goods rows are laid out, because the test reaches into the row views
        // themselves.
        waitUntil(() -> list.getChildCount() == 2);
        View submit = select.findViewById(R.id.btn_submit);
        // performClick still runs a disabled view's click listener, so the empty-selection toast
        // can be checked directly.
        assertFalse(submit.isEnabled());
        // nothing chosen: nothing is reserved
        assertEquals("请选择要预订的商品", toastAfter(submit::performClick));
        // No form screen is started when nothing is chosen.
        assertNull(shadowOf(select).getNextStartedActivity());

        View book = list.getChildAt(0), calendar = list.getChildAt(1);
        ((CheckBox) book.findViewById(R.id.cb_select)).setChecked(true);
        // One tap on add raises the book's quantity to 2 while it stays selected.
        book.findViewById(R.id.tv_add).performClick();
        ((CheckBox) calendar.findViewById(R.id.cb_select)).setChecked(true);
        // Worked total: g1 costs ¥68 (its item page in the next test shows it), so 2 × 68 = 136,
        // and the one calendar brings the sum to 181 for 3 items.
        assertEquals("已选 3 件，合计 ¥181", text(select.getWindow().getDecorView(), R.id.tv_goodsTotality));
        assertTrue(submit.isEnabled());
        submit.performClick();
        Intent form = shadowOf(select).getNextStartedActivity();
        // The form gets two parallel JSON arrays: goods ids in list order and their quantities at
        // the same indexes, here 2 of g1 and 1 of g2.
        assertEquals("[\"g1\",\"g2\"]", form.getStringExtra("goodsIDJsonArray"));
        assertEquals("[2,1]", form.getStringExtra("numberJsonArray"));

        // a user signed in through the login screen books with his own mobile, no SMS code
        loginWorks("13900000001", "abc123");
        Activity booking = Robolectric.buildActivity(OnlineReservationActivity.class, form).setup().get();
        assertEquals(View.GONE, booking.findViewById(R.id.rl_identifyingCode).getVisibility());
        ((EditText) booking.findViewById(R.id.et_name)).setText("李");
        // Only the name is typed; the mobile comes from the signed-in user, and the toast echoes
        // store, item count and total.
        String booked = toastAfter(() -> booking.findViewById(R.id.btn_submit).performClick());
        assertEquals("预订成功：中国书店，共3件，合计¥181", booked);
    }

    @Test
    public void aGoodsNameOpensItsItemPage() throws Exception {
        Activity select = Robolectric.buildActivity(OnlineReservationGoodsSelectActivity.class,
                new Intent().putExtra("storeID", "s1")).setup().get();
        ListView list = (ListView) select.findViewById(R.id.listView);
        waitUntil(() -> list.getChildCount() == 2);
        // Tapping a row's name, not its checkbox, opens the item page instead of changing the
        // selection.
        list.getChildAt(0).findViewById(R.id.tv_name).performClick();
        Intent opened = shadowOf(select).getNextStartedActivity();
        assertEquals(OnlineReservationGoodsOk.class.getName(), opened.getComponent().getClassName());

        // No waitUntil is used: name, price and description are present as soon as setup returns.
        Activity item = Robolectric.buildActivity(OnlineReservationGoodsOk.class, opened).setup().get();
        View root = item.getWindow().getDecorView();
        assertEquals("北京胡同画册", text(root, R.id.online_reservation_goods_item_name));
        assertEquals("¥68", text(root, R.id.online_reservation_goods_item_price));
        assertEquals("胡同老照片一百幅", text(root, R.id.online_reservation_goods_item_displayStr));
        ViewFlow images = (ViewFlow) item.findViewById(R.id.pis_title);
        // The ViewFlow adapter holds one entry per image URL; item 1 is the second image.
        assertEquals(2, images.getAdapter().getCount());
        assertEquals("http://server.example/img/g1b.png", images.getAdapter().getItem(1));
        assertEquals(2, ((GridView) item.findViewById(R.id.gridview)).getAdapter().getCount());
    }
}
