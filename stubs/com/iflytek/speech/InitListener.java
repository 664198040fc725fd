package com.iflytek.speech;

/**
 * Stand-in for the iFlytek speech SDK's init callback, which no registry serves. code is
 * ErrorCode.SUCCESS or an ErrorCode error.
 */
public interface InitListener {

    void onInit(int code);
}
