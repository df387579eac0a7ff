/*
 * Lists the ways discovery can fail, pairing Android ScanCallback failure codes with code-less
 * discovery states; isPreRequisiteFailure is true only for the Bluetooth and location prerequisite
 * entries.
 */
package device.discovery

import android.bluetooth.le.ScanCallback

enum class DiscoveryError(val code: Int?, val isPreRequisiteFailure: Boolean = false) {
    /**
     * DiscoveryError includes onScanFailed error codes as well as discovery error states
     */
    SCAN_FAILED_ALREADY_STARTED(ScanCallback.SCAN_FAILED_ALREADY_STARTED),
    SCAN_FAILED_APPLICATION_REGISTRATION_FAILED(ScanCallback.SCAN_FAILED_APPLICATION_REGISTRATION_FAILED),
    SCAN_FAILED_INTERNAL_ERROR(ScanCallback.SCAN_FAILED_INTERNAL_ERROR),
    SCAN_FAILED_FEATURE_UNSUPPORTED(
        ScanCallback.SCAN_FAILED_FEATURE_UNSUPPORTED
    ),
    SCAN_FAILED_UNKNOWN_OS_CODE(null),
    DISCOVERY_PRE_REQS_NOT_MET_BT(null, true),
    DISCOVERY_PRE_REQS_NOT_MET_LOCATION(null, true),
    DISCOVERY_TIMEOUT(null)
    ;

    companion object {
        /**
         * Entries with a null code never match an Int, so any code outside the four ScanCallback
         * constants maps to SCAN_FAILED_UNKNOWN_OS_CODE.
         */
        fun fromCode(code: Int): DiscoveryError =
            values().find { p -> p.code == code }
                ?: SCAN_FAILED_UNKNOWN_OS_CODE
    }
}
