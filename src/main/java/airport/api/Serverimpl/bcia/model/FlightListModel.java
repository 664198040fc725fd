/*
 * One row of flight search results filled by Gson; hasDetail and status are strings, not booleans
 * or numbers.
 */
package airport.api.Serverimpl.bcia.model;

/** 航班查询结果的一行 */
public class FlightListModel {

	public static class FlightInfo {
		public String flightId;
		public String hasDetail;
		public String planTime;
		public String flightNumber;
		public String airlineName;
		public String startDrome;
		public String arriveDrome;
		public String planArriveTime;
		public String status;
		public String statusColor;
	}
}
