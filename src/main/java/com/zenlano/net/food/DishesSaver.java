/*
 * Saves liked dishes for a restaurant, sending the dish array as its JSON text, and posts 307 on
 * success or 306 on failure.
 */
package com.zenlano.net.food;

import android.content.Context;
import android.os.Handler;

import com.zenlano.network.task.RequestTask;

import org.json.JSONArray;

/**
 * 保存点赞的菜品（addLikeDishes，菜品 id 的数组）。与菜品页共用 handler，那里 100 会重建分类，
 * 所以成功发 307、失败发 306，菜品页都不处理。
 */
public class DishesSaver extends RequestTask {

	public DishesSaver(Handler handler, Context context, JSONArray dishes, String id) {
		super(handler, context, "addLikeDishes", "dishes", String.valueOf(dishes), "diningID", id);
	}

	@Override
	protected int failCode() {
		// 306 replaces RequestTask's default 200.
		return 306;
	}

	@Override
	protected void onData(Object data) {
		post(307, data);
	}
}
