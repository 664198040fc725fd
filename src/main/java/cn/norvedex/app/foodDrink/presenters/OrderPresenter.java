/*
 * Drives the food order screens: it checks the delivery form, creates and pays for orders, loads
 * order details, applies a coupon or checkpoint, and sends refund and review requests. Each
 * request runs on the io scheduler, delivers its result on the Android main thread and is stored
 * in the shared subscription field. A new request therefore replaces the reference to the previous
 * one, and release() cancels only the latest. Results reach the screen through the IOrderView
 * callbacks, except for refund and review, whose subscriber the caller passes in. The orderno
 * field remembers the order number last paid or created.
 */
package cn.norvedex.app.foodDrink.presenters;

import android.content.Context;
import android.text.TextUtils;

import cn.norvedex.app.foodDrink.model.IFoodDrinkRetrofit;
import cn.norvedex.app.foodDrink.model.data.OrderData;
import cn.norvedex.app.foodDrink.model.data.PayData;
import cn.norvedex.app.foodDrink.model.entity.OrderInfo;
import cn.norvedex.app.foodDrink.model.entity.PayInfo;
import cn.norvedex.kit.base.BaseApplication;
import cn.norvedex.kit.base.model.Base;
import cn.norvedex.kit.base.model.IBaseView;
import cn.norvedex.kit.http.HttpClient;
import cn.norvedex.kit.http.RequestBean;
import cn.norvedex.kit.http.rx.ProgressSubscriber;
import cn.norvedex.kit.http.rx.SubscriberOnNextListener;
import cn.norvedex.utils.jutils.JUtils;

