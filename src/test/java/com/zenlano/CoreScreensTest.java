package com.zenlano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.zenlano.customWidget.CustomDialog;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Role picker, guide pages and the base activity's dialogs. */
@RunWith(RobolectricTestRunner.class)
public class CoreScreensTest {

    @Test
    public void rolePickReturnsTheRoleCodeAndATapOutsideCancels() {
        // SearchSortActivity / SearchResultListForFlightActivity: startActivityForResult(.., 0)
        UserRoleActivity activity = Robolectric.buildActivity(UserRoleActivity.class).setup().get();
        activity.findViewById(R.id.tv_jieji).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("1", shadowOf(activity).getResultIntent().getStringExtra("userRole"));

        UserRoleActivity outside = Robolectric.buildActivity(UserRoleActivity.class).setup().get();
        outside.findViewById(R.id.rootLayout).performClick();
        assertTrue(outside.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(outside).getResultCode());
    }

    @Test
    public void guideStepsToItsLastPageWhichOpensTheApp() {
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.myViewPager);
        View dots = activity.findViewById(R.id.customGalleryDirectionLayout);
        TextView enter = (TextView) activity.findViewById(R.id.iv_guide_skip);
        assertEquals(4, pager.getAdapter().getCount());
        for (int page = 1; page < 3; page++) {
            pager.setCurrentItem(page);
            assertEquals(View.VISIBLE, dots.getVisibility());
            assertEquals(View.GONE, enter.getVisibility());
        }
        pager.setCurrentItem(3);
        assertEquals(View.GONE, dots.getVisibility());
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OnWayActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // back one page: the dots come back
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, dots.getVisibility());
    }

    @Test
    public void baseActivityKeepsOneDialogAndClosesItOnDismissOrPause() {
        ActivityController<DialogActivity> controller = Robolectric.buildActivity(DialogActivity.class).setup();
        DialogActivity activity = controller.get();

        CustomDialog loading = activity.showTitledDialog(null, "loading");
        assertTrue(loading.isShowing());
        assertEquals("loading", ((TextView) loading.findViewById(R.id.dialog_message)).getText().toString());
        assertEquals(View.GONE, loading.findViewById(R.id.dialog_title).getVisibility());
        loading.onBackPressed();
        assertTrue(loading.isShowing());

        CustomDialog titled = activity.alertDialog("Title", "text");
        assertFalse(loading.isShowing());
        assertEquals("Title", ((TextView) titled.findViewById(R.id.dialog_title)).getText().toString());
        activity.hideLoading();
        assertFalse(titled.isShowing());

        activity.showCancelableDialog("offline");
        Dialog cancelable = ShadowDialog.getLatestDialog();
        cancelable.onBackPressed();
        assertFalse(cancelable.isShowing());

        CustomDialog left = activity.showTitledDialog(null, "still loading");
        controller.pause();
        assertFalse(left.isShowing());
        controller.resume();

        // the shared messages: 9999 toasts, 97 closes the dialog and toasts the answer's message
        BaseActivity.MessageHandler handler = activity.new MessageHandler() { };
        handler.sendEmptyMessage(9999);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.common_toast_net_not_connect), ShadowToast.getTextOfLatestToast());
        CustomDialog pending = activity.showTitledDialog(null, "sending");
        handler.obtainMessage(97, jsonMessage("wrong code")).sendToTarget();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(pending.isShowing());
        assertEquals("wrong code", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.btn_confirm).performClick();
        assertTrue(activity.isFinishing());
    }

    private static JSONObject jsonMessage(String message) {
        try {
            return new JSONObject().put("message", message);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
