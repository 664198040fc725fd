/*
 * Drives the menu screens under Robolectric against StandInServer: Wi-Fi sign-up and connection,
 * feedback with an attached image, the message list and the likes list. Each test starts
 * activities and fills or reads views through the static helpers of PersonalCenterTest. It uses
 * waitUntil to poll until a server reply shows up as a toast, a visibility change or a finishing
 * activity. Before every test, setUp starts the server and writes a user id and mobile into the
 * user_info preferences, so screens that need a signed-in user find one.
 */
package com.zenlano.menu;

import static com.zenlano.StartSupport.waitUntil;
import static com.zenlano.menu.personalCenter.PersonalCenterTest.sentCode;
import static com.zenlano.menu.personalCenter.PersonalCenterTest.start;
import static com.zenlano.menu.personalCenter.PersonalCenterTest.text;
import static com.zenlano.menu.personalCenter.PersonalCenterTest.toast;
import static com.zenlano.menu.personalCenter.PersonalCenterTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zenlano.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import server.StandInServer;

/** Airport Wi-Fi, feedback with an image, the message list and the likes list against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Before
    public void setUp() {
        StandInServer.start();
        // commit writes the preferences synchronously, so the values are in place before the first
        // activity of the test is built and reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_info", Context.MODE_PRIVATE).edit()
                .putString("userID", "z1").putString("userMobile", "13900000001").commit();
    }

    @Test
    public void signUpForTheWifiThenItLogsIn() throws Exception {
        // start runs the activity lifecycle up to resume, so the logged-in marker's visibility is
        // already final when it is checked.
        WifiLoginActivity signUp = start(WifiLoginActivity.class, new Intent());
        assertEquals(View.GONE, signUp.findViewById(R.id.menu_wifi_login_islog).getVisibility());
        type(signUp, R.id.wifi_et_mobile, "13700000009");
        signUp.findViewById(R.id.wifi_tv_identifyingCode).performClick();
        // sentCode reads the code out of the server data, so the code request has to have
        // completed first; waiting for the confirmation toast enforces that order.
        waitUntil(() -> toast("验证码已发送"));
        type(signUp, R.id.wifi_et_identifyingCode, sentCode("wifi:13700000009"));
        signUp.findViewById(R.id.wifi_btn_login).performClick();
        waitUntil(signUp::isFinishing);
        // The started activity's phone extra holds the mobile saved in setUp, not the number typed
        // into the form, and the assertion checks exactly that.
        Intent intent = shadowOf(signUp).getNextStartedActivity();
        assertEquals("13900000001", intent.getStringExtra("phone"));

        // The same Intent that the sign-up screen started is reused here, so MenuWifiActivity
        // receives the phone extra.
        MenuWifiActivity wifi = start(MenuWifiActivity.class, intent);
        waitUntil(() -> wifi.connectResultLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, wifi.connectSucceedLayout.getVisibility());
        assertEquals("129", text(wifi, R.id.tv_get_count_user));
        waitUntil(() -> toast("已绑定 13900000001"));

        // access code of terminal 3
        wifi.findViewById(R.id.tv_getWifiCode).performClick();
        // Tapping the code link opens a picker dialog, and clickOnItem(1) chooses its second
        // entry. The test then waits until a different dialog has become the latest one; that new
        // dialog carries the code as its message and the network name as its title.
        AlertDialog terminals = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        shadowOf(terminals).clickOnItem(1);
        waitUntil(() -> ShadowAlertDialog.getLatestDialog() != terminals);
        AlertDialog code = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("上网码：0009", shadowOf(code).getMessage().toString());
        assertEquals("AIRPORT-T3", shadowOf(code).getTitle().toString());
    }

    @Test
    public void wifiWithoutAnAccountFails() throws Exception {
        // An empty Intent carries no phone extra, so the connection ends on the fail layout with a
        // prompt to register.
        MenuWifiActivity wifi = start(MenuWifiActivity.class, new Intent());
        waitUntil(() -> wifi.connectFailLayout.getVisibility() == View.VISIBLE);
        assertTrue(toast("请先注册机场Wi-Fi账号"));
    }

    @Test
    public void feedbackIsSentWithTextAndAnImage() throws Exception {
        MenuFeedbackActivity form = start(MenuFeedbackActivity.class, new Intent());
        assertEquals("13900000001", text(form, R.id.et_mobile));
        form.findViewById(R.id.upload_upimage1).performClick();
        // The first image slot starts a picker. Its result is simulated with receiveResult and a
        // file URI pointing at an 8 by 8 PNG compressed into the cache directory, so the result
        // refers to a real image file.
        Intent pick = shadowOf(form).getNextStartedActivity();
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // Once one image is accepted, imagePaths holds one path and the second upload slot becomes
        // visible for a further image.
        assertEquals(1, form.imagePaths.size());
        assertEquals(View.VISIBLE, form.findViewById(R.id.upload_upimage2).getVisibility());

        form.findViewById(R.id.btn_submit).performClick();
        // An empty feedback text is refused with a toast and no request is made; the check runs
        // without waiting, so the toast is shown directly in the click handler.
        assertTrue(toast("请填写反馈内容"));
        type(form, R.id.et_feedback, "登机口指示牌不清楚");
        form.findViewById(R.id.btn_submit).performClick();
        waitUntil(form::isFinishing);
        assertTrue(toast("反馈已收到，图片 1 张"));
    }

    @Test
    public void messageListUnderItsDaysAndTheLikesList() throws Exception {
        MenuMessageListActivity messages = start(MenuMessageListActivity.class, new Intent());
        // The count includes day rows: item 0 and item 3 carry different day labels, so the
        // entries are interleaved under their days. After the first load, page reads 2.
        waitUntil(() -> messages.adapter.getCount() > 0);
        assertEquals(5, messages.adapter.getCount());
        assertEquals("2024-05-02", messages.adapter.getItem(0).dateLabel);
        assertEquals("2024-05-01", messages.adapter.getItem(3).dateLabel);
        assertEquals(2, messages.page);

        MenuZanListActivity likes = start(MenuZanListActivity.class, new Intent());
        waitUntil(() -> likes.adapter.getCount() > 0);
        assertEquals(2, likes.adapter.getCount());
        // Rows of the likes adapter are JSON objects, so fields are read with optString, which
        // returns an empty string for a missing key.
        assertEquals("2024-05-01 10:00", likes.adapter.getItem(0).optString("time"));
    }
}
