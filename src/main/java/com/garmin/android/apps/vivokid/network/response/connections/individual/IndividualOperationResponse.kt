package com.garmin.android.apps.vivokid.network.response.connections.individual

import android.os.Parcelable

import androidx.annotation.Keep

import g.j.a.o

import kotlinx.android.parcel.Parcelize

/**
 * requestStatus is typed as IndividualRequestStatus, unlike the raw Int in IndividualConnection.
 * Every field may be null.
 */
@Keep
@Parcelize
data class IndividualOperationResponse(

    @o(name = "requestorId")
    val requestorId: Long?,

    @o(name = "requesteeId")
    val requesteeId: Long?,

    @o(name = "id")
    val id: Int?,

    @o(name = "requestStatus")
    val requestStatus: IndividualRequestStatus?

) : Parcelable
