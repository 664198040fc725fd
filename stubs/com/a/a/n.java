package com.a.a;

import com.google.zxing.ResultPoint;

/**
 * Stand-in for an obfuscated name this app calls (a barcode scan result point): the served
 * zxing ResultPoint, with a() for x and b() for y.
 */
public class n extends ResultPoint {

    public n(float x, float y) {
        super(x, y);
    }

    public float a() {
        return getX();
    }

    public float b() {
        return getY();
    }
}
