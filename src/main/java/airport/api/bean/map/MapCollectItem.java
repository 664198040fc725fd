/*
 * Holder for a saved map point: coordinates are doubles, all other fields are strings.
 */
package airport.api.bean.map;

/** 收藏的地图点 */
public class MapCollectItem {
	public String id;
	public String uid;
	public String name;
	public String address;
	public String type;
	public double latitude;
	public double longitude;
}
