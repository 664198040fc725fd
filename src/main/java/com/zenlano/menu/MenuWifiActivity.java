/*
 * Runs a Wi-Fi connection screen. Every onResume logs a page visit and calls startWifiConnect,
 * which resets the progress views, starts a rotating "connecting" image and, when a network is
 * available, starts a WifiConnectTask on a new thread. Every task is built with the same callback,
 * a WifiMessageHandler, so all results arrive through it. Each static start* helper takes the
 * activity explicitly, builds one task from its callback and context, and runs it on a fresh
 * thread. The login and bind helpers also keep their task in a field. The retry button reruns
 * startWifiConnect.
 */
package com.zenlano.menu;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlano.BaseActivity;
import com.zenlano.MyApplication;
import com.zenlano.R;
import com.zenlano.network.task.WifiBindTask;
import com.zenlano.network.task.WifiConnectTask;
import com.zenlano.network.task.WifiLoginTask;
import com.zenlano.network.task.WifiPageTask;
import com.zenlano.network.task.WifiRequestTask;
import com.zenlano.network.task.WifiStatusTask;
import com.zenlano.network.task.WifiSubmitTask;
import com.zenlano.util.DateUtil;
import com.zenlano.util.NetworkUtil;

import java.util.HashMap;

/**
 * @description 免费wifi连网页
 */
public class MenuWifiActivity extends BaseActivity
{
  Context context = this;
  private LinearLayout backLayout;
  private TextView getCodeText;
  private Button connectAgainButton;
  WifiLoginTask wifiTask;
  WifiBindTask connectTask;
  /**
   * Taken from the "phone" intent extra; null if the launching intent did not supply it.
   */
  String phone;
  ImageView connectingImage;
  LinearLayout connectingLayout;
  LinearLayout connectResultLayout;
  LinearLayout connectSucceedLayout;
  LinearLayout connectingProgressLayout;
  LinearLayout connectFailLayout;
  LinearLayout userCountLayout;
  TextView userCountText;
  /**
   * checkFlag1 is shown on every start and switches to icon_order_invalid when no network is
   * found. checkFlag2 is shown only once the connect task is launched. checkFlag3 is only looked
   * up in this class.
   */
  private ImageView checkFlag1;
  ImageView checkFlag2,checkFlag3;
  /**
   * Built during field initialisation with the activity passed as both arguments, before onCreate
   * runs; every task started here reports to this one handler.
   */
  BaseActivity.MessageHandler callback = new WifiMessageHandler(this, this);

  @Override
protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    // 获取用户的手机号码
    phone = intent.getStringExtra("phone");
    setContentView(R.layout.menu_wifi);
    backLayout = ((LinearLayout)findViewById(R.id.ll_back));
    getCodeText = ((TextView)findViewById(R.id.tv_getWifiCode));
    connectAgainButton = ((Button)findViewById(R.id.btn_connect_again));
    connectingImage = ((ImageView)findViewById(R.id.iv_wifi_connecting));
    connectSucceedLayout = ((LinearLayout)findViewById(R.id.ll_connectSucceed));
    connectResultLayout = ((LinearLayout)findViewById(R.id.ll_wifi_connect_result));
    connectingLayout = ((LinearLayout)findViewById(R.id.ll_wifi_connecting));
    connectingProgressLayout = ((LinearLayout)findViewById(R.id.ll_wifi_connect_ing));
    connectFailLayout = ((LinearLayout)findViewById(R.id.ll_wifi_connect_fail));
    WifiClickListener listener = new WifiClickListener();
    backLayout.setOnClickListener(listener);
    getCodeText.setOnClickListener(listener);
    connectAgainButton.setOnClickListener(listener);
    checkFlag1 = ((ImageView)findViewById(R.id.wifi_menu_checkflag1));
    checkFlag2 = ((ImageView)findViewById(R.id.wifi_menu_checkflag2));
    checkFlag3 = ((ImageView)findViewById(R.id.wifi_menu_checkflag3));
    userCountText = ((TextView)findViewById(R.id.tv_get_count_user));
    userCountLayout = ((LinearLayout)findViewById(R.id.tv_liearlayout_usercount));
  }

  @Override
