/*
 * Lists the outcomes of a prerequisite check, each paired with the DiscoveryError it stands for,
 * or null once everything is met. fromFailure turns the error from a fresh check into the matching
 * in-progress value.
 */
package app.discovery.prereq

import device.discovery.DiscoveryError
import device.discovery.DiscoveryError.DISCOVERY_PRE_REQS_NOT_MET_BT
import device.discovery.DiscoveryError.DISCOVERY_PRE_REQS_NOT_MET_LOCATION

enum class PreReqResult(val failure: DiscoveryError?) {
    RESOLVED(null),
    BLUETOOTH_RESOLVE_IN_PROGRESS(DISCOVERY_PRE_REQS_NOT_MET_BT),
    LOCATION_RESOLVE_IN_PROGRESS(DISCOVERY_PRE_REQS_NOT_MET_LOCATION),
    USER_REJECTED_BLUETOOTH_ENABLE(DISCOVERY_PRE_REQS_NOT_MET_BT),
    USER_REJECTED_LOCATION_ENABLE(DISCOVERY_PRE_REQS_NOT_MET_LOCATION),
    USER_REJECTED_LOCATION_PERMISSION(DISCOVERY_PRE_REQS_NOT_MET_LOCATION),
    USER_DID_NOT_ENABLE_LOCATION_PERMISSION(DISCOVERY_PRE_REQS_NOT_MET_LOCATION);
    companion object {
        /**
         * Maps null to RESOLVED and each of the two not-met errors to its in-progress value. Any
         * other error throws IllegalStateException.
         */
        fun fromFailure(failure: DiscoveryError?): PreReqResult? {
            return when(failure) {
                null -> RESOLVED
                DISCOVERY_PRE_REQS_NOT_MET_BT -> BLUETOOTH_RESOLVE_IN_PROGRESS
                DISCOVERY_PRE_REQS_NOT_MET_LOCATION -> LOCATION_RESOLVE_IN_PROGRESS
                else -> throw IllegalStateException("Unexpected pre-req failure status: $failure")
            }
        }
    }
}
