package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the old WeChat SDK's API handle (libammsdk), which no registry serves.
 */
public interface IWXAPI {

    /**
     * Registers the app id with WeChat. Returns false when WeChat is not installed.
     */
    boolean registerApp(String appId);
}
