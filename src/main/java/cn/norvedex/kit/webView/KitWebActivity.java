/*
 * Shows a web page under a title bar with a back control. launch packs the title and URL into
 * extras, and onCreate loads the URL into KitWebView. When no title is given, the title TextView
 * is handed to the web view to fill. Back steps through the page history before it leaves the
 * screen.
 */
package cn.norvedex.kit.webView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.norvedex.R;
import cn.norvedex.kit.base.view.BaseActivity;

/**
 * 网页界面：标题栏（返回、标题）和 KitWebView；标题为空时显示网页自己的标题
 */
public class KitWebActivity extends BaseActivity {

    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_URL = "url";

    private KitWebView webView;

    public static void launch(Context context, String title, String url) {
        Intent intent = new Intent(context, KitWebActivity.class)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_URL, url);
        // Starting an activity from a non-Activity context, such as the application, requires
        // FLAG_ACTIVITY_NEW_TASK; without it, startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kit_web_activity);
        webView = (KitWebView) findViewById(R.id.kitWebView);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        tvTitle.setText(title);
        // Both null and empty titles count as missing, so an empty string also lets the page
        // supply the title.
        if (TextUtils.isEmpty(title)) {
            webView.setTvTitle(tvTitle);
        }
        // Lets the web view close this screen on its own.
        webView.listener = new KitWebView.Listener() {
            @Override
            public void webFinish() {
                finish();
            }
        };
        findViewById(R.id.tv_back_web).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the on-screen back control through the same history check as the hardware
                // back key.
                onBackPressed();
            }
        });
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
