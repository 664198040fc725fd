/*
 * Presenter that pages through feedback entries, 20 per request. The page field persists across
 * calls. getFeedbackList advances it before each request, or resets it to 1 when isClear is set,
 * and sends it as startPage together with the filter. Results reach the view through
 * onFeedbackList, and this subscriber is also given the view itself, unlike in CouponPresenter.
 * Retry shows the loading view and defers to the view's requestAgain.
 */
package cn.norvedex.app.user.presenters;

import android.content.Context;

import cn.norvedex.app.user.model.IUserRetrofit;
import cn.norvedex.app.user.model.data.FeedBackData;
import cn.norvedex.app.user.model.entity.FeedBack;
import cn.norvedex.kit.base.model.BasePresenter;
import cn.norvedex.kit.base.model.IBaseRefreshView;
import cn.norvedex.kit.http.RequestBean;
import cn.norvedex.kit.http.rx.ProgressSubscriber;
import cn.norvedex.kit.http.rx.SubscriberOnNextListener;
import cn.norvedex.kit.widget.CWJLoadingView;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * App反馈业务逻辑类
 */

public class FeedBackPresenter extends BasePresenter<FeedBackPresenter.IFeedBackView, IUserRetrofit> {

    /**
     * Last page requested; 0 means none yet, so the first call sends 1.
     */
    private int page = 0;
    public FeedBackPresenter(Context context, IFeedBackView iView, Class<IUserRetrofit> ctl, CWJLoadingView loadingView) {
        super(context, iView, ctl, loadingView);
    }

    public void getFeedbackList(String filter, final boolean isClear, boolean isShowDialog) {
        // The counter is incremented first and may then be reset: from page 3, a plain call sends
        // 4 and a clearing call sends 1. It moves before any response arrives, so a failed load
        // still advances it.
        page++;
        if (isClear){page = 1;}
        RequestBean bean = new RequestBean();
        bean.addParams("filter", filter);
        bean.addParams("startPage", page);
        // pageCount is sent as the string "20", while startPage is sent as an int.
        bean.addParams("pageCount", "20");
        subscription = apiRetrofit.doFeedBackData(bean.getParams()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<FeedBackData>(mContext, isShowDialog, iView, loadingView,
                        new SubscriberOnNextListener<FeedBackData>() {
                            @Override
                            public void onNext(FeedBackData feedBackData) {
                                    // There is no empty check here, so an empty or null list goes
                                    // straight to the view.
                                    iView.onFeedbackList(feedBackData.feedbackList);
                            }
                        }) {
                    @Override
                    public void requestAgain() {
                        loadingView.showLoading();
                        iView.requestAgain();
                    }
                });
    }


    public interface IFeedBackView extends IBaseRefreshView {
        void onFeedbackList(List<FeedBack> feedbackList);
        void requestAgain();
    }

    @Override
    public void release() {
        if (subscription != null)
            subscription.unsubscribe();
    }
}
