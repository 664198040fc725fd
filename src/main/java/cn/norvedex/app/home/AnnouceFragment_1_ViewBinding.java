/*
 * Binds AnnouceFragment_1's tvTmp, tvWeather and taxiInfo text views and its attention image by
 * id. Debounced clicks on attention are routed to the fragment's onClick. viewAttention is kept so
 * unbind can detach that listener after nulling the target fields; a second unbind throws.
 */
package cn.norvedex.app.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norvedex.R;
import cn.norvedex.kit.widget.AutoScrollTextView;

public class AnnouceFragment_1_ViewBinding implements Unbinder {
  private AnnouceFragment_1 target;

  private View viewAttention;

  @UiThread
  public AnnouceFragment_1_ViewBinding(final AnnouceFragment_1 target, View source) {
    this.target = target;

    View view;
    target.tvTmp = Utils.findRequiredViewAsType(source, R.id.tv_tmp, "field 'tvTmp'", TextView.class);
    // The view at tv_weather must be an AutoScrollTextView; a plain TextView fails the type check
    // at bind time.
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tvWeather'", AutoScrollTextView.class);
    target.taxiInfo = Utils.findRequiredViewAsType(source, R.id.taxiInfo, "field 'taxiInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.attention, "field 'attention' and method 'onClick'");
    target.attention = Utils.castView(view, R.id.attention, "field 'attention'", ImageView.class);
    viewAttention = view;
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
    AnnouceFragment_1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTmp = null;
    target.tvWeather = null;
    target.taxiInfo = null;
    target.attention = null;

    // Removing the listener drops the view's reference back to the fragment.
    viewAttention.setOnClickListener(null);
    viewAttention = null;
  }
}
