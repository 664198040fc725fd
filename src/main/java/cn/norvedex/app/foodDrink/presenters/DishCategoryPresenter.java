/*
 * Loads goods for one category a page at a time, keeping the page number in this presenter and
 * passing each page's goods list to the view. A clearing call starts again from page 1.
 */
package cn.norvedex.app.foodDrink.presenters;

import android.content.Context;

import cn.norvedex.app.foodDrink.model.IFoodDrinkRetrofit;
import cn.norvedex.app.foodDrink.model.data.GoodListData;
import cn.norvedex.app.foodDrink.model.entity.Good;
import cn.norvedex.kit.base.model.IBaseRefreshView;
import cn.norvedex.kit.http.rx.ProgressSubscriber;
import cn.norvedex.kit.http.rx.SubscriberOnNextListener;

import java.util.List;

/**
 * 菜品分类页面
 *
 */

public class DishCategoryPresenter extends BaseDishPresenter<DishCategoryPresenter.IDCView> {
    /**
     * Page counter shared by successive getGoodList calls.
     */
    private int page = 1;

    public DishCategoryPresenter(Context context, IDCView idcView, Class<IFoodDrinkRetrofit> xfApiService) {
        super(context, idcView, xfApiService);
    }

    public interface IDCView extends IBaseRefreshView {
        void onGoodList( List<Good> goodList);
    }


    /**
     * 拿商品列表数据
     * @param categoryid 分类id
     * @param shopid 商家id
     * @param isClear 清除原有数据
     * @param isShow 是否显示弹框
     */
    public void getGoodList(String categoryid, String shopid, final boolean isClear, boolean isShow) {
        // Increments first and resets on isClear: after page 1, a non-clearing call asks for page
        // 2, and a clearing call always asks for page 1.
        page++;
        if (isClear){
            page = 1;
        }
        // The subscriber gets the view and isShow for its progress handling; onNext forwards only
        // goodsList.
        doGetGoodList(categoryid,shopid,page,new ProgressSubscriber<>(mContext, isShow, iView, new SubscriberOnNextListener<GoodListData>() {
            @Override
            public void onNext(GoodListData goodListData) {
                iView.onGoodList(goodListData.goodsList);
            }
        }));
    }


    /**
     * Cancels only the most recent request, the one stored in subscription.
     */
    @Override
    public void release() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
