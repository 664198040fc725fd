/*
 * Builds requests for user accounts, private messages, map reports, parking points, cards and
 * vouchers, and orders. Each method names the request and its fields and calls Api.request. Where
 * a model is set, Gson parses data to that type; otherwise data stays an org.json value. The
 * general, dinner and ticket order detail requests all parse to OrderDetailData.OrderDetailInfo.
 */
package airport.api.Serverimpl.bcia;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.bcia.model.CardVoucherModel;
import airport.api.Serverimpl.bcia.model.LuggageOrderInfo;
import airport.api.Serverimpl.bcia.model.LuggageOrderListInfo;
import airport.api.Serverimpl.bcia.model.MessageModel;
import airport.api.bean.OrderDetailData;

/**
 * 用户、私信、地图找茬和停车点、卡券的请求，
 * 登录和订单（餐饮、门票、行李）的请求。
 */
public final class ServerApi {

	private ServerApi() {
	}

	/** data: ArrayList&lt;String&gt; 点赞时间 */
	public static ServerRequest requestZanHistory(String userId) {
		return Api.request("zanHistory", Api.listOf(String.class), "userID", userId);
	}

	public static ServerRequest register(String mobile, String identifyingCode, String password) {
		// The password is a plain field in the POST body, and after a success the whole form,
		// password included, is the cache key in ServerRequest.
		return Api.request("register", null, "phone", mobile, "code", identifyingCode, "password", password);
	}

	public static ServerRequest resetPassword(String mobile, String identifyingCode, String password) {
		// Same fields as register, under the request name forgetPassword.
		return Api.request("forgetPassword", null, "phone", mobile, "code", identifyingCode, "password", password);
	}

	/** data: ArrayList&lt;MessageModel.Item&gt; */
	public static ServerRequest getMessageList(String userId, String page) {
		return Api.request("privateMessage", Api.listOf(MessageModel.Item.class), "userID", userId, "page", page);
	}

	public static ServerRequest pickErrorRequest() {
		// No fields, so all calls share one cache entry.
		return Api.request("pickErrorTypes", null);
	}

	public static ServerRequest pointsRequest(String type) {
		// type is the only field, so each type has its own cache entry.
		return Api.request("parkPoints", null, "type", type);
	}

	/** data: ArrayList&lt;CardVoucherModel.Item&gt; */
	public static ServerRequest getTicketList(String userId) {
		return Api.request("ticketList", Api.listOf(CardVoucherModel.Item.class), "userID", userId);
	}

	/** data: ArrayList&lt;CardVoucherModel.Item&gt; */
	public static ServerRequest getVoucherList(String userId) {
		return Api.request("voucherList", Api.listOf(CardVoucherModel.Item.class), "userID", userId);
	}

	/** data: CardVoucherModel */
	public static ServerRequest getCardVoucherCenter(String userId) {
		return Api.request("cardVoucherCenter", CardVoucherModel.class, "userID", userId);
	}

	public static ServerRequest login(String mobile, String password) {
		// As with register, the password is part of the form that a successful answer is cached
		// under.
		return Api.request("login", null, "phone", mobile, "password", password);
	}

	/** actionType "4" 取消、"5" 删除 */
	public static ServerRequest cancelOrder(String orderId, String actionType) {
		// actionType is passed through without checks; values other than the two noted are sent as
		// given.
		return Api.request("orderAction", null, "orderID", orderId, "actionType", actionType);
	}

	/** data: OrderDetailData.OrderDetailInfo */
	public static ServerRequest getOrderDetail(String orderId) {
		return Api.request("orderDetail", OrderDetailData.OrderDetailInfo.class, "orderID", orderId);
	}

	public static ServerRequest getDinnerOrder(String orderId) {
		// Same model as getOrderDetail under the request name dinnerOrder.
		return Api.request("dinnerOrder", OrderDetailData.OrderDetailInfo.class, "orderID", orderId);
	}

	public static ServerRequest getTicketOrder(String orderId) {
		// Same model again, under the request name ticketOrder.
		return Api.request("ticketOrder", OrderDetailData.OrderDetailInfo.class, "orderID", orderId);
	}

	/** data: ArrayList&lt;LuggageOrderListInfo.LuggageOrderItem&gt; */
	public static ServerRequest getLuggageOrders(String userId, String page) {
		// page is a string field, and each page's answer is cached separately because the form
		// differs.
		return Api.request("luggageOrders", Api.listOf(LuggageOrderListInfo.LuggageOrderItem.class),
				"userID", userId, "page", page);
	}

	/** data: LuggageOrderInfo */
	public static ServerRequest getLuggageOrderDetail(String orderId) {
		return Api.request("luggageOrderDetail", LuggageOrderInfo.class, "orderID", orderId);
	}
}
