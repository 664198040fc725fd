/*
 * One luggage order row; it shares several fields with LuggageOrderInfo and adds flightNumber.
 */
package airport.api.Serverimpl.bcia.model;

/** 行李订单列表 */
public class LuggageOrderListInfo {

	public static class LuggageOrderItem {
		public String orderId;
		public String appointmentTime;
		public String createDate;
		public String flightNumber;
		public String name;
		public String number;
		public String price;
		public String status;
	}
}
