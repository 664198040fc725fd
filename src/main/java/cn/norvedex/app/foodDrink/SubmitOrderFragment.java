/*
 * Confirms an order and starts payment. The OrderInfo passed in the arguments fills the screen
 * through showOrder. showOrder runs again for each updated OrderInfo that OrderPresenter returns
 * after a coupon or points change (onSelectDiscount) or an order query (onOrderDetail). The order
 * number is stored on the presenter and read back for every request. Pay sends the contact
 * details, sex code and pay-mode code to submitOrder; onPayResult then queries the order detail to
 * learn whether it was paid.
 */
package cn.norvedex.app.foodDrink;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.norvedex.R;
import cn.norvedex.app.foodDrink.model.IFoodDrinkRetrofit;
import cn.norvedex.app.foodDrink.model.entity.OrderInfo;
import cn.norvedex.app.foodDrink.model.entity.OrderItem;
import cn.norvedex.app.foodDrink.model.entity.PayInfo;
import cn.norvedex.app.foodDrink.presenters.OrderPresenter;
import cn.norvedex.kit.base.adapter.BaseListAdapter;
import cn.norvedex.kit.base.view.ToolBarFragment;
import cn.norvedex.kit.widget.MyListView;
import cn.norvedex.utils.StringUtils;
import cn.norvedex.utils.jutils.JUtils;

import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.math.BigDecimal;

/**
 * 确认订单：菜品、各项费用与优惠（优惠券、积分抵现）、联系人与支付方式，去支付
 */
public class SubmitOrderFragment extends ToolBarFragment<OrderPresenter> implements OrderPresenter.IOrderView {

  RadioButton radioMale;
  RadioButton radioFemale;
  RadioGroup sexGroup;
  TextView name;
  EditText etName;
  EditText etPhone;
  EditText etAddress;
  EditText etRemark;
  MyListView listView;
  TextView amountTag;
  TextView amount;
  TextView privilegeTag;
  TextView privilege;
  TextView cash;
  TextView cashTag;
  RadioButton radioMicroMsg;
  RadioButton radioAlipay;
  RadioButton radioUnionPay;
  RadioGroup rgPaymode;
  Button btnPay;
  TextView tvCoupon;
  CheckBox cbPoint;
  TextView tvShopName;
  TextView canhePrice;
  TextView peisongPrice;
  TextView man;
  TextView couponPrice;
  TextView pointPrice;
  TextView privileged;
  TextView unpaid;

  private OrderItemAdapter adapter;

  @Override
  protected int getLayoutResId() {
    return R.layout.home_food_drink_fragment_submit_order;
  }

  @Override
  protected void init() {
    initTitleAndCanBack("确认订单");
    mActivity.getLoadingView().hideLoadingNoAnmation();
    presenter = new OrderPresenter(mActivity, this, IFoodDrinkRetrofit.class);
    OrderInfo orderInfo = (OrderInfo) getArguments().getSerializable("orderInfo");
    presenter.setOrderno(orderInfo.orderno);
    showOrder(orderInfo);
    // Each toggle asks the server to recompute, passing null as the coupon, with the box state as
    // "1" or "0"; the reply redraws the totals.
    cbPoint.setOnClickListener(v -> presenter.selectDiscount(presenter.getOrderno(), null, checkpoint()));
  }

  @Override
  public void initView() {
    adapter = new OrderItemAdapter(mContext);
    listView.setAdapter(adapter);
  }

  private String checkpoint() {
    return cbPoint.isChecked() ? "1" : "0";
  }

  private static BigDecimal money(String s) {
    // Null or empty amounts count as zero; any other string is parsed by BigDecimal and throws
    // NumberFormatException if it is not numeric.
    return TextUtils.isEmpty(s) ? BigDecimal.ZERO : new BigDecimal(s);
  }

