/*
 * Drives the flight detail screen. The constructor prepares the detail request for one flight id.
 * getDetail subscribes to that request, passes the flight to the view, then starts the weather and
 * recommendation requests using values from the result. Follow, unfollow, detail and
 * recommendation requests all store into the inherited subscription field. Weather keeps its own
 * field, so release can cancel it separately.
 */
package cn.norvedex.app.flight.presenters;

import android.content.Context;

import cn.norvedex.app.flight.model.IFlightRetrofit;
import cn.norvedex.app.flight.model.data.RecommendData;
import cn.norvedex.app.flight.model.entity.FlightEntity;
import cn.norvedex.app.flight.model.entity.Recommend;
import cn.norvedex.app.home.model.data.WeatherData;
import cn.norvedex.app.home.model.entity.Weather;
import cn.norvedex.kit.base.model.Base;
import cn.norvedex.kit.base.model.BasePresenter;
import cn.norvedex.kit.base.model.IBaseView;
import cn.norvedex.kit.http.RequestBean;
import cn.norvedex.kit.http.rx.ProgressSubscriber;
import cn.norvedex.kit.http.rx.SubscriberOnNextListener;
import cn.norvedex.kit.widget.CWJLoadingView;

import java.util.List;

import org.json.JSONArray;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FlightDetailPresenter extends BasePresenter<FlightDetailPresenter.IDetailView, IFlightRetrofit> {
    /**
     * Built once in the constructor. Every getDetail call, including retries, subscribes to it
     * again, and Retrofit's Rx adapter sends a new request on each subscription.
     */
    private Observable<FlightEntity> observable;
    private Subscription weatherSubscription;
    /**
     * Kept for getRecommendList, which takes no parameters of its own.
     */
    private int flightId;

    public FlightDetailPresenter(Context mContext, int flightId, IDetailView detailView, Class<IFlightRetrofit> ctl, CWJLoadingView loadingView){
        super(mContext, detailView, ctl, loadingView);
        this.flightId = flightId;
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("flightId", flightId);
        // Only builds the Observable; no request is sent until getDetail subscribes.
        observable = apiRetrofit.doFlightEntity(requestBean.getParams());
    }

    /**
     * The caller's subscriber handles progress and the result. The type string is passed through
     * as given.
     */
    public void addAttention(int flightId, String type, ProgressSubscriber<Base> aipProgressSubscriber){
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("type", type);
        requestBean.addParams("flightId", flightId);
        subscription = apiRetrofit.addAttention(requestBean.getParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aipProgressSubscriber);
    }
    /**
     * Unlike addAttention, this sends only the flight id and no type.
     */
    public void cancelAttention(int flightId, ProgressSubscriber<Base> baseProgressSubscriber){
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("flightId", flightId);
        subscription = apiRetrofit.cancelAttention(requestBean.getParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseProgressSubscriber);
    }
    /**
     * Requests page 1 with pageCount Integer.MAX_VALUE, asking for the whole list in one page.
     * onError does nothing, so after a failure the view simply receives no onRecommend call.
     */
    public void getRecommendList(){
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("flightId", flightId);
        requestBean.addParams("startPage", 1);
        requestBean.addParams("pageCount", Integer.MAX_VALUE);
        subscription = apiRetrofit.getRecommendList(requestBean.getParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RecommendData>() {
                    @Override
                    public void onCompleted() {}
                    @Override
                    public void onError(Throwable e) { }
                    @Override
                    public void onNext(RecommendData recommendData) {
                        iView.onRecommend(recommendData.positionList);
                    }
                });

    }
    /**
     * isShowDialog tells ProgressSubscriber whether to show its dialog. Retries pass false because
     * requestAgain has already shown the loading view.
     */
    public void getDetail(boolean isShowDialog){
        subscription = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<FlightEntity>(mContext, isShowDialog, loadingView, new SubscriberOnNextListener<FlightEntity>() {
                    @Override
                    public void onNext(FlightEntity flightEntity) {
                        iView.onSucc(flightEntity);
                        // Weather and recommendations start only after the detail arrives, because
                        // the area ids come from it. The two requests then run concurrently on the
                        // IO scheduler.
                        getWeather(flightEntity.getDepAreaId(), flightEntity.getArrAreaId());
                        getRecommendList();
                    }
                }) {
                    @Override
                    public void requestAgain() {
                        loadingView.showLoading();
                        getDetail(false);
                    }
                });
    }
    /**
     * Sends both area ids as one JSON array string with departure first. For example, "10" and
     * "20" give areaIds=["10","20"]. The view receives weatherList unchanged.
     */
    private void getWeather(String depAreaId, String arrAreaId){
        RequestBean requestBean = new RequestBean();
        JSONArray array = new JSONArray();
        array.put(depAreaId);
        array.put(arrAreaId);
        requestBean.addParams("areaIds", array.toString());
        // Stored apart from subscription, so that getRecommendList, which runs right after this,
        // does not replace it.
        weatherSubscription = apiRetrofit.doWeather(requestBean.getParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WeatherData>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) { }
                    @Override
                    public void onNext(WeatherData weatherData) {
                        iView.onWeather(weatherData.weatherList);
                    }
                });
    }
    @Override
    public void release() {
        // Unsubscribes whatever subscription holds at this point, which is the request started
        // last, and the weather request.
        if(subscription != null) subscription.unsubscribe();
        if(weatherSubscription != null) weatherSubscription.unsubscribe();
    }

    /**
     * onWeather is triggered only from getDetail's success path, after onSucc. All callbacks
     * arrive on the main thread.
     */
    public interface IDetailView extends IBaseView{
        void onSucc(FlightEntity flightEntity);
        void onWeather(List<Weather> weatherList);
        void onRecommend(List<Recommend> recommendList);
    }
}
