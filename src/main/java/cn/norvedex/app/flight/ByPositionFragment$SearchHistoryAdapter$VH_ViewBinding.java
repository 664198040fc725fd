/*
 * Binds and releases the departure label of a history row holder for ButterKnife. The constructor
 * finds the view in source and stores it in the holder, and unbind clears it again.
 */
package cn.norvedex.app.flight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.norvedex.R;

public class ByPositionFragment$SearchHistoryAdapter$VH_ViewBinding implements Unbinder {
  private ByPositionFragment.SearchHistoryAdapter.VH target;

  @UiThread
  public ByPositionFragment$SearchHistoryAdapter$VH_ViewBinding(ByPositionFragment.SearchHistoryAdapter.VH target,
      View source) {
    this.target = target;

    target.departure = Utils.findRequiredViewAsType(source, R.id.departure, "field 'departure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ByPositionFragment.SearchHistoryAdapter.VH target = this.target;
    // Unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.departure = null;
  }
}
