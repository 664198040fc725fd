/*
 * Sends a POST through the shared VolleyControl instance to a URL built from a fixed host and the
 * chosen action, and passes the reply to a listener as JSON. Callers set action, paramKVs and
 * listener with chained setters and then call send. The reply callback reads listener and action
 * from this object when the reply arrives, not when send is called. Every request carries a JSON
 * "header" parameter with the device, version and user values, plus the caller's key/value pairs.
 * deliver turns a raw reply into the listener call, and OneKeyRequest uses it as well.
 */
package cn.norvedex.kit.network;

import android.content.Context;
import android.util.Log;

import cn.norvedex.kit.base.BaseApplication;
import cn.norvedex.utils.ApplicationUtil;
import cn.norvedex.utils.Util;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公共网络请求类
 */
public class NetRequest {

    /**
     * Base address, passed through ServerAddress.of before the action name is appended.
     */
    private static String host = "http://server.example/AppServer/interface/";

    private Context context;
    private String action;
    private Listener listener;
    private String[] paramKVs;

    public NetRequest(Context context) {
        this.context = context;
    }

    public NetRequest action(String action) {
        this.action = action;
        return this;
    }

    /**
     * Arguments are read in pairs, key then value; see buildParam.
     */
    public NetRequest paramKVs(String... params) {
        this.paramKVs = params;
        return this;
    }

    public NetRequest listener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public void send() {
        // For example, action "login" gives the mapped host followed by "login.aip".
        String strUrl = ServerAddress.of(host) + action + ".aip";
        Log.d("lz", "req " + action);

        Map<String, String> param = buildParam(paramKVs);
        for (Map.Entry<String, String> e : param.entrySet()) {
            Log.d("lz", e.getKey() + " = " + e.getValue());
        }
        VolleyControl.getInstance(context).post(strUrl, param, new VolleyControl.Listener() {
            @Override
            public void onComplete(String response, Exception e) {
                Log.d("lz", "resp " + action);

                // The listener is read here, at reply time, so replacing it after send changes who
                // receives this reply.
                deliver(NetRequest.this.listener, response, e);
            }

            @Override
            public void onStatusCode(int statusCode) {

            }
        });
    }

    /**
     * Receives either a parsed object with a null exception, or null with the exception that
     * stopped the request or the parse.
     */
    public interface Listener {
        void onComplete(JSONObject response, Exception e);
    }

    /**
     * Hands the reply to listener once: the parsed JSON, or the request's error, or the parse
     * error when the reply is not JSON. An exception from the listener itself is not caught here.
     */
    static void deliver(Listener listener, String response, Exception e) {
        if (listener != null) {
            if (e != null) {
                listener.onComplete(null, e);
            } else {
                JSONObject json;
                try {
                    json = new JSONObject(response);
                } catch (Exception e1) {
                    listener.onComplete(null, e1);
                    e1.printStackTrace();
                    return;
                }
                listener.onComplete(json, e);
            }
        }
    }

    /**
     * Returns a new map holding the header entry plus the caller's pairs. Because the pairs are
     * put later, a caller key named "header" replaces the built one.
     */
    private Map<String, String> buildParam(String[] params) {
        Map<String, String> param = new HashMap<String, String>();

        // 固定参数头header
        JSONObject header_json = new JSONObject();
        try {
            // The values come from the device UUID, the app version code and the logged-in user id
            // on the application instance; reqSource is always 0.
            header_json.put("deviceUUID", Util.getUUDI(context));
            header_json.put("versionCode", ApplicationUtil.getVersionCode(context));
            header_json.put("userId", BaseApplication.getInstance().getLoginUserId());
            header_json.put("reqSource", 0);
        } catch (JSONException e1) {
        }
        String header = header_json.toString();
        param.put("header", header);

        if (params != null) {
            // The loop stops before length - 1, so an odd trailing key with no value is dropped:
            // for {"a","1","b"} the length is 3, i takes only 0, and the map gets a=1. A null
            // array adds nothing.
            for (int i = 0; i < params.length - 1; i += 2) {
                param.put(params[i], params[i + 1]);
            }
        }

        return param;
    }
}
