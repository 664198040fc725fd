/*
 * Loads a shop's menu with one chained request: shop info, then its categories, then the first
 * page of goods for the first category, with the intermediate results kept in fields and handed to
 * onFirstGoodList together. The constructor only builds this chain; getDishList subscribes to it
 * and resubscribes on retry. createOrder confirms an order and opens the next screen, passing the
 * order result, chosen goods, stored shop info and order string in a Bundle.
 */
package cn.norvedex.app.foodDrink.presenters;

import android.content.Context;
import android.os.Bundle;

import cn.norvedex.app.foodDrink.model.IFoodDrinkRetrofit;
import cn.norvedex.app.foodDrink.model.data.CategoryData;
import cn.norvedex.app.foodDrink.model.data.GoodListData;
import cn.norvedex.app.foodDrink.model.data.OrderData;
import cn.norvedex.app.foodDrink.model.entity.Category;
import cn.norvedex.app.foodDrink.model.entity.Good;
import cn.norvedex.app.foodDrink.model.entity.ShopInfo;
import cn.norvedex.kit.base.BaseApplication;
import cn.norvedex.kit.base.model.IBaseView;
import cn.norvedex.kit.http.rx.ProgressSubscriber;
import cn.norvedex.kit.http.rx.SubscriberOnNextListener;
import cn.norvedex.kit.ui.AgentActivity;
import cn.norvedex.kit.widget.CWJLoadingView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 菜单
 *
 */

public class DishPresenter extends BaseDishPresenter<DishPresenter.IDView> {
	private String shopid;
	/**
	 * Built once in the constructor and resubscribed by every getDishList call, retries included.
	 */
	private Observable<GoodListData> observable;
	/**
	 * Filled inside the chain before onNext runs, so onFirstGoodList sees the categories of the
	 * same load.
	 */
	private List<Category> categorylist;
	/**
	 * Also read by createOrder, so it holds whatever shop info the last menu load stored.
	 */
	private ShopInfo shopDetail;

    public DishPresenter(Context context, String shopid, IDView idView,  Class<IFoodDrinkRetrofit> xfApiService, CWJLoadingView cwjLoadingView) {

        super(context, idView, xfApiService,cwjLoadingView);
		this.shopid = shopid;
		// Must run here because getDishList subscribes to observable without a null check.
		getShopDetailObserve();
    }

	private void getShopDetailObserve() {
		observable = getShopDetailObervable(shopid)
				.flatMap(new Func1<ShopInfo, Observable<CategoryData>>() {
					@Override
					public Observable<CategoryData> call(ShopInfo shopInfo) {
						// Kept in a field because the later steps carry only CategoryData and
						// GoodListData.
						shopDetail = shopInfo;
						return doGetCategory(shopid);
					}
				})
                .flatMap(new Func1<CategoryData, Observable<GoodListData>>() {
                    @Override
                    public Observable<GoodListData> call(CategoryData categoryData) {
						categorylist = categoryData.categoryList;
                        // Null or empty list falls back to category "-1"; with categories [A, B]
                        // the first page of A is requested.
                        if (categorylist !=null && categorylist.size()>0){
							return getGoodObervable(categorylist.get(0).id,shopid,1);
						}
                        return getGoodObervable("-1",shopid,1);
                    }
                });
	}


    public interface IDView extends IBaseView {
	    void onFirstGoodList(List<Good> goodList, List<Category> categorylist,ShopInfo shopInfo);
    }

	/**
	 * 第一次拿的商品列表数据
	 * @param isShowDialog 是否显示弹框
	 */
	public void getDishList(boolean isShowDialog) {
		// The requestAgain override shows the loading view and calls getDishList(false), rerunning
		// the whole chain from shop info.
		subscription = observable.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ProgressSubscriber<GoodListData>(mContext, isShowDialog, loadingView, new SubscriberOnNextListener<GoodListData>() {
					@Override
					public void onNext(GoodListData goodListData) {
						iView.onFirstGoodList(goodListData.goodsList,categorylist,shopDetail);
					}
				}){
					@Override
					public void requestAgain() {
						loadingView.showLoading();
						getDishList(false);
					}
				});
	}


    //创建订单
    public void createOrder(final String orders, final ArrayList<Good> goodList) {
        // The order is placed for the application's logged-in user.
        String userid = BaseApplication.getInstance().getLoginUserId();

        // No coupon, and checkpoint "0". This subscription is stored, so release cancels it while
        // it is the most recent one.
        subscription = getOrderObervable(userid,orders,null,"0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, new SubscriberOnNextListener<OrderData>() {
                    @Override
                    public void onNext(OrderData orderData) {
                        // These Bundle keys are what the opened fragment reads back.
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("orderInfo", orderData.result);
                        bundle.putSerializable("goodList", goodList);
						bundle.putSerializable("shop",shopDetail);
						bundle.putString("order",orders);
                        mContext.startActivity(AgentActivity.intentForFragment(mContext, 259).putExtras(bundle));
                    }
                }));
    }




	/**
	 * Cancels only the latest stored subscription, either the menu load or the order confirmation.
	 */
	@Override
	public void release() {

		if (subscription != null) {
			subscription.unsubscribe();
		}
	}
}
