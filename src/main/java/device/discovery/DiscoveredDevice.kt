/*
 * Represents a Bluetooth device found by discovery as a parcelable data class with Gson names
 * matching its properties, built from an LE ScanResult. fromScanResult walks the scan record in a
 * fixed order: product number, generic service data, optional name mapping, serial number, then
 * device name, and gives null when a required piece is absent. The secondary constructor moves an
 * existing device onto a new BluetoothDevice object. RSSI_COMPARATOR orders devices by signal
 * strength.
 */
package device.discovery

import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanResult
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import device.discovery.filter.DiscoveryCriteria
import device.discovery.scan.GenericServiceData
import device.discovery.scan.ScanRecordKt
import kotlinx.android.parcel.Parcelize

/**
 * Properties marked override come from DiscoveredDevice2; serviceDataOptions, passkey and antId
 * exist only here, and every field after the first four defaults to null.
 */
@Parcelize
@ExperimentalUnsignedTypes
data class DiscoveredDevice(
    @SerializedName("friendlyName") override val friendlyName: String,
    @SerializedName("macAddress") override val macAddress: String,
    @SerializedName("productNumber") override val productNumber: String,
    @SerializedName("device") override val device: BluetoothDevice,
    @SerializedName("serviceDataOptions") val serviceDataOptions: Int? = null,
    @SerializedName("passkey") val passkey: String? = null,
    @SerializedName("antId") val antId: Long? = null,
    @SerializedName("unitId") override val unitId: Long? = null,
    @SerializedName("modelType") override val modelType: String? = null,
    @SerializedName("rssi") override val rssi: Int? = null,
) : Parcelable, DiscoveredDevice2 {

    /**
     * copies an existing device onto another BluetoothDevice with the same mac address
     */
    constructor(existingDevice: DiscoveredDevice2, btDevice: BluetoothDevice) : this(
        friendlyName = existingDevice.friendlyName,
        macAddress = existingDevice.macAddress,
        productNumber = existingDevice.productNumber ?: "",
        device = btDevice,
        serviceDataOptions = (existingDevice as? DiscoveredDevice)?.serviceDataOptions,
        passkey = (existingDevice as? DiscoveredDevice)?.passkey,
        antId = (existingDevice as? DiscoveredDevice)?.antId,
        unitId = existingDevice.unitId,
        modelType = existingDevice.modelType
    ) {
        // The three DiscoveredDevice-only fields are copied only when existingDevice is a
        // DiscoveredDevice, a null productNumber becomes an empty string, and rssi is not passed,
        // so it is null; this check runs after the primary constructor and throws
        // IllegalArgumentException when the addresses differ.
        require(existingDevice.macAddress == btDevice.address) {
            "Mac address mismatch between DiscoveredDevice and BluetoothDevice"
        }
    }

    companion object {
        // the criteria is not used here, no name mapping is applied
        fun fromScanResult(
            result: ScanResult?,
            criteria: DiscoveryCriteria
        ) : DiscoveredDevice? =
            fromScanResult(result, nameMapper = null)

        /**
         * Gives null unless the result has a scan record with a product number, parsable generic
         * service data and a device name; nameMapper, when given, turns the product number string
         * into modelType.
         */
        fun fromScanResult(
            result: ScanResult?,
            nameMapper: ((String) -> String?)?
        ): DiscoveredDevice? {
            return if (result == null) {
            null
        } else {
            result.scanRecord.let { scanRecord ->
                // parse the product number from the scan record
                if (scanRecord == null) {
                    // Without a scan record no product number can be read, so the result is
                    // dropped.
                    null
                } else {
                    // A missing product number makes this let yield null, and the whole call
                    // returns null.
                    ScanRecordKt.getProductNumber(scanRecord)?.let { productNumber ->
                        // parse the service data being broadcast
                        val gsd = GenericServiceData.parse(scanRecord)
                            ?: return null
                        // map from the broadcast product number to the model type
                        val modelType = nameMapper?.let { mapper ->
                            try {
                                // A mapper that returns null rejects the whole result: this return
                                // leaves fromScanResult, not just the lambda.
                                mapper.invoke(productNumber.toString()) ?: return null
                            } catch (e: Exception) {
                                // A mapper that throws only leaves modelType null; the device is
                                // still built.
                                null
                            }
                        }

                        // The serial comes from this manufacturer data when it has at least 7
                        // bytes and byte 2 is 0x01, otherwise from service data; if neither
                        // matches, unitId stays null.
                        val serial = scanRecord.getManufacturerSpecificData(0x87).let { serialBytes ->
                            if (serialBytes != null && serialBytes.size >= 7 && serialBytes[2] == 0x01.toByte()) {
                                // 3-6th value contains the serial number
                                serialBytes.sliceArray(3..6)
                            } else {
                                // Also reached when manufacturer data exists but is too short or
                                // has another marker byte.
                                scanRecord.getServiceData(ScanRecordKt.SERVICE_UUID)
                                // 1-4th value contains the serial number
                                    ?.let { serviceDataBytes ->
                                        if (serviceDataBytes.size >= 5 && serviceDataBytes[0] == 0x01.toByte()) {
                                            // Either source yields four bytes, read below
                                            // little-endian into a Long with each byte unsigned:
                                            // bytes 01 02 03 04 give 0x04030201, and a byte 0xFF
                                            // counts as 255, not -1.
                                            serviceDataBytes.sliceArray(1..4)
                                        } else {
                                            null
                                        }
                                    }
                            }
                        }?.let { serialSlice ->
                            (0xFFu.toLong() and serialSlice[0].toUByte().toLong()) or
                                    ((0xFFu.toLong() and serialSlice[1].toUByte().toLong()) shl 8) or
                                    ((0xFFu.toLong() and serialSlice[2].toUByte().toLong()) shl 16) or
                                    ((0xFFu.toLong() and serialSlice[3].toUByte().toLong()) shl 24)
                        }

                        (scanRecord.deviceName ?: result.device.name)?.let { deviceName ->
                            DiscoveredDevice(
                                friendlyName = deviceName,
                                macAddress = result.device.address,
                                productNumber = productNumber.toString(),
                                device = result.device,
                                serviceDataOptions = gsd.serviceDataOptions,
                                modelType = modelType,
                                passkey = gsd.passkey,
                                antId = gsd.antId,
                                unitId = serial,
                                rssi = result.rssi
                            )
                        }
                    }
                }
            }
        }
        }

        // sorts by descending rssi, devices without an rssi come first
        object RssiComparator: Comparator<DiscoveredDevice2> {
            /**
             * With rssi -40 and -70, rssi2.compareTo(rssi1) is negative, so the -40 device sorts
             * first; two null values are equal through the first branch.
             */
            override fun compare(cs1: DiscoveredDevice2, cs2: DiscoveredDevice2): Int{
                val rssi1: Int? = cs1.rssi
                val rssi2: Int? = cs2.rssi
                return when {
                    rssi1 == rssi2 -> 0
                    // Reached only when rssi2 is non-null, so a device without rssi sorts before
                    // any with one.
                    rssi1 == null -> -1
                    rssi2 == null -> 1
                    else -> rssi2.compareTo(rssi1)
                }
            }
        }

        /**
         * Exposes the comparator object under a Comparator type, for use with calls such as
         * sortedWith.
         */
        val RSSI_COMPARATOR: Comparator<DiscoveredDevice2> = RssiComparator
    }

}
