/*
 * Holds a disconnected device's profile, GATT status and optional duration; toString divides the
 * duration by 1000 and prints null as 0.
 */
package app.device.connection

import com.garmin.device.datatypes.DeviceProfile

data class DisconnectionEvent(
    val profile: DeviceProfile,
    val gattStatus: Int,
    val duration: Long? = null
) {
    override fun toString() = "DisconnectionEvent[macAddress:${profile.macAddress}, " +
        "gattStatus:$gattStatus, " +
        "duration:${(duration ?: 0L) / 1000} seconds]"
}
