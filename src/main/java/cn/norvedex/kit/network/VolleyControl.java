/*
 * Runs form-field POST requests on one shared, uncached Volley queue, which starts when the
 * singleton is first created. Results reach the caller's Listener: onStatusCode with the HTTP
 * status when one is known, then onComplete with either the response body or the error.
 */
package cn.norvedex.kit.network;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

/**
 * Volley 请求队列：以表单字段 POST
 */
public class VolleyControl {

    private static VolleyControl instance;

    private final RequestQueue queue;

    private VolleyControl() {
        // 只用 HttpURLConnection（HurlStack），不走 Volley.newRequestQueue 里旧的 Apache HttpClient 分支
        queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        queue.start();
    }

    public static synchronized VolleyControl getInstance(Context context) {
        if (instance == null) {
            // synchronized makes concurrent first calls create only one queue.
            instance = new VolleyControl();
        }
        return instance;
    }

    public void post(String url, final Map<String, String> params, final Listener listener) {
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                listener.onComplete(response, null);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures without a reply, such as a timeout, have no networkResponse, so only
                // onComplete is called.
                if (error.networkResponse != null) {
                    listener.onStatusCode(error.networkResponse.statusCode);
                }
                listener.onComplete(null, error);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley encodes this map as the form body of the POST.
                return params;
            }

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                // This runs on Volley's network thread, while onResponse and the error listener
                // are delivered on the main thread, so onStatusCode can arrive on either thread.
                listener.onStatusCode(response.statusCode);
                return super.parseNetworkResponse(response);
            }
        };
        request.setShouldCache(false);
        queue.add(request);
    }

    public interface Listener {
        void onComplete(String response, Exception e);

        void onStatusCode(int statusCode);
    }
}
