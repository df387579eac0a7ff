/*
 * Maps the server's request-status strings to enum constants. It turns each constant into a
 * ConnectionStatus and converts to and from integer codes 1 to 5. toInteger and fromInteger are
 * inverses for these five values.
 */
package com.garmin.android.apps.vivokid.network.response.connections.individual

import com.garmin.android.apps.vivokid.network.response.connections.ConnectionStatus

import com.squareup.moshi.Json

enum class IndividualRequestStatus {
    @Json(name = "Created")
    CREATED,
    @Json(name = "Accepted")
    ACCEPTED,
    @Json(name = "Declined")
    DECLINED,
    @Json(name = "Cancelled")
    CANCELLED,
    @Json(name = "Following")
    FOLLOWING;

    /**
     * Only CREATED uses the arguments. With no initiatorId the result is INVITE_PENDING, with
     * userId 5 and initiatorId 5 it is PENDING_INVITE_RECEIVED, and with initiatorId 9 it is
     * PENDING_INVITE_SENT. CANCELLED maps to NOT_CONNECTED rather than to a status of its own.
     */
    fun asConnectionStatus(userId: Long, initiatorId: Long? = null) = when (this) {
        CREATED -> {
            if (initiatorId == null)
                ConnectionStatus.INVITE_PENDING
            else {
                if (userId == initiatorId)
                    ConnectionStatus.PENDING_INVITE_RECEIVED else
                    ConnectionStatus.PENDING_INVITE_SENT
            }
        }
        ACCEPTED -> ConnectionStatus.CONNECTED
        DECLINED -> ConnectionStatus.DECLINED
        CANCELLED -> ConnectionStatus.NOT_CONNECTED
        FOLLOWING -> ConnectionStatus.FOLLOWING
    }

    fun toInteger(): Int {
        return when (this) {
            CREATED -> 1
            ACCEPTED -> 2
            DECLINED -> 3
            CANCELLED -> 4
            FOLLOWING -> 5
        }
    }
    companion object {
        /**
         * Any value outside 1 to 5, such as 0 or 6, returns null rather than throwing.
         */
        fun fromInteger(value: Int): IndividualRequestStatus? {
            return when (value) {
                1 -> {
                    CREATED
                }
                2 -> {
                    ACCEPTED
                }
                3 -> {
                    DECLINED
                }
                4 -> {
                    CANCELLED
                }
                5 -> {
                    FOLLOWING
                }
                else -> null
            }
        }
    }
}
