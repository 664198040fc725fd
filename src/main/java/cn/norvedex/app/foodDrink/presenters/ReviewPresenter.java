/*
 * Loads a shop's reviews one page at a time and passes each page to the view's onReviewList.
 */
package cn.norvedex.app.foodDrink.presenters;

import android.content.Context;

import cn.norvedex.app.foodDrink.model.IFoodDrinkRetrofit;
import cn.norvedex.app.foodDrink.model.data.ReviewData;
import cn.norvedex.app.foodDrink.model.entity.Review;
import cn.norvedex.kit.base.model.IBaseView;
import cn.norvedex.kit.http.rx.ProgressSubscriber;
import cn.norvedex.kit.http.rx.SubscriberOnNextListener;

import java.util.List;

public class ReviewPresenter extends BaseDishPresenter<ReviewPresenter.IReviewView> {

    /**
     * Incremented before each request, so the first call asks for page 1. It is never reset, so
     * calling getReviewList for another shop continues from the last page number.
     */
    private int page=0;

    public ReviewPresenter(Context mContext, IReviewView iReviewView, Class<IFoodDrinkRetrofit> iFoodDrinkRetrofitClass) {
        super(mContext, iReviewView, iFoodDrinkRetrofitClass);
    }

    /**
     * //获取商家评论列表
     */
    public void getReviewList(String shopid) {
        page++;
        doGetReviewList(shopid,page,new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<ReviewData>() {
            @Override
            public void onNext(ReviewData reviewData) {
                iView.onReviewList(reviewData.reviewlist);
            }
        }));

    }

    @Override
    public void release() {
        // Cancels whatever request the inherited subscription field holds.
        if(subscription!=null)
            subscription.unsubscribe();
    }

    public interface IReviewView extends IBaseView{
        void onReviewList(List<Review> reviews);
    }
}
