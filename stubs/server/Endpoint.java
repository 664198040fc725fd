package server;

import com.google.gson.JsonObject;

/**
 * 替身服务器的一个接口：由请求算出整个回复（cn.norvedex 用平铺的 {code, message, ...}，airport.api 用 {error, data}）。
 */
public interface Endpoint {

    JsonObject handle(Request req);
}
