/*
 * Loads a restaurant's dish categories, keeps them as JSON objects for getCategories, and posts an
 * empty 100 when done.
 */
package com.zenlano.net.food;

import android.content.Context;
import android.os.Handler;

import com.zenlano.network.task.RequestTask;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** 餐厅的菜品（diningDishesList）：100 后 getCategories 是 [{name, dishes}] */
public class DishesLoader extends RequestTask {
	private ArrayList<JSONObject> categories = new ArrayList<JSONObject>();

	public DishesLoader(Handler handler, Context context, String diningId) {
		super(handler, context, "diningDishesList", "diningID", diningId);
	}

	@Override
	protected void onData(Object data) {
		// A data value that is not a JSONArray throws here, and RequestTask turns that into its
		// failure message; a null array gives an empty list.
		categories = list((JSONArray) data);
		post(100, null);
	}

	public ArrayList<JSONObject> getCategories() {
		return categories;
	}
}
