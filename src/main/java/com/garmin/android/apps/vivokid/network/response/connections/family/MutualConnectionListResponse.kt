/*
 * Carries two nullable lists of family connections that Moshi decodes from a server response, and
 * can be passed between Android components as a Parcelable.
 */
package com.garmin.android.apps.vivokid.network.response.connections.family

import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json

import kotlinx.android.parcel.Parcelize

/**
 * Either list may be null when its JSON key is missing, so callers must handle null as well as
 * empty.
 */
@Keep
@Parcelize
data class MutualConnectionListResponse(
    @Json(name = "otherFamilyConnections")
    val otherConnections: List<ThinFamilyConnection>?,
    @Json(name = "mutualFamilyConnections")
    val mutualConnections: List<ThinFamilyConnection>?
) : Parcelable
