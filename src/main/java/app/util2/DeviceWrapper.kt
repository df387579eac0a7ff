package app.util2

import app.device.ble.DeviceDto
import com.garmin.android.apps.vivokid.network.dto.device.Device

/**
 * The device record the server returns on registration, held as the DeviceDto that pairing keeps:
 * the fields the record carries are copied over, the others keep DeviceDto's defaults.
 */
class DeviceWrapper(device: Device) : DeviceDto() {
    init {
        partNumber = device.partNumber
        displayName = device.displayName
        productSku = device.sku
        deviceId = device.deviceId
        serialNumber = device.serialNumber
        applicationKey = device.applicationKey
    }
}
