/*
 * Bundles one family connection with lists of other and mutual families, as parsed from JSON, and
 * carries them through a Parcel. Each nullable field is written as a flag and then its value.
 * connectionInfo embeds the full FamilyConnection layout. Each list writes a count and then every
 * FamilyConnectionInfo in turn. createFromParcel reads the fields back in the order they were
 * written.
 */
package com.garmin.android.apps.vivokid.network.response.connections.family

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json

/**
 * Represents the response from the API for a family connection.
 */
@Keep
data class FamilyConnectionDetailsResponse(
    @Json(name = "connectionInfo")     val connectionInfo:     FamilyConnection?,
    @Json(name = "otherConnections")   val otherConnections:   List<FamilyConnectionInfo>?,
    @Json(name = "mutualConnections")  val mutualConnections:  List<FamilyConnectionInfo>?
) : Parcelable {
    // Each nullable value is preceded by a presence flag (1 or 0).
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (connectionInfo != null) {
            dest.writeInt(1)
            // The nested connection's fields are written inline into the same parcel. Reading
            // therefore hands the parcel straight to FamilyConnection.CREATOR.
            connectionInfo.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (otherConnections != null) {
            dest.writeInt(1)
            // The element count lets the reader size its loop. A count of 0 reads back as an empty
            // list.
            dest.writeInt(otherConnections.size)
            for (info in otherConnections) {
                info.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
        // The mutual list uses the same layout as the other list. Because both lists share a type,
        // swapping their read order would not fail; it would silently swap their contents.
        if (mutualConnections != null) {
            dest.writeInt(1)
            dest.writeInt(mutualConnections.size)
            for (info in mutualConnections) {
                info.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<FamilyConnectionDetailsResponse> {
        override fun createFromParcel(source: Parcel): FamilyConnectionDetailsResponse {
            // Reading starts with the connection flag, matching the first write in writeToParcel.
            val connectionInfo = if (source.readInt() != 0) FamilyConnection.CREATOR.createFromParcel(source) else null
            val otherConnections = if (source.readInt() != 0) {
                val size = source.readInt()
                val list = ArrayList<FamilyConnectionInfo>(size)
                repeat(size) { list.add(FamilyConnectionInfo.CREATOR.createFromParcel(source)) }
                list
            } else {
                null
            }
            val mutualConnections = if (source.readInt() != 0) {
                val size = source.readInt()
                val list = ArrayList<FamilyConnectionInfo>(size)
                repeat(size) { list.add(FamilyConnectionInfo.CREATOR.createFromParcel(source)) }
                list
            } else {
                null
            }
            // Both lists come back as ArrayList instances, or null when their flag was 0.
            return FamilyConnectionDetailsResponse(connectionInfo, otherConnections, mutualConnections)
        }

        override fun newArray(size: Int): Array<FamilyConnectionDetailsResponse?> = arrayOfNulls(size)
    }
}
