/*
 * Hosts a radio group whose checked button decides which of four tab fragments is visible in a
 * container that a caller-supplied FragmentManager owns. setupFragmentContainer must run before
 * any check change, because onCheckedChanged uses the manager and container id that it stores. It
 * first recovers any fragments the manager already holds by tag, then shows the home tab. Each
 * check change hides every known fragment, then either adds the chosen one on first use or shows
 * it again, logs an analytics event and commits at once. The home fragment's callback moves the
 * group to the flight tab.
 */
package cn.norvedex.app.index;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.norvedex.R;
import cn.norvedex.app.checkIn.CheckInFragment;
import cn.norvedex.app.flight.FlightFragment;
import cn.norvedex.app.home.HomeFragment;
import cn.norvedex.app.user.UserFragment;

import com.umeng.analytics.MobclickAgent;

public class FunRadioGroup extends FrameLayout implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    /**
     * Both stay unset until setupFragmentContainer runs; onCheckedChanged needs both to be set.
     */
    private int containerRes;
    private FragmentManager manager;

    /**
     * Each fragment field is null until its tab is first shown or it is found by tag; hideFragment
     * skips null entries.
     */
    private HomeFragment homeFragment;
    private FlightFragment flightFragment;
    private CheckInFragment checkInFragment;
    private UserFragment userFragment;

    private Unbinder bind;
    public FunRadioGroup(Context context) {
        this(context, null);
    }

    public FunRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflates the layout into this frame, so the ButterKnife bind on the next step can find
        // radioGroup inside it.
        View.inflate(context, R.layout.index_fun_radio_group, this);

        bind = ButterKnife.bind(this);

        radioGroup.setOnCheckedChangeListener(this);

    }

    public void setupFragmentContainer(int containerRes, FragmentManager manager) {
        this.containerRes = containerRes;
        this.manager = manager;

        // These tags match the ones passed to transaction.add below, so fragments the manager
        // already holds are reused instead of being added a second time; a recovered home fragment
        // gets the same callback that a newly created one gets.
        homeFragment = (HomeFragment) manager.findFragmentByTag("home");
        if (homeFragment != null) {
            homeFragment.setOnFragmentCallBack(new HomeFragment.OnFragmentCallBack() {
                @Override
                public void onCallBack() {
                    radioGroup.check(R.id.flightRadio);
                }
            });
        }
        flightFragment = (FlightFragment) manager.findFragmentByTag("flight");
        checkInFragment = (CheckInFragment) manager.findFragmentByTag("checkin");
        userFragment = (UserFragment) manager.findFragmentByTag("usercenter");

        // Calls the listener directly instead of radioGroup.check, so the home tab is shown and
        // logged without changing which button the group shows as checked.
        onCheckedChanged(radioGroup, R.id.homeRadio);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // All four fragments are hidden first, so only the fragment picked by the switch is
        // visible after the commit.
        FragmentTransaction transaction = manager.beginTransaction();

        hideFragment(transaction, homeFragment);
        hideFragment(transaction, flightFragment);
        hideFragment(transaction, checkInFragment);
        hideFragment(transaction, userFragment);
        // An id that matches no case leaves every fragment hidden, and the commit still runs.
        switch (checkedId) {
            case R.id.homeRadio:
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    homeFragment.setOnFragmentCallBack(new HomeFragment.OnFragmentCallBack() {
                        @Override
                        public void onCallBack() {
                            radioGroup.check(R.id.flightRadio);
                        }
                    });
                    // The "home" tag is what setupFragmentContainer looks up to reuse this
                    // instance.
                    transaction.add(containerRes, homeFragment, "home");
                } else {
                    transaction.show(homeFragment);
                }
                MobclickAgent.onEvent(getContext(), "home");
                break;
            case R.id.flightRadio:
                if (flightFragment == null) {
                    flightFragment = new FlightFragment();
                    transaction.add(containerRes, flightFragment, "flight");

                } else {
                    transaction.show(flightFragment);
                }
                MobclickAgent.onEvent(getContext(), "flight");
                break;
            case R.id.checkinRadio:
                if (checkInFragment == null) {
                    checkInFragment = new CheckInFragment();
                    transaction.add(containerRes, checkInFragment, "checkin");

                } else {
                    transaction.show(checkInFragment);
                }
                MobclickAgent.onEvent(getContext(), "checkin");
                break;
            case R.id.userCenterRadio:
                if (userFragment == null) {
                    userFragment = new UserFragment();
                    transaction.add(containerRes, userFragment, "usercenter");

                } else {
                    transaction.show(userFragment);
                }
                MobclickAgent.onEvent(getContext(), "usercenter");
                break;
        }

        // Commits synchronously, so the tab is switched before this method returns; allowing state
        // loss means no exception if the host's state is already saved, but the change may not
        // survive a restore.
        transaction.commitNowAllowingStateLoss();
    }

    /**
     * Null means the tab has never been created, so there is nothing to hide.
     */
    private void hideFragment(FragmentTransaction transaction, Fragment fragment) {
        if (fragment != null) {
            transaction.hide(fragment);
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Releases the ButterKnife bindings made in the constructor once the view leaves the
        // window.
        bind.unbind();

    }
}
