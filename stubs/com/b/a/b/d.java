package com.b.a.b;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Stand-in for an obfuscated name this app calls (the image loader singleton): hands the
 * configuration on to the served universal-image-loader's ImageLoader.getInstance().
 */
public class d {

    private static final d INSTANCE = new d();

    private d() {
    }

    public static d a() {
        return INSTANCE;
    }

    /** Initialises the served loader; a second call is ignored by the loader. */
    public void a(e configuration) {
        ImageLoader.getInstance().init(configuration.configuration);
    }
}
