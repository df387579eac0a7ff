package com.garmin.android.apps.vivokid.network.dto.family

import androidx.annotation.Keep
import g.j.a.o
import java.io.Serializable

/**
 * guardians is required, while pendingInvites and kids default to empty lists when not supplied.
 */
@Keep
data class Family(
        @o(name = "familyId") val id: Long,
        @o(name = "name") val name: String,
        @o(name = "location") val location: String?,
        @o(name = "externalId") val externalId: String?,
        @o(name = "guardians") val guardians: List<Guardian>,
        @o(name = "pendingInvites") val pendingInvites: List<PendingGuardian> = emptyList(),
        @o(name = "kids") val kids: List<Kid> = emptyList()
) : Serializable
