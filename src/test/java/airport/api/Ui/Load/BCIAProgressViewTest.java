package airport.api.Ui.Load;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import airport.api.R;
import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Serverimpl.bcia.ServerApi;
import airport.api.Serverimpl.bcia.model.CardVoucherModel;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Reply;
import server.StandInServer;

/** 进度视图上的请求：进度、回答交给调用方、服务器不通时的出错和重试 */
@RunWith(RobolectricTestRunner.class)
public class BCIAProgressViewTest {

    private StandInServer server;
    private BCIAProgressView view;
    private final List<ServerResponse> answers = new ArrayList<ServerResponse>();

    @Before
    public void setUp() {
        server = StandInServer.start();
        // 电子票：每个用户一张，图片地址由用户号算出
        StandInServer.api("ticketList", req -> {
            JsonArray list = new JsonArray();
            JsonObject item = new JsonObject();
            item.addProperty("imageUrl", "/img/ticket_" + req.param("userID") + ".png");
            list.add(item);
            return Reply.data(list);
        });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new BCIAProgressView(activity);
        activity.setContentView(view);
    }

    @After
    public void tearDown() {
        System.setProperty("airport.server", server.url());
    }

    private ServerRequest ticketRequest() {
        ServerRequest request = ServerApi.getTicketList("7");
        request.callback = answers::add;
        return request;
    }

    private void waitFor(int count) throws InterruptedException {
        for (int i = 0; i < 500 && answers.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(count, answers.size());
    }

    @Test
    public void attachShowsProgressThenHandsTheModelToTheCallback() throws Exception {
        view.attach(ticketRequest(), null);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals("正在努力加载中，请稍候...", ((TextView) view.findViewById(R.id.progress_text)).getText().toString());
        assertTrue(answers.isEmpty());

        waitFor(1);
        ServerResponse answer = answers.get(0);
        assertNull(answer.error);
        @SuppressWarnings("unchecked")
        List<CardVoucherModel.Item> items = (List<CardVoucherModel.Item>) answer.data;
        assertEquals("/img/ticket_7.png", items.get(0).imageUrl);
        assertEquals(View.GONE, view.getVisibility());
    }

    @Test
    public void serverDownShowsErrorAndRetrySendsAgain() throws Exception {
        int closedPort;
        try (ServerSocket s = new ServerSocket(0)) {
            closedPort = s.getLocalPort();
        }
        System.setProperty("airport.server", "http://127.0.0.1:" + closedPort);
        view.attach(ticketRequest(), "正在加载电子票");

        waitFor(1);
        assertNotNull(answers.get(0).error);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(View.VISIBLE, view.errorView.getVisibility());

        System.setProperty("airport.server", server.url());
        view.errorView.performClick();
        assertEquals(View.GONE, view.errorView.getVisibility());
        waitFor(2);
        assertNull(answers.get(1).error);
        assertEquals(View.GONE, view.getVisibility());
    }

    @Test
    public void receiverSetAfterSendingStillGetsTheAnswer() throws Exception {
        ServerRequest request = ServerApi.getTicketList("8");
        request.send();
        List<Message> messages = new ArrayList<Message>();
        request.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                messages.add(Message.obtain(msg));
                answers.add((ServerResponse) msg.obj);
            }
        };
        waitFor(1);
        assertEquals(0, messages.get(0).what);
        assertSame(answers.get(0), messages.get(0).obj);
        assertEquals("/img/ticket_8.png",
                ((List<CardVoucherModel.Item>) answers.get(0).data).get(0).imageUrl);
    }
}
