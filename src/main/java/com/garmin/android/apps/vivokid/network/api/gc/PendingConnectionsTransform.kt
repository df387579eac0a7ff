/*
 * Returns a new mutable list holding a copy of each given connection with its status override set
 * to PENDING_INVITE_RECEIVED, keeping input order; a null input yields an empty list, never null,
 * and the input list is not modified.
 */
package com.garmin.android.apps.vivokid.network.api.gc

import com.garmin.android.apps.vivokid.network.response.connections.ConnectionStatus
import com.garmin.android.apps.vivokid.network.response.connections.individual.IndividualConnection
import com.google.common.base.Function

/**
 * Marks every pending connection as a received invite
 */
object PendingConnectionsTransform : Function<List<IndividualConnection>?, List<IndividualConnection>?> {
    override fun apply(c: List<IndividualConnection>?): List<IndividualConnection>? {
        return mutableListOf<IndividualConnection>().apply {
            c?.forEach {
                add(it.copy(connectionStatusOverride = ConnectionStatus.PENDING_INVITE_RECEIVED))
            }
        }
    }
}
