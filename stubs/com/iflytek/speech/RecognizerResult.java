package com.iflytek.speech;

/**
 * Stand-in for the iFlytek speech SDK's dictation result, which no registry serves: the recognized
 * text (this stand-in never produces one).
 */
public class RecognizerResult {

    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
