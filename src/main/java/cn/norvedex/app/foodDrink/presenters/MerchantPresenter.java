/*
 * Fetches one shop's details through the shared doGetShopDetail and passes the resulting shop
 * object to IMerchantView.onResult.
 */
package cn.norvedex.app.foodDrink.presenters;

import android.content.Context;

import cn.norvedex.app.foodDrink.model.IFoodDrinkRetrofit;
import cn.norvedex.app.foodDrink.model.data.ShopDetailData;
import cn.norvedex.app.foodDrink.model.entity.ShopInfo;
import cn.norvedex.kit.base.model.IBaseView;
import cn.norvedex.kit.http.rx.ProgressSubscriber;
import cn.norvedex.kit.http.rx.SubscriberOnNextListener;

/**
 * 商户页面
 *
 */

public class MerchantPresenter extends BaseDishPresenter<MerchantPresenter.IMerchantView> {

	public MerchantPresenter(Context context, IMerchantView iMerchantView, Class<IFoodDrinkRetrofit> xfApiService) {
		super(context, iMerchantView, xfApiService);
	}

	public interface IMerchantView extends IBaseView {
		void onResult(ShopInfo shopInfo);
	}

	//餐饮商家详情
	public void getShopDetail(String shopid){
		// Uses the subscriber with context only, without the view-aware progress options; onNext
		// forwards just the result field.
		doGetShopDetail(shopid,new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<ShopDetailData>() {
			@Override
			public void onNext(ShopDetailData shopDetailData) {
				iView.onResult(shopDetailData.result);
			}
		}));
	}

	/**
	 * Cancels the detail request stored by doGetShopDetail.
	 */
	@Override
	public void release() {
		if (subscription != null) {
			subscription.unsubscribe();
		}
	}
}
