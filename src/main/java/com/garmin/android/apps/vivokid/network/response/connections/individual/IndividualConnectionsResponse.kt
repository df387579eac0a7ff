package com.garmin.android.apps.vivokid.network.response.connections.individual

import android.os.Parcelable

import androidx.annotation.Keep

import g.j.a.o

import kotlinx.android.parcel.Parcelize

/**
 * A null connections list must be handled apart from an empty one.
 */
@Keep
@Parcelize
data class IndividualConnectionsResponse(

    @o(name = "fullName")
    val userName: String?,

    @o(name = "userConnections")
    val connections: List<IndividualConnection>?
) : Parcelable
