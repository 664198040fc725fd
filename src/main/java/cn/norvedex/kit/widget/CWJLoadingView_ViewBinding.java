/*
 * Binding for CWJLoadingView: the constructor looks up each annotated child by ID under the given
 * root and assigns it to the target's fields, and unbind clears those fields and drops the target.
 */
package cn.norvedex.kit.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.norvedex.R;

public class CWJLoadingView_ViewBinding implements Unbinder {
  private CWJLoadingView target;

  @UiThread
  public CWJLoadingView_ViewBinding(CWJLoadingView target) {
    // The view itself serves as the root searched for its children.
    this(target, target);
  }

  @UiThread
  public CWJLoadingView_ViewBinding(CWJLoadingView target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view has another type, so a layout that lacks
    // any of these six children fails at bind time.
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    target.btnRefresh = Utils.findRequiredViewAsType(source, R.id.btn_refresh, "field 'btnRefresh'", TextView.class);
    target.loadingTip = Utils.findRequiredViewAsType(source, R.id.kit_loading_tip, "field 'loadingTip'", LinearLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.kit_loading, "field 'loading'", FrameLayout.class);
    target.loadingView2 = Utils.findRequiredViewAsType(source, R.id.loading_view2, "field 'loadingView2'", ImageView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CWJLoadingView target = this.target;
    // A second unbind throws, because the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tip = null;
    target.btnRefresh = null;
    target.loadingTip = null;
    target.loading = null;
    target.loadingView2 = null;
    target.loadingView = null;
  }
}
