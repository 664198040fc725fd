package com.baidu.location;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu location SDK's client, which no registry serves. It keeps its listeners,
 * options and started state, but there is no positioning device behind it: requests are accepted
 * and no fix ever reaches the listeners.
 */
public class LocationClient {

    /**
     * requestLocation/requestPoi answers, as in the SDK.
     */
    private static final int REQUEST_ACCEPTED = 0;
    private static final int NOT_STARTED = 1;

    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public int requestLocation() {
        return started ? REQUEST_ACCEPTED : NOT_STARTED;
    }

    public int requestPoi() {
        return started ? REQUEST_ACCEPTED : NOT_STARTED;
    }
}
