package com.zenlano.map;

import android.app.Activity;

import java.util.ArrayList;

/**
 * The screens opened over the map. init(map) starts a new stack under the map activity; the map
 * screens add themselves (addActivity, register); performFunction closes those screens and so
 * returns to the map; finishAll closes the map as well.
 */
public class AppManager {

	private static final AppManager INSTANCE = new AppManager();
	private static final ArrayList<Activity> activities = new ArrayList<Activity>();
	private static Activity root;

	private AppManager() {
	}

	public static AppManager getInstance() {
		return INSTANCE;
	}

	/** Forgets every screen. */
	public static void init() {
		activities.clear();
		root = null;
	}

	public static void init(Activity map) {
		init();
		root = map;
	}

	public static void addActivity(Activity activity) {
		if (!activities.contains(activity)) {
			activities.add(activity);
		}
	}

	public static void register(Activity activity) {
		addActivity(activity);
	}

	/** Closes the screens over the map. */
	public static void performFunction() {
		for (Activity activity : new ArrayList<Activity>(activities)) {
			activity.finish();
		}
		activities.clear();
	}

	/** Closes the screens over the map and the map. */
	public static void finishAll() {
		performFunction();
		if (root != null) {
			root.finish();
			root = null;
		}
	}
}
