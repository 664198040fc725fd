package com.zenlano.util;

/** Held by HomeActivity; the APK download itself runs in ApkDownloadTask. */
public class DownloadHelper {
}
