package cn.norvedex.kit.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.norvedex.R;
import cn.norvedex.app.user.ModifyPwdFragment;

@RunWith(RobolectricTestRunner.class)
public class AgentActivityTest {

    @Test
    public void opensTheFragmentForTheCodeWithTheCallersExtras() {
        Intent intent = AgentActivity.intentForFragment(RuntimeEnvironment.getApplication(), 4)
                .putExtra("com.qianseit.westore.EXTRA_VALUE", "abc");
        AgentActivity activity = Robolectric.buildActivity(AgentActivity.class, intent).setup().get();

        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(fragment instanceof ModifyPwdFragment);
        assertEquals("abc", fragment.getArguments().getString("com.qianseit.westore.EXTRA_VALUE"));
        assertEquals("修改密码", activity.getSupportActionBar().getTitle().toString());
        assertEquals(View.GONE, activity.getLoadingView().getVisibility());
    }

    @Test
    public void closesForACodeWithoutAScreen() {
        Intent intent = AgentActivity.intentForFragment(RuntimeEnvironment.getApplication(), -1);
        AgentActivity activity = Robolectric.buildActivity(AgentActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
    }
}
