/*
 * Checks that the push-message service turns the server's messages for the signed-in user into
 * notifications and does not post them again on a later run. The test stores a user id in the
 * "user_info" preferences before the service is built. It runs one start command and expects two
 * notifications, then clears them, runs a second start command and expects none. Finally it
 * expects a positive PushMsgTask.LAST_TIME in the same preferences.
 */
package com.zenlano.service;

import static com.zenlano.StartSupport.idleFor;
import static com.zenlano.StartSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNotificationManager;

import server.StandInServer;

/** Push messages: the signed-in user's and everyone's, each shown once. */
@RunWith(RobolectricTestRunner.class)
public class PushMsgServiceTest {

    @Test
    public void showsNewMessagesForTheUserOnlyOnce() throws Exception {
        StandInServer.start();
        Context app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the user id is stored before the service is created
        // below.
        app.getSharedPreferences("user_info", Context.MODE_PRIVATE).edit().putString("userID", "1").commit();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager shadow = shadowOf(manager);

        // HomeActivity: startService(PushMsgService)
        ServiceController<PushMsgService> service = Robolectric.buildService(PushMsgService.class, new Intent()).create();
        // The second command uses start id 2, so it is a separate start of the same, still-running
        // service rather than a new one.
        service.startCommand(0, 1);
        // Waiting for at least two and then asserting exactly two means an extra or duplicated
        // notification still fails the test.
        waitUntil(() -> shadow.size() >= 2);
        assertEquals(2, shadow.size());
        assertEquals("CA1501 已开始登机", shadowOf(shadow.getNotification(1)).getContentText().toString());
        assertEquals("您的大巴票已出票", shadowOf(shadow.getNotification(2)).getContentText().toString());

        // Clearing the shadow's record means any notification counted after the second start must
        // be newly posted.
        manager.cancelAll();
        service.startCommand(0, 2);
        // There is no condition to poll for when the expected result is nothing, so the test idles
        // for a fixed time before counting.
        idleFor(300);
        assertEquals(0, shadow.size());
        assertTrue(app.getSharedPreferences("user_info", 0).getLong(PushMsgTask.LAST_TIME, 0) > 0);
    }
}
