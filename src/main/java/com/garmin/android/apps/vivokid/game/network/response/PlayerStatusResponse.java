/*
 * Represents a player's status as decoded from the status call: id, points, current world part
 * number, a paused flag and the nested current mission state.
 */
package com.garmin.android.apps.vivokid.game.network.response;

import androidx.annotation.Keep;

import com.garmin.android.apps.vivokid.network.adapters.Primitive;

import com.squareup.moshi.Json;

@Keep
public class PlayerStatusResponse {
    @Primitive
    @Json(name = "id")
    public long mId;
    @Primitive
    @Json(name = "points")
    public int mPoints;
    @Json(name = "currentWorld")
    public String mCurrentWorld;
    @Json(name = "worldPaused")
    public boolean mWorldPaused;
    /**
     * getCurrentMissionState returns this instance itself, so MissionState.setCurrentNode on it
     * changes this response too.
     */
    @Json(name = "currentMissionState")
    public MissionState mCurrentMissionState;

    public MissionState getCurrentMissionState() {
        return mCurrentMissionState;
    }

    public String getCurrentWorld() {
        return mCurrentWorld;
    }

    public boolean getWorldPaused() {
        return mWorldPaused;
    }

    public long getId() {
        return mId;
    }

    public int getPoints() {
        return mPoints;
    }
}
