/*
 * Reply that Moshi reads from a family connection operation: a status plus the affected family
 * connections, either of which may be null.
 */
package com.garmin.android.apps.vivokid.network.response.connections.family

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class FamilyConnectionOperationResponse(@Json(name = "status") val status: ConnectionOperationStatus?,
                                             @Json(name = "familyConnections") val familyConnections: List<InvitedFamily>?)
