package com.garmin.android.apps.vivokid.network.response.connections.family

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json

/**
 * Represents a basic info response from the API for a Family Connection
 */
@Keep
data class FamilyConnectionInfo(
    @Json(name = "id")                 val id:         Int?,
    @Json(name = "name")               val name:       String?,
    @Json(name = "location")           val location:   String?
): Parcelable {


    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A presence flag precedes the id; a missing id is written as a single 0.
        if (id != null) {
            dest.writeInt(1)
            dest.writeInt(id)
        } else {
            dest.writeInt(0)
        }
        // writeString accepts null, so name and location need no presence flag.
        dest.writeString(name)
        dest.writeString(location)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<FamilyConnectionInfo> {
        override fun createFromParcel(source: Parcel): FamilyConnectionInfo {
            // Kotlin evaluates arguments left to right, so the flag, id, name and location are
            // read in the order they were written.
            return FamilyConnectionInfo(if (source.readInt() != 0) source.readInt() else null,
                                        source.readString(),
                                        source.readString())
        }

        override fun newArray(size: Int): Array<FamilyConnectionInfo?> = arrayOfNulls(size)
    }
}
