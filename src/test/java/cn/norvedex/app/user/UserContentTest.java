/*
 * Checks notices, personal messages, the order list and the suggestion and FAQ screens for user
 * "1", logged in through UserTestBase. Notice and message pages are child fragments of the
 * AgentActivity's fragment, so list and titles search those children by their category argument.
 * Orders are read from the rows the RecyclerView has laid out, and tap sends a real touch pair
 * through the window. Each server-backed result is awaited with waitUntil before it is asserted.
 */
package cn.norvedex.app.user;

import static com.zenlano.StartSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.norvedex.R;
import cn.norvedex.app.user.model.entity.AirMessage;
import cn.norvedex.kit.ui.AgentActivity;

@RunWith(RobolectricTestRunner.class)
public class UserContentTest extends UserTestBase {

    /** 公告或我的消息里类别为 filter 的那页列表 */
    private static ListView list(AgentActivity a, String filter) {
        // The host is the fragment in fragment_container; each child page carries its category in
        // its arguments under the given key.
        Fragment host = a.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            // Pages whose view is not yet created are skipped, so null comes back until the wanted
            // page is laid out; every child is assumed to have arguments.
            if (filter.equals(f.getArguments().getString("com.qianseit.westore.EXTRA_VALUE")) && f.getView() != null) {
                return (ListView) f.getView().findViewById(R.id.listView);
            }
        }
        return null;
    }

    private static List<String> titles(AgentActivity a, String filter) {
        ListView list = list(a, filter);
        List<String> titles = new ArrayList<>();
        // A missing list gives an empty result rather than null, so size conditions can be polled
        // before the page exists.
        if (list == null) {
            return titles;
        }
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            titles.add(((AirMessage) list.getAdapter().getItem(i)).title);
        }
        return titles;
    }

    @Test
    public void readNoticesAndMessagesAndDeleteOne() throws Exception {
        logInAs("1", "13800000000");
        AgentActivity notice = open(272);
        View root = notice.findViewById(R.id.fragment_container);
        // 公告页（第二页）和航班提醒页
        waitUntil(() -> titles(notice, "1").size() == 2 && titles(notice, "0").size() == 1);
        assertTrue(((RadioButton) root.findViewById(R.id.radio_notice)).isChecked());
        assertEquals("[安检提示, 停车场公告]", titles(notice, "1").toString());

        // Selection mode is turned on first. Item 0 is then marked, and delete asks for
        // confirmation in an AlertDialog whose positive button confirms.
        click(root, R.id.select);
        list(notice, "1").performItemClick(null, 0, 0);
        click(root, R.id.delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> titles(notice, "1").size() == 1);
        assertEquals("[停车场公告]", titles(notice, "1").toString());
        // 服务器上本人已看不到它，重新打开也一样
        AgentActivity again = open(272);
        waitUntil(() -> titles(again, "1").size() == 1);

        // 我的消息：只有本人的，点开详情
        AgentActivity messages = open(283);
        // Only one message in category "2" belongs to this user; clicking it starts a detail
        // screen whose content field is then checked.
        waitUntil(() -> titles(messages, "2").size() == 1);
        list(messages, "2").performItemClick(null, 0, 0);
        AgentActivity detail = open(shadowOf(messages).getNextStartedActivity());
        assertEquals("您的云端面馆订单已送到登机口", text(detail.findViewById(R.id.fragment_container), R.id.content));
    }

    private static List<String> orderNames(AgentActivity a) {
        RecyclerView list = (RecyclerView) a.findViewById(R.id.recyclerView);
        List<String> names = new ArrayList<>();
        // Only rows the RecyclerView has laid out are read, so rows out of view are not counted;
        // each entry reads "name/status".
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(text(list.getChildAt(i), R.id.name) + "/" + text(list.getChildAt(i), R.id.order_status));
        }
        return names;
    }

    @Test
    public void listTheUsersOrdersByCategoryAndStatus() throws Exception {
        logInAs("1", "13800000000");
        AgentActivity orders = open(287);
        // 数据里的两张在前（先跑的餐饮测试下的单排在它们后面）
        waitUntil(() -> orderNames(orders).size() >= 2);
        assertEquals("[牛肉面/进行中, 拿铁/已完成]", orderNames(orders).subList(0, 2).toString());
        View root = orders.findViewById(R.id.fragment_container);
        // Each radio switches the filter and reloads; waiting for the exact result lets the reload
        // finish before anything is asserted.
        click(root, R.id.radio_done);
        waitUntil(() -> orderNames(orders).size() == 1);
        assertEquals("[拿铁/已完成]", orderNames(orders).toString());
        click(root, R.id.radio_ticket);
        waitUntil(() -> orderNames(orders).toString().equals("[机场大巴/已完成]"));
        click(root, R.id.radio_processing);
        waitUntil(() -> orderNames(orders).isEmpty());
    }

    /** 手指点在 view 的中间：触摸从窗口发下去，盖在它上面的视图先接住 */
    private static void tap(View view) throws InterruptedException {
        // Waiting for a width ensures the view is laid out. For example, a view at (100, 200)
        // sized 80x40 is touched at (140, 220).
        waitUntil(() -> view.getWidth() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Dispatching from the root view lets whatever view lies on top at that point receive the
        // touch. The up event is stamped 50 ms after the down, and idling afterwards runs the
        // click the touch posted.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sendASuggestionAndOpenTheFaq() throws Exception {
        logInAs("1", "13800000000");
        AgentActivity suggest = open(286);
        View form = suggest.findViewById(R.id.fragment_container);
        // An empty submit is refused locally with a toast, and the form stays open.
        tap(form.findViewById(R.id.submit));
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_content, "候机楼 WiFi 太慢 & 不稳定");
        tap(form.findViewById(R.id.submit));
        waitUntil(suggest::isFinishing);
        // The first feedback entry in the server data is taken as this submission; the space and
        // ampersand in the text check that it arrives unchanged.
        JsonElement sent = server.data().getAsJsonObject("user").getAsJsonArray("feedback").get(0);
        assertEquals("候机楼 WiFi 太慢 & 不稳定", sent.getAsJsonObject().get("content").getAsString());

        click(form, R.id.faq);
        AgentActivity faq = open(shadowOf(suggest).getNextStartedActivity());
        ListView list = (ListView) faq.findViewById(R.id.listView);
        // The FAQ list loads asynchronously. Each answer stays hidden until its item is clicked.
        waitUntil(() -> list.getChildCount() == 3);
        assertEquals("怎么找回密码？", text(list.getChildAt(0), R.id.question));
        View answer = list.getChildAt(0).findViewById(R.id.answer);
        assertFalse(answer.isShown());
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertTrue(answer.isShown());
    }
}
