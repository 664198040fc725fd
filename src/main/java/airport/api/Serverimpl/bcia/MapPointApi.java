/*
 * Builds the map points request for a phone number, parsing data into a list of MapCollectItem.
 */
package airport.api.Serverimpl.bcia;

import airport.api.Serverimpl.ServerRequest;
import airport.api.bean.map.MapCollectItem;

public final class MapPointApi {

	private MapPointApi() {
	}

	/** data: ArrayList&lt;MapCollectItem&gt; */
	public static ServerRequest getMapPoints(String mobile) {
		return Api.request("mapPoints", Api.listOf(MapCollectItem.class), "phone", mobile);
	}
}
