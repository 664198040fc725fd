/*
 * Gson model of one flight's details. FlightInfo holds start and arrive fields in pairs, plus
 * lists of events, stops and messages. FlightEvent, FlightStop and MapLocation are static nested
 * types, while FlightInfo is an inner class.
 */
package airport.api.Serverimpl.bcia.model;

import java.util.ArrayList;

/** 航班详情 */
public class FlightDetailModel {

	/**
	 * Inner, not static: each instance belongs to an enclosing FlightDetailModel, so creating one
	 * directly in code needs that outer object.
	 */
	public class FlightInfo {
		public String actualArriveTime;
		public String actualStartTime;
		public String airlineLogo;
		public String airlineLogoUrl;
		public String airlineName;
		public String arriveCityCode;
		public String arriveCityName;
		public String arriveCode;
		public String arriveConcourse;
		public String arriveDrome;
		/**
		 * The arrive and start locations share MapLocation, whose coordinates and floor are all
		 * strings.
		 */
		public MapLocation arriveMap;
		public String arriveTemperature;
		public String arriveTerminal;
		public String arriveWeatherCode;
		public String canAttention;
		public String cityCode;
		public String cityName;
		public String dateTitle;
		public String departCode;
		/**
		 * detailAvailable is the only int; the other scalar fields are strings.
		 */
		public int detailAvailable;
		public String dynamicMessage;
		public ArrayList<FlightEvent> events;
		public String flightId;
		public String flightMode;
		public String flightNumber;
		public ArrayList<FlightStop> flightStops;
		public String flightTime;
		public String luggage;
		/**
		 * The messages reuse MsgListBean, which can be written to a Parcel.
		 */
		public ArrayList<MsgListBean> messages;
		public String planArriveTime;
		public String planStartTime;
		public String predictTime;
		public String predictArriveTime;
		public String presetTime;
		public String presetArriveTime;
		public String procedure;
		public String realArriveTime;
		public String realStartTime;
		public String southContent;
		public String southUrl;
		public String startConcourse;
		public String startDrome;
		public MapLocation startMap;
		public String startTemperature;
		public String startTerminal;
		public String startWeatherCode;
		public String status;
		public String statusColor;
	}

	public static class FlightEvent {
		public String explain;
		public String time;
		public String type;
	}

	public static class FlightStop {
		public String airportName;
		public String planTime;
	}

	public static class MapLocation {
		public String buid;
		public String floor;
		public String lat;
		public String lng;
		public String uid;
	}
}
