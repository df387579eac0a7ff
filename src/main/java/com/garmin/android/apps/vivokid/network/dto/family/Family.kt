/*
 * Models a family read from JSON, with its guardians, pending invites and kids, and is
 * Serializable so it can be stored or passed whole.
 */
package com.garmin.android.apps.vivokid.network.dto.family

import androidx.annotation.Keep
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * pendingInvites and kids default to empty lists, while guardians has no default.
 */
@Keep
data class Family(
        @Json(name = "familyId") val id: Long,
        @Json(name = "name") val name: String,
        @Json(name = "location") val location: String?,
        @Json(name = "externalId") val externalId: String?,
        @Json(name = "guardians") val guardians: List<Guardian>,
        @Json(name = "pendingInvites") val pendingInvites: List<PendingGuardian> = emptyList(),
        @Json(name = "kids") val kids: List<Kid> = emptyList()
) : Serializable
