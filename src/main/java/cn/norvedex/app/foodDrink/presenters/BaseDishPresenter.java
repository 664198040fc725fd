/*
 * Builds the request parameters for the food-and-drink API and runs the calls shared by the
 * dish-related presenters: shop info, goods categories, pages of goods, reviews, shop detail and
 * order confirmation. Each request fills a RequestBean and hands its params map to the matching
 * apiRetrofit call. The methods that return an Observable leave subscribing and thread choice to
 * the caller, which is how DishPresenter chains them. The do-methods instead run on the io
 * scheduler, deliver on the main thread and store their Subscription in the inherited subscription
 * field, so release in a subclass cancels only the latest one.
 */
package cn.norvedex.app.foodDrink.presenters;

import android.content.Context;

import cn.norvedex.app.foodDrink.model.IFoodDrinkRetrofit;
import cn.norvedex.app.foodDrink.model.data.CategoryData;
import cn.norvedex.app.foodDrink.model.data.GoodListData;
import cn.norvedex.app.foodDrink.model.data.OrderData;
import cn.norvedex.app.foodDrink.model.data.ReviewData;
import cn.norvedex.app.foodDrink.model.data.ShopDetailData;
import cn.norvedex.app.foodDrink.model.entity.ShopInfo;
import cn.norvedex.kit.base.model.BasePresenter;
import cn.norvedex.kit.base.model.IBaseView;
import cn.norvedex.kit.http.RequestBean;
import cn.norvedex.kit.http.rx.ProgressSubscriber;
import cn.norvedex.kit.widget.CWJLoadingView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 菜单基类
 */

public abstract class BaseDishPresenter<T extends IBaseView> extends BasePresenter<IBaseView, IFoodDrinkRetrofit> {

	/**
	 * Typed view reference: the superclass is parameterized with plain IBaseView, so subclasses
	 * reach their own view callbacks through this field.
	 */
	protected T iView;

	/**
	 * Variant that also gives the superclass a loading view; DishPresenter uses it, the other
	 * subclasses use the shorter constructor.
	 */
	public BaseDishPresenter(Context context, T iview, Class<IFoodDrinkRetrofit> ctl, CWJLoadingView view) {
		super(context, iview, ctl, view);
		this.iView = iview;
	}

	public BaseDishPresenter(Context context, T iview, Class<IFoodDrinkRetrofit> ctl) {
		super(context, iview, ctl);
		this.iView = iview;
	}



	/**
	 * Returns the request without subscribing or choosing schedulers, so the caller composes and
	 * schedules it.
	 */
	public Observable<ShopInfo> getShopDetailObervable(final String shopid) {

		RequestBean requestBean = new RequestBean();
		requestBean.addParams("shopId",shopid);
		return apiRetrofit.doShopDetail(requestBean.getParams());
	}

	/**
	 * Page size is fixed at 20, so page 3 asks for the third block of 20 goods in the category.
	 */
	public Observable<GoodListData> getGoodObervable(String categoryid, String shopid, int page){
		RequestBean requestBean = new RequestBean();
		requestBean.addParams("categoryId",categoryid);
		requestBean.addParams("startPage",page);
		requestBean.addParams("shopId",shopid);
		requestBean.addParams("pageCount","20");
		return apiRetrofit.doGoodListData(requestBean.getParams());
	}

	public Observable<CategoryData> doGetCategory(String shopid) {

		RequestBean requestBean = new RequestBean();
		requestBean.addParams("shopId",shopid);
		return apiRetrofit.doGoodsCategory(requestBean.getParams());
	}

	/**
	 * Overwrites the shared subscription, so an earlier request still in flight is no longer held
	 * for cancellation.
	 */
	public void doGetGoodList(String categoryid, String shopid, int page, ProgressSubscriber<GoodListData> subscriberOnNextListener) {
		subscription = getGoodObervable(categoryid,shopid,page)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(subscriberOnNextListener);
	}

	//获取评价数据
	public void doGetReviewList(String shopid, int page, ProgressSubscriber<ReviewData> subscriberOnNextListener){
		// Unlike the shop-info, goods and category requests, this one names an action in the
		// RequestBean constructor and uses lower-case keys.
		RequestBean requestBean = new RequestBean("getreviewlist");
		requestBean.addParams("shopid",shopid);
		requestBean.addParams("startpage",page);
		requestBean.addParams("pagecount","20");
		subscription = apiRetrofit.doReviewData(requestBean.getParams())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(subscriberOnNextListener);
	}

	/**
	 * Same action-name style as the review request; the result arrives on the main thread wrapped
	 * as ShopDetailData.
	 */
	public void doGetShopDetail(String shopid, ProgressSubscriber<ShopDetailData> subscriberOnNextListener) {
		RequestBean requestBean = new RequestBean("getshopinfo");
		requestBean.addParams("shopid",shopid);
		subscription = apiRetrofit.doShopDetailData(requestBean.getParams())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(subscriberOnNextListener);
	}

	/**
	 * The coupon is sent only when given, and checkpoint falls back to "0": (u, o, null, null)
	 * sends userid, orders and checkpoint "0" with no couponid.
	 */
	public Observable<OrderData> getOrderObervable(String userid, String order, String couponid, String checkpoint){
		RequestBean requestBean = new RequestBean("confirmorder");
		requestBean.addParams("userid",userid);
		requestBean.addParams("orders",order);
		//可选卡券号
		if (couponid!=null) {
			requestBean.addParams("couponid",couponid);
		}
		if (checkpoint!=null){
			requestBean.addParams("checkpoint",checkpoint);
		}else{
		    requestBean.addParams("checkpoint","0");
		}


		return apiRetrofit.doOrderData(requestBean.getParams());
	}
}
