/*
 * Wraps WebView with JavaScript and DOM storage enabled, a script bridge named aipApp, and a
 * loadUrl override that adds deviceUUID, versionCode, userId and reqSource=0 to the query. The
 * host of each URL given to that override is remembered, and tapped links on the same host are
 * sent back through it so they carry the same parameters. A progress dialog is shown from page
 * start to page finish, and the page title goes to an optional TextView. Page starts, page
 * finishes and load errors each report canGoBack to an optional listener.
 */
package cn.norvedex.kit.webView;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.util.AttributeSet;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import cn.norvedex.kit.base.BaseApplication;
import cn.norvedex.kit.ui.LoginActivity;
import cn.norvedex.utils.ApplicationUtil;
import cn.norvedex.utils.Util;

public class KitWebView extends WebView {


    private Context context;
    private ProgressDialog dialog;
    private WebSettings ws;
    /**
     * False only between goBack and the next onPageFinished; that callback then skips the
     * aipAppPageFinished call and sets the flag back to true.
     */
    private boolean isAppPageFinished = true;
    private TextView tvTitle;
    private OnGoBackListener onGoBackListener;
    /**
     * Host of the last URL with a host that was passed to the loadUrl override; tapped links are
     * compared with it case-insensitively.
     */
    private String appHost;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public KitWebView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        dialog = new ProgressDialog(context);
        dialog.setMessage("请稍候");
        ws = getSettings();
        ws.setJavaScriptEnabled(true);//设置支持js
        ws.setDomStorageEnabled(true);
        ws.setUseWideViewPort(true);//将图片调整到适合webview的大小
        ws.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        addJavascriptInterface(new AppJsInterface(), "aipApp");
        setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean isOverride = false;
                WebView.HitTestResult hit = view.getHitTestResult();
                int hitType = hit.getType();
                // Only a hit on a known element type sends the URL through goBaiduMap and returns
                // true, so the WebView does not load it itself; with UNKNOWN_TYPE, false lets the
                // WebView load it unchanged.
                if (hitType != HitTestResult.UNKNOWN_TYPE) {
                    goBaiduMap(view, url);
                    isOverride = true;
                }
                return isOverride;
            }
            // Same routing as the String overload, taking the URL from the request.
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                boolean isOverride = false;
                WebView.HitTestResult hit = view.getHitTestResult();
                int hitType = hit.getType();
                if (hitType != HitTestResult.UNKNOWN_TYPE) {
                    Uri url = request.getUrl();
                    String strUrl = url.toString();
                    goBaiduMap(view, strUrl);
                    isOverride = true;
                }


                return isOverride;
            }



            // Any URL containing the map web-app path opens that fixed path, not the tapped URL,
            // in an outside app; same-host URLs go through the override and get the parameters;
            // all others load untouched and leave appHost unchanged.
            private void goBaiduMap(WebView view, String url) {
                if (url.contains("map.baidu.com/mobile/webapp/index/index/foo=bar/vt=map")) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    String baiduMapUrl = "http://map.baidu.com/mobile/webapp/index/index/foo=bar/vt=map";

                    Uri content_url = Uri.parse(baiduMapUrl);
                    intent.setData(content_url);
                    context.startActivity(intent);
                } else if (appHost != null && appHost.equalsIgnoreCase(Uri.parse(url).getHost())) {
                    view.loadUrl(url);
                } else {
                    // KitWebView.super reaches WebView.loadUrl directly, skipping the override and
                    // its parameters.
                    KitWebView.super.loadUrl(url);
                }
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                dialog.show();

                if (onGoBackListener != null)
                    onGoBackListener.onGoBack(canGoBack());

            }

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dialog.dismiss();
                if (tvTitle != null)
                    tvTitle.setText(view.getTitle());
                // Goes through the platform loadUrl because the override would append query
                // parameters to this javascript: URL.
                if (isAppPageFinished)
                    KitWebView.super.loadUrl("javascript:aipAppPageFinished()");
                isAppPageFinished = true;
                if (onGoBackListener != null)
                    onGoBackListener.onGoBack(canGoBack());
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Toast.makeText(context, "加载失败,请重试", Toast.LENGTH_SHORT).show();
                if (onGoBackListener != null)
                    onGoBackListener.onGoBack(canGoBack());
            }


        });
        // Downloads are not handled in the view; the URL goes to whichever app answers a VIEW
        // intent for it.
        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // android 默认的处理方式
                // WebView do not handle the download, call to default behaviour
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                getContext().startActivity(intent);

            }
        });
    }

    @Override
    public void goBack() {
        // Must be cleared before super.goBack, since the finish callback of the page reached by
        // going back reads it.
        isAppPageFinished = false;
        WebBackForwardList webBackForwardList = copyBackForwardList();
        WebHistoryItem currentItem = webBackForwardList.getCurrentItem();
        String currentUrl = currentItem.getUrl();
        super.goBack();
    }

    /**
     * Page scripts call these methods as aipApp.login and aipApp.aipOpenUrl.
     */
    private final class AppJsInterface {
        /**
         * Shows msg in a dialog; the confirm button opens LoginActivity, and cancel calls
         * webFinish on the public listener field.
         */
        @JavascriptInterface
        public void login(String msg) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(msg);
            builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    listener.webFinish();
                }
            });
            builder.show();
        }

        /**
         * Hands any URL from the page to the system as a VIEW intent.
         */
        @JavascriptInterface
        public void aipOpenUrl(String url) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            context.startActivity(intent);
        }
    }
    public KitWebView(Context context) {
        this(context, null);
    }

    /**
     * The fragment is cut off first and appended last so the parameters land in the query; for
     * example, p?a=1#top becomes p?a=1&deviceUUID=…&versionCode=…&userId=…&reqSource=0#top, and p
     * becomes p?deviceUUID=…&reqSource=0.
     */
    @Override
    public void loadUrl(String url) {
        StringBuffer sb = new StringBuffer();
        String host = Uri.parse(url).getHost();
        // A URL with no host, such as a relative one, leaves appHost as it was.
        if (host != null)
            appHost = host;
        String fragment = "";
        int hash = url.indexOf('#');
        if (hash >= 0) {
            fragment = url.substring(hash);
            url = url.substring(0, hash);
        }
        if (url.indexOf("?") < 0)
            url = url + "?";
        else
            url = url + "&";
        sb.append(url);
        sb.append("deviceUUID=" + Util.getUUDI(context)).append("&");
        sb.append("versionCode=" + ApplicationUtil.getVersionCode(context)).append("&");
        sb.append("userId=" + BaseApplication.getInstance().getLoginUserId()).append("&");
        sb.append("reqSource=0").append(fragment);
        super.loadUrl(sb.toString());
    }


    public void setTvTitle(TextView tvTitle) {
        this.tvTitle = tvTitle;
    }

    /**
     * Set by the host; its webFinish runs when the user cancels the login dialog.
     */
    public Listener listener;

    public interface Listener {
        void webFinish();
    }


    public void setOnGoBackListener(OnGoBackListener onGoBackListener) {
        this.onGoBackListener = onGoBackListener;
    }

    public interface OnGoBackListener {
        void onGoBack(boolean canGoBack);
    }

}
