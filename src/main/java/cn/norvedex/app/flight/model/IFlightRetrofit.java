/*
 * Declares the flight service's HTTP endpoints as a Retrofit interface. Each method posts to a
 * relative path and returns an RxJava Observable that delivers the parsed response body. The
 * presenters build each field map with RequestBean, subscribe on the IO scheduler and observe on
 * the Android main thread.
 */
package cn.norvedex.app.flight.model;

import cn.norvedex.app.flight.model.data.AirportListData;
import cn.norvedex.app.flight.model.data.AttentionData;
import cn.norvedex.app.flight.model.data.FlightListData;
import cn.norvedex.app.flight.model.data.RecommendData;
import cn.norvedex.app.flight.model.entity.FlightEntity;
import cn.norvedex.app.home.model.data.WeatherData;
import cn.norvedex.kit.base.model.Base;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface IFlightRetrofit {
    @FormUrlEncoded
    @POST("flight/flightList.aip")
    Observable<FlightListData> doFlightList(@FieldMap Map<String, Object> dataMap);
    @FormUrlEncoded
    @POST("flight/flightListByFlightNo.aip")
    Observable<FlightListData> doFlightListByNumber(@FieldMap Map<String, Object> dataMap);
    @FormUrlEncoded
    @POST("flight/flightDetail.aip")
    Observable<FlightEntity> doFlightEntity(@FieldMap Map<String, Object> dataMap);
    @FormUrlEncoded
    @POST("flight/positionList.aip")
    Observable<RecommendData> getRecommendList(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("weather.aip")
    Observable<WeatherData> doWeather(@FieldMap Map<String, Object> data);
    @POST("flight/airportList.aip")
    Observable<AirportListData> doAirportList();
    @FormUrlEncoded
    @POST("flight/attentionList.aip")
    Observable<AttentionData> attentionList(@FieldMap Map<String, Object> dataMap);
    @FormUrlEncoded
    @POST("flight/addAttention.aip")
    Observable<Base> addAttention(@FieldMap Map<String, Object> dataMap);
    @FormUrlEncoded
    @POST("flight/cancelAttention.aip")
    Observable<Base> cancelAttention(@FieldMap Map<String, Object> dataMap);
}
