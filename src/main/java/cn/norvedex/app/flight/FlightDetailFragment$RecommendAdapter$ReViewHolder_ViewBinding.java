package cn.norvedex.app.flight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.norvedex.R;

/**
 * Sets the holder's ivHead and tvName from views in source, failing if either is missing. unbind
 * nulls both fields, and a second unbind throws.
 */
public class FlightDetailFragment$RecommendAdapter$ReViewHolder_ViewBinding implements Unbinder {
  private FlightDetailFragment.RecommendAdapter.ReViewHolder target;

  @UiThread
  public FlightDetailFragment$RecommendAdapter$ReViewHolder_ViewBinding(FlightDetailFragment.RecommendAdapter.ReViewHolder target, View source) {
    this.target = target;

    // Looked up in source, the holder's item view, so each holder binds its own row.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightDetailFragment.RecommendAdapter.ReViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail the check above.
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
  }
}
