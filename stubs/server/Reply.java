package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

/**
 * 替身服务器的回复：cn.norvedex 协议的 {"code":..,"message":..}，airport.api 协议的 {"error":..,"data":..}。
 */
public final class Reply {

    private Reply() {
    }

    /** 回复里有这个字段时，服务器把它的内容（Base64）作为 PNG 图片发出 */
    static final String PNG = "_png";

    public static JsonObject png(byte[] bytes) {
        JsonObject o = new JsonObject();
        o.addProperty(PNG, java.util.Base64.getEncoder().encodeToString(bytes));
        return o;
    }

    public static JsonObject ok() {
        return ok("success");
    }

    public static JsonObject ok(String message) {
        return fail(200, message);
    }

    public static JsonObject fail(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    public static JsonObject data(JsonElement data) {
        JsonObject o = new JsonObject();
        o.add("error", JsonNull.INSTANCE);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    public static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        o.add("data", JsonNull.INSTANCE);
        return o;
    }
}
