/*
 * Describes an earned device icon by its earning date, asset and preview image, as decoded by
 * Moshi.
 */
package com.garmin.android.apps.vivokid.game.network.response;

import androidx.annotation.Keep;

import com.squareup.moshi.Json;

import java.io.Serializable;

@Keep
public class DeviceIcon implements Serializable {
    @Json(name = "dateEarned")
    public String mDateEarned;
    @Json(name = "deviceAsset")
    public String mDeviceAsset;
    @Json(name = "previewImage")
    public String mPreviewImage;

    public String getDateEarned() {
        return mDateEarned;
    }

    public String getDeviceAsset() {
        return mDeviceAsset;
    }

    public String getPreviewImage() {
        return mPreviewImage;
    }
}
