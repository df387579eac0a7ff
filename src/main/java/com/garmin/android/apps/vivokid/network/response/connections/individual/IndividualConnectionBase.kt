/*
 * Declares the profile fields and status that connection entries expose as a Parcelable.
 */
package com.garmin.android.apps.vivokid.network.response.connections.individual

import android.os.Parcelable

import androidx.annotation.Keep

import com.garmin.android.apps.vivokid.network.response.connections.ConnectionStatus

@Keep
interface IndividualConnectionBase : Parcelable {

    val profileVisibility: Int?
    val connectionRequestId: Int?
    val displayName: String?
    val fullName: String?
    val userId: Long?
    val profileImageUrlMedium: String?
    val userLevel: Int?
    val userPro: Boolean?
    val profileImageUrlSmall: String?
    val location: String?
    val connectionStatus: ConnectionStatus

    /**
     * Prefers fullName, falls back to displayName, and is null only when both are null.
     */
    val name: String?
        get() = fullName ?: displayName
}
