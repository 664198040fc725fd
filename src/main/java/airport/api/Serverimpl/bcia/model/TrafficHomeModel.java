/*
 * Traffic home entries; each item has an icon address, a name, a target and text.
 */
package airport.api.Serverimpl.bcia.model;

import java.util.ArrayList;

/** 交通首页的入口 */
public class TrafficHomeModel {
	public ArrayList<Item> items;

	public static class Item {
		public String iconUrl;
		public String name;
		public String target;
		public String text;
	}
}
