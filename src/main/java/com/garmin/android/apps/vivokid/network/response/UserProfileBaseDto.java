/*
 * Carries a user's email address, bound by Moshi to the JSON key emailAddress and passed between
 * Android components as a Parcelable that holds that one string.
 */
package com.garmin.android.apps.vivokid.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.squareup.moshi.Json;

@Keep
public class UserProfileBaseDto implements Parcelable {

    @Json(name = "emailAddress")
    public String mEmailAddress;

    public String getEmailAddress() {
        return mEmailAddress;
    }

    //pragma mark - Parcelable

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(mEmailAddress);
    }

    public static final Parcelable.Creator<UserProfileBaseDto> CREATOR =
            new Parcelable.Creator<UserProfileBaseDto>() {
                @Override
                public UserProfileBaseDto createFromParcel(final Parcel pc) {
                    return new UserProfileBaseDto(pc);
                }

                @Override
                public UserProfileBaseDto[] newArray(final int size) {
                    return new UserProfileBaseDto[size];
                }
            };

    /**
     * Reads back the single string that writeToParcel writes; any further field must be written
     * and read at the same position in both methods.
     */
    public UserProfileBaseDto(final Parcel in) {
        mEmailAddress = in.readString();
    }
}
