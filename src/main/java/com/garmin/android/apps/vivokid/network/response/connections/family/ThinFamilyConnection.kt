/*
 * Describes one family connection as Moshi decodes it, with every field nullable so that a missing
 * JSON key gives null. The received status stays private, and callers read the resolved status
 * through getConnectionStatus.
 */
package com.garmin.android.apps.vivokid.network.response.connections.family

import android.os.Parcelable

import androidx.annotation.Keep

import com.garmin.android.apps.vivokid.network.response.connections.ConnectionStatus

import com.squareup.moshi.Json

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class ThinFamilyConnection(
    @Json(name = "familyId")
    val familyId: Int?,
    @Json(name = "familyName")
    val familyName: String?,
    @Json(name = "location")
    val location: String?,
    @Json(name = "connectionStatus")
    private val connectionStatus: ConnectionStatus?,
    @Json(name = "numberOfGuardians")
    val numberOfGuardians: Int?,
    @Json(name = "numberOfKids")
    val numberOfKids: Int?,
    @Json(name = "familyConnectionRequestId")
    val connectionRequestId: Int?,
    @Transient private val connectionStatusOverride: ConnectionStatus? = null
) : Parcelable {
    /** The local override wins over the received status; falls back to NOT_CONNECTED. */
    fun getConnectionStatus(): ConnectionStatus =
        connectionStatusOverride ?: connectionStatus ?: ConnectionStatus.NOT_CONNECTED
}
