/*
 * Each method maps its arguments to field names and calls Api.request. Only busOrderList and
 * busOrderDetail set a model, so the other requests give org.json values.
 */
package airport.api.Serverimpl.bcia;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.bcia.model.BusOrderDetail;
import airport.api.Serverimpl.bcia.model.BusOrderList;

/**
 * 机场大巴购票、订单和优惠码的请求。
 */
public final class BciaRequestFactory {

	private BciaRequestFactory() {
	}

	public static ServerRequest createOrder(String lineName, String stationName, String userId, String userPhone,
			String price, String activateCode) {
		// Argument names differ from field names: userId is sent as userID and userPhone as phone.
		// Each argument is sent as the caller's string, unchanged.
		return Api.request("busCreateOrder", null, "lineName", lineName, "stationName", stationName, "userID",
				userId, "phone", userPhone, "price", price, "activateCode", activateCode);
	}

	public static ServerRequest queryPrice(String lineName, String stationName, String userId) {
		return Api.request("busPrice", null, "lineName", lineName, "stationName", stationName, "userID", userId);
	}

	/** data: ArrayList&lt;BusOrderList.Order&gt; */
	public static ServerRequest busOrderList(String userId) {
		// The list type from Api.listOf lets Gson build Order objects rather than generic maps.
		return Api.request("busOrderList", Api.listOf(BusOrderList.Order.class), "userID", userId);
	}

	/** data: BusOrderDetail */
	public static ServerRequest busOrderDetail(String orderId) {
		return Api.request("busOrderDetail", BusOrderDetail.class, "orderID", orderId);
	}

	public static ServerRequest checkBusVersion(String currentVersion) {
		// Sends the caller's version string as the version field; no comparison happens on this
		// side.
		return Api.request("busVersion", null, "version", currentVersion);
	}

	public static ServerRequest queryActiveStatus(String userId) {
		return Api.request("busActiveStatus", null, "userID", userId);
	}

	public static ServerRequest activate(String activateCode, String userId) {
		return Api.request("busActivate", null, "activateCode", activateCode, "userID", userId);
	}

	public static ServerRequest queryRushBuy() {
		// With no fields the form is just the name, so every call to busRushBuy shares one cache
		// entry.
		return Api.request("busRushBuy", null);
	}
}
