/*
 * Builds the traffic home request with no fields, parsing data into TrafficHomeModel and its list
 * of entries.
 */
package airport.api.Serverimpl.bcia;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.bcia.model.TrafficHomeModel;

public final class TrafficHomeApi {

	private TrafficHomeApi() {
	}

	/** data: TrafficHomeModel */
	public static ServerRequest createRequest() {
		return Api.request("trafficHome", TrafficHomeModel.class);
	}
}
