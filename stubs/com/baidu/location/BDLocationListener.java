package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's fix callback, which no registry serves.
 */
public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);

    void onReceivePoi(BDLocation location);
}
