/*
 * Guardian roles as JSON values, which Moshi maps from the strings GUARDIAN and ADMIN.
 */
package com.garmin.android.apps.vivokid.network.response.connections.family

import com.squareup.moshi.Json

enum class GuardianRole {
    @Json(name = "GUARDIAN") GUARDIAN,@Json(name = "ADMIN")ADMIN
}
