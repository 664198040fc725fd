/*
 * Gson model of one luggage order with a nested departure place; price, number and the dates all
 * stay strings.
 */
package airport.api.Serverimpl.bcia.model;

/** 行李订单详情 */
public class LuggageOrderInfo {
	public String orderId;
	public String price;
	public String name;
	public String number;
	public String createDate;
	public String passengerName;
	public String phone;
	public String serviceContent;
	public String appointmentTime;
	public String serviceTel;
	public String status;
	public LuggageDeparture departure;

	public static class LuggageDeparture {
		public String id;
		public String address;
	}
}