import com.blankj.utilcode.utils.RegularUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class OrderPresenter extends BaseOrderPresenter<OrderPresenter.IOrderView> {

    /**
     * Order number used for the last payment. submitOrder sets it from its argument and submit
     * sets it from the server's reply; getOrderDetail and selectDiscount take their own number and
     * leave it unchanged.
     */
    private String orderno;

    public OrderPresenter(Context mContext, IOrderView iOrderView, Class<IFoodDrinkRetrofit> iFoodDrinkRetrofitClass) {
        super(mContext, iOrderView, iFoodDrinkRetrofitClass);
    }

    /**
     * Pays an order that already exists under number sn. The field is set before validation, so it
     * changes even when a form check fails and no request is sent.
     */
    public void submitOrder(final String sn, final String contact, final String address, final String phone, final String sex, final String paymode, final String remark) {
        orderno = sn;
        final String userId = BaseApplication.getInstance().getLoginUserId();
        // Checks run in this order and stop at the first failure with a single toast: contact,
        // empty phone, phone not an exact mobile number, address, sex, payment mode. A request is
        // made only when all of them pass.
        if (TextUtils.isEmpty(contact)) {
            JUtils.Toast("姓名不能为空");
        } else if (TextUtils.isEmpty(phone)) {
            JUtils.Toast("电话不能为空");
        } else if (!RegularUtils.isMobileExact(phone)) {
            JUtils.Toast("请输入正确的手机号码");
        } else if (TextUtils.isEmpty(address)) {
            JUtils.Toast("地址不能为空");
        } else if (TextUtils.isEmpty(sex)) {
            JUtils.Toast("请选择性别");
        } else if (TextUtils.isEmpty(paymode)) {
            JUtils.Toast("请选择支付方式");
        } else {
            // ProgressSubscriber shows progress while the request runs; only onNext is handled
            // here, and it passes the pay result to the view.
            subscription = getPayObervable(userId, sn, contact, phone, remark, paymode, sex, address).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<PayData>() {
                        @Override
                        public void onNext(PayData payData) {
                            iView.onPayResult(payData.result);
                        }
                    }));
        }
    }

    /**
     * 提交订单
     *
     * @param orders    下单的菜
     */
    public void submit(final String orders, final String couponid, final String checkpoint, final String contact, final String address, final String phone, final String sex, final String paymode, final String remark) {
        // Uses the same form checks as submitOrder; when they pass, two requests run in sequence
        // instead of one.
        final String userId = BaseApplication.getInstance().getLoginUserId();
        if (TextUtils.isEmpty(contact)) {
            JUtils.Toast("姓名不能为空");
        } else if (TextUtils.isEmpty(phone)) {
            JUtils.Toast("电话不能为空");
        } else if (!RegularUtils.isMobileExact(phone)) {
            JUtils.Toast("请输入正确的手机号码");
        } else if (TextUtils.isEmpty(address)) {
            JUtils.Toast("地址不能为空");
        } else if (TextUtils.isEmpty(sex)) {
            JUtils.Toast("请选择性别");
        } else if (TextUtils.isEmpty(paymode)) {
            JUtils.Toast("请选择支付方式");
        } else {
            // The order request is sent first with the dishes, coupon and checkpoint. flatMap
            // starts the pay request only after the order reply arrives, using the order number
            // the server assigned, and stores that number in orderno. Both requests sit in one
            // subscription, so release() cancels the whole chain.
            subscription = getOrderObervable(userId, orders, couponid, checkpoint)
                    .flatMap(new Func1<OrderData, Observable<PayData>>() {
                        @Override
                        public Observable<PayData> call(OrderData orderData) {
                            OrderInfo orderInfo = orderData.result;
                            orderno = orderInfo.orderno;
                            return getPayObervable(userId, orderno, contact, phone, remark, paymode, sex, address);
                        }
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<PayData>() {
                        @Override
                        public void onNext(PayData payData) {
                            iView.onPayResult(payData.result);
                        }
                    }));
        }
    }

    /**
     * 获取订单详情
     */
    public void getOrderDetail(String orderno) {
        // The orderno parameter shadows the field, so loading details for another order does not
        // change getOrderno().
        String userId = BaseApplication.getInstance().getLoginUserId();
        // This request is stored in subscription, so release() cancels it while it is the most recent one.
        subscription = getOrderDetailObervable(orderno, userId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<OrderData>() {
                    @Override
                    public void onNext(OrderData orderData) {
                        iView.onOrderDetail(orderData.result);
                    }
                }));
    }

    //退款
    public void backMoney(String orderno, ProgressSubscriber<Base> subscriber) {
        // The caller supplies the subscriber, so refund success and errors are handled by the
        // caller, not by IOrderView. The request goes through HttpClient's shared retrofit rather
        // than apiRetrofit and expects a plain Base reply.
        String userId = BaseApplication.getInstance().getLoginUserId();
        // sendrefund names the server action; the order number and user id are its parameters.
        RequestBean req = new RequestBean("sendrefund");
        req.addParams("orderno", orderno);
        req.addParams("userid", userId);

        // 包裹订阅
        subscription = HttpClient
                .getGankRetrofitInstance()
                .doBaseData(req.getParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    //评论
    public void sendComment(String orderno, String content, ProgressSubscriber<Base> subscriber) {
        // Built like backMoney but with action sendreview and the review text added; the result
        // again goes to the caller's subscriber.
        String userId = BaseApplication.getInstance().getLoginUserId();
        RequestBean req = new RequestBean("sendreview");
        req.addParams("orderno", orderno);
        req.addParams("content", content);
        req.addParams("userid", userId);

        // 包裹订阅
        subscription = HttpClient
                .getGankRetrofitInstance()
                .doBaseData(req.getParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }

    /**
     * 选择优惠卷
     */
    public void selectDiscount(String orderno, String couponid, String checkpoint) {
        String userId = BaseApplication.getInstance().getLoginUserId();
        RequestBean req = new RequestBean("selectdiscount");
        req.addParams("orderno", orderno);
        req.addParams("userid", userId);
        // A null coupon id or checkpoint is left out of the request, while an empty string is
        // still sent. For example, selectDiscount(no, null, "5") sends only orderno, userid and
        // checkpoint.
        if (couponid != null) {
            req.addParams("couponid", couponid);
        }
        if (checkpoint != null) {
            req.addParams("checkpoint", checkpoint);
        }
        subscription = apiRetrofit.doOrderData(req.getParams()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<OrderData>() {
                    @Override
                    public void onNext(OrderData orderData) {
                        // The updated order comes back through onSelectDiscount, not
                        // onOrderDetail.
                        iView.onSelectDiscount(orderData.result);
                    }
                }));
    }

    @Override
    public void release() {
        // Null until the first request starts; subscriptions already replaced by later requests
        // are not cancelled here.
        if (subscription != null)
            subscription.unsubscribe();
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    /**
     * Result callbacks; each is invoked from a pipeline that observes on the Android main thread.
     */
    public interface IOrderView extends IBaseView {
        void onOrderDetail(OrderInfo orderInfo);

        void onSelectDiscount(OrderInfo orderInfo);

        void onPayResult(PayInfo payInfo);
    }
}
