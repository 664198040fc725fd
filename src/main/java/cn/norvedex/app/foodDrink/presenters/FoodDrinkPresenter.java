/*
 * Drives the restaurant listing screen: getAllData fetches banner ads, terminals, shop types and
 * the first page of shops one after another in a single chain, then doShopList loads later pages
 * or filtered pages. The list fields are filled as side effects inside the chain and read in the
 * final onNext, which builds banner ImageViews on the main thread, with Glide loading each image
 * and a tap opening the ad's link in a web page. startpage, typeid and terminalid are shared
 * between the two loaders, so paging continues from wherever the last call left it. Every request
 * overwrites subscription, which release cancels.
 */
package cn.norvedex.app.foodDrink.presenters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.norvedex.app.foodDrink.model.IFoodDrinkRetrofit;
import cn.norvedex.app.foodDrink.model.data.ShopData;
import cn.norvedex.app.foodDrink.model.data.TerminalData;
import cn.norvedex.app.foodDrink.model.entity.ShopInfo;
import cn.norvedex.app.home.model.data.BannerData;
import cn.norvedex.app.home.model.entity.AdList;
import cn.norvedex.app.home.model.entity.TypeTerminalList;
import cn.norvedex.kit.base.model.BasePresenter;
import cn.norvedex.kit.base.model.IBaseRefreshView;
import cn.norvedex.kit.http.RequestBean;
import cn.norvedex.kit.http.rx.ProgressSubscriber;
import cn.norvedex.kit.http.rx.SubscriberOnNextListener;
import cn.norvedex.kit.webView.KitWebActivity;
import cn.norvedex.kit.widget.CWJLoadingView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 餐饮页面presenter
 */

public class FoodDrinkPresenter extends BasePresenter<FoodDrinkPresenter.IFDView, IFoodDrinkRetrofit> {

	/**
	 * Last filters passed to doShopList; stored but not reused elsewhere here.
	 */
	private String typeid = null;
	private String terminalid = null;
	/**
	 * Page counter: getAllData sets it to 1, doShopList advances or resets it.
	 */
	private int startpage = 0;
	/**
	 * Start as empty lists and keep their previous value when a response in the chain is null.
	 */
	private List<TypeTerminalList> terminallist = new ArrayList<>();
    private List<TypeTerminalList> shopTypeDataList = new ArrayList<>();
    private List<AdList> banner = new ArrayList<>();

    public interface IFDView extends IBaseRefreshView {
        void onTypeList(List<TypeTerminalList> terminallist, List<TypeTerminalList> typeDataList);
        void onShopList(List<ShopInfo> shopList, boolean isClear);
		void showBanner(List<View> views);
    }

    public FoodDrinkPresenter(Context context, IFDView fdView, Class<IFoodDrinkRetrofit> xfApiService, CWJLoadingView loadingView) {

        // Passes the loading view through; getAllData's retry path calls showLoading on it.
        super(context, fdView, xfApiService,loadingView);
    }


    /**
     * 首次获取到所有餐饮分类数据
     * @param isShowDialog 是否显示弹框
     */
	public void getAllData(boolean isShowDialog) {
		// Steps run in sequence, each flatMap starting the next request only after the previous
		// reply, so one failure stops the rest.
		subscription = getAdList("1").flatMap(new Func1<BannerData, Observable<TerminalData>>() {
			@Override
			public Observable<TerminalData> call(BannerData bannerData) {
				// A null reply leaves the earlier banner list in place instead of clearing it.
				if(bannerData != null){
					banner = bannerData.banner;
				}
				return apiRetrofit.doTerminalList();
			}
		}).flatMap(new Func1<TerminalData, Observable<TerminalData>>() {
					@Override
					public Observable<TerminalData> call(TerminalData terminalData) {
						if (terminalData!=null){
							terminallist = terminalData.terminalList;
						}
						return apiRetrofit.doShopType();
					}
				})
				.flatMap(new Func1<TerminalData, Observable<ShopData>>() {
					@Override
					public Observable<ShopData> call(TerminalData shopTypeData) {
						if (shopTypeData!=null){
							shopTypeDataList = shopTypeData.typeList;
						}
						// Resets paging so a later doShopList with isClear false asks for page 2.
						startpage = 1;

						RequestBean requestBean = new RequestBean();
						// The first shop page is requested with both typeId and terminalId set to
						// "-1".
						requestBean.addParams("typeId", "-1");
						requestBean.addParams("terminalId", "-1");
						requestBean.addParams("startPage",startpage);
						requestBean.addParams("pageCount","20");
						return apiRetrofit.doShopData(requestBean.getParams());
					}
				})
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<ShopData>(mContext, isShowDialog, iView, loadingView,new SubscriberOnNextListener<ShopData>() {
                    @Override
                    public void onNext(ShopData shopData) {

                    	//广告位
						if (null == banner || banner.size() == 0) {

						} else {
							List<View> views = new ArrayList<>();
							for (int i = 0; i < banner.size(); i++) {
								final AdList adList = banner.get(i);
								ImageView imageView = new ImageView(mContext);
								imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
								// The link is kept on the view as a tag under tag_object.
								imageView.setTag(cn.norvedex.R.id.tag_object, adList.url);
								Glide.with(mContext).load(adList.imageUrl).into(imageView);
								// Only ads with a link get a click handler; the image is shown
								// either way.
								if (!TextUtils.isEmpty(adList.url)) {
									imageView.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											KitWebActivity.launch(mContext,"",adList.url);
										}
									});
								}
								views.add(imageView);
							}
							iView.showBanner(views);
						}
                    	//商户列表
                        iView.onShopList(shopData.shopList,true);
                        //分类和类型
                        iView.onTypeList(terminallist,shopTypeDataList);
                    }
                }){
					// Retry shows the loading view and reruns the whole chain without the dialog.
					@Override
					public void requestAgain() {
						loadingView.showLoading();
						getAllData(false);
					}
				});
	}



	/**
	 * After getAllData, doShopList(t, p, show, false) requests page 2 of 20, the next call page 3;
	 * isClear true requests page 1 and tells the view to replace its list.
	 */
	public void doShopList(String type_id, String platform_id, boolean isShow,final boolean isClear) {
        startpage ++;
        typeid = type_id;
        terminalid = platform_id;
        if (isClear){
            startpage = 1;
        }
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("typeId", typeid);
        requestBean.addParams("terminalId", terminalid);
        requestBean.addParams("startPage",startpage);
        requestBean.addParams("pageCount","20");
		// Replaces the stored subscription, so release cancels this request rather than an earlier
		// one.
		subscription =apiRetrofit.doShopData(requestBean.getParams())
				.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, isShow, iView, new
                        SubscriberOnNextListener<ShopData>() {
                    @Override
                    public void onNext(ShopData shopData) {
                        iView.onShopList(shopData.shopList,isClear);
                    }
                }));
    }
 

	/**
	 * Cancels only the most recent request held in subscription.
	 */
	@Override
	public void release() {
		if (subscription != null) {
			subscription.unsubscribe();
		}
	}


	/**
	 * getAllData passes "1" as the type; the Observable is returned unscheduled for chaining.
	 */
	public Observable<BannerData> getAdList(String type) {
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("type",type);
        return apiRetrofit.doBanner(requestBean.getParams());
    }


}
