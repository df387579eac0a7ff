/*
 * Holds one person from an individual search, read from JSON through Moshi names and passed
 * between Android components as a Parcelable. writeToParcel and createFromParcel must walk the
 * fields in the same order: each nullable number, boolean or enum is written as a presence flag (1
 * or 0) followed by its value, while strings are written directly. The connectionStatus property
 * works out the status shown for the person from the signed-in profile, an optional local override
 * and the server's status code.
 */
package com.garmin.android.apps.vivokid.network.response.connections.individual

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.garmin.android.apps.vivokid.network.response.connections.ConnectionStatus
import com.garmin.android.apps.vivokid.util.UserUtil

import com.squareup.moshi.Json

/**
 * Represents the data returned for one member returned from an individual search
 */
@Keep
data class IndividualSearchConnection(
    @Json(name = "profileVisibility")
    override val profileVisibility: Int?,
    @Json(name = "connectionRequestId")
    override val connectionRequestId: Int?,
    @Json(name = "displayName")
    override val displayName: String?,
    @Json(name = "fullName")
    override val fullName: String?,
    @Json(name = "userId")
    override val userId: Long?,
    @Json(name = "profileImageUrlMedium")
    override val profileImageUrlMedium: String?,
    @Json(name = "userLevel")
    override val userLevel: Int?,
    @Json(name = "userPro")
    override val userPro: Boolean?,
    @Json(name = "profileImageUrlSmall")
    override val profileImageUrlSmall: String?,
    @Json(name = "location")
    override val location: String?,
    @Json(name = "mutualConnectionsCount")
    val mutualConnectionsCount: Int?,
    @Json(name = "connectionStatus")
    val connectionStatusInt: Int?,
    @Json(name = "connectionRequestorId")
    val connectionRequestorId: Long?,
    @Transient
    private val connectionStatusOverride: ConnectionStatus? = null
) : Parcelable, IndividualConnectionBase {

    /**
     * Checks run in a fixed order, so the self check beats any override or server value. For
     * example, a result whose userId matches the signed-in profile id yields
     * CAN_NOT_CONNECT_OVERRIDE even when connectionStatusOverride is set.
     */
    override val connectionStatus: ConnectionStatus
        get() {
            // The signed-in user can never connect to themselves
            if (userId.toString() == UserUtil.userProfile?.profileId) {
                return ConnectionStatus.CAN_NOT_CONNECT_OVERRIDE
            }

            // A locally set override wins over the server's code. Because it is @Transient, Moshi
            // does not read it from JSON, so it stays null for parsed results.
            connectionStatusOverride?.let { return it }

            // A null code, a code that fromInteger does not map, or a null from asConnectionStatus
            // all fall through to NOT_CONNECTED. A missing userId or connectionRequestorId is
            // passed on as 0.
            connectionStatusInt?.let {
                IndividualRequestStatus.fromInteger(it)?.let { status ->
                    status.asConnectionStatus(
                        userId ?: 0,
                        connectionRequestorId ?: 0
                    )?.let { result -> return result }
                }
            }

            return ConnectionStatus.NOT_CONNECTED
        }

    companion object CREATOR : Parcelable.Creator<IndividualSearchConnection> {

        /**
         * Arguments are read in constructor order, which must match the write order in
         * writeToParcel. A flag of 0 yields null without reading a value, and the override is
         * rebuilt from its enum name.
         */
        override fun createFromParcel(parcel: Parcel): IndividualSearchConnection {
            // Each nullable value is preceded by a presence flag
            return IndividualSearchConnection(
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
                parcel.readInt().takeIf { it != 0 }?.let { ConnectionStatus.valueOf(parcel.readString()!!) }
            )
        }

        override fun newArray(size: Int): Array<IndividualSearchConnection?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes fields in constructor order. For example, userPro = true writes 1 then 1, false
     * writes 1 then 0, and null writes only 0, so reads stay aligned only while both methods
     * change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        profileVisibility?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        connectionRequestId?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        parcel.writeString(displayName)
        parcel.writeString(fullName)
        userId?.let { parcel.writeInt(1); parcel.writeLong(it) } ?: parcel.writeInt(0)
        parcel.writeString(profileImageUrlMedium)
        userLevel?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        userPro?.let { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } ?: parcel.writeInt(0)
        parcel.writeString(profileImageUrlSmall)
        parcel.writeString(location)
        mutualConnectionsCount?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        connectionStatusInt?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        connectionRequestorId?.let { parcel.writeInt(1); parcel.writeLong(it) } ?: parcel.writeInt(0)
        // Stored by name and read back with ConnectionStatus.valueOf, which throws if the name
        // matches no constant.
        connectionStatusOverride?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
    }
}
