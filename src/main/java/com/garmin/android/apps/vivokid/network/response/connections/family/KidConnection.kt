/*
 * Describes one kid in a family connection, read from JSON by Moshi and passed between Android
 * components as a Parcelable. The parcel layout is id, name, connectId, avatarId, with a 0/1 flag
 * before each non-string field. CREATOR reads the fields back in that order. compareTo orders kids
 * alphabetically by name.
 */
package com.garmin.android.apps.vivokid.network.response.connections.family

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class KidConnection(@Json(name = "kidId") val id: Int?,
                         @Json(name = "name") val name: String?,
                         @Json(name = "connectId") val connectId: Long?,
                         @Json(name = "avatarId") val avatarId: Int?
) : Parcelable, Comparable<KidConnection> {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // Nullable non-string values are preceded by a presence flag
        if (id != null) {
            writeInt(1)
            writeInt(id)
        } else {
            writeInt(0)
        }
        writeString(name)
        if (connectId != null) {
            writeInt(1)
            writeLong(connectId)
        } else {
            writeInt(0)
        }
        if (avatarId != null) {
            writeInt(1)
            writeInt(avatarId)
        } else {
            writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<KidConnection> {
            // The name has no flag because it is written with writeString. Adding a flag on only
            // one side would shift every later read.
            override fun createFromParcel(parcel: Parcel): KidConnection {
                return KidConnection(
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readLong() else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null
                )
            }

            override fun newArray(size: Int): Array<KidConnection?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun compareTo(other: KidConnection): Int {
        // Case is ignored, and a null name becomes "", which sorts before any non-empty name. For
        // example, "amy" vs "Bob" is negative, and "ANN" vs "ann" is 0 even when the ids differ.
        return (name ?: "").compareTo(other.name ?: "", true)
    }
}
