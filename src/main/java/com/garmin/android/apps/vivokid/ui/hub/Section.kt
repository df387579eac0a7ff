/*
 * Settings sections, each pairing a key with its UI composition JSON filename.
 */
package com.garmin.android.apps.vivokid.ui.hub

enum class Section(val key: String, val uiCompositionFilename: String) {
    UserProfile("userProfile", "profileSettingsUI.json"),
    UserDeviceJr3("userDeviceJr3","jr3SettingsUI.json")
}
