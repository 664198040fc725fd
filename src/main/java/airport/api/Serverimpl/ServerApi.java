/*
 * Makes requests that carry no fields besides the name: createRequest passes null keys and values,
 * which ServerRequest turns into empty arrays.
 */
package airport.api.Serverimpl;

/**
 * 不带参数的请求（如商业页 "shoppingView"），data 为 org.json 的值。
 */
public final class ServerApi {

	private ServerApi() {
	}

	public static final class Factory {

		private Factory() {
		}

		public static ServerRequest createRequest(String name) {
			return new ServerRequest(name, null, null);
		}
	}
}
