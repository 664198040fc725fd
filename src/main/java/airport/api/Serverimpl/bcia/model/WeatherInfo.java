/*
 * Gson model of a city's weather. Temperatures, humidity and times are strings, and the three
 * lists share WeatherItem with a name, an icon code and text.
 */
package airport.api.Serverimpl.bcia.model;

import java.util.ArrayList;

/** 城市天气：当前、风、日出日落，和区域、未来几天、生活指数三行 */
public class WeatherInfo {
	public String iconCode;
	public String weatherStr;
	public String temperatureFrom;
	public String temperatureTo;
	public String currentTemperature;
	public String dataTime;
	public String windDirection;
	public String windPower;
	public String humidity;
	public String sunrise;
	public String sunset;
	public ArrayList<WeatherItem> areaList;
	public ArrayList<WeatherItem> comingList;
	public ArrayList<WeatherItem> lifeList;

	public static class WeatherItem {
		public String name;
		public String iconCode;
		public String text;
	}
}
