package com.iflytek.speech;

/**
 * Stand-in for the iFlytek speech SDK's error codes, which no registry serves. Only the codes this
 * stand-in reports; the values are its own.
 */
public class ErrorCode {

    public static final int SUCCESS = 0;

    /**
     * No speech engine is installed, so nothing can be recognized.
     */
    public static final int ERROR_ENGINE_UNAVAILABLE = 21001;

    private ErrorCode() {
    }
}
