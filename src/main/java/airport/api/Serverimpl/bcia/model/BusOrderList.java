/*
 * One bus order row as Gson fills it; state stays a string.
 */
package airport.api.Serverimpl.bcia.model;

/** 大巴订单列表的一行 */
public class BusOrderList {

	public static class Order {
		public String orderId;
		public String name;
		public String stationInterval;
		public String expiryDate;
		public String state;
	}
}
