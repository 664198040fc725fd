/*
 * Builds the order-flow requests: confirming an order, submitting it with payment and contact
 * details, and fetching an order's details. Each method fills a RequestBean with an action name
 * and returns the apiRetrofit Observable unsubscribed, so the caller picks threads and keeps the
 * Subscription.
 */
package cn.norvedex.app.foodDrink.presenters;

import android.content.Context;

import cn.norvedex.app.foodDrink.model.IFoodDrinkRetrofit;
import cn.norvedex.app.foodDrink.model.data.OrderData;
import cn.norvedex.app.foodDrink.model.data.PayData;
import cn.norvedex.kit.base.model.BasePresenter;
import cn.norvedex.kit.base.model.IBaseView;
import cn.norvedex.kit.http.RequestBean;

import rx.Observable;

public abstract class BaseOrderPresenter<T extends IBaseView> extends BasePresenter<IBaseView, IFoodDrinkRetrofit> {

	/**
	 * Typed view for subclasses, since the superclass only knows IBaseView.
	 */
	protected T iView;

	public BaseOrderPresenter(Context context, T iview, Class<IFoodDrinkRetrofit> ctl) {
		super(context, iview, ctl);
		this.iView = iview;
	}

	/**
	 * couponid is optional and checkpoint defaults to "0" when null, so a plain confirmation needs
	 * only userid and the orders string.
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

	/**
	 * username travels under "contact" and paywayid under "paymode"; remark is added only for a
	 * non-null message, while the other fields are added whatever their value.
	 */
	public Observable<PayData> getPayObervable(String userid, String orderno, String username, String phone, String message, String paywayid, String sex, String address) {
		RequestBean requestBean = new RequestBean("submitorder");
		requestBean.addParams("userid",userid);
		requestBean.addParams("orderno",orderno);
		requestBean.addParams("paymode",paywayid);
		requestBean.addParams("sex",sex);
		requestBean.addParams("contact",username);
		requestBean.addParams("phone",phone);
		requestBean.addParams("address",address);
		if (message!=null){
			requestBean.addParams("remark",message);
		}
		return apiRetrofit.doPayData(requestBean.getParams());
	}

	/**
	 * Reuses doOrderData with the "getorderinfo" action, so details come back in the same
	 * OrderData shape as a confirmation.
	 */
	public Observable<OrderData> getOrderDetailObervable(String orderno, String userid) {
		RequestBean requestBean = new RequestBean("getorderinfo");
		requestBean.addParams("userid",userid);
		requestBean.addParams("orderno",orderno);
		return apiRetrofit.doOrderData(requestBean.getParams());
	}
}
