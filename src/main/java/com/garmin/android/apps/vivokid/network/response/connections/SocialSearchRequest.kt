/*
 * A Moshi-serialized body that carries a list of ids under the key connectIds.
 */
package com.garmin.android.apps.vivokid.network.response.connections

import androidx.annotation.Keep

import com.squareup.moshi.Json

@Keep
data class SocialSearchRequest(
    @Json(name = "connectIds")
    var connectIds: List<Long>
)
