/*
 * Maps a JSON reply naming a requestor, a requestee, an id and a request status, with the status
 * decoded straight into the IndividualRequestStatus enum; every field is nullable.
 */
package com.garmin.android.apps.vivokid.network.response.connections.individual

import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class IndividualOperationResponse(

    @Json(name = "requestorId")
    val requestorId: Long?,

    @Json(name = "requesteeId")
    val requesteeId: Long?,

    @Json(name = "id")
    val id: Int?,

    @Json(name = "requestStatus")
    val requestStatus: IndividualRequestStatus?

) : Parcelable
