/*
 * Presenter that pages through the logged-in user's orders, 20 per request, narrowed by type and
 * filter. getOrderList keeps startpage across calls, resets it to 1 on isClear, and adds the
 * current user id taken from BaseApplication. Orders reach the view through onOrderList. Unlike
 * the coupon and feedback presenters, retry is handled here rather than passed back to the view.
 */
package cn.norvedex.app.user.presenters;

import android.content.Context;

import cn.norvedex.app.user.model.IUserRetrofit;
import cn.norvedex.app.user.model.data.OrderListData;
import cn.norvedex.app.user.model.entity.OrderList;
import cn.norvedex.kit.base.BaseApplication;
import cn.norvedex.kit.base.model.BasePresenter;
import cn.norvedex.kit.base.model.IBaseRefreshView;
import cn.norvedex.kit.http.RequestBean;
import cn.norvedex.kit.http.rx.ProgressSubscriber;
import cn.norvedex.kit.http.rx.SubscriberOnNextListener;
import cn.norvedex.kit.widget.CWJLoadingView;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/***
 * 我的订单
 */
public class OrderListPresenter extends BasePresenter<OrderListPresenter.IOrderListView, IUserRetrofit> {
    /*** 自定义起始页码***/
    private int startpage=0;

    public OrderListPresenter(Context context, IOrderListView iView, Class<IUserRetrofit> ctl, CWJLoadingView loadingView) {
        super(context, iView, ctl, loadingView);
    }

    /**
     * type and filter are captured by the retry subscriber below, so they must not be reassigned
     * inside this method.
     */
    public void getOrderList(String type, String filter, final boolean isClear, boolean isShowDialog) {
        // For example, two plain calls send 1 and then 2; the next plain call sends 3, and a
        // clearing call sends 1. The counter advances before the result is known.
        startpage++;
        if (isClear) {
            startpage = 1;
        }
        // The user id is read on every call, so a user switch between calls changes the id that is
        // sent. It is not checked for null here.
        String userid = BaseApplication.getInstance().getLoginUserId();
        // The keys here are lower-case startpage and pagecount, unlike startPage and pageCount in
        // the feedback and message presenters.
        RequestBean bean = new RequestBean("getmyorderlist");
        bean.addParams("userid", userid);
        bean.addParams("type", type);
        bean.addParams("filter", filter);
        bean.addParams("startpage", startpage);
        bean.addParams("pagecount", "20");
        // Each call overwrites subscription, retries included, so release cancels only the latest
        // request.
        subscription = apiRetrofit.doOrderListData(bean.getParams()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<OrderListData>(mContext, isShowDialog, iView, loadingView,
                        new SubscriberOnNextListener<OrderListData>() {
                            @Override
                            public void onNext(OrderListData orderListData) {
                                // orderlist is passed to the view without a null or empty check.
                                iView.onOrderList(orderListData.orderlist);
                            }
                        }) {
                    @Override
                    public void requestAgain() {
                        loadingView.showLoading();
                        // Retry reloads the first page of the same type and filter, without a dialog.
                        getOrderList(type, filter, true, false);
                    }
                });
    }

    public interface IOrderListView extends IBaseRefreshView {
       void onOrderList(List<OrderList> orderList);
    }

    @Override
    public void release() {
        if (subscription != null)
            subscription.unsubscribe();
    }

}
