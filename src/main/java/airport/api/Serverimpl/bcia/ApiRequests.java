/*
 * Builds the map point detail request, sending uid, latitude, longitude, floor and name as fields,
 * with data parsed to PoiDetail.
 */
package airport.api.Serverimpl.bcia;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.bcia.model.PoiDetail;

public final class ApiRequests {

	private ApiRequests() {
	}

	/** data: PoiDetail */
	public static ServerRequest poiDetail(String uid, String lat, String lng, String floorId, String name) {
		return Api.request("poiDetail", PoiDetail.class, "uid", uid, "latitude", lat, "longitude", lng,
				"floorID", floorId, "name", name);
	}
}
