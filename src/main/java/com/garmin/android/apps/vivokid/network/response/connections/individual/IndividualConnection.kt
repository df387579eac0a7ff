/*
 * Models one user connection that Moshi decodes from JSON and that can be passed between Android
 * components as a Parcelable. Its connection status is derived in a fixed order: the signed-in
 * user's own entry comes first, then a status override set in code, then the server's raw status
 * integer mapped through IndividualRequestStatus.
 */
package com.garmin.android.apps.vivokid.network.response.connections.individual

import android.os.Parcelable

import androidx.annotation.Keep

import com.garmin.android.apps.vivokid.network.response.connections.ConnectionStatus
import com.garmin.android.apps.vivokid.network.response.connections.ConnectionStatus.CAN_NOT_CONNECT_OVERRIDE
import com.garmin.android.apps.vivokid.network.response.connections.ConnectionStatus.NOT_CONNECTED
import com.garmin.android.apps.vivokid.network.response.connections.family.GuardianConnection
import com.garmin.android.apps.vivokid.util.UserUtil

import com.squareup.moshi.Json

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class IndividualConnection(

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

    @Json(name = "userConnectionStatus")
    var connectionStatusInt: Int?,

    @Transient // Not read from JSON; overrides the connection state of the entity represented by this.
    private val connectionStatusOverride: ConnectionStatus? = null
) : IndividualConnectionBase, Parcelable {

    /**
     * Builds an entry from a guardian by copying only its names, id and image. The override
     * guarantees CAN_NOT_CONNECT_OVERRIDE whichever branch of connectionStatus applies.
     */
    constructor(guardian: GuardianConnection) : this(
        null,
        null,
        guardian.displayName,
        guardian.name,
        guardian.connectId,
        guardian.profileImageUrl,
        null,
        null,
        null,
        null,
        null,
        CAN_NOT_CONNECT_OVERRIDE
    )

    override val connectionStatus: ConnectionStatus
        get() { return when {
            // The ids are compared as strings, so a null userId becomes "null" and matches only a
            // profileId with that text.
            userId.toString() == UserUtil.userProfile?.profileId -> CAN_NOT_CONNECT_OVERRIDE
            // The override beats the server integer. A null integer returns NOT_CONNECTED early, a
            // null mapping result also gives NOT_CONNECTED, and a null userId is passed on as 0.
            connectionStatusOverride != null -> connectionStatusOverride
            else -> IndividualRequestStatus.fromInteger(
                connectionStatusInt ?: return NOT_CONNECTED
            )?.asConnectionStatus(
                userId ?: 0
            ) ?: NOT_CONNECTED
        } }

}
