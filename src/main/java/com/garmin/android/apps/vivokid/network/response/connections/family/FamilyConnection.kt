/*
 * Holds one family connection parsed from JSON and lets it travel inside an Android Parcel.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order: info,
 * request id, status, guardians, then kids. The nested info, guardian and kid objects delegate to
 * their own parcel code, while the status travels as its enum name. safeConnectionStatus replaces
 * the received status when the family id matches Family2.familyId.
 */
package com.garmin.android.apps.vivokid.network.response.connections.family

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.util2.Family2
import com.garmin.android.apps.vivokid.network.response.connections.ConnectionStatus

import com.squareup.moshi.Json

/**
 * Represents a family connection.
 */
@Keep
data class FamilyConnection(
    @Json(name = "baseInfo")           val familyInfo:         FamilyConnectionInfo?,
    @Json(name = "familyConnectionRequestId") val connectionRequestId: Int?,
    @Json(name = "connectionStatus")   var connectionStatus:   ConnectionStatus?,

    @Json(name = "guardians")          val guardians:          List<GuardianConnection>?,
    @Json(name = "kids")               val kids:               List<KidConnection>?
    ) : Parcelable {

    /**
     * Gives CAN_NOT_CONNECT_OVERRIDE when this family's id equals Family2.familyId, and the
     * received status otherwise. A null familyInfo or id never matches.
     */
    val safeConnectionStatus: ConnectionStatus?
        get() = when (familyInfo?.id) {
            // The match compares Int values, so Family2.familyId is converted with toInt before
            // the comparison.
            Family2.familyId.toInt() -> ConnectionStatus.CAN_NOT_CONNECT_OVERRIDE
            else -> connectionStatus
        }

    // Each nullable value is preceded by a presence flag (1 or 0).
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (familyInfo != null) {
            dest.writeInt(1)
            familyInfo.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (connectionRequestId != null) {
            dest.writeInt(1)
            dest.writeInt(connectionRequestId)
        } else {
            dest.writeInt(0)
        }
        // connectionStatus is a var, so Kotlin cannot smart-cast it. The local copy gives a stable
        // non-null value to write.
        val status = connectionStatus
        if (status != null) {
            dest.writeInt(1)
            // The status is written by name so the reader can rebuild it with valueOf. A name that
            // no constant carries makes valueOf throw.
            dest.writeString(status.name)
        } else {
            dest.writeInt(0)
        }
        if (guardians != null) {
            dest.writeInt(1)
            // The size comes before the elements so the reader knows how many to read. An empty
            // list writes flag 1 and count 0, and it reads back as an empty list, not as null.
            dest.writeInt(guardians.size)
            for (guardian in guardians) {
                guardian.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
        if (kids != null) {
            dest.writeInt(1)
            dest.writeInt(kids.size)
            for (kid in kids) {
                kid.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<FamilyConnection> {
        override fun createFromParcel(source: Parcel): FamilyConnection {
            // Reads must mirror writeToParcel step for step. Any difference in order shifts every
            // later read onto the wrong bytes.
            val familyInfo = if (source.readInt() != 0) FamilyConnectionInfo.CREATOR.createFromParcel(source) else null
            val connectionRequestId = if (source.readInt() != 0) source.readInt() else null
            // The !! holds because a set flag is always followed by a non-null enum name.
            val connectionStatus = if (source.readInt() != 0) ConnectionStatus.valueOf(source.readString()!!) else null
            val guardians = if (source.readInt() != 0) {
                val size = source.readInt()
                // Capacity is preset to the written count, and exactly that many elements are then
                // read.
                val list = ArrayList<GuardianConnection>(size)
                repeat(size) { list.add(GuardianConnection.CREATOR.createFromParcel(source)) }
                list
            } else {
                null
            }
            val kids = if (source.readInt() != 0) {
                val size = source.readInt()
                val list = ArrayList<KidConnection>(size)
                repeat(size) { list.add(KidConnection.CREATOR.createFromParcel(source)) }
                list
            } else {
                null
            }
            // Guardians and kids come back as ArrayList instances, whatever list type was
            // parceled.
            return FamilyConnection(familyInfo, connectionRequestId, connectionStatus, guardians, kids)
        }


        override fun newArray(size: Int): Array<FamilyConnection?> = arrayOfNulls(size)
    }
}
