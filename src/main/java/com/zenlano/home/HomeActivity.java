/*
 * Runs the app's main screen: a sliding side menu, a five-page view pager and a bottom tab strip
 * tied to that pager. onCreate starts the push service and a background version check, builds the
 * pages and tabs in the same order, and tries an automatic login from saved credentials. onResume
 * and onPause pass lifecycle calls only to the page shown, picked by pager index, and onResume
 * also reselects the matching tab. Version and download tasks report back through
 * UpdateMessageHandler, which drives the update, progress, install and failure dialogs on the
 * thread that created it.
 */
package com.zenlano.home;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.bcia.ServerApi;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlano.BaseActivity;
import com.zenlano.MyApplication;
import com.zenlano.R;
import com.zenlano.common.version.ApkDownloadTask;
import com.zenlano.common.version.VersionCheckTask;
import com.zenlano.customWidget.CustomViewPager;
import com.zenlano.customWidget.HorizontalScrollLayout;
import com.zenlano.customWidget.SlidingLayout;
import com.zenlano.map.AppManager;
import com.zenlano.menu.MenuFeedbackActivity;
import com.zenlano.menu.MenuMessageListActivity;
import com.zenlano.menu.MenuWifiActivity;
import com.zenlano.menu.WifiLoginActivity;
import com.zenlano.menu.personalCenter.LoginActivity;
import com.zenlano.menu.personalCenter.PersonalCenterActivity;
import com.zenlano.more.MorePage;
import com.zenlano.service.PushMsgService;
import com.zenlano.shopingandfood.ShoppingAndFoodPage;
import com.zenlano.util.DownloadHelper;
import com.zenlano.util.FileUtil;
import com.zenlano.util.KeyboardUtil;
import com.zenlano.util.LogUtil;
import com.zenlano.util.ToastUtil;
import com.zenlano.util.UserSession;
import com.zenlano.viewPager.Attention.AttentionPage;
import com.zenlano.viewPager.Attention.PagerItemAttentionActivity;
import com.zenlano.viewPager.MyViewPagerAdapter;
import com.zenlano.viewPager.ViewPagerPage;
import com.zenlano.viewPager.food.FoodPage;
import com.zenlano.viewPager.home.HomePage;
import com.zenlano.viewPager.search.SearchPage;
import com.zenlano.viewPager.services.ServiceIntentFactory;
import com.zenlano.viewPager.shopping.ShoppingPage;
import com.zenlano.viewPager.traffic.TrafficPage;
import com.zenlano.web.WebActivity;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeActivity extends BaseActivity {
	/**
	 * The activity itself, used by the inner listeners and the handler to start activities and
	 * show dialogs.
	 */
	Context context = this;
	public LinearLayout menuTouchLayout;
	public ArrayList<ViewPagerPage> pageList;
	private DownloadHelper downloadHelper = new DownloadHelper();
	private String loginMobile = null;
	/**
	 * Set only from the updateUrl field of a JSON message in UpdateMessageHandler.
	 */
	private String updateUrl = null;
	private Button newVersionButton;
	/**
	 * Read from string resources in onCreate; the install branch of the handler uses it with
	 * FileUtil.getApkPath to find the downloaded package.
	 */
	private String apkName = null;
	/**
	 * Created in onCreate, so it belongs to the main thread's looper and messages posted from
	 * worker threads are handled there.
	 */
	private Handler updateHandler;
	private RelativeLayout contentLayout;
	private TextView versionText;
	private TextView loginTextView;
	private ImageView loginImage;
	private SharedPreferences userInfoPrefs;
	private ShoppingPage shoppingPage;
	private AttentionPage attentionPage;
	private HomePage homePage;
	private SearchPage searchPage;
	private ShoppingAndFoodPage shoppingAndFoodPage;
	private TrafficPage trafficPage;
	private FoodPage foodPage;
	private MorePage morePage;
	private ServiceIntentFactory servicesPage;
	private MenuClickListener menuClickListener;
	public LinearLayout bottomNavigationLayout;
	public LinearLayout menuSwitchLayout;
	/**
	 * These static fields are reassigned on every onCreate, so they always point at the views of
	 * the most recently created HomeActivity.
	 */
	public static SlidingLayout slidingMenu;
	private BottomTabAdapter tabItemAdapter;
	private HorizontalScrollLayout bottomTabLayout;
	public static HorizontalScrollView bottomNavScroll;
	public static int currentIndex;
	public static LinearLayout menuLayout;
	public static CustomViewPager mainViewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		LogUtil.debug("test", "onCreateonCreateonCreateonCreate");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);

		// Must exist before VersionCheckTask or ApkDownloadTask receive it, since both report back
		// through this handler.
		updateHandler = new UpdateMessageHandler();
		apkName = context.getResources().getString(R.string.apk_name);
		
		this.startService(new Intent(this.getApplicationContext(),PushMsgService.class));

		// The check runs on a plain thread; results arrive only as messages to updateHandler,
		// never as direct calls.
		VersionCheckTask versionTask = new VersionCheckTask(updateHandler, context);
		new Thread(versionTask).start();

		newVersionButton = (Button) findViewById(R.id.btn_isNewVersion);

		slidingMenu = (SlidingLayout) findViewById(R.id.slidingLayout);

		menuSwitchLayout = (LinearLayout) findViewById(R.id.ll_menuSwitch);
		versionText = (TextView) findViewById(R.id.tv_version);
		versionText.setText(getString(R.string.common_versionMessage) + KeyboardUtil.getVersionName(context));
		menuLayout = (LinearLayout) findViewById(R.id.menu);
		menuTouchLayout = (LinearLayout) findViewById(R.id.ll_menu_touch);
		slidingMenu.setTargetView(menuTouchLayout);
		// Checked once at creation, so a later login does not reveal the button until the activity
		// is recreated.
		if (MyApplication.loggedIn) {
			newVersionButton.setVisibility(View.VISIBLE);
		}
		mainViewPager = (CustomViewPager) findViewById(R.id.myViewPager);

		// Index order here fixes the pager positions: 0 home, 1 services, 2 traffic, 3 shopping
		// and food, 4 more. onResume, onPause and onKeyDown switch on these numbers, so reordering
		// pages means updating them too.
		pageList = new ArrayList<ViewPagerPage>();
		homePage = new HomePage(context);
		searchPage = new SearchPage(context);
		attentionPage = new AttentionPage(context);
		servicesPage = new ServiceIntentFactory(context);
		shoppingPage = new ShoppingPage(context); // 购物
		foodPage = new FoodPage(context); // 美食
		trafficPage = new TrafficPage(context); // 交通
		morePage = new MorePage(context);
		shoppingAndFoodPage = new ShoppingAndFoodPage(context);

		pageList.add(homePage);
		pageList.add(servicesPage);
		pageList.add(trafficPage);
		pageList.add(shoppingAndFoodPage);
		pageList.add(morePage);
		// Only the home page is initialised here, since it is the page shown first at index 0.
		homePage.init();
		MyViewPagerAdapter adapter = new MyViewPagerAdapter(pageList);
		mainViewPager.setAdapter(adapter);
		mainViewPager.setCurrentItem(0);
		mainViewPager.setOnPageChangeListener(new PageChangeListener());

		// Missing keys default to the empty string, which the check below treats as no saved
		// login.
		userInfoPrefs = getSharedPreferences("user_info", Context.MODE_PRIVATE);
		UserSession.getUserId();
		String userMobile = userInfoPrefs.getString("userMobile", "");
		String userPassword = userInfoPrefs.getString("userPassword", "");

		// Auto-login runs only when both a mobile number and a password were saved; the result is
		// delivered to AutoLoginListener, which is given this activity.
		if (!userMobile.equals("") && !userPassword.equals("")) {
			ServerRequest request = ServerApi.login(userMobile, userPassword);
			request.start();
			request.listener = new AutoLoginListener(this);
		}

		loginImage = (ImageView) findViewById(R.id.loginImage);
		loginTextView = (TextView) findViewById(R.id.loginText);
		contentLayout = (RelativeLayout) findViewById(R.id.content);

		bottomTabLayout = (HorizontalScrollLayout) findViewById(R.id.horizontalScrollLayout);
		// Tabs are added in the same order as pageList so tab position matches pager index; each
		// entry carries a label under "explain" and a drawable id under "imageResId", and only the
		// first starts with a selected icon.
		tabItemAdapter = new BottomTabAdapter(context, new ArrayList<>());
		try {
			JSONObject bottomTabData = new JSONObject();
			bottomTabData.put("explain", getString(R.string.home_bottom_navigation_home));
			bottomTabData.put("imageResId", R.drawable.icon_home_selected);
			tabItemAdapter.add(bottomTabData);

			bottomTabData = new JSONObject();
			bottomTabData.put("explain", getString(R.string.home_bottom_navigation_services));
			bottomTabData.put("imageResId", R.drawable.icon_services);
			tabItemAdapter.add(bottomTabData);

			bottomTabData = new JSONObject();
			bottomTabData.put("explain", getString(R.string.home_bottom_navigation_traffic));
			bottomTabData.put("imageResId", R.drawable.icon_traffic);
			tabItemAdapter.add(bottomTabData);

			bottomTabData = new JSONObject();
			bottomTabData.put("explain", getString(R.string.home_bottom_navigation_shopping));
			bottomTabData.put("imageResId", R.drawable.icon_shopfood_unselected);
			tabItemAdapter.add(bottomTabData);

			bottomTabData = new JSONObject();
			bottomTabData.put("explain", getString(R.string.home_bottom_navigation_more));
			bottomTabData.put("imageResId", R.drawable.icom_more_select);
			tabItemAdapter.add(bottomTabData);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		bottomTabLayout.setAdapter(tabItemAdapter);
		bottomTabLayout.setViewPager(mainViewPager);

		bottomNavigationLayout = (LinearLayout) findViewById(R.id.bottomNavigation);
		bottomNavScroll = (HorizontalScrollView) findViewById(R.id.bottom_navigation_horizontalScrollView);
		// Queued with post, so the task runs later on the UI thread, after onCreate has returned
		// and the view is attached.
		bottomNavigationLayout.post(new BottomNavigationLayoutTask(this));

		contentLayout.setOnTouchListener(new ContentTouchListener(this));

		// Load Listeners
		menuClickListener = new MenuClickListener();
		// All eight menu rows share one listener that dispatches on the clicked view's id.
		findViewById(R.id.menu_disclaimerListLinearLayout).setOnClickListener(menuClickListener);
		findViewById(R.id.menu_personalCenterLinearLayout).setOnClickListener(menuClickListener);
		findViewById(R.id.menu_wifiLinearLayout).setOnClickListener(menuClickListener);
		findViewById(R.id.menu_feedbackActivity).setOnClickListener(menuClickListener);
		findViewById(R.id.menu_aboutLinearLayout).setOnClickListener(menuClickListener);
		findViewById(R.id.menu_versionUpdateLinearLayout).setOnClickListener(menuClickListener);
		findViewById(R.id.menu_messageListLinearLayout).setOnClickListener(menuClickListener);
		findViewById(R.id.menu_attion).setOnClickListener(menuClickListener);

		AppManager appManager = MyApplication.appManager;
		appManager.init();
	}

	@Override
	protected void onResume() {
		super.onResume();
		LogUtil.debug("test", "onResumeonResumeonResumeonResumeonResume");
		// An empty user id means no one is logged in; refreshing on every resume makes the login
		// row change after returning from the login or personal center screens.
		if (!UserSession.getUserId().equals("")) {
			loginImage.setImageResource(R.drawable.icon_menu_quit_login);
			loginTextView.setText(getString(R.string.menu_personal_center_login_title));
		} else {
			loginImage.setImageResource(R.drawable.icon_menu_login);
			loginTextView.setText(getString(R.string.menu_personal_center_title));
		}

		// Only the visible page is resumed; pages off screen get no resume call here.
		int currentItem = mainViewPager.getCurrentItem();
		LogUtil.debug("attention", "on Resume 执行。---currentItem=" + currentItem);

		switch (currentItem) {
		case 0:
			homePage.resume();
			// Clicking the tab view in code lets the tab strip's own click handling set the
			// highlight.
			selectTab(R.id.view_icon_home);
			break;
		case 1:// 服务旅行
			servicesPage.resume();
			selectTab(R.id.view_icon_services);
			break;
		case 2:// 交通
			trafficPage.resume();
			selectTab(R.id.view_icon_traffic);
			break;
		case 3:// 购物美食
			shoppingAndFoodPage.resume();
			selectTab(R.id.view_icon_shopping);
			break;
		case 4:
			morePage.resume();
			// Index 4 is the more page, whose tab uses the view_icon_map id.
			selectTab(R.id.view_icon_map);
			break;
		}
	}

	@Override
	public void onPause() {
		super.onPause();

		// Mirrors onResume: only the page currently shown is paused.
		int currentItem = mainViewPager.getCurrentItem();
		switch (currentItem) {
		case 0:
			homePage.pause();
			break;
		case 1:// 服务
			servicesPage.pause();
			break;
		case 2:// 交通
			trafficPage.pause();
			break;
		case 3:// 购物美食
			shoppingAndFoodPage.pause();
			break;
		case 4:// 更多
			morePage.pause();
			break;
		}
	}

	/**
	 * Runs the tab's click handling as if the user had tapped it; if tabId is not found in the tab
	 * strip, findViewById returns null and performClick throws.
	 */
	private void selectTab(int tabId) {
		View tabView = bottomTabLayout.findViewById(tabId);
		tabView.performClick();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// True tells Android the key was consumed, so the back key never finishes the activity by
		// default.
		boolean result = true;

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			int currentItem = mainViewPager.getCurrentItem();
			// On the first page, back asks for confirmation; QuitConfirmListener handles the
			// positive button and the null negative listener just closes the dialog.
			if (currentItem == 0) {
				// 软件退出
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle(R.string.common_quit_application_title);
				builder.setMessage(R.string.common_quit_application_message);

				builder.setPositiveButton(R.string.common_confirm,
						new QuitConfirmListener(this));

				builder.setNegativeButton(R.string.common_cancel, null);
				builder.show();
			} else {
				// 返回第一页
				mainViewPager.setCurrentItem(0, false);
				// Jumping without animation then clicking the home tab keeps the pager and tab
				// highlight in step.
				View tabView = bottomTabLayout.findViewById(R.id.view_icon_home);
				tabView.performClick();
				// Scrolls the tab strip back to its start so the home tab is in view.
				bottomNavScroll.scrollTo(0, 0);
			}

		} else {
			// Every key other than back gets the default handling and its result.
			result = super.onKeyDown(keyCode, event);
		}

		return result;
	}

	/**
	 * All three callbacks are empty, so page changes trigger nothing in this class.
	 */
	final class PageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public final void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public final void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public final void onPageSelected(int index) {

		}
	}

	final class MenuClickListener implements View.OnClickListener {
		@Override
		public final void onClick(View v) {
			switch (v.getId()) {
			// 个人中心
			case R.id.menu_personalCenterLinearLayout: {
				// With no user id the login screen opens; otherwise the personal center opens
				// directly.
				if (UserSession.getUserId().equals("")) {
					Intent i = new Intent();
					i.setClass(context, LoginActivity.class);
					startActivity(i);
				} else {
					Intent i = new Intent();
					i.setClass(context, PersonalCenterActivity.class);
					startActivity(i);
				}

				break;
			}

			case R.id.menu_attion: {
				context.startActivity(new Intent(context,PagerItemAttentionActivity.class));
				break;
			}
			// WIFI
			case R.id.menu_wifiLinearLayout: {
				// The wifi screen receives the phone number as the "phone" extra; with no phone on
				// record the wifi login screen opens instead.
				String phone = UserSession.getPhone();
				if (!phone.equals("")) {
					Intent i = new Intent();
					i.putExtra("phone", phone);
					i.setClass(context, MenuWifiActivity.class);
					startActivity(i);
				} else {
					// 登陆
					Intent i = new Intent();
					i.setClass(context, WifiLoginActivity.class);
					startActivity(i);
				}

				break;
			}
			// 免责申明
			case R.id.menu_disclaimerListLinearLayout: {
				// The disclaimer and about rows both open WebActivity, told apart only by the
				// webID extra and the title string.
				Intent i = new Intent(context, WebActivity.class);
				i.putExtra("webID", "other_002");
				i.putExtra("webTitle", context.getString(R.string.menu_activity_html_title));
				context.startActivity(i);
				break;
			}
			// 意见反馈
			case R.id.menu_feedbackActivity: {
				Intent i = new Intent();
				i.setClass(context, MenuFeedbackActivity.class);
				startActivity(i);
				break;
			}
			// 消息
			case R.id.menu_messageListLinearLayout: {
				Intent i = new Intent();
				i.setClass(context, MenuMessageListActivity.class);
				startActivity(i);
				break;
			}
			// 关于我们
			case R.id.menu_aboutLinearLayout: {
				Intent i = new Intent();
				i.setClass(context, WebActivity.class);
				i.putExtra("webID", "other_001");
				i.putExtra("webTitle", context.getString(R.string.home_menu_about));
				context.startActivity(i);
				break;
			}
			// 版本更新
			case R.id.menu_versionUpdateLinearLayout: {
				// Starts the download on its own thread; its progress, completion and failure
				// return as messages to the same updateHandler.
				ApkDownloadTask downloadTask = new ApkDownloadTask(updateHandler, context);
				new Thread(downloadTask).start();
				break;
			}

			}
		}
	}

	/**
	 * Dispatches on msg.what, and the type of msg.obj depends on the code: a JSONObject for 9001
	 * and 9002, a Long for 9003 and 9004. A different type throws ClassCastException.
	 */
	final class UpdateMessageHandler extends Handler {
		@Override
		public final void handleMessage(Message msg) {
			switch (msg.what) {
			case 9001: {
				JSONObject json = (JSONObject) msg.obj;
				ToastUtil.showUpdateDialog(context, json);
				break;
			}
			case 9002: {
				JSONObject json = (JSONObject) msg.obj;
				updateUrl = json.optString("updateUrl");
				break;
			}
			case 9003: {
				// Unboxing the Long throws NullPointerException if msg.obj is null.
				long totalSize = (Long) msg.obj;
				context.getString(R.string.version_down);
				ToastUtil.showProgressDialog(context, totalSize);
				break;
			}
			case 9004: {
				long downloadSize = (Long) msg.obj;
				// Uses the dialog created by the 9003 branch, so 9003 must be handled before any
				// 9004.
				ToastUtil.progressDialog.setProgress(downloadSize);
				break;
			}
			case 9005: {
				// Clears the loading and progress indicators, then opens the downloaded file at
				// FileUtil.getApkPath(context, apkName) with the Android package MIME type so the
				// system installer handles it.
				hideLoading();
				ToastUtil.dismissProgress();
				// 安装下载好的 apk
				Intent intent = new Intent("android.intent.action.VIEW");
				intent.setDataAndType(Uri.fromFile(new File(FileUtil.getApkPath(context, apkName))),
						"application/vnd.android.package-archive");
				context.startActivity(intent);
				break;
			}
			case 9006: {
				// Closes the progress dialog and any open update dialog; exceptions from dismiss
				// are swallowed, and the field is cleared so later code sees no dialog.
				ToastUtil.dismissProgress();
				if (ToastUtil.updateDialog != null) {
					try {
						ToastUtil.updateDialog.dismiss();
						ToastUtil.updateDialog = null;
					} catch (Exception e) {
					}
				}
				// The failure dialog's listener is given this handler, not the activity.
				ToastUtil.showMessageDialog(context, getString(R.string.common_prompt_title),
						getString(R.string.version_down_fail),
						new DownloadFailListener(this));
				break;
			}
			}
		}
	}

}
