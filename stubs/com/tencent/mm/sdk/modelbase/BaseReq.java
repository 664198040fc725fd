package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the old WeChat SDK's request base type, which no registry serves. The repo only
 * names it in IWXAPIEventHandler.onReq.
 */
public abstract class BaseReq {
}
