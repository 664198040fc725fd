/*
 * Before each test, starts a StandInServer and clears the stored preferences and the application's
 * UserInfo, so no login carries over between tests. Subclasses open AgentActivity screens, drive
 * views through type, text and click, and log in locally with logInAs. They also read or change
 * the server's JSON data to add users and to obtain the image and SMS codes the screens requested.
 */
package cn.norvedex.app.user;

import static com.zenlano.StartSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;


import cn.norvedex.app.user.model.entity.UserInfo;
import cn.norvedex.kit.base.BaseApplication;
import cn.norvedex.kit.ui.AgentActivity;
import cn.norvedex.utils.Util;
import cn.norvedex.utils.jutils.JUtils;
import server.StandInServer;

/** 用户部分测试的共用部分：替身服务器、等待、打开界面、读服务器生成的验证码 */
public abstract class UserTestBase {

    /**
     * Set in startServer before every test; the helpers below read and write its data() JSON
     * directly.
     */
    protected StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.start();
        JUtils.getSharedPreference().clear();
        BaseApplication.getInstance().setUserInfo(null);
    }

    /**
     * setup creates, starts and resumes the activity before it is returned.
     */
    protected static AgentActivity open(Intent intent) {
        return Robolectric.buildActivity(AgentActivity.class, intent).setup().get();
    }

    /**
     * The int code chooses the fragment the AgentActivity hosts; the tests use values such as 4,
     * 18 and 280.
     */
    protected static AgentActivity open(int code) {
        return open(AgentActivity.intentForFragment(RuntimeEnvironment.getApplication(), code));
    }

    protected static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** 点击后让主线程跑一下（ButterKnife 的点击一帧只认一次） */
    protected static void click(View root, int id) {
        // Idling runs what the click posted, so a following click on the same screen is not
        // ignored.
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private JsonObject user() {
        return server.data().getAsJsonObject("user");
    }

    /** 服务器给本机生成的图片验证码（界面加载验证码图片后才有） */
    protected String imageCode() throws InterruptedException {
        // Image codes are keyed by this device's id from Util.getUUDI, so only the code this app
        // requested is found.
        String uuid = Util.getUUDI(RuntimeEnvironment.getApplication());
        waitUntil(() -> user().getAsJsonObject("imageCodes").has(uuid));
        return user().getAsJsonObject("imageCodes").get(uuid).getAsString();
    }

    /** 服务器发给该手机号的短信验证码 */
    protected String smsCode(String mobile) throws InterruptedException {
        waitUntil(() -> user().getAsJsonObject("smsCodes").has(mobile));
        // Each SMS entry is an object whose "code" field holds the value sent.
        JsonElement code = user().getAsJsonObject("smsCodes").getAsJsonObject(mobile).get("code");
        return code.getAsString();
    }

    /** 登录为该用户（登录成功后 LoginPresenter 存下的样子） */
    protected void logInAs(String userId, String mobile) {
        // This is the preference key the login flow stores. With an id written here the screens
        // treat the app as logged in without any request.
        JUtils.getSharedPreference().putString("login_user_id", userId);
        UserInfo info = new UserInfo();
        info.userId = userId;
        info.mobile = mobile;
        BaseApplication.getInstance().setUserInfo(info);
    }

    /** 服务器数据里加一个用户，回它的 userId */
    protected String newUser(String mobile, String password) {
        JsonArray users = server.data().getAsJsonArray("users");
        JsonObject u = new JsonObject();
        // The id is 1000 plus the current user count, so with three users the new id is "1003".
        u.addProperty("userId", String.valueOf(1000 + users.size()));
        u.addProperty("mobile", mobile);
        u.addProperty("password", password);
        users.add(u);
        return u.get("userId").getAsString();
    }

    protected JsonObject serverUser(String userId) {
        // Linear scan over the users; returns null when no user has that id.
        for (JsonElement e : server.data().getAsJsonArray("users")) {
            if (userId.equals(e.getAsJsonObject().get("userId").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
