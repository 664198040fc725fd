/*
 * Shows a fixed web page in a KitWebView with a back arrow that steps through the page history.
 * The web view's go-back listener shows or hides the arrow as back navigation becomes possible. A
 * tap on the arrow goes back one page, or shows a short toast when there is nothing to go back to.
 */
package cn.norvedex.app.checkIn;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.norvedex.R;
import cn.norvedex.kit.base.view.ToolBarFragment;
import cn.norvedex.kit.webView.KitWebView;

public class CheckInFragment extends ToolBarFragment {

    @BindView(R.id.webView)
    KitWebView webView;
    @BindView(R.id.history_back)
    ImageView ivBack;


    @Override
    protected int getLayoutResId() {
        return R.layout.checkin_fragment;
    }

    @Override
    protected void init() {
        //网页可回退时显示返回按钮
        webView.setOnGoBackListener(new KitWebView.OnGoBackListener() {
            @Override
            public void onGoBack(boolean isCanBack) {
                if (isCanBack) {
                    ivBack.setVisibility(View.VISIBLE);
                } else {
                    ivBack.setVisibility(View.GONE);
                }
            }

        });
        // Starts hidden because the first page has nothing to return to; the listener shows it
        // later.
        ivBack.setVisibility(View.GONE);
        webView.loadUrl("http://portal.example/AIPServer/app/dynamic_page/index.jhtml?title=%E5%80%BC%E6%9C%BA");
    }

    @OnClick(R.id.history_back)
    @Override
    public void onClick(View v) {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            // This branch runs only when the web view has no page to go back to.
            Toast.makeText(mContext, "已经是最后一页啦", Toast.LENGTH_SHORT).show();
        }
    }
}
