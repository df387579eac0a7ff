/*
 * Describes one badge entry in an achievement list, tying a completed mission id to how often it
 * was earned, the last earning date and a preview image reference, all read from JSON by Moshi.
 */
package com.garmin.android.apps.vivokid.game.network.response;

import androidx.annotation.Keep;

import com.garmin.android.apps.vivokid.network.adapters.Primitive;

import com.squareup.moshi.Json;

@Keep
public class Badge {
    @Primitive
    @Json(name = "completedMissionId")
    public int mCompletedMissionId;
    @Primitive
    @Json(name = "count")
    public int mCount;
    @Json(name = "dateLastEarned")
    public String mDateLastEarned;
    @Json(name = "previewImage")
    public String mPreviewImage;

    public int getCompletedMissionId() {
        return mCompletedMissionId;
    }

    public int getCount() {
        return mCount;
    }

    public String getDateLastEarned() {
        return mDateLastEarned;
    }

    public String getPreviewImage() {
        return mPreviewImage;
    }
}
