/*
 * Holds a banner item's image address for Gson to fill.
 */
package airport.api.Serverimpl.bcia.model;

/** 横幅 */
public class BannerBean {

	public static class Item {
		public String imageUrl;
	}
}
