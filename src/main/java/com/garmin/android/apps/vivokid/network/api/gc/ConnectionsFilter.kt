package com.garmin.android.apps.vivokid.network.api.gc

import com.garmin.android.apps.vivokid.network.response.connections.individual.IndividualConnectionsResponse
import com.google.common.base.Function
import app.util2.Family2

/**
 * Drops connections to pro users that are not connected yet,
 * unless the flag checked below is set
 */
object ConnectionsFilter : Function<IndividualConnectionsResponse?, IndividualConnectionsResponse?> {

    override fun apply(r: IndividualConnectionsResponse?): IndividualConnectionsResponse? {
        return when {
            r == null -> null
            // For non-pro families a new response is built with the same userName. A null
            // connections list stays null.
            !Family2.isConnectPro -> IndividualConnectionsResponse(
                    r.userName,
                    r.connections?.filterNot {
                        // userPro must be exactly true, so an entry with a null userPro is kept.
                        it.userPro == true && !it.connectionStatus.isConnected()
                    }
            )

            else -> r
        }
    }

}
