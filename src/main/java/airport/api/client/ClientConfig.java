/*
 * Singleton with the client type, app version, project name, the device ANDROID_ID and one
 * ApiConfig. init replaces the instance with one built from the application context. getInstance
 * builds a context-free instance if init never ran, and in that instance version and imei stay
 * empty. A later init drops the earlier instance together with its ApiConfig changes.
 */
package airport.api.client;

import android.content.Context;
import android.provider.Settings;

/**
 * 客户端信息（ct、version、project、设备号）和服务器地址配置；应用启动时 init 一次。
 */
public class ClientConfig {
	/**
	 * Guarded by the synchronized static methods; read and written only there.
	 */
	private static ClientConfig instance;

	/** 客户端类型：01 为 android */
	public String ct = "01";
	public String version = "";
	private String project = "";
	private String imei = "";
	private final ApiConfig apiConfig = new ApiConfig();
	final Context context;

	private ClientConfig(Context context) {
		this.context = context;
		// Without a context, version and imei keep their empty defaults.
		if (context == null)
			return;
		try {
			String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
			version = name == null ? "" : name;
		} catch (Exception e) {
			version = "";
		}
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		// Stores the ANDROID_ID, or an empty string when it is null.
		imei = id == null ? "" : id;
	}

	public static synchronized ClientConfig init(Context context) {
		// context must not be null. The application context is kept so the singleton does not hold
		// on to an Activity.
		instance = new ClientConfig(context.getApplicationContext());
		return instance;
	}

	/** 没有 init 时给一份不带 Context 的默认配置 */
	public static synchronized ClientConfig getInstance() {
		if (instance == null)
			instance = new ClientConfig(null);
		return instance;
	}

	public Context getContext() {
		return context;
	}

	public void setProject(String project) {
		this.project = project;
	}

	public String getProject() {
		return project;
	}

	public String getImei() {
		return imei;
	}

	public ApiConfig getApiConfig() {
		return apiConfig;
	}
}
