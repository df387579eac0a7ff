/*
 * Decoded by Moshi and parcelled on its own or inside ConsentContent's grant and revoke link
 * lists.
 */
package com.garmin.android.apps.vivokid.network.response.family;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.squareup.moshi.Json;

/**
 * Text and URL of a link shown on a consent.
 */
@Keep
public class ConsentLink implements Parcelable {

    @Json(name = "text")
    public String mText;

    @Json(name = "url")
    public String mUrl;

    /**
     * Text is read before URL, matching writeToParcel; swapping either side would put the URL
     * where the label is expected.
     */
    public ConsentLink(Parcel in) {
        mText = in.readString();
        mUrl = in.readString();
    }

    public String getText() {
        return mText;
    }

    public String getUrl() {
        return mUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mText);
        dest.writeString(mUrl);
    }

    public static final Creator<ConsentLink> CREATOR
            = new Creator<ConsentLink>() {
        public ConsentLink createFromParcel(Parcel in) {
            return new ConsentLink(in);
        }

        public ConsentLink[] newArray(int size) {
            return new ConsentLink[size];
        }
    };
}
