package com.garmin.android.apps.vivokid.network.response.connections.family

import com.squareup.moshi.Json

/**
 * An enum for an operation's success.
 */
enum class ConnectionOperationStatus {
    @Json(name = "OK") OK,
    @Json(name = "PARTIAL_COMPLETE") PARTIAL_COMPLETE,
    @Json(name = "FAILED") FAILED
}
