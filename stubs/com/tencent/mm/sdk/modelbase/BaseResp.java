package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the old WeChat SDK's response base type, which no registry serves: an error code
 * and the kind of request answered (5 is a pay answer).
 */
public abstract class BaseResp {

    public int errCode;

    public abstract int getType();
}
