/*
 * Holds an app's id, developer details, size and type, nested inside sync-download metadata as
 * MetaData.appDetails.
 */
package com.garmin.android.apps.vivokid.network.response.syncdownload;

import androidx.annotation.Keep;

import com.garmin.android.apps.vivokid.network.adapters.Primitive;

@Keep
public class AppDetails {
    public String id;
    public String developerId;
    public String developerName;
    @Primitive
    public int appSize;
    public String type;
}
