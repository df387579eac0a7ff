package app.pairing.handshake

import android.content.Context
import app.device.ble.DeviceDetails
import app.device.ble.DeviceInfoDto
import app.rensalia.device.DeviceInfo

/**
 * The app's store of paired devices as the pairing library sees it: permissions, saved device
 * XML, MAC addresses and pairing keys per device.
 */
interface Handshake {

    /** Receives the result of an operation on the store; a delegate's success completes it. */
    abstract class Wrapper<T> : Callback<T>, device.pairing.ble.operation.DelegateOperation.ResultCallback {
        abstract fun onComplete(result: T?)

        @Suppress("UNCHECKED_CAST")
        override fun onSuccess(result: Any?) = onComplete(result as T?)
    }

    /** Receives the outcome of a disconnect or status change. */
    interface Callback<T>

    fun isPermissionEnabled(device: DeviceInfo, permissionGroup: Int): Boolean

    fun getDeviceRecordId(device: DeviceInfo, permission: Int): Long

    fun getSavedGarminDeviceXML(unitId: Long): ByteArray?

    fun getMacAddresses(unitId: Long): Map<Int, String>

    fun setPermission(device: DeviceInfo, permissionGroup: Int, value: Boolean)

    fun setPairingKeys(macAddress: String, ediv: ByteArray, rand: ByteArray, ltk: ByteArray)

    fun removeDevice(unitId: Long)

    fun disconnect(context: Context, unitId: Long, applicationName: String?, callback: Callback<Void>?)

    /** Marks a paired device as saved in the store; the waiting pairing step goes on when callback completes. */
    fun setStatus(pairingState: DeviceGateway.DeviceSnapshot, context: Context, applicationName: String?, callback: Callback<Void>)

    fun saveDevice(device: DeviceInfoDto, saltedHash: String?, activationData: DeviceDetails?, ediv: ByteArray?, rand: ByteArray?, ltk: ByteArray?, irk: ByteArray?)
}
