/*
 * Presenter that pages through the logged-in user's point records, 20 per request. getPointList
 * keeps page across calls, resets it to 1 on isClear, and sends it with the user id under the
 * getintegrallist action. The whole PointData response goes to onPoint, so the view unpacks it. On
 * retry, the loading view is shown and the first page is reloaded without a dialog, without
 * involving the view.
 */
package cn.norvedex.app.user.presenters;

import android.content.Context;

import cn.norvedex.app.user.model.IUserRetrofit;
import cn.norvedex.app.user.model.data.PointData;
import cn.norvedex.kit.base.BaseApplication;
import cn.norvedex.kit.base.model.BasePresenter;
import cn.norvedex.kit.base.model.IBaseRefreshView;
import cn.norvedex.kit.http.RequestBean;
import cn.norvedex.kit.http.rx.ProgressSubscriber;
import cn.norvedex.kit.http.rx.SubscriberOnNextListener;
import cn.norvedex.kit.widget.CWJLoadingView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/***
 * 购物积分业务逻辑
 */

public class PointPresenter extends BasePresenter<PointPresenter.IPointView, IUserRetrofit>{

    /**
     * Last page sent; it is 0 before any call.
     */
    private int page=0;
    public PointPresenter(Context context, IPointView iView, Class<IUserRetrofit> ctl, CWJLoadingView loadingView) {
        super(context, iView, ctl, loadingView);
    }

    public  void  getPointList(boolean isClear,boolean isShow){
        // For example, after page 2 a plain call sends 3, and isClear sends 1. The counter moves
        // before the response arrives, so a failed request still advances it.
        page++;
        if (isClear){
            page=1;
        }
        String userId=  BaseApplication.getInstance().getLoginUserId();
        RequestBean bean=new RequestBean("getintegrallist");
        bean.addParams("userid",userId);
        bean.addParams("startpage", page);
        bean.addParams("pagecount", "20");
        subscription=apiRetrofit.doPointData(bean.getParams()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<PointData>(mContext, isShow, loadingView,
                        new SubscriberOnNextListener<PointData>() {
                            @Override
                            public void onNext(PointData pointData) {
                                 iView.onPoint(pointData);
                            }
                        }) {
                    @Override
                    public void requestAgain() {
                        loadingView.showLoading();
                        // This reassigns subscription, so a later release cancels the retry rather
                        // than the failed request.
                        getPointList(true,false);
                    }
                });
    }


    public interface IPointView extends IBaseRefreshView{
        void  onPoint(PointData pointData);
    }

    @Override
    public void release() {
        if (subscription != null)
            subscription.unsubscribe();
    }

}
