/*
 * Builds the message list and the lounge requests. Only getMessageList sets a model. The lounge
 * query, info, price, order and status requests leave data as org.json values. Each one passes its
 * arguments as string fields in the order given.
 */
package airport.api.Serverimpl.bcia;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.bcia.model.MessageListModel;

/**
 * 消息列表和贵宾厅的请求。
 */
public final class MessageApi {

	private MessageApi() {
	}

	/** data: ArrayList&lt;MessageListModel.MessageGroup&gt; */
	public static ServerRequest getMessageList(String page) {
		return Api.request("messageList", Api.listOf(MessageListModel.MessageGroup.class), "page", page);
	}

	public static ServerRequest queryLounge(String inTime, String addTime, String terminalId) {
		// inTime and addTime go out as the caller's strings; no format check happens here.
		return Api.request("queryLounge", null, "inTime", inTime, "addTime", addTime, "terminalID", terminalId);
	}

	public static ServerRequest getLoungeInfo(String cardNo, String loungeId, String inTime, String addTime) {
		return Api.request("loungeInfo", null, "cardNo", cardNo, "loungeID", loungeId, "inTime", inTime,
				"addTime", addTime);
	}

	public static ServerRequest calculatePrice(String loungeId, String inTime, String addTime, String count) {
		// count is a string field; the price comes back from the server as org.json data.
		return Api.request("loungePrice", null, "loungeID", loungeId, "inTime", inTime, "addTime", addTime,
				"count", count);
	}

	public static ServerRequest submitOrder(String cardNo, String phone, String roomCount, String inPerson,
			String contactPerson, String loungeId, String inTime, String addTime, String money) {
		// Nine fields. money is the caller's string and is not taken from a calculatePrice answer
		// here.
		return Api.request("loungeOrder", null, "cardNo", cardNo, "phone", phone, "roomCount", roomCount,
				"inPerson", inPerson, "contactPerson", contactPerson, "loungeID", loungeId, "inTime", inTime,
				"addTime", addTime, "money", money);
	}

	public static ServerRequest queryOrder(String orderId) {
		return Api.request("loungeOrderStatus", null, "orderID", orderId);
	}
}
