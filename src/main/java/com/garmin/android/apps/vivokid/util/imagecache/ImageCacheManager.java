/*
 * Keeps one lazily created manager that builds an ImageCache in one of three storage modes and
 * hands out copies of cached bitmaps. initialize must run before getBitmap. For disk modes it also
 * queues a background setup of the disk cache. Later maintenance runs through CacheOperationTask,
 * which reads the shared cache field on a thread-pool thread and picks its action from the integer
 * in its first parameter, so it may finish after the caller returns.
 */
package com.garmin.android.apps.vivokid.util.imagecache;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.LruCache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.garmin.android.apps.vivokid.util.Logging;

import app.imagecache.ImageCache;
import app.util2.Logger2;
import ch.qos.logback.classic.Level;

/**
 * This class is a wrapper around the ImageCache code.
 */
@Deprecated
public class ImageCacheManager {
    public static ImageCacheManager instance;

    /**
     * Null before initialize runs and after action 4 or 5 clears it; getBitmap turns that null
     * into IllegalStateException.
     */
    @Nullable
    public ImageCache cache;

    public enum CacheType {
        DISK,
        MEMORY,
        MEMORY_DISK
    }

    /**
     * Creates the instance on the first call and returns the same one afterwards.
     */
    public static ImageCacheManager getInstance() {
        if (instance == null) {
            instance = new ImageCacheManager();
        }

        return instance;
    }

    public void initialize(Context context, CacheType cacheType) {
        ImageCache.CacheConfig config = new ImageCache.CacheConfig(context);
        // Disk modes get a 10 * 1024 * 1024 = 10,485,760 byte disk cache; memory modes size the
        // memory cache with setMemCacheSizePercent(0.15f).
        switch (cacheType) {
            case DISK:
                config.diskCacheEnabled = true;
                config.diskCacheSize = 10 * 1024 * 1024;
                config.memoryCacheEnabled = false;
                break;

            case MEMORY:
                config.diskCacheEnabled = false;
                config.memoryCacheEnabled = true;
                config.setMemCacheSizePercent(0.15f);
                break;

            case MEMORY_DISK:
                config.diskCacheEnabled = true;
                config.diskCacheSize = 10 * 1024 * 1024;
                config.memoryCacheEnabled = true;
                config.setMemCacheSizePercent(0.15f);
                break;
        }

        cache = new ImageCache(config);
        // MEMORY alone needs no disk setup, so only DISK and MEMORY_DISK queue action 2.
        if (cacheType == CacheType.MEMORY_DISK || cacheType == CacheType.DISK) {
            new CacheOperationTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 2);
        }
    }

    @WorkerThread
    @Nullable
    public Bitmap getBitmap(@NonNull String key) {
        Bitmap bitmap = null;
        try {
            // Entries are keyed by the decimal text of key.hashCode(), so the key "a" looks up
            // "97". A found bitmap is copied as mutable, so callers can change it without altering
            // the cached one.
            bitmap = cache.getBitmap(String.valueOf(key.hashCode()));
            if (bitmap != null) {
                bitmap = bitmap.copy(bitmap.getConfig(), true);
            }
        } catch (NullPointerException e) {
            throw new IllegalStateException("Cache Not initialized");
        }

        return bitmap;
    }

    /**
     * Runs action 5, which drops the memory cache and the reference to the cache that is current
     * when clear() is called, unless initialize has replaced it. getBitmap then throws
     * IllegalStateException until initialize runs again.
     */
    public void clear() {
        new CacheOperationTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 5, cache);
    }

    public class CacheOperationTask extends AsyncTask {
        @Override
        public Object doInBackground(Object[] params) {
            // Action codes outside 0 to 5 match no case and do nothing.
            int action = (int) params[0];
            switch (action) {
                case 0:
                    if (cache != null) {
                        LruCache memoryCache = cache.memoryCache;
                        if (memoryCache != null) {
                            memoryCache.evictAll();
                            if (Logger2.isLoggable(Level.DEBUG)) {
                                Logging.d(cache, "Memory cache cleared");
                            }
                        }
                        cache.clearCache();
                    }
                    break;

                case 1:
                    if (cache != null) {
                        cache.clearCache();
                    }
                    break;

                case 2:
                    if (cache != null) {
                        cache.initDiskCache();
                    }
                    break;

                case 3:
                    if (cache != null) {
                        cache.flush();
                    }
                    break;

                case 4:
                    if (cache != null) {
                        cache.close();
                        cache = null;
                    }
                    break;

                case 5:
                    if (cache != null && cache == params[1]) {
                        cache.clearMemoryCache();
                        cache = null;
                    }
                    break;
            }
            return null;
        }
    }
}
