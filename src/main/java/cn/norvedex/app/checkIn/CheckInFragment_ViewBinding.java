package cn.norvedex.app.checkIn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norvedex.R;
import cn.norvedex.kit.webView.KitWebView;

/**
 * Sets CheckInFragment's webView and ivBack from views found in source. Clicks on history_back go
 * to target.onClick through a debouncing listener. unbind clears both fields and the listener. It
 * may run only once, because a second call throws.
 */
public class CheckInFragment_ViewBinding implements Unbinder {
  private CheckInFragment target;

  /**
   * Kept so unbind can remove the click listener from this view.
   */
  private View viewHistoryBack;

  @UiThread
  public CheckInFragment_ViewBinding(final CheckInFragment target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", KitWebView.class);
    // One lookup serves both the ivBack field and the click listener.
    view = Utils.findRequiredView(source, R.id.history_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.history_back, "field 'ivBack'", ImageView.class);
    viewHistoryBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckInFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind fails the null check above.
    this.target = null;

    target.webView = null;
    target.ivBack = null;

    viewHistoryBack.setOnClickListener(null);
    viewHistoryBack = null;
  }
}
