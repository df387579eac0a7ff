/*
 * Holds a connections list reply, where the JSON fullName is exposed as userName and either field
 * stays null when absent.
 */
package com.garmin.android.apps.vivokid.network.response.connections.individual

import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class IndividualConnectionsResponse(

    @Json(name = "fullName")
    val userName: String?,

    @Json(name = "userConnections")
    val connections: List<IndividualConnection>?
) : Parcelable
