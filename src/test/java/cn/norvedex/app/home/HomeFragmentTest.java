package cn.norvedex.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.List;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.norvedex.R;
import cn.norvedex.app.flight.FlightDetailFragment;
import cn.norvedex.app.flight.FlightFragment;
import cn.norvedex.app.flight.model.IFlightRetrofit;
import cn.norvedex.app.foodDrink.DishListFragment;
import cn.norvedex.app.index.IndexActivity;
import cn.norvedex.app.index.Screen;
import cn.norvedex.app.user.NoticeFragment;
import cn.norvedex.kit.http.HttpClient;
import cn.norvedex.kit.http.RequestBean;
import cn.norvedex.kit.ui.AgentActivity;
import cn.norvedex.utils.jutils.JUtils;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /** 今天第 n 个班期的航班 id（替身服务器的编号） */
    private static int todaysFlight(int n) {
        return (int) LocalDate.now().toEpochDay() * 100 + n;
    }

    /** 登录的用户 7 关注今天的两个航班，打开主界面等首页加载完 */
    private IndexActivity homeOfAUserWithTwoFollows() throws Exception {
        StandInServer.start();
        JUtils.getSharedPreference().putString("login_user_id", "7");
        for (int n = 1; n <= 2; n++) {
            RequestBean bean = new RequestBean();
            bean.addParams("flightId", todaysFlight(n));
            bean.addParams("type", n - 1);
            assertEquals(200, HttpClient.create(IFlightRetrofit.class).addAttention(bean.getParams())
                    .toBlocking().first().code);
        }
        final IndexActivity main = Robolectric.buildActivity(IndexActivity.class).setup().get();
        Screen.waitFor("the home page", () -> ((TextView) main.findViewById(R.id.tv_notice)).length() > 0
                && ((ViewPager) main.findViewById(R.id.vpAnnounce)).getAdapter().getCount() == 3);
        return main;
    }

    /** 点一下，打开调用方的 Intent，回它显示的 Fragment */
    private static Fragment open(View view, int code) {
        view.performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(code, intent.getIntExtra(AgentActivity.EXTRA_CODE, 0));
        return Robolectric.buildActivity(AgentActivity.class, intent).setup().get()
                .getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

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
        assertTrue(((RadioButton) ((RadioGroup) main.findViewById(R.id.ll_announce_spot)).getChildAt(0)).isChecked());

        List<String> texts = Screen.texts(main.findViewById(R.id.vpAnnounce));
        assertTrue(texts.toString(), texts.contains("18℃"));
        assertTrue(texts.toString(), texts.contains("T3 出租车候车约8分钟  T2 出租车候车约2分钟"));
        assertTrue(texts.toString(), texts.contains("CA1501"));
    }

    @Test
    public void opensFlightDetailNoticesShopsAndTheFlightTab() throws Exception {
        IndexActivity main = homeOfAUserWithTwoFollows();
        AnnouceFragment_2 page = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof AnnouceFragment_2 && page == null) {
                page = (AnnouceFragment_2) f;
            }
        }
        Fragment detail = open(page.getView().findViewById(R.id.flight_view), 263);
        assertTrue(detail instanceof FlightDetailFragment);
        assertEquals(todaysFlight(1), detail.getArguments().getInt("com.qianseit.westore.EXTRA_VALUE"));

        Fragment notices = open(main.findViewById(R.id.btn_message), 272);
        assertTrue(notices instanceof NoticeFragment);
        assertTrue(notices.getArguments().getBoolean("home"));

        Fragment shop = open(((ViewGroup) main.findViewById(R.id.gl_menu)).getChildAt(0), 256);
        assertTrue(shop instanceof DishListFragment);
        assertEquals("s1", shop.getArguments().getString("com.qianseit.westore.EXTRA_VALUE"));

        // 天气页的关注图标切到航班页
        main.findViewById(R.id.attention).performClick();
        Screen.waitFor("the flight tab", () -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof FlightFragment && f.isVisible()) {
                    return true;
                }
            }
            return false;
        });
    }
}
