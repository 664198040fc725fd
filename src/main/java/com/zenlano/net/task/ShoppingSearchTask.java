/*
 * Runs a store keyword search with FoodSearchTask's parsing and 100 message under the storeSearch
 * request.
 */
package com.zenlano.net.task;

import android.content.Context;
import android.os.Handler;

/** 按关键字找商店（storeSearch）：100 后 getResults 是按区域排的商店 */
public class ShoppingSearchTask extends FoodSearchTask {

	public ShoppingSearchTask(Handler handler, Context context, String key) {
		super(handler, context, "storeSearch", key);
	}
}
