/*
 * Drives the account screens against the server data set up by UserTestBase: registering with
 * image and SMS codes, refused logins, password reset and change, binding a mobile, replacing the
 * head photo and logging out. Screens are built with Robolectric and filled through type and
 * click. Each asynchronous step is awaited with waitUntil on a finishing activity, a toast or a
 * field of the application's UserInfo. The login screen is cached in a field, so consecutive logIn
 * calls reuse one screen until a login succeeds and finishes it.
 */
package cn.norvedex.app.user;

import static com.zenlano.StartSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.norvedex.R;
import cn.norvedex.app.index.IndexActivity;
import cn.norvedex.app.user.model.entity.UserInfo;
import cn.norvedex.kit.base.BaseApplication;
import cn.norvedex.kit.ui.AgentActivity;
import cn.norvedex.kit.ui.LoginActivity;

@RunWith(RobolectricTestRunner.class)
public class UserAccountTest extends UserTestBase {

    /**
     * Shared by loginView and logIn; it is replaced once the previous login screen has finished,
     * so each successful login leaves the next call a fresh screen.
     */
    private LoginActivity login;

    private View loginView() {
        // A finishing activity cannot be reused after a successful login, and on the first call
        // the field is still null; either way a new screen is built.
        if (login == null || login.isFinishing()) {
            login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        }
        return login.getWindow().getDecorView();
    }

