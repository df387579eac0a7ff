package common.bluetooth

import android.bluetooth.BluetoothAdapter
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

private const val STATE_TIMEOUT_MS = 10_000L
private const val STATE_POLL_MS = 200L

/**
 * Turns the Bluetooth adapter off and on again, waiting (up to 10 s each) for it to reach each
 * state. An adapter that is already off is only turned on.
 */
@Suppress("DEPRECATION", "MissingPermission")
suspend fun BluetoothAdapter.resetBluetooth() {
    if (isEnabled) {
        disable()
        awaitState(BluetoothAdapter.STATE_OFF)
    }
    enable()
    awaitState(BluetoothAdapter.STATE_ON)
}

private suspend fun BluetoothAdapter.awaitState(target: Int) {
    withTimeoutOrNull(STATE_TIMEOUT_MS) {
        while (state != target) {
            delay(STATE_POLL_MS)
        }
    }
}