protected void onResume()
  {
    super.onResume();
    // Logs this page's id with the current time and the previous page's id. It then stores 212 so
    // the next page can log this one as its predecessor.
    MyApplication.statistics.record("03 212 " + DateUtil.getCurrentTime() + " " + MyApplication.lastPageId);
    MyApplication.lastPageId = 212;
    // Starting from onResume means that returning to this screen restarts the whole check and the
    // spinner.
    startWifiConnect();
  }

  private void startWifiConnect()
  {
    // Resets the views to the "in progress" state so that a retry starts with the earlier failure
    // or result hidden.
    checkFlag1.setVisibility(View.VISIBLE);
    checkFlag1.setImageResource(R.drawable.img_wifi_open_succeed);
    connectingLayout.setVisibility(View.VISIBLE);
    connectingProgressLayout.setVisibility(View.VISIBLE);
    connectResultLayout.setVisibility(View.GONE);
    connectFailLayout.setVisibility(View.GONE);
    // It rotates about the image centre. Each turn takes 2000 ms, and 100 repeats give 101 turns,
    // about 202 s. stopConnectingAnimation ends it earlier.
    RotateAnimation ra = new RotateAnimation(0.0F, 360.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
    // Fill-after keeps the image at its final rotation when the animation ends instead of snapping
    // back.
    ra.setFillEnabled(true);
    ra.setFillAfter(true);
    ra.setInterpolator(new LinearInterpolator());
    ra.setDuration(2000L);
    ra.setRepeatCount(100);
    ra.setRepeatMode(Animation.RESTART);
    connectingImage.startAnimation(ra);
    // With no network, no task is started; the screen moves straight to the fail layout, where the
    // retry button can call this method again.
    if (!NetworkUtil.isNetworkAvailable(context))
    {
      checkFlag1.setImageResource(R.drawable.icon_order_invalid);
      connectingProgressLayout.setVisibility(View.GONE);
      connectFailLayout.setVisibility(View.VISIBLE);
    }
    else
    {
      checkFlag2.setVisibility(View.VISIBLE);
      // This local variable shadows the connectTask field, which is a WifiBindTask, so the field
      // is left unchanged here.
      WifiConnectTask connectTask = new WifiConnectTask(callback,context);
      new Thread(connectTask).start();
    }
  }

  static void startWifiStatus(MenuWifiActivity activity)
  {
    WifiStatusTask statusTask = new WifiStatusTask(activity.callback, activity.context);
    new Thread(statusTask).start();
  }

  static void startWifiPage(MenuWifiActivity activity, String url)
  {
    WifiPageTask pageTask = new WifiPageTask(activity.callback, activity.context, url);
    new Thread(pageTask).start();
  }

  static void startWifiRequest(MenuWifiActivity activity, String url, HashMap params)
  {
    WifiRequestTask requestTask = new WifiRequestTask(activity.callback, activity.context, url, params);
    new Thread(requestTask).start();
  }

  static void startWifiLogin(MenuWifiActivity activity, String first, String second)
  {
    // Replaces any earlier reference in wifiTask; a thread already started with the old task keeps
    // running.
    activity.wifiTask = new WifiLoginTask(activity.callback, activity.context, first, second);
    new Thread(activity.wifiTask).start();
  }

  static void startWifiBind(MenuWifiActivity activity, String first, String second)
  {
    activity.connectTask = new WifiBindTask(activity.callback, activity.context, first, second);
    new Thread(activity.connectTask).start();
  }

  static void startWifiSubmit(MenuWifiActivity activity, String url, HashMap params)
  {
    WifiSubmitTask submitTask = new WifiSubmitTask(activity.callback, activity.context, url, params);
    new Thread(submitTask).start();
  }

  static void stopConnectingAnimation(MenuWifiActivity activity)
  {
    activity.connectingImage.clearAnimation();
  }

  final class WifiClickListener implements View.OnClickListener
  {
    @Override
	public final void onClick(View v)
    {
      switch (v.getId())
      {
      case R.id.ll_back:
        MenuWifiActivity.this.finish();
        break;
      case R.id.tv_getWifiCode:
        // Two choices, "T1,T2" and "T3", are offered. WifiTerminalListener receives this click
        // listener, not the activity, so it reaches the activity through the outer instance.
        String[] items = { "T1,T2", "T3" };
        new AlertDialog.Builder(context).setTitle("选择").setItems(items, new WifiTerminalListener(this))
            .setNegativeButton("取消", new WifiTerminalCancelListener(this)).show();
        break;
      // The last case has no break, so nothing follows the retry.
      case R.id.btn_connect_again:
        startWifiConnect();
      }
    }
  }
}
