/*
 * Describes one guardian in a family connection, parsed from JSON by Moshi and passed between
 * Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel share a fixed
 * field order: id, name, role, connectId, profileImageUrl, displayName. A 0/1 flag comes before
 * the id, the role and the connectId. compareTo lets a list of guardians be sorted so admins come
 * first.
 */
package com.garmin.android.apps.vivokid.network.response.connections.family

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class GuardianConnection(@Json(name = "guardianId") val id: Int?, @Json(name = "name") val name: String?,
                              @Json(name = "role") val role: GuardianRole?, @Json(name = "connectId") val connectId: Long?, @Json(name = "profileImageUrl") val profileImageUrl: String?, @Json(name = "displayName") val displayName: String?) : Parcelable, Comparable<GuardianConnection>  {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // Nullable non-string values are preceded by a presence flag
        if (id != null) {
            writeInt(1)
            writeInt(id)
        } else {
            writeInt(0)
        }
        writeString(name)
        if (role != null) {
            writeInt(1)
            // The role is written as its enum constant name. On reading, it is rebuilt with
            // valueOf, which throws IllegalArgumentException for a name that matches no
            // GuardianRole constant.
            writeString(role.name)
        } else {
            writeInt(0)
        }
        if (connectId != null) {
            writeInt(1)
            writeLong(connectId)
        } else {
            writeInt(0)
        }
        writeString(profileImageUrl)
        writeString(displayName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the roles are checked: ADMIN sorts first, anything else sorts after, and two guardians
     * that are both ADMIN or both not ADMIN compare as 0.
     */
    override fun compareTo(other: GuardianConnection): Int {
        // Boolean ordering puts false before true. If this is ADMIN and other is GUARDIAN,
        // false.compareTo(true) gives -1, so this one sorts first. A null role counts as not
        // ADMIN.
        return (other.role == GuardianRole.ADMIN).compareTo(role == GuardianRole.ADMIN)
    }


    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GuardianConnection> {

            // Kotlin evaluates arguments left to right, so each flag readInt takes the slot just
            // before its value, matching the write order.
            override fun createFromParcel(parcel: Parcel): GuardianConnection {
                return GuardianConnection(
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    if (parcel.readInt() != 0) GuardianRole.valueOf(parcel.readString()!!) else null,
                    if (parcel.readInt() != 0) parcel.readLong() else null,
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<GuardianConnection?> {
                return arrayOfNulls(size)
            }
        }
    }
}
