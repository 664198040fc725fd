/*
 * Reads the property on every call, so a change takes effect on the next lookup.
 */
package cn.norvedex.kit.network;

/**
 * 服务器地址：系统属性 airport.server（如 http://127.0.0.1:8080）给出时，代码里写的地址换成它的协议、主机和端口，
 * 路径不变（只有路径的地址接在它后面）；没有这个设置时地址保持原样。
 */
public final class ServerAddress {

    public static final String SETTING = "airport.server";

    private ServerAddress() {
    }

    public static String of(String url) {
        String server = System.getProperty(SETTING);
        if (server == null || server.isEmpty()) {
            return url;
        }
        // end is the first slash after the host. -1 (no path) yields the server alone, and 0 (no
        // scheme) appends the whole url.
        int end = url.contains("://") ? url.indexOf('/', url.indexOf("://") + 3) : 0;
        return server + (end < 0 ? "" : url.substring(end));
    }
}
