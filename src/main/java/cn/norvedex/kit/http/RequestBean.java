/*
 * Collects form parameters into a map. Each time the map is read, it adds a JSON header with the
 * device id, the version code, the login user id and a request source of 0.
 */
package cn.norvedex.kit.http;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import cn.norvedex.kit.base.BaseApplication;
import cn.norvedex.utils.ApplicationUtil;
import cn.norvedex.utils.Util;

/**
 * 请求参数：调用方的参数加公共头 header；v2 接口（aip/interface/v2.aip）的接口名放在 action 字段
 */
public class RequestBean {

    private final Map<String, Object> params = new HashMap<>();

    public RequestBean() {
    }

    public RequestBean(String action) {
        params.put("action", action);
    }

    /** 值为 null 的参数不发送 */
    public void addParams(String key, Object value) {
        // Keys are unique, so adding a key again replaces its earlier value.
        if (value != null) {
            params.put(key, value);
        }
    }

    public Map<String, Object> getParams() {
        // The header is rebuilt on each call and overwrites any header key set through addParams.
        // The live map is returned, not a copy.
        params.put("header", header());
        return params;
    }

    /** 公共头，与 NetRequest 的相同 */
    private static String header() {
        Context context = BaseApplication.getContext();
        JSONObject header = new JSONObject();
        try {
            header.put("deviceUUID", Util.getUUDI(context));
            header.put("versionCode", ApplicationUtil.getVersionCode(context));
            header.put("userId", BaseApplication.getInstance().getLoginUserId());
            header.put("reqSource", 0);
        } catch (JSONException e) {
        }
        return header.toString();
    }
}
