package com.zenlano.code.camera;

import android.graphics.Bitmap;

/**
 * Stand-in for the camera, a device: no preview, only frames handed to it (by a test or a start
 * command). The scan screen takes the latest frame; each frame is taken once.
 */
public final class CameraFrames {

    private static Bitmap latest;

    private CameraFrames() {
    }

    public static synchronized void put(Bitmap frame) {
        latest = frame;
    }

    /** The frame put since the last take, else null. */
    public static synchronized Bitmap take() {
        Bitmap frame = latest;
        latest = null;
        return frame;
    }
}
