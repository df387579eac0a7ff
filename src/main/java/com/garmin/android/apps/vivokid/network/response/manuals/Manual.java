/*
 * Holds a manual's name, language and link as parsed by Moshi, and lets DeviceManualsResponse
 * carry it inside a Parcel.
 */
package com.garmin.android.apps.vivokid.network.response.manuals;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.squareup.moshi.Json;

/**
 * A manual object returned from server.
 */
@Keep
public class Manual implements Parcelable {

    @Json(name = "name")
    public String mName;

    @Json(name = "language")
    public String mLanguage;

    @Json(name = "link")
    public String mLink;

    /**
     * Reads the three strings in the order writeToParcel writes them: name, language, link.
     * Because all three are strings, changing one order without the other would silently swap
     * values instead of failing.
     */
    public Manual(Parcel in) {
        mName = in.readString();
        mLanguage = in.readString();
        mLink = in.readString();
    }

    public String getLanguage() {
        return mLanguage;
    }

    public String getLink() {
        return mLink;
    }

    public String getName() {
        return mName;
    }

    public static final Creator<Manual> CREATOR = new Creator<Manual>() {
        @Override
        public Manual createFromParcel(Parcel in) {
            return new Manual(in);
        }

        @Override
        public Manual[] newArray(int size) {
            return new Manual[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any of the strings may be null; writeString and readString carry null through unchanged.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        parcel.writeString(mName);
        parcel.writeString(mLanguage);
        parcel.writeString(mLink);
    }
}
