package com.b.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

/**
 * Stand-in for an obfuscated name this app calls (an image-loader configuration and its
 * builder a_2): wraps the served universal-image-loader's ImageLoaderConfiguration.
 */
public class e {

    final ImageLoaderConfiguration configuration;

    e(ImageLoaderConfiguration configuration) {
        this.configuration = configuration;
    }

    /** Builder; each no-argument step sets one option of the served builder. */
    public static class a_2 {

        private final ImageLoaderConfiguration.Builder builder;

        public a_2(Context context) {
            builder = new ImageLoaderConfiguration.Builder(context);
        }

        /** Loader threads run below normal priority. */
        public a_2 a() {
            builder.threadPriority(Thread.NORM_PRIORITY - 2);
            return this;
        }

        /** Keeps one decoded size per image in the memory cache. */
        public a_2 b() {
            builder.denyCacheImageMultipleSizesInMemory();
            return this;
        }

        /** Disk cache of at most 50 MB. */
        public a_2 c() {
            builder.diskCacheSize(50 * 1024 * 1024);
            return this;
        }

        /** Newest requests are loaded first. */
        public a_2 d() {
            builder.tasksProcessingOrder(QueueProcessingType.LIFO);
            return this;
        }

        /** Names disk cache files. */
        public a_2 a(FileNameGenerator generator) {
            builder.diskCacheFileNameGenerator(generator);
            return this;
        }

        /** Images are cached in memory and on disk unless a display call says otherwise. */
        public a_2 e() {
            builder.defaultDisplayImageOptions(new DisplayImageOptions.Builder()
                    .cacheInMemory(true).cacheOnDisk(true).build());
            return this;
        }

        /** Builds the configuration. */
        public e f() {
            return new e(builder.build());
        }
    }
}
