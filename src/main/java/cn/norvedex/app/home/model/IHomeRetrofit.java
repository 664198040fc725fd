/*
 * Declares the Retrofit endpoints behind the home screen. Each call returns an RxJava Observable
 * that emits the parsed response once subscribed. The banner, weather and attention-list calls
 * send a form-encoded body built from the caller's map. The airport run info and navigation list
 * calls post with no parameters.
 */
package cn.norvedex.app.home.model;

import cn.norvedex.app.flight.model.data.AttentionData;
import cn.norvedex.app.home.model.data.BannerData;
import cn.norvedex.app.home.model.data.NavigationData;
import cn.norvedex.app.home.model.data.WeatherData;
import cn.norvedex.app.home.model.entity.AirportRunInfo;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * 首页接口：广告、天气、机场运行信息、功能导航、关注航班
 */
public interface IHomeRetrofit {

    /**
     * FormUrlEncoded is required for FieldMap; each map entry becomes one form field.
     */
    @FormUrlEncoded
    @POST("banner.aip")
    Observable<BannerData> doBanner(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("weather.aip")
    Observable<WeatherData> doWeather(@FieldMap Map<String, Object> map);

    @POST("home/airportRunInfo.aip")
    Observable<AirportRunInfo> doAirportRunInfo();

    @POST("home/navigationList.aip")
    Observable<NavigationData> doNavigationData();

    /**
     * The path sits under the flight module, and the result type comes from that module's data
     * package.
     */
    @FormUrlEncoded
    @POST("flight/attentionList.aip")
    Observable<AttentionData> attentionList(@FieldMap Map<String, Object> map);
}
