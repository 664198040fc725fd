/*
 * Checks that KitWebActivity.launch produces a screen showing the given title and loading the URL
 * with user fields added. The stored login user id "7" must come back as userId. The added
 * parameters follow the existing "x=1" and come before the "#top" fragment.
 */
package cn.norvedex.kit.webView;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.norvedex.R;
import cn.norvedex.utils.Util;
import cn.norvedex.utils.jutils.JUtils;

@RunWith(RobolectricTestRunner.class)
public class KitWebActivityTest {

    @Test
    public void showsTheTitleAndLoadsTheUrlWithTheUserFields() {
        Application app = RuntimeEnvironment.getApplication();
        JUtils.getSharedPreference().putString("login_user_id", "7");

        KitWebActivity.launch(app, "开发者介绍", "http://portal.example/page?x=1#top");
        // launch starts the activity on the application; the intent is taken from the
        // application's shadow and built into a real activity.
        Intent intent = shadowOf(app).getNextStartedActivity();
        KitWebActivity activity = Robolectric.buildActivity(KitWebActivity.class, intent).setup().get();

        assertEquals("开发者介绍", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        KitWebView webView = (KitWebView) activity.findViewById(R.id.kitWebView);
        assertEquals("http://portal.example/page?x=1&deviceUUID=" + Util.getUUDI(app)
                        + "&versionCode=509&userId=7&reqSource=0#top",
                shadowOf(webView).getLastLoadedUrl());
    }
}
