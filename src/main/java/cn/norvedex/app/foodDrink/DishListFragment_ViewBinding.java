/*
 * Connects DishListFragment's header, tab, pager and cart-bar views by id. Clicks on back,
 * shopping_cart and btn_calculate are routed to the fragment's single onClick, which tells them
 * apart by view. The three clickable views are also kept here so unbind can detach their listeners
 * after nulling every target field. The constructor must complete for unbind to work, and unbind
 * may run only once.
 */
package cn.norvedex.app.foodDrink;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norvedex.R;

public class DishListFragment_ViewBinding implements Unbinder {
  private DishListFragment target;

  /**
   * Held only so that unbind can remove the click listeners set in the constructor.
   */
  private View backView;
  private View shoppingCartView;
  private View btnCalculateView;

  @UiThread
  public DishListFragment_ViewBinding(final DishListFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    // castView checks the found view's class, so a layout that puts another widget type at back
    // fails here at bind time.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageButton.class);
    backView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.radioDish = Utils.findRequiredViewAsType(source, R.id.radio_dish, "field 'radioDish'", RadioButton.class);
    target.radioComment = Utils.findRequiredViewAsType(source, R.id.radio_comment, "field 'radioComment'", RadioButton.class);
    target.radioMerchant = Utils.findRequiredViewAsType(source, R.id.radio_merchant, "field 'radioMerchant'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", TextView.class);
    target.timeTake = Utils.findRequiredViewAsType(source, R.id.time_take, "field 'timeTake'", TextView.class);
    target.wai = Utils.findRequiredViewAsType(source, R.id.wai, "field 'wai'", ImageView.class);
    target.privilege = Utils.findRequiredViewAsType(source, R.id.privilege, "field 'privilege'", TextView.class);
    target.man = Utils.findRequiredViewAsType(source, R.id.man, "field 'man'", ImageView.class);
    target.deliver = Utils.findRequiredViewAsType(source, R.id.deliver, "field 'deliver'", TextView.class);
    target.noticeTag = Utils.findRequiredViewAsType(source, R.id.notice_tag, "field 'noticeTag'", TextView.class);
    // Typed as plain View, so any widget placed at dash_line1 passes the type check.
    target.dashLine1 = Utils.findRequiredViewAsType(source, R.id.dash_line1, "field 'dashLine1'", View.class);
    target.calculateLayout = Utils.findRequiredViewAsType(source, R.id.calculate_layout, "field 'calculateLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.shopping_cart, "field 'shoppingCart' and method 'onClick'");
    target.shoppingCart = Utils.castView(view, R.id.shopping_cart, "field 'shoppingCart'", ImageButton.class);
    shoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.amountTag = Utils.findRequiredViewAsType(source, R.id.amount_tag, "field 'amountTag'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_calculate, "field 'btnCalculate' and method 'onClick'");
    target.btnCalculate = Utils.castView(view, R.id.btn_calculate, "field 'btnCalculate'", Button.class);
    btnCalculateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlShoppingCart = Utils.findRequiredViewAsType(source, R.id.rl_shopping_cart, "field 'rlShoppingCart'", RelativeLayout.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DishListFragment target = this.target;
    // target is nulled before the fields are cleared, so a second unbind fails at the check above
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.radioDish = null;
    target.radioComment = null;
    target.radioMerchant = null;
    target.radioGroup = null;
    target.viewPager = null;
    target.head = null;
    target.name = null;
    target.notice = null;
    target.timeTake = null;
    target.wai = null;
    target.privilege = null;
    target.man = null;
    target.deliver = null;
    target.noticeTag = null;
    target.dashLine1 = null;
    target.calculateLayout = null;
    target.shoppingCart = null;
    target.tvCount = null;
    target.amountTag = null;
    target.amount = null;
    target.btnCalculate = null;
    target.rlShoppingCart = null;
    target.rlHead = null;

    // The clickable views stay reachable through these fields even after the target's fields are
    // nulled, so their listeners can still be detached here.
    backView.setOnClickListener(null);
    backView = null;

    shoppingCartView.setOnClickListener(null);
    shoppingCartView = null;

    btnCalculateView.setOnClickListener(null);
    btnCalculateView = null;
  }
}
