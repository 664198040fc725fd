package com.iflytek.speech;

/**
 * Stand-in for the iFlytek speech SDK's dictation callback, which no registry serves.
 */
public interface RecognizerListener {

    void onVolumeChanged(int volume);

    void onBeginOfSpeech();

    void onEndOfSpeech();

    void onResult(RecognizerResult result, boolean isLast);

    void onError(int errorCode);
}
