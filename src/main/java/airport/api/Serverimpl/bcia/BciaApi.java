/*
 * Builds the search keyword request for a type, with data parsed as a list of strings.
 */
package airport.api.Serverimpl.bcia;

import airport.api.Serverimpl.ServerRequest;

public final class BciaApi {

	private BciaApi() {
	}

	/** 热门搜索关键字；data: ArrayList&lt;String&gt; */
	public static ServerRequest getSearchKeywords(String type) {
		return Api.request("searchKeywords", Api.listOf(String.class), "type", type);
	}
}
