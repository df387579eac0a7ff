/*
 * Holds one world's achievement data decoded from the achievement list call: completion counts,
 * totals possible, and the lists of earned badges, device icons and map unlockables. Moshi fills
 * the public fields by their @Json keys, and the getters return those fields as they are, lists
 * included, so edits to a returned list change this object.
 */
package com.garmin.android.apps.vivokid.game.network.response;

import androidx.annotation.Keep;

import com.garmin.android.apps.vivokid.network.adapters.Primitive;

import com.squareup.moshi.Json;

import java.util.List;

@Keep
public class AchievementListResponse {
    @Json(name = "worldId")
    public String mWorldId;
    @Primitive
    @Json(name = "missionsCompleteCount")
    public int mMissionsCompleteCount;
    @Primitive
    @Json(name = "worldTotalBadgesPossible")
    public int mWorldTotalBadgesPossible;
    @Primitive
    @Json(name = "worldTotalDeviceIconsPossible")
    public int mWorldTotalDeviceIconsPossible;
    /**
     * Null when the JSON omits the key; no empty default is set.
     */
    @Json(name = "badges")
    public List<Badge> mBadges;
    @Json(name = "deviceIcons")
    public List<DeviceIcon> mDeviceIcons;
    @Json(name = "unlockables")
    public List<MapUnlockable> mMapUnlockables;

    public String getWorldId() {
        return mWorldId;
    }

    public int getMissionsCompleteCount() {
        return mMissionsCompleteCount;
    }

    public int getWorldTotalBadgesPossible() {
        return mWorldTotalBadgesPossible;
    }

    public int getWorldTotalDeviceIconsPossible() {
        return mWorldTotalDeviceIconsPossible;
    }

    public List<Badge> getBadges() {
        return mBadges;
    }

    public List<MapUnlockable> getMapUnlockables() {
        return mMapUnlockables;
    }

    public List<DeviceIcon> getDeviceIcons() {
        return mDeviceIcons;
    }
}
