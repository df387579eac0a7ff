package com.garmin.util;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * Stand-in for the vendor's StringRetriever (not published), which hands out the consumer key
 * and secret built into the vendor's release builds. This build carries none, so both are null
 * and the remote configuration starts without them.
 */
public final class StringRetriever {

    private StringRetriever() {
    }

    @Nullable
    public static String getConsumerKey(Context context) {
        return null;
    }

    @Nullable
    public static String getConsumerSecret(Context context) {
        return null;
    }
}
