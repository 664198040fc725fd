/*
 * Alias factory: createRequest returns a new keyword request from BciaApi.getSearchKeywords.
 */
package airport.api.Serverimpl.bcia;

import airport.api.Serverimpl.ServerRequest;

/** 同 BciaApi.getSearchKeywords */
public final class requests {

	private requests() {
	}

	public static ServerRequest createRequest(String type) {
		return BciaApi.getSearchKeywords(type);
	}
}
