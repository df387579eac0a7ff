/*
 * Holds pending success and failure banners, each under a caller-chosen key with a Bundle of
 * message and style, and sends a local broadcast carrying the key whenever one is posted. peekNext
 * and poll always take success banners before failure banners, and within each kind keys leave in
 * the order they were first posted. All map and queue access happens under one lock, while the
 * broadcast is sent outside it.
 */
package app.managers;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.garmin.android.apps.vivokid.VivokidApp;
import com.garmin.android.apps.vivokid.ui.util.AbstractBannerActivity;

import g.e.a.b.bluetooth.BroadcastUtils;
import core.kid.KidProfile2;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Queue;

/**
 * This singleton queues up success and failure banners and broadcasts whenever one is posted.
 */
public class BannerQueue {

    public static final String tag = "e";
    public static final String broadcastAction = tag + ".BANNER_POSTED_BROADCAST";

    public final HashMap<String, Bundle> successBanners = new HashMap<>();
    public final Queue<String> successQueue = new LinkedList<>();
    public final HashMap<String, Bundle> failureBanners = new HashMap<>();
    public final Queue<String> failureQueue = new LinkedList<>();
    public final Object lock = new Object();

    public static volatile BannerQueue instance;

    /**
     * Scopes a banner key to one kid by appending the kid id, so the same message key for two kids
     * queues as two separate banners.
     */
    public static String bannerKey(String key, KidProfile2 kid) {
        return key + "_kidBanner_" + kid.getId().toString();
    }

    public static BannerQueue getInstance() {
        if (instance == null) {
            synchronized (BannerQueue.class) {
                if (instance == null) {
                    instance = new BannerQueue();
                }
            }
        }
        return instance;
    }

    public void postSuccess(String bannerKey, String message) {
        post(bannerKey, message, AbstractBannerActivity.SnackbarStyle.SUCCESS);
    }

    public void postFailure(String bannerKey, String message) {
        post(bannerKey, message, AbstractBannerActivity.SnackbarStyle.FAILURE);
    }

    @Nullable
    public String peekNext() {
        synchronized (lock) {
            String next = successQueue.peek();
            if (next == null) {
                next = failureQueue.peek();
            }
            return next;
        }
    }

    public final void post(String bannerKey, String message, AbstractBannerActivity.SnackbarStyle style) {
        Bundle bundle = new Bundle();
        bundle.putString("bannerMessageKey", message);
        bundle.putSerializable("bannerStyleKey", style);

        synchronized (lock) {
            if (style == AbstractBannerActivity.SnackbarStyle.SUCCESS) {
                // Reposting an existing key replaces its bundle but keeps its place in the queue,
                // so a key is queued at most once per kind.
                if (!successBanners.containsKey(bannerKey)) {
                    successQueue.add(bannerKey);
                }
                successBanners.put(bannerKey, bundle);
            } else {
                if (!failureBanners.containsKey(bannerKey)) {
                    failureQueue.add(bannerKey);
                }
                failureBanners.put(bannerKey, bundle);
            }
        }

        Bundle eventParams = new Bundle();
        eventParams.putString("bannerIdKey", bannerKey);
        // Sent after the lock is released; receivers can then call peekNext or poll to fetch the
        // banner.
        BroadcastUtils.sendLocalBroadcast(broadcastAction, eventParams, tag, VivokidApp.getAppContext());
    }

    @Nullable
    public Bundle poll() {
        synchronized (lock) {
            // Removes and returns the oldest success bundle, falling back to the oldest failure
            // bundle; returns null when both queues are empty.
            String bannerKey = successQueue.poll();
            if (bannerKey != null) {
                return successBanners.remove(bannerKey);
            }
            bannerKey = failureQueue.poll();
            if (bannerKey != null) {
                return failureBanners.remove(bannerKey);
            }
            return null;
        }
    }

    public void dismiss(String bannerKey) {
        synchronized (lock) {
            // Each queue entry is removed only when its map held the key; a key posted both as a
            // success and as a failure is removed from both.
            if (successBanners.remove(bannerKey) != null) {
                successQueue.remove(bannerKey);
            }
            if (failureBanners.remove(bannerKey) != null) {
                failureQueue.remove(bannerKey);
            }
        }
    }
}
