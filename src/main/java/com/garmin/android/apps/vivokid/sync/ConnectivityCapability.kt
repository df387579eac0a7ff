/*
 * Enumerates connectivity capabilities, each paired with a fixed integer flag index.
 */
package com.garmin.android.apps.vivokid.sync

enum class ConnectivityCapability(val flagIndex: Int) {
    JrFitLink(2),
    Sync(3),
    DeviceInitiatesSync(4),
    OauthCredentials(77)
}
