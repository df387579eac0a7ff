package com.garmin.util;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * Stand-in for the vendor's StringRetriever (not published), which hands out the consumer key
 * and secret built into the vendor's release builds. This build carries none: it signs its OAuth
 * requests as the consumer named by its package, with an empty secret, which the stand-in backend
 * (stubs/server, which checks no signatures) accepts.
 */
public final class StringRetriever {

    private StringRetriever() {
    }

    @Nullable
    public static String getConsumerKey(Context context) {
        return context.getPackageName();
    }

    @Nullable
    public static String getConsumerSecret(Context context) {
        return "";
    }
}
