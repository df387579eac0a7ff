/*
 * Turns connection listener callbacks into broadcasts: each event packs the device's MAC address
 * and other details into a Bundle and hands it to BroadcastUtils with its own action string.
 * Disconnects are sent both locally and globally, while handshake completions and failures go
 * through sendGlobalBroadcastWithPermission. One shared instance is created lazily per process and
 * keeps the first Context it was given.
 */
package app.device.connection

import android.content.Context
import android.os.Bundle
import g.e.a.b.bluetooth.BroadcastUtils

class LegacyConnectionCallback private constructor(private val context: Context) : ConnectionListener {

    companion object {
        private var instance: LegacyConnectionCallback? = null

        /**
         * Locking on the class object stops two threads from each building an instance; later
         * calls return the existing one and ignore their context argument.
         */
        fun getInstance(context: Context): LegacyConnectionCallback {
            synchronized(LegacyConnectionCallback::class) {
                if (instance == null) {
                    instance = LegacyConnectionCallback(context)
                }
                return instance!!
            }
        }
    }

    override fun onDisconnect(details: DisconnectionEvent) {
        val bundle = Bundle()
        // The disconnect bundle adds the GATT status to the profile, MAC address and unit ID; the
        // event's duration is not put in the bundle.
        bundle.putParcelable("com.garmin.android.gdi.EXTRA_REMOTE_DEVICE_PROFILE", details.profile)
        bundle.putString("com.garmin.android.gdi.EXTRA_REMOTE_DEVICE_MAC_ADDRESS", details.profile.macAddress)
        bundle.putLong("com.garmin.android.gdi.EXTRA_REMOTE_DEVICE_UNIT_ID", details.profile.unitId)
        bundle.putInt("com.garmin.android.gdi.EXTRA_GATT_STATUS_VALUE", details.gattStatus)
        BroadcastUtils.sendLocalAndGlobalBroadcast(
            "com.garmin.android.gdi.ACTION_DEVICE_DISCONNECTED",
            bundle,
            "LegacyConnectionCallback",
            context
        )
    }

    override fun onConnectionEvent(details: ConnectionEvent) {
        val bundle = Bundle()
        bundle.putParcelable("com.garmin.android.gdi.EXTRA_REMOTE_DEVICE_PROFILE", details.device)
        bundle.putString("com.garmin.android.gdi.EXTRA_REMOTE_DEVICE_MAC_ADDRESS", details.device.macAddress)
        bundle.putLong("com.garmin.android.gdi.EXTRA_REMOTE_DEVICE_UNIT_ID", details.device.unitId)

        BroadcastUtils.sendGlobalBroadcastWithPermission(
            "com.garmin.android.gdi.ACTION_DEVICE_HANDSHAKE_COMPLETED",
            bundle, "LegacyConnectionCallback", context
        )
    }

    override fun onConnectionFailure(details: ConnectionFailureEvent) {
        val bundle = Bundle()
        bundle.putString(
            "com.garmin.android.gdi.EXTRA_REMOTE_DEVICE_MAC_ADDRESS",
            details.macAddress
        )
        bundle.putString(
            "com.garmin.android.gdi.EXTRA_FAILURE_CODE",
            details.failureCode.name
        )

        // Failure codes map to three actions: the two timeout codes to the connecting-timeout
        // action, the authentication, connection-state and availability codes to the bad-LE-state
        // action, and every other code to the generic failure action.
        val action = when (details.failureCode) {
            FailureCode.HANDSHAKE_TIMEOUT,
            FailureCode.BLE_CONNECT_GATT_TIMEOUT,
            -> "com.garmin.android.gdi.ACTION_DEVICE_CONNECTING_TIMEOUT"
            FailureCode.AUTHENTICATION_EXCEPTION,
            FailureCode.BLE_CONNECTION_STATE_FAILURE,
            FailureCode.BLE_NOT_AVAILABLE,
            -> "com.garmin.android.gdi.ACTION_BAD_BLUETOOTH_LE_STATE"
            else -> "com.garmin.android.gdi.ACTION_DEVICE_CONNECTING_FAILURE"
        }

        BroadcastUtils.sendGlobalBroadcastWithPermission(
            action, bundle,
            "LegacyConnectionCallback",
            context
        )
    }
}
