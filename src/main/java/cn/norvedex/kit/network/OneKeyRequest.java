/*
 * Sends a POST through VolleyControl to a URL the caller gives, with only the caller's key/value
 * pairs, and returns the reply as JSON through a NetRequest.Listener. Unlike NetRequest, the
 * action string is the whole URL and no header parameter is added. It uses the same chained
 * setters followed by send. The reply goes to NetRequest.deliver, so errors and replies that are
 * not JSON are handled the same way. Each status code the callback reports is logged.
 */
package cn.norvedex.kit.network;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * OneKey网络请求类
 */
public class OneKeyRequest {

    private Context context;
    private String action;
    private NetRequest.Listener listener;
    private String[] paramKVs;

    public OneKeyRequest(Context context) {
        this.context = context;
    }

    public OneKeyRequest action(String action) {
        this.action = action;
        return this;
    }

    public OneKeyRequest paramKVs(String... params) {
        this.paramKVs = params;
        return this;
    }

    public OneKeyRequest listener(NetRequest.Listener listener) {
        this.listener = listener;
        return this;
    }

    public void send() {
        // The action is used as the whole URL, with no host or suffix added.
        String strUrl = action;
        Log.d("onekey", "req " + action);

        Map<String, String> param = buildParam(paramKVs);
        for (Map.Entry<String, String> e : param.entrySet()) {
            Log.d("onekey", e.getKey() + " ==== " + e.getValue());

        }
        VolleyControl.getInstance(context).post(strUrl, param, new VolleyControl.Listener() {

            @Override
            public void onComplete(String response, Exception e) {
                // The listener is read when the reply arrives, as in NetRequest.
                NetRequest.deliver(OneKeyRequest.this.listener, response, e);
            }

            @Override
            public void onStatusCode(int statusCode) {

                Log.e("statusCode", "==========" + statusCode);
            }
        });
    }

    public interface Listener {
        void onComplete(JSONObject response, Exception e);
    }

    /**
     * Pairs keys and values as NetRequest.buildParam does and drops an unpaired last key; null
     * gives an empty map.
     */
    private Map<String, String> buildParam(String[] params) {
        Map<String, String> param = new HashMap<String, String>();
        if (params != null) {
            for (int i = 0; i < params.length - 1; i += 2) {
                param.put(params[i], params[i + 1]);
            }
        }
        return param;
    }

}
