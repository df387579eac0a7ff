/*
 * Decodes a payload of fixed 6-byte records into GraphicRecord objects, entirely in the
 * constructor, and exposes the result through graphics.
 */
package app.firmware.message

import app.util2.AsciiUtil
import app.util2.Logger2
import com.garmin.android.apps.vivokid.sync.messaging.GraphicRecord
import java.util.ArrayList

class GraphicQueryResponse(payload: ByteArray) {
    val graphics: List<GraphicRecord>

    init {
        // A length not divisible by 6 is only logged; parsing continues, and the loop bound drops
        // any trailing partial record.
        if (payload.size.rem(6) != 0) {
            Logger2.warn("GraphicQueryRespMessage", "Invalid graphic query response")
        }

        // Each record: 3-byte file name, 1-byte usage type, 2-byte little-endian value
        val records = ArrayList<GraphicRecord>()
        var offset = 0
        val end = offset + payload.size
        while (offset + 6 <= end) {
            val fileNameBytes = ByteArray(3)
            java.lang.System.arraycopy(payload, offset, fileNameBytes, 0, 3)
            offset += 3
            // An out-of-range usage byte, including a negative one from a byte of 0x80 or more,
            // yields null, so only that record is skipped.
            val usageType = GraphicRecord.UsageType.values().getOrNull(
                payload[offset].toInt()
            )
            offset = offset.inc()
            // Low byte comes first, so bytes 0x34, 0x12 give 0x1234; the masks stop negative bytes
            // from sign-extending.
            val value = (payload[offset + 0].toInt() and 0xff) or ((payload[offset + 1].toInt() shl 8) and (0xff shl 8))
            offset += 2
            if (usageType != null) {
                records.add(
                    GraphicRecord(
                        usageType,
                        value,
                        AsciiUtil.asciiIntToString(fileNameBytes)
                    )
                )
            }
        }
        graphics = records
    }
}
