/*
 * Robolectric tests for the food ordering flow against StandInServer, with user 1 logged in before
 * each test. A shop opened by fragment code 256 has dishes added and removed. Checkout then leads
 * to an order form whose totals come from the server, and the unpaid order shows in the order
 * list. A second test checks that checkout with an empty cart is refused and that a logged-out
 * user is sent to LoginActivity. Views are found by their displayed text through a recursive
 * search, and each new screen is built by hand from the intent the previous one started.
 */
package cn.norvedex.app.foodDrink;

import static com.zenlano.StartSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import cn.norvedex.R;
import cn.norvedex.app.foodDrink.popwindow.CartWindow;
import cn.norvedex.kit.ui.AgentActivity;
import cn.norvedex.kit.ui.LoginActivity;
import cn.norvedex.utils.jutils.JUtils;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class FoodDrinkTest {

    /**
     * The extra key under which openShop passes the shop id s1.
     */
    private static final String EV = "com.qianseit.westore.EXTRA_VALUE";

    @Before
    public void setUp() {
        StandInServer.start();
        JUtils.getSharedPreference().putString("login_user_id", "1");
    }

    /**
     * Depth-first search from root for the first TextView whose text equals the given text
     * exactly. It returns null when nothing matches, which the tests use to assert that something
     * is absent.
     */
    private static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = find(g.getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** 名为 dish 的菜品那一行里 id 为 button 的视图 */
    private static View rowButton(View list, String dish, int button) {
        // Assumes the dish name's TextView and the button share a parent. An unknown dish makes
        // find return null, so this throws a NullPointerException.
        return ((View) find(list, dish).getParent()).findViewById(button);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private AgentActivity open(Intent intent) {
        return Robolectric.buildActivity(AgentActivity.class, intent).setup().get();
    }

    /**
     * The page counts as loaded only once two texts from the shop data are both shown.
     */
    private AgentActivity openShop() throws InterruptedException {
        AgentActivity shop = open(AgentActivity.intentForFragment(RuntimeEnvironment.getApplication(), 256).putExtra(EV, "s1"));
        View root = shop.findViewById(R.id.fragment_container);
        waitUntil(() -> find(root, "牛肉面") != null && find(root, "面很筋道") != null);
        return shop;
    }

    /**
     * Runs from cart to payment. Two portions of one dish and one of another are added, one is
     * removed in the cart popup, and checkout produces server-side totals and points. The payment
     * is left unpaid, and the order shows in the order list with the amount due.
     */
    @Test
    public void shopCartCheckoutAndUnpaidOrder() throws Exception {
        AgentActivity shop = openShop();
        View root = shop.findViewById(R.id.fragment_container);
        assertEquals("云端面馆", text(root, R.id.name));
        RecyclerView menu = (RecyclerView) root.findViewById(R.id.menu_list);
        assertEquals(2, menu.getAdapter().getItemCount());
        assertNull(find(root, "卤蛋"));
        View dishes = root.findViewById(R.id.dish_list);

        rowButton(dishes, "牛肉面", R.id.increase).performClick();
        rowButton(dishes, "牛肉面", R.id.increase).performClick();
        rowButton(dishes, "炸酱面", R.id.increase).performClick();
        // Waits until the row shows 2 after two clicks. The cart badge then sums all rows: 2 + 1 =
        // 3.
        waitUntil(() -> "2".equals(text(((View) find(dishes, "牛肉面").getParent()), R.id.tv_count)));
        assertEquals("3", text(root.findViewById(R.id.rl_shopping_cart), R.id.tv_count));
        assertEquals("￥78.50", text(root, R.id.amount));
        assertEquals(View.VISIBLE, root.findViewById(R.id.calculate_layout).getVisibility());

        // 购物车里把牛肉面减一份
        root.findViewById(R.id.shopping_cart).performClick();
        // The cart popup is held in DishListFragment's private field window. It is read by
        // reflection because the test has no other handle on it.
        Field f = DishListFragment.class.getDeclaredField("window");
        f.setAccessible(true);
        CartWindow cart = (CartWindow) f.get(shop.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
        assertTrue(cart.isShowing());
        View cartView = cart.getContentView();
        waitUntil(() -> find(cartView, "牛肉面") != null);
        rowButton(cartView, "牛肉面", R.id.decrease).performClick();
        // Removing one portion drops the total from 78.50 to 50.50, so that dish costs 28.00 and
        // the other 22.50: 2 × 28.00 + 22.50 = 78.50.
        waitUntil(() -> "￥50.50".equals(text(cartView, R.id.amount)));
        assertEquals("2", text(root.findViewById(R.id.rl_shopping_cart), R.id.tv_count));

        // 结算：服务器按单价算金额，满 50 减 8，餐盒费每份 1 元
        cartView.findViewById(R.id.calculate).performClick();
        // Checkout starts the form asynchronously. peek waits without consuming the intent, which
        // getNextStartedActivity then takes.
        waitUntil(() -> shadowOf(shop).peekNextStartedActivity() != null);
        AgentActivity order = open(shadowOf(shop).getNextStartedActivity());
        View form = order.findViewById(R.id.fragment_container);
        assertEquals("￥50.50", text(form, R.id.amount));
        assertEquals("￥2.00", text(form, R.id.canhe_price));
        assertEquals("-￥8.00", text(form, R.id.man));
        // 50.50 + 2.00 − 8.00 = 44.50, where 2.00 is the box fee for the two portions.
        assertEquals("待支付￥44.50", text(form, R.id.unpaid));

        // 积分抵现：500 积分抵 5 元
        form.findViewById(R.id.cb_point).performClick();
        // 44.50 − 5.00 = 39.50.
        waitUntil(() -> "待支付￥39.50".equals(text(form, R.id.unpaid)));
        assertEquals("-￥5.00", text(form, R.id.point_price));

        ((TextView) form.findViewById(R.id.et_name)).setText("张三");
        ((TextView) form.findViewById(R.id.et_phone)).setText("13800000000");
        ((TextView) form.findViewById(R.id.et_address)).setText("C12 登机口");
        form.findViewById(R.id.radio_male).performClick();
        form.findViewById(R.id.radio_micro_msg).performClick();
        // Clears earlier toasts so the wait sees only the toast from this payment attempt.
        ShadowToast.reset();
        form.findViewById(R.id.btn_pay).performClick();
        waitUntil(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("待支付￥39.50", text(form, R.id.unpaid));
        // start() is called again to get the server object, whose in-memory data shows the last
        // order was stored with the phone entered above.
        JsonArray orders = StandInServer.start().data().getAsJsonObject("user").getAsJsonArray("orders");
        assertEquals("13800000000", orders.get(orders.size() - 1).getAsJsonObject().get("phone").getAsString());

        // 我的订单：这张未付的单列在餐饮的进行中里，金额是应付的
        View mine = open(AgentActivity.intentForFragment(RuntimeEnvironment.getApplication(), 287))
                .findViewById(R.id.fragment_container);
        mine.findViewById(R.id.radio_processing).performClick();
        waitUntil(() -> find(mine, "云端面馆") != null);
        // Climbs two parents from the shop name to reach the order's row, which holds the price
        // and status views.
        View placed = (View) find(mine, "云端面馆").getParent().getParent();
        assertEquals("￥39.50", text(placed, R.id.price));
        assertEquals("进行中", text(placed, R.id.order_status));
    }

    /**
     * With an empty cart, calculate_layout is gone and checkout only shows a toast. After
     * login_user_id is overwritten, the same button opens LoginActivity.
     */
    @Test
    public void checkoutRefusedWithEmptyCartAndAskedToLogInWhenLoggedOut() throws Exception {
        AgentActivity shop = openShop();
        View root = shop.findViewById(R.id.fragment_container);
        assertEquals(View.GONE, root.findViewById(R.id.calculate_layout).getVisibility());
        root.findViewById(R.id.btn_calculate).performClick();
        waitUntil(() -> "购物车是空的，请先选择菜品".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(shop).getNextStartedActivity());

        JUtils.getSharedPreference().putString("login_user_id", "");
        root.findViewById(R.id.btn_calculate).performClick();
        // The first press started nothing, so the next started activity here comes from the second
        // press.
        assertEquals(LoginActivity.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
    }
}
