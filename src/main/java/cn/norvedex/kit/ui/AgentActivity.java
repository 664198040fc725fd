/*
 * Hosts one screen per launch. Callers build an Intent with intentForFragment, and onCreate maps
 * the integer code in its extras to a Fragment through fragmentFor. It hands that Fragment the
 * whole extras Bundle as its arguments and puts it into fragment_container. An unknown code closes
 * the activity at once. When the activity is recreated, the fragment manager restores the existing
 * fragment, so nothing is added a second time.
 */
package cn.norvedex.kit.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import cn.norvedex.R;
import cn.norvedex.app.foodDrink.DishListFragment;
import cn.norvedex.app.foodDrink.SubmitOrderFragment;
import cn.norvedex.app.flight.FlightDetailFragment;
import cn.norvedex.app.flight.FlightQueryFragment;
import cn.norvedex.app.flight.SelectAirportFragment;
import cn.norvedex.app.user.AboutUsFragment;
import cn.norvedex.app.user.BindMobileFragment;
import cn.norvedex.app.user.FaqFragment;
import cn.norvedex.app.user.ForgetFragment;
import cn.norvedex.app.user.MessageFragment;
import cn.norvedex.app.user.ModifyPwdFragment;
import cn.norvedex.app.user.MyOrdersFragment;
import cn.norvedex.app.user.NoticeFragment;
import cn.norvedex.app.user.PersonalFragment;
import cn.norvedex.app.user.RegisterFragment;
import cn.norvedex.app.user.SuggestFragment;
import cn.norvedex.app.user.presenters.MessageDetailFragment;
import cn.norvedex.kit.base.view.BaseActivity;

/**
 * 承载界面的 Activity：按编号放入对应的 Fragment，调用方的 extras 作为它的参数
 */
public class AgentActivity extends BaseActivity {

    /** extras 里的界面编号，也保证参数不为空 */
    public static final String EXTRA_CODE = "cn.norvedex.kit.ui.AgentActivity.code";

    /**
     * Callers that need more arguments add further extras to the returned Intent, and all of them
     * reach the fragment because onCreate passes getExtras() unchanged. The code key is always
     * present, so the arguments Bundle is never null when the activity is launched this way.
     */
    public static Intent intentForFragment(Context context, int code) {
        return new Intent(context, AgentActivity.class).putExtra(EXTRA_CODE, code);
    }

    /** 编号对应的界面；没有界面的编号为 null */
    static Fragment fragmentFor(int code) {
        // Each call returns a new instance, so no fragment is shared between launches. Codes are
        // matched exactly: 281 gives RegisterFragment, while 0, which onCreate reads when the
        // extra is missing, falls to default and yields null.
        switch (code) {
            case 4:
                return new ModifyPwdFragment();
            case 18:
                return new BindMobileFragment();
            case 256:
                return new DishListFragment();
            case 259:
                return new SubmitOrderFragment();
            case 261:
                return new FaqFragment();
            case 262:
                return new FlightQueryFragment();
            case 263:
                return new FlightDetailFragment();
            case 264:
                return new SelectAirportFragment();
            case 272:
                return new NoticeFragment();
            case 280:
                return new PersonalFragment();
            case 281:
                return new RegisterFragment();
            case 282:
                return new ForgetFragment();
            case 283:
                return new MessageFragment();
            case 284:
                return new MessageDetailFragment();
            case 285:
                return new AboutUsFragment();
            case 286:
                return new SuggestFragment();
            case 287:
                return new MyOrdersFragment();
            default:
                return null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kit_agent_activity);
        // After a configuration change or a process restore, the fragment manager already re-adds
        // the old fragment with its saved arguments. Replacing again here would create a second,
        // fresh instance and lose that fragment's state.
        if (savedInstanceState != null) {
            return;
        }
        Fragment fragment = fragmentFor(getIntent().getIntExtra(EXTRA_CODE, 0));
        if (fragment == null) {
            finish();
            return;
        }
        // The arguments carry EXTRA_CODE itself alongside any extras the caller added.
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }
}