  private void showOrder(OrderInfo info) {
    tvShopName.setText(info.shopname);
    adapter.setList(info.orderlist);
    canhePrice.setText(StringUtils.buildString("￥", money(info.boxfee)));
    peisongPrice.setText(StringUtils.buildString("￥", money(info.deliveryfee)));
    man.setText(StringUtils.buildString("-￥", money(info.fullcut)));
    couponPrice.setText(StringUtils.buildString("-￥", money(info.coupon)));
    pointPrice.setText(StringUtils.buildString("-￥", money(info.pointfee)));
    cbPoint.setText(info.pointtag);
    // The box is shown checked when the order already carries a points deduction above zero.
    cbPoint.setChecked(money(info.pointfee).signum() > 0);
    BigDecimal discount = money(info.discount);
    // Payable = amount + boxfee + deliveryfee − discount; for example, 50 + 2 + 5 − 8 = 49.
    // fullcut, coupon and pointfee are only displayed, and only discount is subtracted here.
    BigDecimal toPay = money(info.amount).add(money(info.boxfee)).add(money(info.deliveryfee)).subtract(discount);
    amount.setText(StringUtils.buildString("￥", money(info.amount)));
    privilege.setText(StringUtils.buildString("-￥", discount));
    cash.setText(StringUtils.buildString("￥", toPay));
    privileged.setText(StringUtils.buildString("已优惠￥", discount));
    unpaid.setText(StringUtils.buildString("1".equals(info.paid) ? "已支付￥" : "待支付￥", toPay));
    // The contact fields are filled from the order only while the name box is empty, so later
    // redraws keep what the user typed.
    if (TextUtils.isEmpty(etName.getText()) && !TextUtils.isEmpty(info.contact)) {
      etName.setText(info.contact);
      etPhone.setText(info.phone);
      etAddress.setText(info.address);
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_pay:
        // Codes are sent as-is: male "1", female "2", none checked "". Pay mode is radioMicroMsg
        // "1", radioAlipay "2", radioUnionPay "3", or "" when none is checked.
        String sex = radioMale.isChecked() ? "1" : radioFemale.isChecked() ? "2" : "";
        String paymode = radioMicroMsg.isChecked() ? "1" : radioAlipay.isChecked() ? "2"
            : radioUnionPay.isChecked() ? "3" : "";
        presenter.submitOrder(presenter.getOrderno(), etName.getText().toString(), etAddress.getText().toString(),
            etPhone.getText().toString(), sex, paymode, etRemark.getText().toString());
        break;
      case R.id.tv_coupon:
        final EditText code = new EditText(mContext);
        code.setHint("优惠券号，留空为不用");
        // The trimmed code is sent even when empty, together with the current points flag; the
        // reply comes back through onSelectDiscount.
        new AlertDialog.Builder(mActivity).setTitle("使用优惠券").setView(code)
            .setPositiveButton("确定", (d, w) ->
                presenter.selectDiscount(presenter.getOrderno(), code.getText().toString().trim(), checkpoint()))
            .setNegativeButton("取消", null).show();
        break;
      default:
        break;
    }
  }

  @Override
  public void onOrderDetail(OrderInfo orderInfo) {
    showOrder(orderInfo);
    JUtils.Toast("1".equals(orderInfo.paid) ? "支付成功" : "订单未支付");
  }

  @Override
  public void onSelectDiscount(OrderInfo orderInfo) {
    showOrder(orderInfo);
  }

  /** 微信支付（type "1"）交给微信；其他方式本应用没有可调起的支付。之后查订单看是否已付 */
  @Override
  public void onPayResult(PayInfo payInfo) {
    // Any type other than "1" only shows a toast. For type "1", a false return from registerApp
    // shows the not-installed toast. Both paths fall through to the order query.
    if (!"1".equals(payInfo.type)) {
      JUtils.Toast("暂不支持该支付方式");
    } else if (!WXAPIFactory.createWXAPI(mActivity, payInfo.appid).registerApp(payInfo.appid)) {
      JUtils.Toast("未安装微信");
    }
    // Runs after every pay result, so onOrderDetail redraws the order and toasts paid or unpaid.
    presenter.getOrderDetail(presenter.getOrderno());
  }

  private class OrderItemAdapter extends BaseListAdapter<OrderItem> {
    OrderItemAdapter(Context context) {
      // Starts without a list; showOrder supplies the order lines through setList.
      super(context, null);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
      // Reuses convertView when the list recycles a row and inflates a new row only when none is
      // given.
      View row = convertView != null ? convertView
          : mInflater.inflate(R.layout.home_food_drink_item_order, parent, false);
      OrderItem item = getList().get(position);
      ((TextView) row.findViewById(R.id.name)).setText(item.name);
      ((TextView) row.findViewById(R.id.tv_count)).setText(StringUtils.buildString("x", item.quantity));
      ((TextView) row.findViewById(R.id.price)).setText(StringUtils.buildString("￥", item.price));
      return row;
    }
  }
}
