/*
 * Station is an inner, non-static class, so creating one needs a BusStations instance. Its
 * constructor sets all five fields, and type is the only int.
 */
package airport.api.Serverimpl.bcia.model;

/** 大巴站点；type 3 为分组头，1 为组内第一个，0 为其他 */
public class BusStations {

	public class Station {
		public String lineName;
		public String name;
		public String firstLetter;
		public String isHot;
		public int type;

		public Station(String lineName, String name, String firstLetter, String isHot, int type) {
			this.lineName = lineName;
			this.name = name;
			this.firstLetter = firstLetter;
			this.isHot = isHot;
			this.type = type;
		}
	}
}
