/*
 * Holds static request builders for the bcia API; openWeb asks for a web id's address.
 */
package airport.api.Serverimpl.bcia;

import airport.api.Serverimpl.ServerRequest;

public final class BciaRequests {

	private BciaRequests() {
	}

	/** 网页编号对应的地址；data: String */
	public static ServerRequest openWeb(String webId) {
		return Api.request("webUrl", String.class, "webID", webId);
	}
}
