/*
 * Builds flight search, detail, weather and attention requests. Update requests are kept in a map
 * by update time, so callers asking with the same time get the same ServerRequest object. Those
 * callers share its receivers and generation. Several methods are plain aliases that return the
 * result of another method.
 */
package airport.api.Serverimpl.bcia;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.bcia.model.FlightDetailModel;
import airport.api.Serverimpl.bcia.model.FlightListModel;
import airport.api.Serverimpl.bcia.model.WeatherInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 航班、关注和天气的请求。
 */
public final class FlightApi {

	/**
	 * Only getRequest touches this map, under the class lock, and nothing removes entries, so it
	 * grows by one entry per distinct updateTime.
	 */
	private static final Map<String, ServerRequest> SHARED = new HashMap<String, ServerRequest>();

	private FlightApi() {
	}

	/** 按更新时间取航班更新；同一参数共用一个请求 */
	public static synchronized ServerRequest getRequest(String updateTime) {
		// HashMap accepts a null key, so a null updateTime also gets a single shared request.
		ServerRequest request = SHARED.get(updateTime);
		if (request == null) {
			// Because the object is shared, a reset by one caller clears the receivers another
			// caller set and drops its pending answer.
			request = Api.request("flightUpdate", null, "updateTime", updateTime);
			SHARED.put(updateTime, request);
		}
		return request;
	}

	/** data: WeatherInfo */
	public static ServerRequest getWeather(String cityCode) {
		return Api.request("airWeather", WeatherInfo.class, "cityCode", cityCode);
	}

	/** data: ArrayList&lt;FlightListModel.FlightInfo&gt; */
	public static ServerRequest searchFlights(String departCityCode, String arriveCityCode, String searchStr,
			String date, String code) {
		return Api.request("flightSearch", Api.listOf(FlightListModel.FlightInfo.class), "departCityCode",
				departCityCode, "arriveCityCode", arriveCityCode, "searchStr", searchStr, "date", date, "code", code);
	}

	public static ServerRequest chooseRole(String flightId, String userRole, String userMobile) {
		// userMobile is sent as the phone field.
		return Api.request("chooseRole", null, "flightID", flightId, "userRole", userRole, "phone", userMobile);
	}

	public static ServerRequest queryFlightWithRole(String flightId, String userRole, String userMobile) {
		// Returns a new chooseRole request with the same fields.
		return chooseRole(flightId, userRole, userMobile);
	}

	public static ServerRequest queryFlightById(String flightId) {
		return Api.request("attentionFlightID", null, "flightID", flightId);
	}

	/** data: FlightDetailModel.FlightInfo */
	public static ServerRequest getFlightDetail(String flightId) {
		return Api.request("flightDetail", FlightDetailModel.FlightInfo.class, "flightID", flightId);
	}

	public static ServerRequest getDetail(String flightId) {
		// Same request as getFlightDetail, with the same model.
		return getFlightDetail(flightId);
	}

	public static ServerRequest addAttention(String flightId, String role, String phone) {
		return Api.request("addAttention", null, "flightID", flightId, "userRole", role, "phone", phone);
	}

	public static ServerRequest cancelAttention(String flightId) {
		return Api.request("delAttention", null, "flightID", flightId);
	}

	public static ServerRequest removeAttention(String flightId) {
		// Same delAttention request as cancelAttention.
		return cancelAttention(flightId);
	}

	/** data: ArrayList&lt;FlightDetailModel.FlightInfo&gt; */
	public static ServerRequest getAttentionList() {
		// No fields besides the name, so every call maps to one cache entry.
		return Api.request("attentionFlight", Api.listOf(FlightDetailModel.FlightInfo.class));
	}
}
