/*
 * Presenter for the home screen. It loads banner ads, weather, airport run info and navigation in
 * parallel, merges them into one HomeData, and turns the result into view calls. It also loads the
 * followed-flight list on its own. The inherited subscription serves the home load and
 * attentionSubscription serves the followed flights, so either can be restarted without cancelling
 * the other, and release cancels both. Network work runs on the io scheduler and every view call
 * happens on the Android main thread.
 */
package cn.norvedex.app.home.presenters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.norvedex.R;
import cn.norvedex.app.flight.model.data.AttentionData;
import cn.norvedex.app.flight.model.entity.AttentionFlight;
import cn.norvedex.app.home.model.IHomeRetrofit;
import cn.norvedex.app.home.model.data.BannerData;
import cn.norvedex.app.home.model.data.HomeData;
import cn.norvedex.app.home.model.data.NavigationData;
import cn.norvedex.app.home.model.data.WeatherData;
import cn.norvedex.app.home.model.entity.AdList;
import cn.norvedex.app.home.model.entity.AirportRunInfo;
import cn.norvedex.app.home.model.entity.FunctionList;
import cn.norvedex.app.home.model.entity.Weather;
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

import org.json.JSONArray;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func4;
import rx.schedulers.Schedulers;

/**
 * App首页Presenter
 */
public class HomePresenter extends BasePresenter<HomePresenter.IHomeView, IHomeRetrofit> {

    /**
     * Kept apart from the inherited subscription so a followed-flight refresh and a home load
     * never cancel each other.
     */
    private Subscription attentionSubscription;


    /**
     * 初始化Presenter
     *  @param mContext    Content
     * @param iView       Activity
     * @param iServices   Service
     * @param loadingView 加载视图
     */
    public HomePresenter(Context mContext, IHomeView iView, Class<IHomeRetrofit> iServices, CWJLoadingView loadingView) {
        super(mContext, iView, iServices, loadingView);
    }

    /**
     * 释放资源
     */
    @Override
    public void release() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (attentionSubscription != null) {
            attentionSubscription.unsubscribe();
        }
    }

    /**
     * 主页
     */
    public void getHome(boolean isShowDialog) {
        // zip waits for one item from each of the four requests and combines them in order; if any
        // request fails, the combined stream fails and no partial HomeData is built.
        Observable<HomeData> observable = Observable.zip(getAdList("0"), getWeather(),
                apiRetrofit.doAirportRunInfo(), apiRetrofit.doNavigationData(), new Func4<BannerData, WeatherData, AirportRunInfo, NavigationData, HomeData>() {

                    @Override
                    public HomeData call(BannerData bannerData, WeatherData weatherData,
                                         AirportRunInfo airportRunInfo, NavigationData navigationData) {
                        // Null lists inside the responses become empty lists in HomeData; the run
                        // info passes through as is.
                        return new HomeData(bannerData.banner, navigationData.navigationList, weatherData.weatherList, airportRunInfo);
                    }


                });
        // Cancelling the previous home load first means a repeated refresh or retry never delivers
        // two results to the view.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        subscription = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new ProgressSubscriber<HomeData>(mContext, isShowDialog, iView, loadingView, new SubscriberOnNextListener<HomeData>() {
                                              @Override
                                              public void onNext(HomeData homeData) {
                                                  // With no ads showBanner is skipped entirely, but
                                                  // the other three sections are still shown.
                                                  if (homeData.banner != null && homeData.banner.size() != 0) {
                                                      ArrayList<View> list = new ArrayList<>();

                                                      for (int i = 0; i < homeData.banner.size(); i++) {
                                                          final AdList ad = homeData.banner.get(i);
                                                          // One ImageView per ad in list order, so three ads
                                                          // give showBanner a list of three views.
                                                          ImageView imageView = new ImageView(mContext);
                                                          imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                                          // Every view carries its ad link as a tag, empty or
                                                          // not; only non-empty links also get a click
                                                          // handler.
                                                          imageView.setTag(R.id.tag_object, ad.url);
                                                          // Glide fetches the image in the background and sets
                                                          // it on the view when ready.
                                                          Glide.with(mContext).load(ad.imageUrl).into(imageView);
                                                          if (!TextUtils.isEmpty(ad.url)) {
                                                              imageView.setOnClickListener(new View.OnClickListener() {
                                                                  @Override
                                                                  public void onClick(View v) {
                                                                      // Clicking opens the ad link through KitWebActivity;
                                                                      // the ad is captured as a final local for this
                                                                      // listener.
                                                                      KitWebActivity.launch(mContext, "", ad.url);
                                                                  }
                                                              });
                                                          }
                                                          list.add(imageView);
                                                      }
                                                      iView.showBanner(list);
                                                  }
                                                  // Navigation and weather lists are never null here
                                                  // because HomeData substitutes empty lists; run info
                                                  // may be null.
                                                  iView.showNavigationList(homeData.navigationList);
                                                  iView.showRunInfo(homeData.airportRunInfo);
                                                  iView.showWeather(homeData.weathers);
                                              }
                                          }) {
                                              // Retry shows the loading view and reloads without a
                                              // dialog; getHome cancels the current subscription
                                              // before subscribing again.
                                              @Override
                                              public void requestAgain() {
                                                  loadingView.showLoading();
                                                  getHome(false);
                                              }
                                          }

                        );

    }

    /**
     * 天气
     */
    private Observable<WeatherData> getWeather() {
        // Home weather always asks for one fixed area id, sent as a one-element JSON array under
        // areaIds, the same key AnnouncePresenter uses.
        RequestBean bean = new RequestBean();
        JSONArray array = new JSONArray();
        array.put("101010100");
        bean.addParams("areaIds", array.toString());
        return apiRetrofit.doWeather(bean.getParams());
    }

    /**
     * 关注航班列表
     */
    public void getAttentionList() {
        RequestBean bean = new RequestBean();
        // Cancelling first keeps only the latest followed-flight request alive; the home load is
        // unaffected.
        if (attentionSubscription != null) {
            attentionSubscription.unsubscribe();
        }
        attentionSubscription = apiRetrofit.attentionList(bean.getParams()).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<AttentionData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(AttentionData attentionData) {
                // Only successful replies reach the view; onError and onCompleted do nothing.
                iView.showAttentionList(attentionData.flightList);
            }
        });
    }

    /**
     * Builds the banner request for a position, sent as the type parameter; getHome asks for
     * position "0". It returns the Observable without subscribing, so the caller picks the
     * schedulers.
     */
    public Observable<BannerData> getAdList(String positionId) {
        RequestBean bean = new RequestBean();
        bean.addParams("type", positionId);
        return apiRetrofit.doBanner(bean.getParams());
    }


    /**
     * 首页视图
     */
    public interface IHomeView extends IBaseRefreshView {

        /**
         * Receives ready-made ImageViews, one per ad, with image loading started and click
         * handlers already set.
         */
        void showBanner(List<View> list);

        void showNavigationList(ArrayList<FunctionList> navigatin);

        void showRunInfo(AirportRunInfo airportRunInfoData);

        void showWeather(List<Weather> weatherList);

        /**
         * Called only from getAttentionList, never from getHome.
         */
        void showAttentionList(List<AttentionFlight> attention);
    }
}
