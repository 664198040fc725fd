package airport.api.Serverimpl.bcia;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.bcia.model.LuggageOrderInfo;
import airport.api.Serverimpl.bcia.model.LuggageOrderListInfo;
import airport.api.bean.OrderDetailData;

/**
 * 登录和订单（餐饮、门票、行李）的请求。
 */
public final class ServerApi2 {

	private ServerApi2() {
	}

	public static ServerRequest login(String mobile, String password) {
		return Api.request("login", null, "phone", mobile, "password", password);
	}

	/** actionType "4" 取消、"5" 删除 */
	public static ServerRequest cancelOrder(String orderId, String actionType) {
		return Api.request("orderAction", null, "orderID", orderId, "actionType", actionType);
	}

	/** data: OrderDetailData.OrderDetailInfo */
	public static ServerRequest getOrderDetail(String orderId) {
		return Api.request("orderDetail", OrderDetailData.OrderDetailInfo.class, "orderID", orderId);
	}

	public static ServerRequest getDinnerOrder(String orderId) {
		return Api.request("dinnerOrder", OrderDetailData.OrderDetailInfo.class, "orderID", orderId);
	}

	public static ServerRequest getTicketOrder(String orderId) {
		return Api.request("ticketOrder", OrderDetailData.OrderDetailInfo.class, "orderID", orderId);
	}

	/** data: ArrayList&lt;LuggageOrderListInfo.LuggageOrderItem&gt; */
	public static ServerRequest getLuggageOrders(String userId, String page) {
		return Api.request("luggageOrders", Api.listOf(LuggageOrderListInfo.LuggageOrderItem.class),
				"userID", userId, "page", page);
	}

	/** data: LuggageOrderInfo */
	public static ServerRequest getLuggageOrderDetail(String orderId) {
		return Api.request("luggageOrderDetail", LuggageOrderInfo.class, "orderID", orderId);
	}
}
