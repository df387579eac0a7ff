/*
 * Describes the manuals available for one product part number in one locale, mapped by Moshi from
 * JSON and passed between components as a Parcelable. writeToParcel writes the locale, the part
 * number and then the manual list, and the Parcel constructor reads them back in that same order,
 * so both must change together.
 */
package com.garmin.android.apps.vivokid.network.response.manuals;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.squareup.moshi.Json;

import java.util.ArrayList;
import java.util.List;

@Keep
public class DeviceManualsResponse implements Parcelable {

    @Json(name = "locale")
    public String mLocale;

    @Json(name = "productPartNumber")
    public String mProductPartNumber;

    @Json(name = "manuals")
    public List<Manual> mManuals;

    /**
     * The list starts empty, so a response built in code has no null manual list.
     */
    public DeviceManualsResponse() {
        mManuals = new ArrayList<>();
    }

    public String getLocale() {
        return mLocale;
    }

    public List<Manual> getManuals() {
        return mManuals;
    }

    public String getProductPartNumber() {
        return mProductPartNumber;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mLocale);
        parcel.writeString(mProductPartNumber);
        parcel.writeList(mManuals);
    }

    public DeviceManualsResponse(Parcel in) {
        mLocale = in.readString();
        mProductPartNumber = in.readString();
        mManuals = new ArrayList<>();
        // Each element is rebuilt with Manual's class loader, which lets readList find Manual's
        // CREATOR.
        in.readList(mManuals, Manual.class.getClassLoader());
    }

    public static final Creator<DeviceManualsResponse> CREATOR = new Creator<DeviceManualsResponse>() {
        @Override
        public DeviceManualsResponse createFromParcel(Parcel in) {
            return new DeviceManualsResponse(in);
        }

        @Override
        public DeviceManualsResponse[] newArray(int size) {
            return new DeviceManualsResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
