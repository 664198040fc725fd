/*
 * Connects a CartWindow to the views in its inflated layout. The constructor looks up each view by
 * id and stores it in the matching CartWindow field, and unbind later sets those fields back to
 * null. The constructor runs on the UI thread and needs a source view that holds every id listed,
 * and unbind can succeed only once.
 */
package cn.norvedex.app.foodDrink.popwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.norvedex.R;

public class CartWindow_ViewBinding implements Unbinder {
  private CartWindow target;

  @UiThread
  public CartWindow_ViewBinding(CartWindow target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or if the view is not of the named class;
    // the string names the field in that error message.
    target.amountTag = Utils.findRequiredViewAsType(source, R.id.amount_tag, "field 'amountTag'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.calculateLayout = Utils.findRequiredViewAsType(source, R.id.calculate_layout, "field 'calculateLayout'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.clean = Utils.findRequiredViewAsType(source, R.id.clean, "field 'clean'", TextView.class);
    target.rlClean = Utils.findRequiredViewAsType(source, R.id.rl_clean, "field 'rlClean'", RelativeLayout.class);
    target.rlShoppingCart = Utils.findRequiredViewAsType(source, R.id.rl_shopping_cart, "field 'rlShoppingCart'", RelativeLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.calculate = Utils.findRequiredViewAsType(source, R.id.calculate, "field 'calculate'", Button.class);
    target.convertView = Utils.findRequiredViewAsType(source, R.id.convertView, "field 'convertView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartWindow target = this.target;
    // A second call to unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so the guard above rejects any later call.
    this.target = null;

    target.amountTag = null;
    target.amount = null;
    target.calculateLayout = null;
    target.recyclerView = null;
    target.clean = null;
    target.rlClean = null;
    target.rlShoppingCart = null;
    target.tvCount = null;
    target.calculate = null;
    target.convertView = null;
  }
}
