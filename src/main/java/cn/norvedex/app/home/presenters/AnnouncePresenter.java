/*
 * Requests weather for a pair of airport codes and hands the resulting list to its view through
 * onList. getWeather subscribes on the io scheduler and delivers on the Android main thread. It
 * stores the subscription in the inherited field so that release can cancel it. The isLoading flag
 * gates requests: once a non-empty list has arrived, later getWeather calls send nothing.
 */
package cn.norvedex.app.home.presenters;

import android.content.Context;

import cn.norvedex.app.home.model.IHomeRetrofit;
import cn.norvedex.app.home.model.data.WeatherData;
import cn.norvedex.app.home.model.entity.Weather;
import cn.norvedex.kit.base.model.BasePresenter;
import cn.norvedex.kit.base.model.IBaseView;
import cn.norvedex.kit.http.RequestBean;

import java.util.List;

import org.json.JSONArray;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 公告
 */
public class AnnouncePresenter extends BasePresenter<AnnouncePresenter.IAnnView, IHomeRetrofit> {

    /**
     * Only onNext changes this: true after a non-empty list, false after an empty one.
     */
    private boolean isLoading = false;


    /**
     * 初始化Presenter
     *
     * @param mContext  Content
     * @param iView     视图
     * @param iServices Service
     */
    public AnnouncePresenter(Context mContext, IAnnView iView, Class<IHomeRetrofit> iServices) {
        super(mContext, iView, iServices);
    }

    /**
     * 天气
     */
    public void getWeather(String startAirportCode, String arriveAirportCode) {
        if (!isLoading) {
            RequestBean bean = new RequestBean();
            // Both codes go into one JSON array sent as the areaIds string, start code first, so
            // codes A and B are sent as ["A","B"].
            JSONArray array = new JSONArray();
            array.put(startAirportCode);
            array.put(arriveAirportCode);
            bean.addParams("areaIds", array.toString());
            subscription = apiRetrofit.doWeather(bean.getParams()).
                    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new Subscriber<WeatherData>() {

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(WeatherData weatherData) {
                            // An empty list leaves requests enabled so a later call can ask again;
                            // either way the list still goes to the view.
                            if (weatherData.weatherList.size() == 0) {
                                isLoading = false;
                            } else {
                                isLoading = true;
                            }
                            iView.onList(weatherData.weatherList);
                        }
                    });
        }
    }

    public boolean isLoading() {
        return isLoading;
    }

    /**
     * 释放资源
     */
    @Override
    public void release() {
        // Unsubscribing drops any pending reply, so onList is not called after release.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    public interface IAnnView extends IBaseView {
        void onList(List<Weather> weatherList);
    }
}
