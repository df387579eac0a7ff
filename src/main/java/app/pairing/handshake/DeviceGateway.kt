package app.pairing.handshake

import app.device.ble.DeviceDetails
import app.device.ble.DeviceInfoDto
import device.broadcast.Cancellable
import device.broadcast.RegistrationResult
import org.json.JSONObject

/**
 * A gateway interface for device communication and handshake operations.
 */
interface DeviceGateway {

    /**
     * Represents a snapshot of a device's state for handshake operations.
     */
    interface DeviceSnapshot {
        /**
         * Unit ID and MAC address are always present. Device info and the XML bytes are nullable
         * and may be absent.
         */
        val deviceUnitID: Long
        val macAddress: String
        val deviceInfo: DeviceInfoDto?
        val garminDeviceXMLBytes: ByteArray?
    }

    /**
     * Callback interface for asynchronous operations.
     */
    interface ResultListener<T> {
        /**
         * Results arrive through this listener rather than a return value. The returned
         * Cancellable is the only handle to abort the operation.
         */
        fun onSuccess(result: T)
        /**
         * Failures are delivered here as a Throwable instead of being thrown to the caller.
         */
        fun onFailure(throwable: Throwable)
    }

    /**
     * Starts a handshake operation with a device.
     *
     * @param device The device snapshot containing device information.
     * @param listener Callback to receive the handshake result.
     * @return A Cancellable handle to abort the operation if needed.
     */
    fun startHandshake(
        device: DeviceSnapshot,
        listener: ResultListener<RegistrationResult>
    ): Cancellable

    /**
     * Starts a handshake operation with specified parameters.
     *
     * @param device The device snapshot containing device information.
     * @param listener Callback to receive the handshake result as JSONObject.
     * @return A Cancellable handle to abort the operation if needed.
     */
    fun startHandshakeWithParams(
        device: DeviceSnapshot,
        friendlyName: String,
        broadcastMessage: Boolean,
        modelNumber: String?,
        manufacturer: String?,
        serialNumber: String?,
        listener: ResultListener<JSONObject?>
    ): Cancellable?

    /**
     * Fetches device information.
     *
     * @param listener Callback to receive the device details.
     * @return A Cancellable handle to abort the operation if needed.
     */
    fun fetchDeviceInfo(
        unitId: Long?,
        macAddress: String,
        serialNumber: String?,
        listener: ResultListener<DeviceDetails?>
    ): Cancellable?
}
