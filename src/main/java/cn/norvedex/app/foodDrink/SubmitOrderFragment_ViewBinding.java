/*
 * Connects a SubmitOrderFragment to its order form layout: the constructor finds every view the
 * fragment needs by id, stores each in a field, and wires the pay button and the coupon text to
 * the fragment's onClick. unbind can run only once; it nulls all those fields and detaches both
 * click listeners.
 */
package cn.norvedex.app.foodDrink;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norvedex.R;
import cn.norvedex.kit.widget.MyListView;

/**
 * One instance serves one binding of one fragment, and unbind ends it.
 */
public class SubmitOrderFragment_ViewBinding implements Unbinder {
  private SubmitOrderFragment target;

  /**
   * The two clickable views are kept here, apart from the fragment, so unbind can still remove
   * their listeners after the fragment fields are cleared.
   */
  private View btnPayView;
  private View tvCouponView;

  @UiThread
  public SubmitOrderFragment_ViewBinding(final SubmitOrderFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener.
    View view;
    target.radioMale = Utils.findRequiredViewAsType(source, R.id.radio_male, "field 'radioMale'", RadioButton.class);
    target.radioFemale = Utils.findRequiredViewAsType(source, R.id.radio_female, "field 'radioFemale'", RadioButton.class);
    target.sexGroup = Utils.findRequiredViewAsType(source, R.id.sex_group, "field 'sexGroup'", RadioGroup.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", MyListView.class);
    target.amountTag = Utils.findRequiredViewAsType(source, R.id.amount_tag, "field 'amountTag'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.privilegeTag = Utils.findRequiredViewAsType(source, R.id.privilege_tag, "field 'privilegeTag'", TextView.class);
    target.privilege = Utils.findRequiredViewAsType(source, R.id.privilege, "field 'privilege'", TextView.class);
    target.cash = Utils.findRequiredViewAsType(source, R.id.cash, "field 'cash'", TextView.class);
    target.cashTag = Utils.findRequiredViewAsType(source, R.id.cash_tag, "field 'cashTag'", TextView.class);
    target.radioMicroMsg = Utils.findRequiredViewAsType(source, R.id.radio_micro_msg, "field 'radioMicroMsg'", RadioButton.class);
    target.radioAlipay = Utils.findRequiredViewAsType(source, R.id.radio_alipay, "field 'radioAlipay'", RadioButton.class);
    target.radioUnionPay = Utils.findRequiredViewAsType(source, R.id.radio_union_pay, "field 'radioUnionPay'", RadioButton.class);
    // The view is first found without a type and cast afterwards, because the same view object is
    // also saved and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    btnPayView = view;
    // DebouncingOnClickListener ignores a click that comes right after another, then calls
    // doClick, which passes the clicked view to the fragment's onClick; the fragment tells the two
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The coupon text follows the same pattern and reaches the same onClick as the pay button.
    view = Utils.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon' and method 'onClick'");
    target.tvCoupon = Utils.castView(view, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    tvCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Every lookup is required: if the layout lacks any of these ids or a view has the wrong type,
    // the constructor throws while binding.
    target.cbPoint = Utils.findRequiredViewAsType(source, R.id.cb_point, "field 'cbPoint'", CheckBox.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.rgPaymode = Utils.findRequiredViewAsType(source, R.id.rg_paymode, "field 'rgPaymode'", RadioGroup.class);
    target.canhePrice = Utils.findRequiredViewAsType(source, R.id.canhe_price, "field 'canhePrice'", TextView.class);
    target.peisongPrice = Utils.findRequiredViewAsType(source, R.id.peisong_price, "field 'peisongPrice'", TextView.class);
    target.man = Utils.findRequiredViewAsType(source, R.id.man, "field 'man'", TextView.class);
    target.couponPrice = Utils.findRequiredViewAsType(source, R.id.coupon_price, "field 'couponPrice'", TextView.class);
    target.pointPrice = Utils.findRequiredViewAsType(source, R.id.point_price, "field 'pointPrice'", TextView.class);
    target.privileged = Utils.findRequiredViewAsType(source, R.id.privileged, "field 'privileged'", TextView.class);
    target.unpaid = Utils.findRequiredViewAsType(source, R.id.unpaid, "field 'unpaid'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitOrderFragment target = this.target;
    // A cleared target shows the bindings were already released, so a second unbind throws instead
    // of working on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field means the fragment no longer holds the old views once it outlives them.
    target.radioMale = null;
    target.radioFemale = null;
    target.sexGroup = null;
    target.name = null;
    target.etName = null;
    target.etPhone = null;
    target.etAddress = null;
    target.etRemark = null;
    target.listView = null;
    target.amountTag = null;
    target.amount = null;
    target.privilegeTag = null;
    target.privilege = null;
    target.cash = null;
    target.cashTag = null;
    target.radioMicroMsg = null;
    target.radioAlipay = null;
    target.radioUnionPay = null;
    target.btnPay = null;
    target.tvCoupon = null;
    target.cbPoint = null;
    target.tvShopName = null;
    target.rgPaymode = null;
    target.canhePrice = null;
    target.peisongPrice = null;
    target.man = null;
    target.couponPrice = null;
    target.pointPrice = null;
    target.privileged = null;
    target.unpaid = null;

    // The listeners are removed through the saved views, because target.btnPay and target.tvCoupon
    // are already null at this point.
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    tvCouponView.setOnClickListener(null);
    tvCouponView = null;
  }
}
