/*
 * Connects a DishCategoryFragment to its layout: the constructor finds the two lists, the swipe
 * refresh layout and the empty-state text in the source view by id and stores each one in the
 * fragment, and unbind sets those fields back to null. Each lookup is required, so a layout
 * without one of the ids fails during binding.
 */
package cn.norvedex.app.foodDrink;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.norvedex.R;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class DishCategoryFragment_ViewBinding implements Unbinder {
  private DishCategoryFragment target;

  @UiThread
  public DishCategoryFragment_ViewBinding(DishCategoryFragment target, View source) {
    this.target = target;

    target.menuList = Utils.findRequiredViewAsType(source, R.id.menu_list, "field 'menuList'", RecyclerView.class);
    target.dishList = Utils.findRequiredViewAsType(source, R.id.dish_list, "field 'dishList'", RecyclerView.class);
    target.swipyrefreshlayout = Utils.findRequiredViewAsType(source, R.id.swipyrefreshlayout, "field 'swipyrefreshlayout'", SwipyRefreshLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DishCategoryFragment target = this.target;
    // Only one unbind is allowed; the target is cleared on the first call, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuList = null;
    target.dishList = null;
    target.swipyrefreshlayout = null;
    target.tvEmpty = null;
  }
}
