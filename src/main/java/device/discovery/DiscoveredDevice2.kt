/*
 * A Bluetooth device found during discovery, as DiscoveryCallback.onDeviceFound receives it.
 */
package device.discovery

import android.bluetooth.BluetoothDevice

interface DiscoveredDevice2 {
    val friendlyName: String
    val macAddress: String
    val productNumber: String?
    val device: BluetoothDevice
    val unitId: Long?
    val modelType: String?
    val rssi: Int?
}
