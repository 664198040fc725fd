package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Collections;
import java.util.Map;

/**
 * 替身服务器收到的一个请求：表单字段（含查询串）、cn.norvedex 的 header JSON、内存中的共享数据。
 * 下面的静态方法是各组接口共用的读取工具（import static server.Request.*）。
 */
public class Request {

    private final Map<String, String> params;
    private final JsonObject header;
    private final JsonObject data;

    Request(Map<String, String> params, JsonObject header, JsonObject data) {
        this.params = params;
        this.header = header == null ? new JsonObject() : header;
        this.data = data;
    }

    /** 字段值，没有时为 null */
    public String param(String key) {
        return params.get(key);
    }

    public Map<String, String> params() {
        return Collections.unmodifiableMap(params);
    }

    /** cn.norvedex 的公共头 {deviceUUID, versionCode, userId, reqSource}；airport.api 请求为空对象 */
    public JsonObject header() {
        return header;
    }

    /** 头里的 userId，没有时为 "" */
    public String userId() {
        JsonElement e = header.get("userId");
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** 服务器内存中的数据（data.json 读入后的那份，接口可以改它） */
    public JsonObject data() {
        return data;
    }

    /** o 的 key 字段的文字，没有或为 JSON null 时为 "" */
    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static String str(String s) {
        return s == null ? "" : s;
    }

    /** 字段值去掉首尾空白，没有时为 "" */
    static String param(Request req, String key) {
        return str(req.param(key)).trim();
    }

    /** list 里 key 字段等于 value 的第一个对象；value 为 null 或空时为 null */
    static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (value != null && !value.isEmpty() && value.equals(str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** 深拷贝：回复用的副本，改它不动数据本身 */
    @SuppressWarnings("unchecked")
    static <T extends JsonElement> T copy(T e) {
        return (T) new JsonParser().parse(e.toString());
    }

    /** 从 1 开始的第 page 页，每页 count 条（不是数字时为第 1 页、每页 20 条） */
    static JsonArray page(JsonArray all, String page, String count) {
        int p = Math.max(1, parseInt(page, 1));
        int n = parseInt(count, 20);
        JsonArray out = new JsonArray();
        for (int i = (p - 1) * n; i < all.size() && i < p * n; i++) {
            out.add(all.get(i));
        }
        return out;
    }

    /** s 的整数值，不是整数时为 fallback */
    static int parseInt(String s, int fallback) {
        try {
            return Integer.parseInt(str(s).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
