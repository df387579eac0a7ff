package com.garmin.android.apps.vivokid.network.response.connections.family

import androidx.annotation.Keep
import g.j.a.o

/**
 * The id list is a var, so the request can be reused with a new list of families to invite.
 */
@Keep
data class FamilyConnectionInviteRequest(
    @o(name = "invitedFamilyIds") var invitedFamilyIds: List<Int>
)
