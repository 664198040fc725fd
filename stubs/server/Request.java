package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.Map;

/**
 * 替身服务器收到的一个请求：表单字段（含查询串）、cn.norvedex 的 header JSON、内存中的共享数据。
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
}
