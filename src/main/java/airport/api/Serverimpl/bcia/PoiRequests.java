/*
 * Builds the indoor point search. The four-argument form sends an empty buildID.
 */
package airport.api.Serverimpl.bcia;

import airport.api.Serverimpl.ServerRequest;

public final class PoiRequests {

	private PoiRequests() {
	}

	/** 室内地图点搜索；data 为 org.json 的值 */
	public static ServerRequest create(String query, String x, String y, String floorId) {
		// An empty buildId still sends "buildID=", so this form and the five-argument form with an
		// empty buildId give the same form string and cache key.
		return create(query, x, y, floorId, "");
	}

	/** 只要 buildId 楼里的点（buildId 空时不限） */
	public static ServerRequest create(String query, String x, String y, String floorId, String buildId) {
		return Api.request("poiSearch", null, "query", query, "x", x, "y", y, "floorID", floorId, "buildID", buildId);
	}
}
