/*
 * Represents a product activated by a voucher, filled from JSON through the @Json keys or rebuilt
 * from a Parcel. Being Parcelable lets it travel inside a Parcel, and VoucherInformation writes
 * lists of it into its own parcel.
 */
package com.garmin.android.apps.vivokid.network.response.voucher;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.squareup.moshi.Json;

@Keep
public class ActivatedDownloadable implements Parcelable {

    @Json(name = "partNumber")
    public String mPartNumber;

    @Json(name = "name")
    public String mName;

    @Json(name = "shortDescription")
    public String mShortDescription;

    @Json(name = "graphicUrl")
    public String mGraphicUrl;

    /**
     * Sets only part number and name; mShortDescription and mGraphicUrl stay null until assigned.
     */
    public ActivatedDownloadable(String partNumber, String title) {
        mPartNumber = partNumber;
        mName = title;
    }

    public String getName() {
        return mName;
    }

    public String getGraphicUrl() {
        return mGraphicUrl;
    }

    public String getShortDescription() {
        return mShortDescription;
    }

    public String getPartNumber() {
        return mPartNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the four strings in a fixed order that the Parcel constructor reads back in the same
     * order, so adding or moving a field must change both. writeString accepts null, so null
     * fields come back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mPartNumber);
        dest.writeString(this.mName);
        dest.writeString(this.mShortDescription);
        dest.writeString(this.mGraphicUrl);
    }

    public ActivatedDownloadable(Parcel in) {
        this.mPartNumber = in.readString();
        this.mName = in.readString();
        this.mShortDescription = in.readString();
        this.mGraphicUrl = in.readString();
    }

    public static final Parcelable.Creator<ActivatedDownloadable> CREATOR =
            new Parcelable.Creator<ActivatedDownloadable>() {
                @Override
                public ActivatedDownloadable createFromParcel(Parcel source) {
                    return new ActivatedDownloadable(source);
                }

                @Override
                public ActivatedDownloadable[] newArray(int size) {
                    return new ActivatedDownloadable[size];
                }
            };
}
