/*
 * Requests a goods-order verification code through IdentifyingCodeTask's protected constructor, so
 * it reports the same 310 and 311 codes.
 */
package com.zenlano.network.task;

import android.content.Context;
import android.os.Handler;

import com.zenlano.net.dining.IdentifyingCodeTask;

/** 商品预订的验证码（addGoodsOrderCheck），消息同 IdentifyingCodeTask */
public class IdentifyingCodeTask2 extends IdentifyingCodeTask {

	public IdentifyingCodeTask2(Handler handler, Context context, String mobile) {
		super(handler, context, "addGoodsOrderCheck", mobile);
	}
}
