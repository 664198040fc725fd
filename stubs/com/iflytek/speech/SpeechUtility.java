package com.iflytek.speech;

import android.content.Context;

/**
 * Stand-in for the iFlytek speech SDK's engine lookup, which no registry serves. No speech engine
 * is ever installed, so the list of available engines is empty.
 */
public class SpeechUtility {

    private static final SpeechUtility UTILITY = new SpeechUtility();

    private SpeechUtility() {
    }

    public static SpeechUtility getUtility(Context context) {
        return UTILITY;
    }

    public String[] queryAvailableEngines() {
        return new String[0];
    }
}
