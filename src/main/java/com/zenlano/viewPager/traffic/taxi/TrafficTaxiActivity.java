/*
 * Shows the airport taxi information as a web page. onCreate sets up a WebView with zoom and
 * JavaScript, shows a wait dialog and starts a TaxiInfoTask on a background thread with the fixed
 * service code "traffic_001". The task reports through TaxiResultHandler: code 108 carries the
 * page address in obj, which is stored in url and loaded; 109 dismisses the wait dialog; 9999
 * shows a cancelable not-connected dialog.
 */
package com.zenlano.viewPager.traffic.taxi;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.zenlano.BaseActivity;
import com.zenlano.R;
import com.zenlano.net.task.TaxiInfoTask;

/**
 * 机场出租车页面
 */
public class TrafficTaxiActivity extends BaseActivity {
	
	/** 返回按钮 */
	private RelativeLayout backLayout;
	/** WebView */
	private WebView webView;
		
	/** 上下文 */
	Context context = TrafficTaxiActivity.this;
	/** 页面监听 */
	private TaxiClickListener clickListener;
	/** 页面处理Handler */
	private Handler resultHandler;
	/** 网页地址 */
	private String url;
	/** 业务编号 */
	private String serviceCode;
	/** 任务对象 */
	private TaxiInfoTask taxiTask;
	
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.traffic_taxi);
		resultHandler = new TaxiResultHandler();
		
		// 获得界面元素
		backLayout = (RelativeLayout) findViewById(R.id.rl_back);
		webView = (WebView) findViewById(R.id.webView);
		// 设置WebView扩展
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setJavaScriptEnabled(true);
		// Both custom clients get this activity, so the page's loading and chrome events are
		// handled by classes bound to this screen.
		webView.setWebViewClient(new TaxiWebViewClient(this));
		webView.setWebChromeClient(new TaxiWebChromeClient(this));
		// 设置点击事件
		clickListener = new TaxiClickListener();
		backLayout.setOnClickListener(clickListener);
		
		// 业务编号
		serviceCode = "traffic_001";
		
		// 提示用户等待
		showTitledDialog(null, getString(R.string.common_toast_net_prompt_down));
		// 获取网页地址
		taxiTask = new TaxiInfoTask(resultHandler, context, serviceCode);
		// resultHandler is created first so that the task has a handler to post to as soon as the
		// thread starts.
		new Thread(taxiTask).start();
	}
	
	public void onPause() {
		super.onPause();
	}
	
	/**
	 * 处理方法
	 */
	final class TaxiResultHandler extends Handler{
		
		public final void handleMessage(Message msg) {
			switch (msg.what) {
			case 9999:
				showCancelableDialog(getString(R.string.common_toast_net_not_connect));
				break;
			case 108:
				// obj must be a String here, or the cast fails.
				url = (String) msg.obj;
				webView.loadUrl(url);
				break;
			case 109:
				// The wait dialog stays up through loading the address and closes only when code
				// 109 arrives, not on code 108.
				dismissCustomDialog();
				break;
			default:
				break;
			}
		}
	}
	
	/**
	 * 监听器
	 */
	final class TaxiClickListener implements View.OnClickListener {
		
		public final void onClick(View v) {
			switch (v.getId()) {
			case R.id.rl_back:
				finish();
				break;
			}
		}
	}

}
