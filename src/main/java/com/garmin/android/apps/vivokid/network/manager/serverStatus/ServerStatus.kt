/*
 * Holds a server status parsed by Moshi from JSON keys such as "Status", "Maintenance" and
 * "BannerMessage", plus app-side fields for the request time and host name. The Keep annotation
 * stops code shrinking from removing the class that the JSON mapping relies on. A secondary
 * constructor builds a status in the app from only a host name and a status, leaving the
 * maintenance fields null.
 */
package com.garmin.android.apps.vivokid.network.manager.serverStatus

import androidx.annotation.Keep
import com.squareup.moshi.Json
import java.util.Date

@Keep
data class ServerStatus(
        @Json(name = "Status")
        private val mStatus: Status?,

        @Json(name = "Maintenance")
        val isMaintenanceActive: Boolean?,

        @Json(name = "MaintenanceStart")
        val maintenanceStart: Date?,

        @Json(name = "MaintenanceEnd")
        val maintenanceEnd: Date?,

        @Json(name = "BannerMessage")
        val bannerMessageUrl: String?,

        @Json(name = "AppRequestTimestamp")
        val requestTimestamp: Long = System.currentTimeMillis(),

        @Json(name = "AppHostName")
        var hostName: String = "Unspecified"
) {

    // Convenience constructor for app usage.
    constructor(hostName: String, status: Status) : this(
            mStatus = status,
            isMaintenanceActive = null,
            maintenanceStart = null,
            maintenanceEnd = null,
            bannerMessageUrl = null,
            hostName = hostName
    )

    /**
     * Gets the status, or [Status.Unknown] when none was given.
     */
    val status get() = mStatus ?: Status.Unknown

    /**
     * Each constant maps to its lowercase JSON string; for example, "yellow" reads as Yellow.
     */
    enum class Status {
        @Json(name = "red")
        Red,
        @Json(name = "yellow")
        Yellow,
        @Json(name = "green")
        Green,
        @Json(name = "unknown")
        Unknown
    }
}
