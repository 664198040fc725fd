/*
 * Builds the bus line detail request: name busDetail_v1 with one id field, and data parsed to
 * BusLineModel.Detail.
 */
package airport.api.Serverimpl.bcia;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.bcia.model.BusLineModel;

public final class AirportBusApi {

	private AirportBusApi() {
	}

	/** data: BusLineModel.Detail */
	public static ServerRequest createDetailRequest(String id) {
		return Api.request("busDetail_v1", BusLineModel.Detail.class, "id", id);
	}
}
