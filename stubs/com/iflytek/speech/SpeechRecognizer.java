package com.iflytek.speech;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the iFlytek speech SDK's recognizer, which no registry serves. There is no engine:
 * init reports ERROR_ENGINE_UNAVAILABLE to the InitListener, and each startListening reports it to
 * the RecognizerListener's onError (both posted to the main thread, as the SDK calls back later).
 * Nothing is ever recognized.
 */
public class SpeechRecognizer {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private RecognizerListener pending;

    public SpeechRecognizer(Context context, final InitListener listener) {
        if (listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(ErrorCode.ERROR_ENGINE_UNAVAILABLE);
                }
            });
        }
    }

    /**
     * Parameters are accepted and ignored: there is no engine to apply them to.
     */
    public void setParameter(String key, String value) {
    }

    public int startListening(RecognizerListener listener) {
        pending = listener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                RecognizerListener target = pending;
                pending = null;
                if (target != null) {
                    target.onError(ErrorCode.ERROR_ENGINE_UNAVAILABLE);
                }
            }
        });
        return ErrorCode.ERROR_ENGINE_UNAVAILABLE;
    }

    /**
     * Nothing was heard, so stopping has nothing to hand back; the error from startListening
     * still arrives.
     */
    public void stopListening(RecognizerListener listener) {
    }

    /**
     * Drops a start whose error has not been delivered yet.
     */
    public void cancel(RecognizerListener listener) {
        pending = null;
    }

    public void destory() {
        pending = null;
        handler.removeCallbacksAndMessages(null);
    }
}
