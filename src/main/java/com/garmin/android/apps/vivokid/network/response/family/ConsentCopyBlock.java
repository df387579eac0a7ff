/*
 * Holds one block of consent copy (body text, headline and style string), decoded by Moshi and
 * passed between components as a Parcelable, including inside ConsentContent's lists.
 */
package com.garmin.android.apps.vivokid.network.response.family;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.squareup.moshi.Json;

/**
 * Header, body text, and style data for the consent.
 */
@Keep
public class ConsentCopyBlock implements Parcelable {

    @Json(name = "copy")
    public String mBodyText;
    @Json(name = "headline")
    public String mHeaderText;
    @Json(name = "style")
    public String mStyle;

    /**
     * Reads body, headline and style in the order writeToParcel writes them; a mismatch would swap
     * fields in every block of a parcelled ConsentContent.
     */
    public ConsentCopyBlock(Parcel in) {
        mBodyText = in.readString();
        mHeaderText = in.readString();
        mStyle = in.readString();
    }

    public String getBodyText() {
        return mBodyText;
    }

    public String getHeaderText() {
        return mHeaderText;
    }

    public String getStyle() {
        return mStyle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mBodyText);
        dest.writeString(mHeaderText);
        dest.writeString(mStyle);
    }

    public static final Creator<ConsentCopyBlock> CREATOR
            = new Creator<ConsentCopyBlock>() {
        public ConsentCopyBlock createFromParcel(Parcel in) {
            return new ConsentCopyBlock(in);
        }

        public ConsentCopyBlock[] newArray(int size) {
            return new ConsentCopyBlock[size];
        }
    };
}
