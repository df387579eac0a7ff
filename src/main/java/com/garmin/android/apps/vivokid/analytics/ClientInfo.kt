/*
 * Groups device, application, state and operating system details into one Parcelable record, whose
 * JSON keys come from the Json annotations.
 */
package com.garmin.android.apps.vivokid.analytics

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import kotlinx.android.parcel.Parcelize

/**
 * Contains specific information used to identify a mobile device.
 */
@Keep
@Parcelize
data class ClientInfo(
  @Json(name = "DeviceGuid") val deviceGuid: String,
  @Json(name = "ApplicationInfo") val applicationInfo: ApplicationInfo,
  @Json(name = "ApplicationState") val applicationState: ApplicationState,
  @Json(name = "MobileDeviceInfo") val mobileDeviceInfo: MobileDeviceInfo,
  @Json(name = "OperatingSystemInfo") val operatingSystemInfo: OperatingSystemInfo
) : Parcelable {

  companion object {

    /**
     * Builds a ClientInfo from plain values; the device details come from
     * MobileDeviceInfo.fromCurrentDevice, and the operating system part is a default
     * OperatingSystemInfo.
     */
    fun createClientInfo(
      guid: String,
      appName: String,
      appVersion: String,
      country: String,
      isKidMode: Boolean
    ): ClientInfo {
      return ClientInfo(
        guid,
        ApplicationInfo(appName, appVersion),
        ApplicationState(country, isKidMode),
        MobileDeviceInfo.fromCurrentDevice(),
        OperatingSystemInfo()
      )
    }
  }
}
