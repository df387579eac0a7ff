/*
 * Models a mission's full definition as the server returns it: map and tile file, point value, win
 * criteria, per-node item data, intro, outro and completion content, and device icons. Moshi fills
 * the fields from their @Json keys, the getters hand back those same objects, and toJsonString
 * turns the instance back into JSON.
 */
package com.garmin.android.apps.vivokid.game.network.response;

import androidx.annotation.Keep;

import com.garmin.android.apps.vivokid.network.adapters.Primitive;

import app.util.CommonUtils;

import com.squareup.moshi.Json;
import com.squareup.moshi.Moshi;

import java.util.List;

@Keep
public class MissionDefinitionResponse {
    @Primitive
    @Json(name = "id")
    public long mId;

    @Primitive
    @Json(name = "mapId")
    public int mMapId;

    @Json(name = "missionName")
    public String mMissionName;

    @Json(name = "badgeAsset ")
    public String mBadgeAsset;

    @Json(name = "tmxFileName")
    public String mTmxFileName;

    @Primitive
    @Json(name = "pointValue")
    public int mPointValue;

    @Json(name = "assetManifest")
    public String mAssetManifest;

    /**
     * Boxed Integer list; elements can be null if the JSON array holds nulls, and the list itself
     * is null when the key is absent.
     */
    @Json(name = "winCriteria")
    public List<Integer> mWinCriteria;
    @Json(name = "nodeItemDetails")
    public List<NodeItemDetails> mNodeItemDetails;
    @Json(name = "completionContent")
    public NodeItem mCompletionContent;
    @Json(name = "mapIntroContent")
    public List<NodeItem> mMapIntroContent;
    @Json(name = "mapOutroContent")
    public List<NodeItem> mMapOutroContent;
    @Json(name = "deviceIcons")
    public List<DeviceIcon> mDeviceIcons;

    public String getAssetManifest() {
        return mAssetManifest;
    }

    public long getId() {
        return mId;
    }

    public String getMissionName() {
        return mMissionName;
    }

    public int getMapId() {
        return mMapId;
    }

    public String getBadgeAsset() {
        return mBadgeAsset;
    }

    public NodeItem getCompletionContent() {
        return mCompletionContent;
    }

    public int getPointValue() {
        return mPointValue;
    }

    public List<NodeItemDetails> getNodeItemDetails() {
        return mNodeItemDetails;
    }

    public List<NodeItem> getMapIntroContent() {
        return mMapIntroContent;
    }

    public List<NodeItem> getMapOutroContent() {
        return mMapOutroContent;
    }

    public List<DeviceIcon> getDeviceIcons() {
        return mDeviceIcons;
    }

    public List<Integer> getWinCriteria() {
        return mWinCriteria;
    }

    public String getTmxFileName() {
        return mTmxFileName;
    }

    public String toJsonString(){
        Moshi moshi = CommonUtils.buildMoshi(new Object[0]);
        return moshi.adapter(MissionDefinitionResponse.class).toJson(this);
    }
}
