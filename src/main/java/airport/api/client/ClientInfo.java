/*
 * Static shortcut to ClientConfig's shared instance; the private constructor stops instances.
 */
package airport.api.client;

/** 同 ClientConfig */
public final class ClientInfo {

	private ClientInfo() {
	}

	public static ClientConfig getInstance() {
		return ClientConfig.getInstance();
	}
}
