/*
 * Reads a passkey, an options value and a 24-bit ID from BLE advertisement service data, and
 * carries them between processes as a Parcelable. parse checks UUID A first: a non-empty payload
 * becomes the passkey as UTF-8 text with options 3, and an empty one gives options 2 with no
 * passkey. Otherwise it takes the payload under UUID B, or under UUID C when C's first byte is 0,
 * and walks tag-prefixed fields. It returns null when neither payload applies or parsing throws.
 */
package device.discovery.scan

import android.bluetooth.le.ScanRecord
import android.os.Parcel
import android.os.ParcelUuid
import android.os.Parcelable
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.charset.StandardCharsets
import java.util.Locale

internal class GenericServiceData(
    val passkey: String?,
    val serviceDataOptions: Int,
    val antId: Long
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Fields are written as string, int, long, the order createFromParcel reads them back in.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(passkey)
        parcel.writeInt(serviceDataOptions)
        parcel.writeLong(antId)
    }

    internal class GenericServiceDataCreator : Parcelable.Creator<GenericServiceData> {
        override fun createFromParcel(input: Parcel): GenericServiceData {
            return GenericServiceData(
                input.readString(),
                input.readInt(),
                input.readLong()
            )
        }

        override fun newArray(size: Int): Array<GenericServiceData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GenericServiceData> = GenericServiceDataCreator()
        val SERVICE_UUID_A: ParcelUuid =
            ParcelUuid.fromString("00002401-0000-1000-8000-00805F9B34FB")
        val SERVICE_UUID_B: ParcelUuid =
            ParcelUuid.fromString("00003E10-0000-1000-8000-00805F9B34FB")
        val SERVICE_UUID_C: ParcelUuid =
            ParcelUuid.fromString("0000FE1F-0000-1000-8000-00805F9B34FB")

        fun parse(scanRecord: ScanRecord): GenericServiceData? {
            var passkey: String? = null
            // The value 3 is kept only when the payload under A is non-empty.
            var serviceOptions = 3
            var antId: Long = 0
            // Any payload under A, even an empty one, returns here, and B and C are never read.
            scanRecord.serviceData?.get(SERVICE_UUID_A)?.let {
                if (it.size > 0) {
                    passkey = String(it, StandardCharsets.UTF_8)
                } else {
                    serviceOptions = 2
                }
                return GenericServiceData(passkey, serviceOptions, antId)
            }
            val data = scanRecord.serviceData?.get(SERVICE_UUID_B)
                ?: scanRecord.serviceData?.get(SERVICE_UUID_C)?.takeIf { it.isNotEmpty() && it[0].toInt() == 0 }
            if (data != null) {
                try {
                    // Reset to 0 so that data without a tag-0 field reports 0 rather than 3.
                    serviceOptions = 0
                    var pos = 0
                    // Each field starts with a tag byte; an unknown tag ends parsing
                    while (pos < data.size) {
                        when (data[pos].toInt()) {
                            0 -> {
                                pos += 1
                                serviceOptions =
                                    ByteBuffer.wrap(data, pos, 2).order(ByteOrder.LITTLE_ENDIAN).short.toInt()
                                pos += 2
                            }
                            1 -> {
                                pos += 1
                                // Decimal padded to four digits: bytes 0x2A 0x00 give 42, which
                                // becomes "0042".
                                passkey = String.format(
                                    Locale.US, "%04d",
                                    ByteBuffer.wrap(data, pos, 2).order(ByteOrder.LITTLE_ENDIAN).short
                                )
                                pos += 2
                            }
                            2 -> {
                                pos += 1
                                // Hex padded to four digits: bytes 0x2A 0x00 become "002A".
                                passkey = String.format(
                                    "%04X",
                                    ByteBuffer.wrap(data, pos, 2).order(ByteOrder.LITTLE_ENDIAN).short
                                )
                                pos += 2
                            }
                            // Tag 3 skips the tag byte and the five bytes after it without reading
                            // them.
                            3 -> pos += 6
                            4 -> {
                                // 24-bit little-endian value
                                if (data.size >= pos + 3) {
                                    antId =
                                        ((data[pos + 1].toLong() and 255L) or ((255L and data[pos + 2].toLong()) shl 8) or ((255L and data[
                                            pos + 3
                                        ].toLong()) shl 16))
                                }
                                // The tag and three value bytes are skipped even when the value
                                // was not read.
                                pos += 4
                            }
                            else -> pos += data.size
                        }
                    }
                    return GenericServiceData(passkey, serviceOptions, antId)
                } catch (e: Exception) {
                    // A two-byte field cut off at the end makes ByteBuffer.wrap throw; the error
                    // is logged here and parse returns null.
                    org.slf4j.LoggerFactory.getLogger("DISC#AcmeGenericServiceData").error("Failed to parse generic service data", e)
                }
            }
            return null
        }
    }
}
