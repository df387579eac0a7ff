/*
 * Represents a family connection request from the server: the request id, the two family ids and
 * the connection status. It is read from JSON by Moshi and sent through a Parcel. In the Parcel,
 * every field, including the status, is written behind a 0/1 presence flag.
 */
package com.garmin.android.apps.vivokid.network.response.connections.family

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.garmin.android.apps.vivokid.network.response.connections.ConnectionStatus
import com.squareup.moshi.Json

@Keep
data class InvitedFamily(@Json(name = "id") val familyConnectionRequestId: Int?,
                         @Json(name = "familyId") val familyId: Int?,
                         @Json(name = "connectedFamilyId") val connectedFamilyId: Int?,
                         @Json(name = "connectionStatus") val connectionStatus: ConnectionStatus?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // Each nullable value is preceded by a presence flag
        if (familyConnectionRequestId != null) {
            writeInt(1)
            writeInt(familyConnectionRequestId)
        } else {
            writeInt(0)
        }
        if (familyId != null) {
            writeInt(1)
            writeInt(familyId)
        } else {
            writeInt(0)
        }
        if (connectedFamilyId != null) {
            writeInt(1)
            writeInt(connectedFamilyId)
        } else {
            writeInt(0)
        }
        if (connectionStatus != null) {
            writeInt(1)
            // ConnectionStatus is stored by its constant name. createFromParcel rebuilds it with
            // valueOf, which throws IllegalArgumentException if the name matches no constant.
            writeString(connectionStatus.name)
        } else {
            writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InvitedFamily> {
            // The four flag/value pairs are read in the order they were written. All three ids are
            // Ints, so swapping two writes would silently put one id into another's field instead
            // of failing.
            override fun createFromParcel(parcel: Parcel): InvitedFamily {
                return InvitedFamily(
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) ConnectionStatus.valueOf(parcel.readString()!!) else null
                )
            }

            override fun newArray(size: Int): Array<InvitedFamily?> {
                return arrayOfNulls(size)
            }
        }
    }
}
