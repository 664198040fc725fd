/*
 * Application subclass that sets up process-wide services at start and shares app state through
 * static fields. onCreate runs a fixed order: tab helper, the instance field, map SDK, client
 * configuration for project "bcia" and its API config, statistics, device key and client info.
 * Then come screen size, caches, the image loader and the table mapping API names to codes.
 * getMetaDataValue reads a string from the manifest's application meta-data.
 */
package com.zenlano;

import airport.api.Serverimpl.bcia.model.BciaInfo;
import airport.api.client.ApiConfig;
import airport.api.client.ClientConfig;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.WindowManager;

import cn.norvedex.kit.base.BaseApplication;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.baidu.mapapi.SDKInitializer;
import com.zenlano.map.AppManager;
import com.zenlano.util.CategoryTabHelper;
import com.zenlano.util.DateUtil;
import com.zenlano.util.KeyboardUtil;
import com.tencent.mm.sdk.openapi.IWXAPI;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class MyApplication extends BaseApplication {

	public static MyApplication _instance;
	public static String userToken = null;
	public static com.c.a.a_2 statistics = null;
	public static BciaInfo bciaInfo;
	public static AppManager mapManager = AppManager.getInstance();
	/** The same manager as mapManager. */
	public static AppManager appManager = mapManager;
	/** Code of the page last shown, logged by the next page's statistics line. */
	public static int lastPageId;
	/** Server address chosen in advance; when set it wins over the one the start screen fetches. */
	public static String presetIp;
	public static int presetPort;
	/**
	 * Maps an API name to a three-digit code; it is filled once in onCreate, and put replaces the
	 * code if a name repeats.
	 */
	public static HashMap<String, String> apiCodes = new HashMap<String, String>();
	public static ArrayList<String> pathList = new ArrayList<String>();
	public static int screenWidth;
	public static int screenHeight;
	public static String deviceKey; // 设备id
	// 后台缓存
	public static HashMap<String, ArrayList<JSONObject>> jsonListCache;
	public static String internalDepartFile; // 国内出发缓存key
	public static String internalArriveFile; // 国内到达缓存key
	public static String internationalDepartFile; // 国际出发缓存key
	public static String internationalArriveFile; // 国际到达缓存key
	public static String collectFile; // 收藏缓存key
	public static boolean loggedIn;
	public static String clientInfo; // 客户端信息
	public static int maxRecords = 999;
	public static ClientConfig sdkHelper;
	public static ApiConfig config;

	public static MyApplication getInstance() {
		return _instance;
	}

	public static String appVersion;
	public static int versionCode;

	public static IWXAPI wxApi;
	public static String wxAppId = "YOUR_WX_APP_ID";

	@Override
	public void onCreate() {
		super.onCreate();
		
		CategoryTabHelper.init(this);
		
		// Assigned after CategoryTabHelper.init, so that call gets null from getInstance.
		_instance = this;

		SDKInitializer.initialize(getApplicationContext());

		// ClientConfig is initialised here, before config, deviceKey and clientInfo are read from
		// it.
		sdkHelper = ClientConfig.init(_instance);
		sdkHelper.setProject("bcia");
		config = sdkHelper.getApiConfig();
		statistics = com.c.a.a_2.a(_instance);
		deviceKey = sdkHelper.getImei();

		// The fixed prefix is followed by the channel string resource, the version name and the
		// device key, each after one space.
		clientInfo = "01 bcia android " + getString(R.string.channel) + " "
				+ KeyboardUtil.getVersionName(this) + " " + deviceKey;

		// 统计
		statistics.b("02 001 " + DateUtil.getCurrentTime());
		statistics.a(clientInfo);

		// 屏幕分辨率
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		// Read once from the default display at start, so the sizes keep the orientation the app
		// started in.
		screenWidth = wm.getDefaultDisplay().getWidth();// 屏幕宽获取
		screenHeight = wm.getDefaultDisplay().getHeight();// 屏幕高获取

		// Starts empty on each launch.
		jsonListCache = new HashMap<String, ArrayList<JSONObject>>();

		internalDepartFile = "file_internal_depart";
		internalArriveFile = "file_internal_arrive";
		internationalDepartFile = "file_international_depart";
		internationalArriveFile = "file_international_arrive";
		collectFile = "file_collect";

		// 图片加载配置
		ImageLoaderConfiguration imgConfig = new ImageLoaderConfiguration.Builder(getApplicationContext())
				.threadPriority(Thread.NORM_PRIORITY - 2).denyCacheImageMultipleSizesInMemory()
				.tasksProcessingOrder(QueueProcessingType.LIFO).diskCacheSize(50 * 1024 * 1024)
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.defaultDisplayImageOptions(new DisplayImageOptions.Builder()
						.cacheInMemory(true).cacheOnDisk(true).build())
				.build();
		// Loader settings: workers run at NORM_PRIORITY - 2, which is 3, and in LIFO order, so the
		// newest requested image loads first. Memory keeps one size per image. The disk cache is
		// capped at 50*1024*1024 = 52,428,800 bytes with MD5-hashed file names. Displays cache in
		// memory and on disk unless a call passes other options.
		ImageLoader.getInstance().init(imgConfig);

		// Codes come in blocks that start at 001, 101, 201, 301 and 401; keys are used exactly as
		// spelled, so lookups must match these spellings.
		apiCodes.put("login", "001");
		apiCodes.put("autoLgin", "002");
		apiCodes.put("registerCheck", "003");
		apiCodes.put("register", "004");
		apiCodes.put("editPassword", "005");
		apiCodes.put("forgetPassword", "006");
		apiCodes.put("idea", "007");
		apiCodes.put("publicTest", "008");
		apiCodes.put("privateMessage", "009");
		apiCodes.put("userSign", "010");
		apiCodes.put("userInfoAdd", "011");
		apiCodes.put("userInfoSel", "012");
		apiCodes.put("userInfoEdit", "013");
		apiCodes.put("userInfCheck", "014");
		apiCodes.put("orderFormList", "015");
		apiCodes.put("flightSearch", "101");
		apiCodes.put("flightDetail", "102");
		apiCodes.put("addAttention", "103");
		apiCodes.put("delAttention", "104");
		apiCodes.put("attentionFlightID", "105");
		apiCodes.put("attentionFlight", "106");
		apiCodes.put("airWeather", "107");
		apiCodes.put("messageList", "201");
		apiCodes.put("messageHome", "202");
		apiCodes.put("busList_v1", "203");
		apiCodes.put("busDetail_v1", "204");
		apiCodes.put("trafficSearch", "205");
		apiCodes.put("airWifi", "206");
		apiCodes.put("wifiCode", "207");
		apiCodes.put("lostList", "208");
		apiCodes.put("serverSearch", "209");
		apiCodes.put("serverList", "210");
		apiCodes.put("diningHome", "301");
		apiCodes.put("diningList", "302");
		apiCodes.put("diningSearch", "303");
		apiCodes.put("diningDetail", "304");
		apiCodes.put("addDiningOrder", "305");
		apiCodes.put("addDiningOrderCheck", "306");
		apiCodes.put("addLikeDishes", "307");
		apiCodes.put("diningDishesList", "308");
		apiCodes.put("storeHome", "309");
		apiCodes.put("storeList", "310");
		apiCodes.put("storeSearch", "311");
		apiCodes.put("storeDelail", "312");
		apiCodes.put("addGoodsOrder", "313");
		apiCodes.put("addGoodsOrderCheck", "314");
		apiCodes.put("storGoodsList", "315");
		apiCodes.put("searchAll_v1", "401");
		apiCodes.put("checkVersion", "402");
		apiCodes.put("autoCheckVersion", "403");
		apiCodes.put("deviceInfo", "404");
		apiCodes.put("webUrl", "405");
		apiCodes.put("mainImage", "406");
		apiCodes.put("propaganda", "407");

	}

	@Override
	public void onTerminate() {
		// 程序终止的时候执行
		super.onTerminate();
	}
	/**
	 * Returns null when the name is absent or the lookup fails. For example, with no meta-data
	 * declared, metaData is null and the call throws; the exception is printed and swallowed.
	 */
	public final String getMetaDataValue(final String name) {
		String value = null;
		try {
			ApplicationInfo appInfo = this.getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
			value = appInfo.metaData.getString(name);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return value;
	}
}
