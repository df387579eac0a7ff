/*
 * Keeps per-id in-memory caches of asynchronous responses, in maps that callers own and pass into
 * each method. cacheRequest stores a new future with fresh metadata. If the earlier future for
 * that id already succeeded, the new one falls back to the earlier value on failure and marks
 * itself expired. getCachedResponse then uses completion state, the expired flag and age to decide
 * whether a stored value may be reused. expireCache sets the flag so that lookups with bIs304Cache
 * skip the entry.
 */
package com.garmin.android.apps.vivokid.game;

import android.util.Pair;

import androidx.annotation.NonNull;

import com.google.common.primitives.UnsignedInteger;
import com.google.common.util.concurrent.FluentFuture;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import app.util2.FutureUtil;
import com.google.common.util.concurrent.Futures;

import java.util.HashMap;

public abstract class CachedDataManager {

    /**
     * getCachedResponse returns any completed entry younger than this, whatever bIsExpirable says.
     */
    public static final int NO_CACHE_TIMEOUT = 1 * 1000; // 1 sec

    public <T> ListenableFuture<T> cacheRequest(UnsignedInteger id,
                                         @NonNull HashMap<UnsignedInteger, Pair<ListenableFuture<T>, CachedMetaData>> memCache,
                                         ListenableFuture<T> request) {
        final CachedMetaData metaData = new CachedMetaData();

        final Pair<ListenableFuture<T>, CachedMetaData> oldRequest = memCache.get(id);
        if (oldRequest != null) {
            try {
                // Expire the cache if there is a fail to retrieve new data
                T oldData = Futures.getDone(oldRequest.first);
                request = FluentFuture.from(request).catchingAsync(Exception.class, e -> {
                    metaData.setIsExpired(true);
                    return Futures.immediateFuture(oldData);
                }, MoreExecutors.directExecutor());
            } catch (Exception ignored) {
                // We weren't done with the old data yet, don't do anything
            }
        }

        // Replaces any older entry for this id. The metadata timestamp was taken when it was
        // created above, so age counts from when the request was issued, not from when it
        // completed.
        memCache.put(id, new Pair<>(request, metaData));

        return request;
    }

    public <T> void expireCache(UnsignedInteger id, @NonNull HashMap<UnsignedInteger, Pair<ListenableFuture<T>, CachedMetaData>> memCache) {
        Pair<ListenableFuture<T>, CachedMetaData> cachedRequest = memCache.get(id);
        if (cachedRequest != null) {
            cachedRequest.second.setIsExpired(true);
        }
    }

    public <T> T getCachedResponse(UnsignedInteger id, boolean bIsExpirable,
                            @NonNull HashMap<UnsignedInteger, Pair<ListenableFuture<T>, CachedMetaData>> memCache,
                            int maxStaleMSec, boolean bIs304Cache) {
        final Pair<ListenableFuture<T>, CachedMetaData> cachedRequest = memCache.get(id);
        if (cachedRequest == null) {
            return null;
        }
        try {
            ListenableFuture<T> future = cachedRequest.first;
            if (!future.isDone() || future.isCancelled() || FutureUtil.hasFailed(future)) {
                return null;
            }
            final T data = Futures.getUnchecked(future);
            final CachedMetaData meta = cachedRequest.second;
            // Entries flagged expired, by expireCache or by the fallback in cacheRequest, are
            // rejected only when bIs304Cache is set.
            if (data == null || (bIs304Cache && meta.getIsExpired())) {
                return null;
            }
            if (meta.getCachedTimestamp() + NO_CACHE_TIMEOUT > System.currentTimeMillis()) {
                return data;
            }
            if (bIsExpirable) {
                // Example: an entry cached at time 0 with maxStaleMSec 60000, looked up at 30000,
                // returns the data when bIsExpirable is true and null when it is false.
                if (meta.getCachedTimestamp() + maxStaleMSec > System.currentTimeMillis()) {
                    return data;
                }
            }

        } catch (Exception ignored) {
        }
        return null;
    }

    public class CachedMetaData {
        public final long mCachedTimestamp;
        public boolean mIsExpired;

        public CachedMetaData() {
            mCachedTimestamp = System.currentTimeMillis();
        }

        private void setIsExpired(boolean value) {
            mIsExpired = value;
        }

        public long getCachedTimestamp() {
            return mCachedTimestamp;
        }

        public boolean getIsExpired() {
            return mIsExpired;
        }
    }
}
