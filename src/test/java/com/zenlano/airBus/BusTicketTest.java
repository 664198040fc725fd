/*
 * Runs the bus ticket flow against a StandInServer that is started before and stopped after each
 * test, with a user id and mobile stored in the "user_info" preferences. One test grabs and
 * activates a discount code, orders a ticket with it, finds the order in the list, opens its
 * detail and cancels it. The other gives up the code and shows that activating it later is
 * refused. Dialog steps go through the latest AlertDialog and are awaited by message text, because
 * each answer arrives asynchronously.
 */
package com.zenlano.airBus;

import static com.zenlano.StartSupport.waitUntil;
import static com.zenlano.viewPager.services.ServiceScreensTest.next;
import static com.zenlano.viewPager.services.ServiceScreensTest.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlano.R;
import com.zenlano.viewPager.services.ServiceIntentFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** 大巴票：抢到并激活优惠码、放弃优惠码，下单（未支付）、订单列表、详情、取消 */
@RunWith(RobolectricTestRunner.class)
public class BusTicketTest {

    private StandInServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Before
    public void setUp() {
        server = StandInServer.start();
        // commit writes synchronously, so the activities see this user before their first request.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_info", Context.MODE_PRIVATE).edit()
                .putString("userID", "1").putString("userMobile", "13800000000").commit();
    }

    /**
     * Returns the dialog shown last, which may be null or already dismissed, so callers also check
     * isShowing.
     */
    private static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    /** 等到显示着的对话框说 text */
    private static void waitDialog(final String text) throws Exception {
        // The message is matched with contains, so a fragment of the text is enough. dialog() is
        // asked again on each round because a newer dialog may replace the last one.
        waitUntil(() -> dialog() != null && dialog().isShowing() && shadowOf(dialog()).getMessage() != null
                && shadowOf(dialog()).getMessage().toString().contains(text));
    }

    private static void press(int button) {
        AlertDialog d = dialog();
        // Idling after the click runs whatever the button posted before the next step starts.
        d.getButton(button).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void aDiscountedTicketIsOrderedListedOpenedAndCancelled() throws Exception {
        // The "busTicket" intent from ServiceIntentFactory is opened as an AirBusDiscountActivity.
        AirBusDiscountActivity discount = open(
                ServiceIntentFactory.createIntent(RuntimeEnvironment.getApplication(), "busTicket", ""));
        discount.findViewById(R.id.tv_rush_buy_discount).performClick();
        waitDialog("恭喜您");
        press(DialogInterface.BUTTON_POSITIVE); // 激活
        waitDialog("激活成功");
        press(DialogInterface.BUTTON_POSITIVE); // 去购票
        Intent buy = next(discount);
        // The buy intent carries the activated code "BUS1001".
        assertEquals("BUS1001", buy.getStringExtra("activateCode"));

        AirBusActivity order = open(buy);
        ListView stations = (ListView) order.findViewById(R.id.internalListView);
        order.findViewById(R.id.tv_arrive_station).performClick();
        // The loop finds the position of the station named "公主坟"; if several rows match, the last
        // one wins.
        int gongzhufen = -1;
        for (int i = 0; i < stations.getAdapter().getCount(); i++)
            if ("公主坟".equals(((airport.api.Serverimpl.bcia.model.BusStations.Station) stations.getAdapter().getItem(i)).name))
                gongzhufen = i;
        stations.performItemClick(null, gongzhufen, gongzhufen);
        final TextView total = (TextView) order.findViewById(R.id.total_price);
        // With the code applied, the total for this station reads 10元.
        waitUntil(() -> total.getText().toString().equals("总计：10元"));
        order.findViewById(R.id.btn_ceate_order).performClick();
        waitDialog("立减优惠");
        press(DialogInterface.BUTTON_POSITIVE); // 确认支付
        // The payment cannot finish, so the app shows a toast and starts the next screen with the
        // new order id; peeking leaves that intent in place for next(order).
        waitUntil(() -> shadowOf(order).peekNextStartedActivity() != null);
        assertEquals("未安装微信，无法支付，订单未支付", ShadowToast.getTextOfLatestToast());
        String orderId = next(order).getStringExtra("orderID");

        BusOrderListActivity list = Robolectric.buildActivity(BusOrderListActivity.class).setup().get();
        final ListView orders = (ListView) list.findViewById(R.id.bus_order_listview);
        // The adapter may be unset until the list arrives, so both are checked; position 0 is
        // expected to be the order just created, and its id is compared below.
        waitUntil(() -> orders.getAdapter() != null && orders.getAdapter().getCount() >= 1);
        orders.performItemClick(null, 0, 0);
        Intent open = next(list);
        assertEquals(orderId, open.getStringExtra("orderID"));
        final BusOrderDetailActivity detail = open(open);
        final TextView state = (TextView) detail.findViewById(R.id.bus_order_state);
        waitUntil(() -> state.getText().toString().equals("未支付"));
        assertEquals("总价: 10元", ((TextView) detail.findViewById(R.id.tv_price)).getText().toString());
        // onPointClick is called directly rather than through a view; the dialog it opens confirms
        // the cancellation.
        detail.onPointClick();
        waitUntil(() -> dialog() != null && dialog().isShowing());
        press(DialogInterface.BUTTON_POSITIVE); // 取消订单
        waitUntil(() -> state.getText().toString().equals("已取消"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_bus_orderid).getVisibility());
    }

    @Test
    public void aGivenUpCodeCannotBeActivated() throws Exception {
        // Built without an intent, unlike the first test.
        AirBusDiscountActivity discount = Robolectric.buildActivity(AirBusDiscountActivity.class).setup().get();
        discount.findViewById(R.id.tv_rush_buy_discount).performClick();
        waitDialog("恭喜您");
        press(DialogInterface.BUTTON_NEGATIVE); // 放弃
        waitUntil(() -> "已放弃优惠资格".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) discount.findViewById(R.id.et_activate_key)).setText("BUS1001");
        discount.findViewById(R.id.tv_activate_discount).performClick();
        waitDialog("已使用过优惠资格");
    }
}
