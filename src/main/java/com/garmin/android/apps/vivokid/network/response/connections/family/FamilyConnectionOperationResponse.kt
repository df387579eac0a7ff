package com.garmin.android.apps.vivokid.network.response.connections.family

import androidx.annotation.Keep
import g.j.a.o

/**
 * Both fields are nullable, so callers must handle an absent status or an absent list of
 * connections.
 */
@Keep
data class FamilyConnectionOperationResponse(@o(name = "status") val status: ConnectionOperationStatus?,
                                             @o(name = "familyConnections") val familyConnections: List<InvitedFamily>?)
