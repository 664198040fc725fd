package airport.api.Serverimpl.bcia.model;

/** 地图点详情；type "3" 商店、"4" 餐饮 */
public class PoiDetail {
	public String id;
	public String type;
}
