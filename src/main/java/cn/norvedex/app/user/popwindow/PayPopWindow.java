/*
 * Bottom popup that shows an order's number and payable price, inflated from a layout in the
 * constructor. Building it dims the host activity's window to half opacity through
 * backgroundAlpha, and the dismiss listener restores full opacity, so any way of dismissing it
 * undims the screen. The close icon and the cancel button dismiss it through onClick. The root
 * view also gets this listener, but onClick has no case for it.
 */
package cn.norvedex.app.user.popwindow;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.norvedex.R;
import cn.norvedex.kit.base.view.BaseActivity;
import cn.norvedex.utils.StringUtils;

public class PayPopWindow extends PopupWindow implements View.OnClickListener {

    private View mView;
    private BaseActivity mActivity;
    private TextView tvPrice, tvOrderNum, tv_account;
    /***读取的订单价格***/
    private String price;
    private String orderSn;
    /*** 输入框输入的金额，即还需要支付的钱***/
    private double dAdvance = 0;


    public PayPopWindow(Activity context, String orderSn, String pay_price) {
        super(context);
        // Throws ClassCastException unless the Activity passed in is a BaseActivity;
        // backgroundAlpha needs this reference to reach the host window.
        this.mActivity = (BaseActivity) context;
        this.orderSn = orderSn;
        this.price = pay_price;

        mView = LayoutInflater.from(context).inflate(R.layout.user_pop_pay_view, null);
        tvPrice = (TextView) mView.findViewById(R.id.tv_price);
        tvOrderNum = (TextView) mView.findViewById(R.id.tv_order_num);
        tv_account= (TextView) mView.findViewById(R.id.tv_account);

        mView.findViewById(R.id.iv_close).setOnClickListener(this);
        mView.findViewById(R.id.convertView).setOnClickListener(this);
        mView.findViewById(R.id.btn_cancel).setOnClickListener(this);
        tvOrderNum.setText(StringUtils.buildString("订单编号：", orderSn));
        // The price string is shown exactly as received, so "99.00" becomes "99.00元"; it is not
        // parsed or formatted here.
        tvPrice.setText(StringUtils.buildString(pay_price,"元"));

        this.setContentView(mView);
        // Being focusable lets the popup take key events such as Back while it is shown.
        this.setFocusable(true);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setBackgroundDrawable(null);
        this.setOutsideTouchable(true);
        //设置ISAnimationStyle样式
        this.setAnimationStyle(R.style.MenuBottom);
        // The dim is applied when the popup is built, before it is shown, and only the dismiss
        // listener below lifts it again.
        backgroundAlpha(0.5f);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });


    }

    /***
     * 透明度变化
     *
     * @param bgAlpha 不透明度
     **/

    public void backgroundAlpha(float bgAlpha) {
        Window window = mActivity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The alpha scales the opacity of the whole activity window: 0.5 makes it half
        // transparent, and 1 restores it.
        lp.alpha = bgAlpha; //0.0-1.0
        mActivity.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        // Clicks on the root view arrive here too, but they match no case and do nothing.
        switch (v.getId()) {
            case R.id.iv_close:
            case R.id.btn_cancel:
                dismiss();
                break;

        }
    }



}
