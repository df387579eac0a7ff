/*
 * Maps the wire status strings onto enum constants through Moshi's @Json names. It groups the
 * constants into a pending set and a connected set. toRequestStatus then folds every constant into
 * one of four IndividualRequestStatus values. Constants with no @Json are matched by their own
 * names.
 */
package com.garmin.android.apps.vivokid.network.response.connections

import com.garmin.android.apps.vivokid.network.response.connections.individual.IndividualRequestStatus

import com.squareup.moshi.Json

/**
 * An enum for the status of a connection in the context of an invite.
 */
enum class ConnectionStatus {
    @Json(name = "NOT_CONNECTED") NOT_CONNECTED,
    @Json(name = "PENDING_INVITE") INVITE_PENDING,
    @Json(name = "PENDING_INVITE_ORIGIN_ME") PENDING_INVITE_SENT,
    @Json(name = "PENDING_INVITE_ORIGIN_EXTERNAL") PENDING_INVITE_RECEIVED,
    @Json(name = "CONNECTED") CONNECTED,
    @Json(name = "CONNECTION_ALREADY_PRESENT") ALREADY_CONNECTED,
    @Json(name = "DECLINED") DECLINED,
    @Json(name = "FAILED") FAILED,
    /**
     * The OVERRIDE constants are not only read from JSON; FamilyConnection.safeConnectionStatus
     * produces CAN_NOT_CONNECT_OVERRIDE itself.
     */
    FOLLOWING,
    CONNECTED_OVERRIDE,
    DECLINED_OVERRIDE,
    NOT_CONNECTED_OVERRIDE,
    CAN_NOT_CONNECT_OVERRIDE;

    fun isInvitePending(): Boolean = when(this) {
        INVITE_PENDING, PENDING_INVITE_SENT, PENDING_INVITE_RECEIVED -> true
        else -> false
    }

    fun isConnected(): Boolean = when(this) {
        CONNECTED, ALREADY_CONNECTED, CONNECTED_OVERRIDE -> true
        else -> false
    }

    /**
     * The connected check runs first, then the pending check, then FOLLOWING. Every other constant
     * falls through to DECLINED, for example NOT_CONNECTED, FAILED, DECLINED_OVERRIDE and
     * CAN_NOT_CONNECT_OVERRIDE.
     */
    fun toRequestStatus(): IndividualRequestStatus = when {
        isConnected() -> IndividualRequestStatus.ACCEPTED
        isInvitePending() -> IndividualRequestStatus.CREATED
        this == FOLLOWING -> IndividualRequestStatus.FOLLOWING
        else -> IndividualRequestStatus.DECLINED
    }
}
