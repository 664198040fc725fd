/*
 * Shows a web page inside the app, set up from intent extras: a title, either a direct URL or a
 * page id, whether query parameters are added, and extra user key/value pairs. Before loading, it
 * creates the shared SDK API object stored in MyApplication and registers the app id with it. It
 * also registers itself with the application's mapManager. On each resume the page is told the
 * current login state, and SDK responses of type 5 are shown to the user as a dialog.
 */
package com.zenlano.web;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.zenlano.BaseActivity;
import com.zenlano.MyApplication;
import com.zenlano.R;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WebActivity extends BaseActivity implements WebView.TitleListener, IWXAPIEventHandler {

	WebView webView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		MyApplication.wxApi = WXAPIFactory.createWXAPI(this, MyApplication.wxAppId);		// 生成对象
		MyApplication.wxApi .registerApp(MyApplication.wxAppId);							// 向微信注册
		
		setContentView(R.layout.web_activity);
		webView = (WebView) findViewById(R.id.webView);
		webView.titleListener = this;
		findViewById(R.id.back).setOnClickListener(new BackClickListener(this));
		
		setTitle(getIntent().getStringExtra("webTitle"));

		String url = getIntent().getStringExtra("url");
		String webId = getIntent().getStringExtra("webID");
		// Parameters are off only when isParam is exactly "0"; a missing extra gives null, which
		// keeps them on.
		webView.useParams = !"0".equals(getIntent().getStringExtra("isParam"));
		webView.userParams = getIntent().getStringArrayExtra("userParam");
		// A given url takes precedence over webID; with neither extra set, loadById receives null.
		if (url != null) {
			webView.loadUrl(url);
		} else {
			webView.loadById(webId);
		}
		
		MyApplication.mapManager.register(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		webView.refreshLoginState();
	}

	/**
	 * Also called back by the WebView with page titles; a null title keeps whatever text the title
	 * view already shows.
	 */
	@Override
	public final void setTitle(String title) {
		if (title != null) {
			((TextView)findViewById(R.id.title)).setText(title);
		}
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
	  	Log.d("hwr", "onPayFinish, errCode = " + resp.errCode);
	  	// Responses of any other type are only logged.
	  	if(resp.getType() == 5){
	  		AlertDialog.Builder builder = new AlertDialog.Builder(this);
	  		builder.setTitle("提示");
			builder.setMessage(getString(R.string.pay_result_callback_msg, String.valueOf(resp.errCode)));
			builder.show();
	  	}
	}

}
