/*
 * Covers registration, login, password change and reset, the order and luggage order lists with
 * their detail screens, and private messages, all through Robolectric activities against
 * StandInServer. The public static helpers (toast, start, type, text, loginWorks, sentCode) are
 * also imported by other test classes, so changing their signatures affects those classes too.
 * Tests that need a user call signIn to store a userID before building the screen. Server replies
 * are awaited with waitUntil, which polls a toast text, a finishing flag or a view's text.
 */
package com.zenlano.menu.personalCenter;

import static com.zenlano.StartSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlano.R;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** Log in, register, passwords, orders, luggage orders and private messages against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterTest {

    @Before
    public void setUp() {
        StandInServer.start();
    }

    public static boolean toast(String text) {
        // Only the most recent toast is compared. A toast from an earlier step keeps matching
        // until a newer one replaces it. With no toast shown yet, the latest text is null and
        // equals returns false.
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup runs create, start, post-create, resume and visible, so the returned activity has
        // its views attached and its startup requests already sent.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The cast and the call fail with ClassCastException if the id is not an EditText, and with
     * NullPointerException if the activity has no view with that id.
     */
    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Only userID is written. It is committed synchronously so the next activity built reads it.
     */
    private static void signIn(String userId) {
        RuntimeEnvironment.getApplication().getSharedPreferences("user_info", Context.MODE_PRIVATE).edit()
                .putString("userID", userId).commit();
    }

    /**
     * The login click is made but not awaited; callers decide whether to wait for a refusal toast
     * or for the form to finish.
     */
    private static LoginActivity login(String phone, String password) {
        LoginActivity a = start(LoginActivity.class, new Intent());
        type(a, R.id.et_mobile, phone);
        type(a, R.id.et_password, password);
        a.findViewById(R.id.btn_login).performClick();
        return a;
    }

    private static void loginRefused(String phone, String password) throws InterruptedException {
        LoginActivity a = login(phone, password);
        waitUntil(() -> toast("手机号或密码错误"));
        // A refused login keeps the form open: after the error toast, the activity is not
        // finishing.
        assertFalse(a.isFinishing());
    }

    public static Intent loginWorks(String phone, String password) throws InterruptedException {
        LoginActivity a = login(phone, password);
        waitUntil(a::isFinishing);
        // getNextStartedActivity takes the Intent that the finished login started off the shadow's
        // queue and returns it to the caller. The test checks that this Intent targets
        // PersonalCenterActivity.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void registerLogInAndSeeThePersonalCenter() throws Exception {
        LoginActivity login = start(LoginActivity.class, new Intent());
        login.findViewById(R.id.btn_register).performClick();
        // The Intent started by the register button is the one used to build RegisterActivity, so
        // any extras the login screen adds reach the form.
        RegisterActivity register = start(RegisterActivity.class, shadowOf(login).getNextStartedActivity());
        register.findViewById(R.id.tv_exemption).performClick();
        assertEquals(register.getString(R.string.menu_activity_html_title),
                shadowOf(register).getNextStartedActivity().getStringExtra("webTitle"));
        type(register, R.id.et_mobile, "13911112222");
        register.findViewById(R.id.tv_identifyingCode).performClick();
        waitUntil(() -> toast("验证码已发送"));
        // A wrong code is sent first and must be refused with its toast before the real code is
        // tried.
        type(register, R.id.et_identifyingCode, "0000");
        type(register, R.id.et_password, "first12");
        register.findViewById(R.id.btn_register).performClick();
        waitUntil(() -> toast("验证码错误"));
        // Code keys combine a flow prefix with the mobile; here it is reg:, while Wi-Fi uses wifi:
        // and password reset uses pwd:.
        type(register, R.id.et_identifyingCode, sentCode("reg:13911112222"));
        register.findViewById(R.id.btn_register).performClick();
        waitUntil(register::isFinishing);

        // The wrong password is refused before the right one is accepted, so both outcomes of the
        // same new account are checked.
        loginRefused("13911112222", "wrong12");
        Intent center = loginWorks("13911112222", "first12");
        assertEquals(PersonalCenterActivity.class.getName(), center.getComponent().getClassName());
        PersonalCenterActivity activity = start(PersonalCenterActivity.class, center);
        assertEquals("13911112222", text(activity, R.id.tv_user_phone));
        activity.findViewById(R.id.pc_orders).performClick();
        Intent orders = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivateOrderListActivity.class.getName(), orders.getComponent().getClassName());
        // The new user's id is assigned by the server, so only its prefix is checked.
        assertTrue(orders.getStringExtra("userID").startsWith("z"));
    }

    @Test
    public void loginWithAnEmptyFieldIsRefusedBeforeAnyRequest() {
        LoginActivity a = login("", "abc123");
        // The assertion runs without waiting, so the empty-field toast is raised directly in the
        // click handler, before any request is sent.
        assertTrue(toast("请输入手机号"));
        a = login("13900000001", "");
        assertTrue(toast("请输入密码"));
        // Idling the main looper runs any posted work. The form is still not finishing afterwards,
        // so no login went through for the empty fields.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(a.isFinishing());
    }

    @Test
    public void revisedAndResetPasswordsAreTheOnesThatWork() throws Exception {
        signIn("z2");
        RevisePasswordActivity revise = start(RevisePasswordActivity.class, new Intent());
        type(revise, R.id.et_originalPassword, "nope123");
        type(revise, R.id.et_newPassword, "next456");
        type(revise, R.id.et_confirmPassword, "next456");
        revise.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> toast("原密码错误"));
        // After the wrong original password is refused, the same form is resubmitted with the
        // correct one, reusing the new and confirm fields already typed.
        type(revise, R.id.et_originalPassword, "xyz789");
        revise.findViewById(R.id.btn_submit).performClick();
        waitUntil(revise::isFinishing);
        // The old password no longer works and the new one does, so the change took effect on the
        // server.
        loginRefused("13900000002", "xyz789");
        loginWorks("13900000002", "next456");

        // No phone is typed on the reset screen. The number passed in defPhone is the one the code
        // is sent to, as the pwd: key read by sentCode shows.
        Intent forget = new Intent().putExtra("defPhone", "13900000002");
        RegisterByForgetPasswordActivity reset = start(RegisterByForgetPasswordActivity.class, forget);
        reset.findViewById(R.id.tv_identifyingCode).performClick();
        waitUntil(() -> toast("验证码已发送"));
        type(reset, R.id.et_identifyingCode, sentCode("pwd:13900000002"));
        type(reset, R.id.et_password, "reset789");
        reset.findViewById(R.id.btn_register).performClick();
        waitUntil(reset::isFinishing);
        loginRefused("13900000002", "next456");
        loginWorks("13900000002", "reset789");
    }

    @Test
    public void ordersAreTheUsersOwnAndOpenInTheirDetail() throws Exception {
        signIn("z1");
        PrivateOrderListActivity list = start(PrivateOrderListActivity.class, new Intent().putExtra("userID", "z1"));
        ListView listView = (ListView) list.findViewById(R.id.listView);
        // The list has header views, so its adapter is a HeaderViewListAdapter. The OrderAdapter
        // inside it counts only its own rows, day rows and orders, without the headers.
        OrderAdapter adapter = (OrderAdapter) ((HeaderViewListAdapter) listView.getAdapter()).getWrappedAdapter();
        waitUntil(() -> adapter.getCount() > 0);
        // three orders of z1 (none of z2's) under their two days, newest first
        assertEquals(5, adapter.getCount());
        // Item 0 is a day row, so the first order sits at index 1.
        assertEquals("O1001", adapter.getItem(1).optString("orderId"));
        // performItemClick positions count header views. The first order is therefore at header
        // count plus one; with one header that is position 2.
        int first = listView.getHeaderViewsCount() + 1;
        listView.performItemClick(null, first, 0);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(OrderDetailDinngActivity.class.getName(), detail.getComponent().getClassName());
        // The dining detail receives its order type as an int extra, and 0 is expected for this
        // order.
        assertEquals(0, detail.getIntExtra("orderTypeDetailDinng", -1));
        OrderDetailDinngActivity dinng = start(OrderDetailDinngActivity.class, detail);
        waitUntil(() -> text(dinng, R.id.order_detail_orderName).equals("云端面馆 双人餐"));
        assertEquals("已受理", text(dinng, R.id.order_detail_status));

        // a general order is cancelled through the right button, and shows so when opened again
        Intent general = new Intent().putExtra("orderIDDetailDinng", "O1003");
        OrderDetailActivity order = start(OrderDetailActivity.class, general);
        waitUntil(() -> text(order, R.id.order_detail_status).equals("已预定"));
        assertEquals("取消订单", text(order, R.id.myside_titleview_ib_point));
        order.findViewById(R.id.myside_titleview_ib_point).performClick();
        waitUntil(order::isFinishing);
        OrderDetailActivity again = start(OrderDetailActivity.class, general);
        // Reopening the same id shows the cancelled status, so the cancellation was stored on the
        // server and not only shown on the closed screen.
        waitUntil(() -> text(again, R.id.order_detail_status).equals("已取消"));
    }

    @Test
    public void luggageOrdersListPageByPageAndOpen() throws Exception {
        signIn("z1");
        LuggageOrderListActivity list = start(LuggageOrderListActivity.class, new Intent());
        waitUntil(() -> list.adapter.getCount() == 2);
        // the page brought orders, so the next one is asked for on load-more
        assertEquals(2, list.currentPage);
        ListView listView = list.listView;
        View unpaid = list.adapter.getView(0, null, listView);
        TextView status = (TextView) unpaid.findViewById(R.id.tv_luggage_order_status);
        assertEquals("待支付", status.getText().toString());
        assertTrue(status.hasOnClickListeners());
        // the row recycled for a finished order no longer pays
        View finished = list.adapter.getView(1, unpaid, listView);
        assertEquals("已完成", status.getText().toString());
        assertFalse(status.hasOnClickListeners());
        assertTrue(finished == unpaid);

        // With no day rows in this list, position header count is the first luggage order.
        listView.performItemClick(null, listView.getHeaderViewsCount(), 0);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals("L1001", detail.getStringExtra("luggageOrderID"));
        // without a detail (none came for an unknown order) cancel does nothing
        start(LuggageOrderDetailActivity.class, new Intent().putExtra("luggageOrderID", "L9"))
                .findViewById(R.id.myside_titleview_ib_point).performClick();
        // The detail screen takes the order id from the luggageOrderID extra that the list click
        // set.
        LuggageOrderDetailActivity activity = start(LuggageOrderDetailActivity.class, detail);
        waitUntil(() -> text(activity, R.id.luggage_order_detail_status).equals("待支付"));
        assertEquals("出发位置： T3 F层 8号门", text(activity, R.id.luggage_order_detail_orderPlace_key));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.luggage_order_detail_pay).getVisibility());
    }

    @Test
    public void privateMessagesAreTheUsersOwnUnderTheirDays() throws Exception {
        signIn("z1");
        PrivateMessageListActivity list = start(PrivateMessageListActivity.class, new Intent());
        waitUntil(() -> list.adapter.getCount() > 0);
        // Four rows make two days of messages. Items 0 and 2 are day rows, so item 2 has no
        // content, while item 1 is a message.
        assertEquals(4, list.adapter.getCount());
        assertEquals("2024-05-02", list.adapter.getItem(0).sortTime);
        assertEquals("您关注的航班CA1501已登机", list.adapter.getItem(1).content);
        assertNull(list.adapter.getItem(2).content);
        // page reads 2 once the first page has landed.
        assertEquals(2, list.page);
    }

    /** 替身服务器发给该号码的验证码 */
    public static String sentCode(String key) {
        // The code is read from the zenCodes object in the server data. Gson's get returns null
        // for a missing key, so asking before the code request has completed fails with a
        // NullPointerException.
        return StandInServer.start().data().getAsJsonObject("zenCodes").get(key).getAsString();
    }
}
