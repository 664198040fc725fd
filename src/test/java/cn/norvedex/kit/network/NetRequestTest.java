package cn.norvedex.kit.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class NetRequestTest {

    private JSONObject reply;
    private Exception error;
    private boolean done;

    private void sendAndWait(String action) throws InterruptedException {
        new NetRequest(RuntimeEnvironment.getApplication()).action(action).listener((response, e) -> {
            reply = response;
            error = e;
            done = true;
        }).send();
        for (int i = 0; i < 500 && !done; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("no answer", done);
    }

    @Test
    public void postsTheActionWithItsHeaderAndHandsTheReplyOn() throws Exception {
        StandInServer.start();
        sendAndWait("appInit");
        assertNull(error);
        assertEquals(200, reply.getInt("code"));
        // 服务器从请求头读出的 versionCode
        assertTrue(reply.getString("message"), reply.getString("message").contains("version 509"));
    }

    @Test
    public void handsTheErrorOnWhenTheServerCannotBeReached() throws Exception {
        int port;
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        String saved = System.getProperty(ServerAddress.SETTING);
        System.setProperty(ServerAddress.SETTING, "http://127.0.0.1:" + port);
        try {
            sendAndWait("appInit");
        } finally {
            if (saved == null) {
                System.clearProperty(ServerAddress.SETTING);
            } else {
                System.setProperty(ServerAddress.SETTING, saved);
            }
        }
        assertNull(reply);
        assertNotNull(error);
    }
}
