/*
 * Robolectric tests of the card-voucher center, opened through ServiceIntentFactory with the
 * "cardVoucher" key. Before each test, setUp starts a server and stores userID "1" in the
 * "user_info" preferences; tearDown stops that server afterwards. Both tests wait for views that
 * asynchronous loads fill. The first test covers cards, tickets with their expandable "more" row,
 * and the all-tickets list. The second test points the "airport.server" property at a port where
 * nothing listens, waits for the error view, restores the address and taps the error view to load
 * again.
 */
package com.zenlano.cardVoucher;

import static com.zenlano.StartSupport.waitUntil;
import static com.zenlano.viewPager.services.ServiceScreensTest.next;
import static com.zenlano.viewPager.services.ServiceScreensTest.open;
import static org.junit.Assert.assertEquals;

import airport.api.Ui.Load.BCIAProgressView;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlano.R;
import com.zenlano.viewPager.services.ServiceIntentFactory;

import java.net.ServerSocket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** 卡券中心：卡、电子票、优惠券，展开其余的，全部电子票 */
@RunWith(RobolectricTestRunner.class)
public class CardVoucherTest {

    /**
     * Kept as a field so tearDown can stop the same instance that setUp started.
     */
    private StandInServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Before
    public void setUp() {
        server = StandInServer.start();
        // commit() writes synchronously, so the userID is stored before any screen in the test
        // opens.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_info", Context.MODE_PRIVATE).edit()
                .putString("userID", "1").commit();
    }

    @Test
    public void cardsTicketsAndVouchersAreShown() throws Exception {
        Activity center = open(ServiceIntentFactory.createIntent(RuntimeEnvironment.getApplication(), "cardVoucher", ""));
        final View cards = center.findViewById(R.id.cardPart), tickets = center.findViewById(R.id.ticketPart);
        final View vouchers = center.findViewById(R.id.voucherPart);
        // The parts fill asynchronously, so the test waits until the voucher part has its single
        // row before counting the others.
        waitUntil(() -> rows(vouchers) == 1);
        assertEquals(1, rows(cards));
        // 卡的图（数据里只有路径 /img/card_gold.png）由服务器给出，显示出来
        ImageView card = (ImageView) ((ViewGroup) cards.findViewById(R.id.listView)).getChildAt(0).findViewById(R.id.itemImg);
        waitUntil(() -> card.getDrawable() != null);
        assertEquals(2, rows(tickets));
        TextView more = (TextView) tickets.findViewById(R.id.moreText);
        // Two of the three tickets are shown, and the more text names the one left over.
        assertEquals("显示其余1张", more.getText().toString());
        more.performClick();
        assertEquals(3, rows(tickets));
        // Once expanded, all three rows are listed and the more row is hidden.
        assertEquals(View.GONE, tickets.findViewById(R.id.moreView).getVisibility());

        tickets.findViewById(R.id.allList).performClick();
        // next(center) takes the intent that the all-list click started, and open() starts that
        // screen.
        Activity all = open(next(center));
        final ListView list = (ListView) all.findViewById(R.id.ticketList);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
    }

    @Test
    public void withoutTheServerTheErrorShowsAndATapOnItAsksAgain() throws Exception {
        // Binding port 0 takes a free port, and closing it at once leaves a port where nothing
        // listens, so requests to it fail.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("airport.server", "http://127.0.0.1:" + closed.getLocalPort());
        }
        Activity center;
        BCIAProgressView progress;
        try {
            center = open(ServiceIntentFactory.createIntent(RuntimeEnvironment.getApplication(), "cardVoucher", ""));
            progress = (BCIAProgressView) center.findViewById(R.id.progressView);
            waitUntil(() -> progress.errorView.getVisibility() == View.VISIBLE);
        } finally {
            // Restoring in finally means the retry, and any test that runs later, reach the
            // running server even if the wait above failed.
            System.setProperty("airport.server", server.url());
        }
        // The address is valid again by now, so this tap's request succeeds, fills the vouchers
        // and hides the progress view.
        progress.errorView.performClick();
        final View vouchers = center.findViewById(R.id.voucherPart);
        waitUntil(() -> rows(vouchers) == 1);
        assertEquals(View.GONE, progress.getVisibility());
    }

    /**
     * Counts the child views added to the part's listView, so the count is the rows actually laid
     * out rather than the adapter size.
     */
    private static int rows(View part) {
        return ((ViewGroup) part.findViewById(R.id.listView)).getChildCount();
    }
}
