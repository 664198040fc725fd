/*
 * A flight from search results; isDetail is a string flag, not a boolean.
 */
package airport.api.Serverimpl.bcia.model.flight;

/** 搜索结果里的航班 */
public class FlightInfo {
	public String flightId;
	public String flightNumber;
	public String airlineName;
	public String startDrome;
	public String arriveDrome;
	public String planStartTime;
	public String isDetail;
}
