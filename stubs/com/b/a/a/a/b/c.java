package com.b.a.a.a.b;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

/**
 * Stand-in for an obfuscated name this app calls (an image-loader disk-cache file name
 * generator): the served universal-image-loader's MD5 file name generator.
 */
public class c extends Md5FileNameGenerator {
}
