/*
 * Robolectric tests for the home screen of IndexActivity, with user 7 following two of today's
 * flights. They check the banner, notice, menu pages and the announcement page for each followed
 * flight. They also check the links from the menu, from a flight's gate grid and from the notice
 * button. Finally they check that home reflects an unfollow and a server-side menu change after a
 * restart. Each test calls homeOfAUserWithTwoFollows first: it starts StandInServer, registers the
 * follows through the app's HTTP client, and keeps the activity controller in home. tearDown stops
 * the server after each test.
 */
package cn.norvedex.app.home;

import static com.zenlano.StartSupport.idleFor;
import static com.zenlano.StartSupport.visibleTexts;
import static com.zenlano.StartSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.norvedex.R;
import cn.norvedex.app.flight.FlightFragment;
import cn.norvedex.app.flight.model.IFlightRetrofit;
import cn.norvedex.app.index.IndexActivity;
import cn.norvedex.app.user.NoticeFragment;
import cn.norvedex.kit.http.HttpClient;
import cn.norvedex.kit.http.RequestBean;
import cn.norvedex.kit.ui.AgentActivity;
import cn.norvedex.utils.jutils.JUtils;
import com.google.gson.JsonArray;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Kept as a field so a test can pause, stop, restart and resume the same home activity.
     */
    private ActivityController<IndexActivity> home;

    @After
    public void tearDown() {
        // start() returns the running server, which is stopped here so that the next test starts
        // its own.
        StandInServer.start().stop();
    }

    /** 今天第 n 个班期的航班 id（替身服务器的编号） */
    private static int todaysFlight(int n) {
        // The cast applies to the epoch day before the multiply, so the arithmetic is int.
        // Example: epoch day 20000 and n = 2 give 2000002.
        return (int) LocalDate.now().toEpochDay() * 100 + n;
    }

    /** 登录的用户 7 关注今天的两个航班，打开主界面等首页加载完 */
    private IndexActivity homeOfAUserWithTwoFollows() throws Exception {
        StandInServer.start();
        JUtils.getSharedPreference().putString("login_user_id", "7");
        // Follows today's flights 1 and 2 with types 0 and 1. toBlocking makes each call finish,
        // with code 200, before the home screen is built.
        for (int n = 1; n <= 2; n++) {
            RequestBean bean = new RequestBean();
            bean.addParams("flightId", todaysFlight(n));
            bean.addParams("type", n - 1);
            assertEquals(200, HttpClient.create(IFlightRetrofit.class).addAttention(bean.getParams())
                    .toBlocking().first().code);
        }
        home = Robolectric.buildActivity(IndexActivity.class).setup();
        final IndexActivity main = home.get();
        // Home counts as loaded once the notice has text and the announcement pager has three
        // pages. After one unfollow the third test sees two pages, so each followed flight adds
        // one.
        waitUntil(() -> ((TextView) main.findViewById(R.id.tv_notice)).length() > 0
                && ((ViewPager) main.findViewById(R.id.vpAnnounce)).getAdapter().getCount() == 3);
        return main;
    }

    /** 点一下，打开调用方的 Intent（编号为 code）的界面 */
    private static AgentActivity open(View view, int code) {
        view.performClick();
        return next(code);
    }

    /**
     * Consumes the application's next started intent, checks its EXTRA_CODE and builds an
     * AgentActivity from it. A missing code reads as 0 and fails the check.
     */
    private static AgentActivity next(int code) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(code, intent.getIntExtra(AgentActivity.EXTRA_CODE, 0));
        return Robolectric.buildActivity(AgentActivity.class, intent).setup().get();
    }

    private static Fragment shown(AgentActivity agent) {
        return agent.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** 公告栏滑到第 n 页 */
    private static void slideTo(ViewPager pages, int n) throws Exception {
        // Passing false jumps straight to page n, and the 50 ms idle lets that page's views attach
        // before texts are read.
        pages.setCurrentItem(n, false);
        idleFor(50);
    }

    /** 首页的公告栏或导航一页页滑过去，屏幕上出现过的文字 */
    private static List<String> pageTexts(IndexActivity main, int pagerId) throws Exception {
        ViewPager pages = (ViewPager) main.findViewById(pagerId);
        // 导航在公告栏下面，先把它滚进屏幕
        pages.requestRectangleOnScreen(new Rect(0, 0, pages.getWidth(), pages.getHeight()), true);
        List<String> texts = new ArrayList<>();
        for (int n = 0; n < pages.getAdapter().getCount(); n++) {
            slideTo(pages, n);
            // Texts are collected after each slide, so texts from every page are gathered,
            // duplicates included.
            texts.addAll(visibleTexts(pages));
        }
        return texts;
    }

    /** 首页上关注的航班 flightNo 那一页（公告栏滑到它） */
    private static View flightPage(IndexActivity main, String flightNo) throws Exception {
        ViewPager pages = (ViewPager) main.findViewById(R.id.vpAnnounce);
        // Slides to each page before checking, then returns the flight_view of the first
        // AnnouceFragment_2 whose visible texts contain flightNo. It throws an AssertionError
        // after the last page if none matches.
        for (int n = 0; n < pages.getAdapter().getCount(); n++) {
            slideTo(pages, n);
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof AnnouceFragment_2 && visibleTexts(f.getView()).contains(flightNo)) {
                    return f.getView().findViewById(R.id.flight_view);
                }
            }
        }
        throw new AssertionError("no page of " + flightNo);
    }

    /** 店铺页：头部、菜品，商家页的地址和营业时间，没有盖在上面的错误页 */
    private static void showsTheShop(AgentActivity shop) throws Exception {
        View page = shop.findViewById(R.id.fragment_container);
        waitUntil(() -> visibleTexts(page).contains("牛肉面"));
        ViewPager tabs = (ViewPager) page.findViewById(R.id.viewPager);
        page.findViewById(R.id.radio_merchant).performClick();
        // 商家页平滑滑进来；Robolectric 不画界面，这里替每一帧推动滚动
        waitUntil(() -> {
            tabs.computeScroll();
            // The scroll has settled when scrollX equals the current page index times the pager
            // width, for example 1080 for page 1 of a pager 1080 pixels wide.
            return tabs.getScrollX() == tabs.getCurrentItem() * tabs.getWidth();
        });
        List<String> texts = visibleTexts(shop.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("云端面馆", "T3航站楼二层出发层E区", "06:00-22:00")));
        // No network error text may show over the shop.
        assertFalse(texts.toString(), texts.contains("网络连接失败，请重试"));
    }

    /**
     * Checks the loaded home screen: banner item count, notice text, menu pages and dots, the
     * selected first announcement dot, and texts gathered from every announcement page.
     */
    @Test
    public void showsBannerMenuPagesNoticeWeatherAndOnePagePerFollowedFlight() throws Exception {
        IndexActivity main = homeOfAUserWithTwoFollows();
        assertEquals(3, ((BGABanner) main.findViewById(R.id.banner_home_content)).getItemCount());
        assertEquals("今日航班运行正常", ((TextView) main.findViewById(R.id.tv_notice)).getText().toString());
        // 13 项导航，每页 6 项：3 页，第一页的圆点选中
        assertEquals(3, ((ViewPager) main.findViewById(R.id.vpMenu)).getAdapter().getCount());
        RadioGroup menuDots = (RadioGroup) main.findViewById(R.id.ll_menu_spot);
        assertEquals(3, menuDots.getChildCount());
        assertTrue(((RadioButton) menuDots.getChildAt(0)).isChecked());
        // The announcement pager's first dot is also selected at start.
        assertTrue(((RadioButton) ((RadioGroup) main.findViewById(R.id.ll_announce_spot)).getChildAt(0)).isChecked());

        List<String> texts = pageTexts(main, R.id.vpAnnounce);
        assertTrue(texts.toString(), texts.contains("18℃"));
        assertTrue(texts.toString(), texts.contains("T3 出租车候车约8分钟  T2 出租车候车约2分钟"));
        assertTrue(texts.toString(), texts.contains("CA1501"));
    }

    @Test
    public void opensTheShopFromTheMenuAndFromAFollowedFlightsGateNoticesAndTheFlightTab() throws Exception {
        IndexActivity main = homeOfAUserWithTwoFollows();
        showsTheShop(open(((ViewGroup) main.findViewById(R.id.gl_menu)).getChildAt(0), 256));

        AgentActivity detail = open(flightPage(main, "CA1501"), 263);
        // The detail receives the followed flight's id, todaysFlight(1), in its arguments under
        // the EXTRA_VALUE key.
        assertEquals(todaysFlight(1), shown(detail).getArguments().getInt("com.qianseit.westore.EXTRA_VALUE"));
        BGABanner gate = (BGABanner) detail.findViewById(R.id.bgaBanner);
        waitUntil(() -> gate.getItemCount() > 0);
        ((GridView) gate.getItemView(0).findViewById(R.id.gridView)).performItemClick(null, 0, 0);
        // The grid click starts the shop from the detail activity, and next reads it from the
        // application's recorded intents.
        showsTheShop(next(256));

        Fragment notices = shown(open(main.findViewById(R.id.btn_message), 272));
        assertTrue(notices instanceof NoticeFragment);
        assertTrue(notices.getArguments().getBoolean("home"));

        // 天气页的关注图标切到航班页
        main.findViewById(R.id.attention).performClick();
        // Passes once any attached FlightFragment is visible.
        waitUntil(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof FlightFragment && f.isVisible()) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void afterAnUnfollowAndAMenuChangeHomeShowsOnlyTheFlightsStillFollowedAndTheNewMenu() throws Exception {
        IndexActivity main = homeOfAUserWithTwoFollows();
        AgentActivity detail = open(flightPage(main, "CA1501"), 263);
        // Home is paused and stopped while the detail is in front, so the later restart and resume
        // are what bring home back.
        home.pause().stop();
        // 详情开着时服务器的导航变了：第一项改名，最后一项（服务热线）去掉，剩 12 项 2 页
        JsonArray menu = StandInServer.start().data().getAsJsonObject("home").getAsJsonArray("navigation");
        menu.get(0).getAsJsonObject().addProperty("name", "新开面馆");
        menu.remove(menu.size() - 1);
        // Unfollows CA1501, todaysFlight(1), through the detail's options menu and its confirm
        // dialog.
        shadowOf(detail).clickMenuItem(R.id.flight_cancel);
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_follow).performClick();
        waitUntil(() -> "取消关注成功".equals(ShadowToast.getTextOfLatestToast()));
        detail.onBackPressed();
        home.restart().resume();
        ViewPager pages = (ViewPager) main.findViewById(R.id.vpAnnounce);
        // The pager shrinks from three pages to two after the unfollow, and the wait allows for
        // the reload being asynchronous.
        waitUntil(() -> pages.getAdapter().getCount() == 2);
        List<String> texts = pageTexts(main, R.id.vpAnnounce);
        assertTrue(texts.toString(), texts.contains("MU5102") && !texts.contains("CA1501"));
        waitUntil(() -> ((ViewPager) main.findViewById(R.id.vpMenu)).getAdapter().getCount() == 2);
        RadioGroup menuDots = (RadioGroup) main.findViewById(R.id.ll_menu_spot);
        assertTrue(menuDots.getChildCount() == 2 && ((RadioButton) menuDots.getChildAt(0)).isChecked());
        texts = pageTexts(main, R.id.vpMenu);
        assertTrue(texts.toString(), texts.contains("新开面馆") && texts.contains("医疗急救")
                && !texts.contains("云端面馆") && !texts.contains("服务热线"));
        // 旧的导航页不留在界面里
        long menuPages = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeMenuFragment).count();
        assertEquals(2, menuPages);
    }
}
