/*
 * Describes a selectable world decoded from the world list and passes it between Android
 * components as a Parcelable. Parceling writes and reads the four strings in one fixed order, and
 * equals and hashCode rest on part number and title only.
 */
package com.garmin.android.apps.vivokid.game.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.android.gms.common.internal.Objects;
import com.squareup.moshi.Json;

import java.util.Arrays;

@Keep
public class World implements Parcelable {
    @Json(name = "partNumber")
    public String mPartNumber;
    @Json(name = "title")
    public String mTitle;
    @Json(name = "description")
    public String mDescription;
    @Json(name = "image")
    public String mImage;

    public static final Creator<World> CREATOR = new Creator<World>() {
        @Override
        public World createFromParcel(Parcel in) {
            return new World(in);
        }

        @Override
        public World[] newArray(int size) {
            return new World[size];
        }
    };

    /**
     * Leaves description and image null; such a world still equals a fully decoded one with the
     * same part number and title.
     */
    public World(String partNumber, String title) {
        mPartNumber = partNumber;
        mTitle = title;
    }

    /**
     * Reads fields in the exact order writeToParcel writes them; changing one side without the
     * other shifts every later field.
     */
    public World(Parcel in) {
        mPartNumber = in.readString();
        mTitle = in.readString();
        mDescription = in.readString();
        mImage = in.readString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Requires the exact class, so a subclass instance never equals a World.
        if (obj == null || World.class != obj.getClass()) {
            return false;
        }

        World other = (World) obj;
        return Objects.equal(mPartNumber, other.mPartNumber)
                && Objects.equal(mTitle, other.mTitle);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields equals compares, so equal worlds always produce equal hash
        // codes.
        return Arrays.hashCode(new Object[]{mPartNumber, mTitle});
    }

    public String getPartNumber() {
        return mPartNumber;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getImage() {
        return mImage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mPartNumber);
        dest.writeString(mTitle);
        dest.writeString(mDescription);
        dest.writeString(mImage);
    }
}
