/*
 * Presenter that loads the coupon list for a given filter. getCouponList sends the filter through
 * the API on the io scheduler. A ProgressSubscriber tied to the shared loadingView then hands
 * couponlist to onCouponList on the main thread. On retry, the loading view is shown again and the
 * reload is left to the view's requestAgain. release cancels the most recent request.
 */
package cn.norvedex.app.user.presenters;

import android.content.Context;

import cn.norvedex.app.user.model.IUserRetrofit;
import cn.norvedex.app.user.model.data.CouponData;
import cn.norvedex.app.user.model.entity.Coupon;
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
 * 优惠券业务逻辑类
 */

public class CouponPresenter extends BasePresenter<CouponPresenter.ICouponView, IUserRetrofit> {
    public CouponPresenter(Context context, ICouponView iView, Class<IUserRetrofit> ctl, CWJLoadingView loadingView) {
        super(context, iView, ctl, loadingView);
    }


    /***
     * 优惠券列表
     */
    public void getCouponList(String filter, boolean isShowDialog) {
        // No page parameters are sent; filter is the only request parameter.
        RequestBean bean = new RequestBean();
        bean.addParams("filter", filter);
        subscription = apiRetrofit.doCouponData(bean.getParams()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<CouponData>(mContext, isShowDialog, loadingView,
                        new SubscriberOnNextListener<CouponData>() {
                            @Override
                            public void onNext(CouponData couponData) {
                                // couponlist is passed on without a null or empty check, so the
                                // view has to handle both cases.
                                iView.onCouponList(couponData.couponlist);
                            }
                        }) {
                    @Override
                    public void requestAgain() {
                        loadingView.showLoading();
                        iView.requestAgain();
                    }
                });
    }

    public interface ICouponView extends IBaseRefreshView {
        void onCouponList(List<Coupon> couponList);
        void requestAgain();
    }

    @Override
    public void release() {
        if (subscription != null)
            subscription.unsubscribe();
    }
}