    /** 登录页用手机号和密码登录，回是否登录成功（登录页关闭） */
    private boolean logIn(String mobile, String password) throws InterruptedException {
        View v = loginView();
        type(v, R.id.et_username, mobile);
        type(v, R.id.et_pwd, password);
        // Clearing toasts first stops a toast from an earlier step from ending the wait below. The
        // wait ends on success, when the screen finishes, or on any toast, which is how a refusal
        // shows.
        ShadowToast.reset();
        click(v, R.id.btn_login);
        waitUntil(() -> login.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        // For example, a wrong password leaves the screen open with the toast "密码错误", so this
        // returns false.
        return login.isFinishing();
    }

    private View userTab() {
        // A new IndexActivity is built on each call, so the tab reflects the current UserInfo;
        // clicking the user center radio switches to that tab.
        IndexActivity main = Robolectric.buildActivity(IndexActivity.class).setup().get();
        main.findViewById(R.id.userCenterRadio).performClick();
        return main.getWindow().getDecorView();
    }

    @Test
    public void registerThenLogInAndTheUserTabShowsTheUser() throws Exception {
        click(loginView(), R.id.register);
        // The register button starts an AgentActivity; its intent is taken from the login screen's
        // shadow and built into a real activity.
        AgentActivity register = open(shadowOf(login).getNextStartedActivity());
        View form = register.findViewById(R.id.fragment_container);
        type(form, R.id.username, "13911112222");
        // imageCode waits until the form has loaded an image code from the server, and the SMS
        // code button needs that code; smsCode then waits for the code the server sent to this
        // number.
        type(form, R.id.et_img_code, imageCode());
        click(form, R.id.btn_vcode);
        type(form, R.id.et_vcode, smsCode("13911112222"));
        type(form, R.id.et_pwd, "pw1111");
        type(form, R.id.et_pwd_sure, "pw1111");
        click(form, R.id.btn_register);
        waitUntil(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

        assertEquals(true, logIn("13911112222", "pw1111"));
        UserInfo loggedIn = BaseApplication.getInstance().getUserInfo();
        assertEquals("13911112222", loggedIn.mobile);
        View tab = userTab();
        // 用户页向服务器取的信息到了（不留到下一个测试里才到）
        waitUntil(() -> BaseApplication.getInstance().getUserInfo() != loggedIn);
        assertEquals("13911112222", text(tab, R.id.tv_username));
    }

    @Test
    public void wrongPasswordAndEmptyFieldsAreRefused() throws Exception {
        assertFalse(logIn("13800000000", "wrong"));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // With empty fields the refusal happens locally. After both refusals the stored login user
        // id is still the empty string.
        assertFalse(logIn("", ""));
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals("", BaseApplication.getInstance().getLoginUserId());

        // 注册页：验证码为空，本地就拒绝
        View form = open(281).findViewById(R.id.fragment_container);
        type(form, R.id.username, "13911113333");
        click(form, R.id.btn_register);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        // 没装微信：没有登录
        click(loginView(), R.id.btn_wechat);
        assertEquals("未安装微信，无法使用微信登录", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void resetAForgottenPasswordBySmsCodeAndLogInWithTheNewOne() throws Exception {
        // newUser adds the account straight to the server data, so the reset starts from a known
        // old password.
        newUser("13922220000", "old111");
        click(loginView(), R.id.btn_forget);
        AgentActivity forget = open(shadowOf(login).getNextStartedActivity());
        View form = forget.findViewById(R.id.fragment_container);
        type(form, R.id.et_username, "13922220000");
        type(form, R.id.et_img_code, imageCode());
        click(form, R.id.btn_vcode);
        type(form, R.id.et_vcode, smsCode("13922220000"));
        type(form, R.id.et_pwd, "new222");
        type(form, R.id.et_pwd_sure, "new222");
        click(form, R.id.btn_submit);
        waitUntil(forget::isFinishing);

        // The old password must now be refused and the new one accepted; the refused attempt
        // leaves the same login screen for the second call.
        assertFalse(logIn("13922220000", "old111"));
        assertEquals(true, logIn("13922220000", "new222"));
    }

    @Test
    public void changeThePasswordWithCode4() throws Exception {
        // logInAs stores the id and UserInfo locally without a request, and code 4 opens the
        // password change form.
        logInAs(newUser("13933330000", "old333"), "13933330000");
        AgentActivity modify = open(4);
        View form = modify.findViewById(R.id.fragment_container);
        type(form, R.id.et_old_password, "bad");
        type(form, R.id.et_password, "new333");
        type(form, R.id.et_pwd_sure, "new333");
        click(form, R.id.btn_submit);
        // The wrong old password must be answered by a toast before the retry. Only the old
        // password field is retyped, and the new password fields keep their values.
        waitUntil(() -> "旧密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(form, R.id.et_old_password, "old333");
        click(form, R.id.btn_submit);
        waitUntil(modify::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

        assertFalse(logIn("13933330000", "old333"));
        assertEquals(true, logIn("13933330000", "new333"));
    }

    @Test
    public void bindAMobileWithCode18FromThePersonalScreen() throws Exception {
        // An empty mobile makes the personal screen show "未绑定" in its username field; tapping that
        // field starts the bind screen with extra code 18.
        String id = newUser("", "pw4444");
        logInAs(id, "");
        AgentActivity personal = open(280);
        assertEquals("未绑定", text(personal.findViewById(R.id.fragment_container), R.id.et_username));
        click(personal.findViewById(R.id.fragment_container), R.id.et_username);
        AgentActivity bind = open(shadowOf(personal).getNextStartedActivity());
        assertEquals(18, bind.getIntent().getIntExtra(AgentActivity.EXTRA_CODE, 0));
        View form = bind.findViewById(R.id.fragment_container);
        type(form, R.id.et_username, "13944440000");
        click(form, R.id.btn_vcode);
        type(form, R.id.et_vcode, smsCode("13944440000"));
        click(form, R.id.btn_submit);
        waitUntil(bind::isFinishing);
        // The bind must reach both the local UserInfo and the user record in the server data.
        assertEquals("13944440000", BaseApplication.getInstance().getUserInfo().mobile);
        assertEquals("13944440000", serverUser(id).get("mobile").getAsString());
    }

    @Test
    public void changeTheHeadPhotoFromThePersonalScreen() throws Exception {
        logInAs("1", "13800000000");
        AgentActivity personal = open(280);
        Fragment fragment = personal.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The picked file holds three arbitrary bytes. Only its path reaches the fragment, in the
        // "select_result" list answering request code 2 with RESULT_OK.
        File picked = new File(personal.getCacheDir(), "picked.jpg");
        Files.write(picked.toPath(), new byte[] {1, 2, 3});
        ArrayList<String> paths = new ArrayList<>(Collections.singletonList(picked.getPath()));
        fragment.onActivityResult(2, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        // Answering request 2 makes the fragment start a crop activity; its "output" extra is the
        // Uri where the crop result is expected.
        Uri cropped = shadowOf(personal).getNextStartedActivity().getParcelableExtra("output");
        // 裁剪程序把结果写进 output 指向的缓存文件
        File crop = new File(personal.getCacheDir(), cropped.getLastPathSegment());
        // An 8x8 RGB PNG is written so that the file is a decodable image before request 3 reports
        // the crop as done.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", crop);
        fragment.onActivityResult(3, Activity.RESULT_OK, null);
        // The upload answer arrives asynchronously and headPhoto stays null until then; the value
        // must equal the one now stored for user "1" on the server.
        waitUntil(() -> BaseApplication.getInstance().getUserInfo().headPhoto != null);
        assertEquals(serverUser("1").get("headPhoto").getAsString(), BaseApplication.getInstance().getUserInfo().headPhoto);
        // 个人页和用户页都显示服务器上的新头像
        waitUntil(() -> photoShown(personal.findViewById(R.id.iv_head)));
        View tab = userTab();
        waitUntil(() -> photoShown(tab.findViewById(R.id.iv_head)));
    }

    /** Glide 换上了取到的图（淡入的 TransitionDrawable 上层是取到的图；取不到时是错误图） */
    private static boolean photoShown(View head) {
        Drawable d = ((ImageView) head).getDrawable();
        // The cast assumes an ImageView. Layer 1 is the upper layer of the fade, so the check is
        // true only once Glide has faded in a fetched GlideDrawable.
        return d instanceof TransitionDrawable && ((TransitionDrawable) d).getDrawable(1) instanceof GlideDrawable;
    }

    @Test
    public void logOutClearsTheUser() throws Exception {
        logInAs("1", "13800000000");
        AgentActivity personal = open(280);
        // Logging out finishes the personal screen during the click, so the checks need no wait.
        click(personal.findViewById(R.id.fragment_container), R.id.btn_login_out);
        assertEquals(true, personal.isFinishing());
        assertEquals("", BaseApplication.getInstance().getLoginUserId());
        assertNull(BaseApplication.getInstance().getUserInfo());
        // A user tab built after logout shows the "登录/注册" label instead of a name.
        assertEquals("登录/注册", text(userTab(), R.id.tv_username));
    }
}
