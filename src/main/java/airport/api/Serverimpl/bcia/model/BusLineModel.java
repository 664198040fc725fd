/*
 * Gson model for one bus line's details, with paired up and down fields for the two directions.
 * Every field is a string, including price and the times.
 */
package airport.api.Serverimpl.bcia.model;

/** 机场大巴线路 */
public class BusLineModel {

	public static class Detail {
		public String allTime;
		public String buyLocation;
		public String downArrivePlace;
		public String downRoute;
		public String downStartPlace;
		public String downTime;
		public String downTimes;
		public String phone;
		public String price;
		public String prompt;
		public String rideLocation;
		public String time;
		public String upArrivePlace;
		public String upRoute;
		public String upStartPlace;
		public String upTime;
		public String upTimes;
	}
}
