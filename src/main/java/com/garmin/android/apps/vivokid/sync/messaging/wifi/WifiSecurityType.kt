/*
 * Enumerates Wi-Fi security types: none, WEP, WPA and WPA2.
 */
package com.garmin.android.apps.vivokid.sync.messaging.wifi

enum class WifiSecurityType {
    None,
    Wep,
    Wpa,
    Wpa2
}
