package com.garmin.android.apps.vivokid.network.response.connections.family

import android.os.Parcelable

import androidx.annotation.Keep

import g.j.a.o

import kotlinx.android.parcel.Parcelize

/**
 * Either list can be null when absent, so callers must handle null as well as empty lists.
 */
@Keep
@Parcelize
data class MutualConnectionListResponse(
    @o(name = "otherFamilyConnections")
    val otherConnections: List<ThinFamilyConnection>?,
    @o(name = "mutualFamilyConnections")
    val mutualConnections: List<ThinFamilyConnection>?
) : Parcelable
