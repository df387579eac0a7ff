/*
 * Serialises each GraphicRecord into 6 bytes: usage type, a 2-byte value, then a 3-byte file name
 * from AsciiUtil.parseAsciiInt. GraphicQueryResponse reads the name first, so the two layouts
 * differ in field order.
 */
package app.firmware.message

import app.util.writeUInt16Le
import app.util2.AsciiUtil
import com.garmin.android.apps.vivokid.sync.messaging.GraphicRecord

class GraphicUpdateMessage(graphics: List<GraphicRecord>) : SyncMessage {
    override val messageId: Int = 5064
    override val payload: ByteArray = ByteArray(graphics.size * 6)

    init {
        var offset = 0
        for (graphic in graphics) {
            payload[offset] = graphic.usageType.value.toByte()
            offset = offset.inc()
            payload.writeUInt16Le(offset = offset, value = graphic.value)
            offset += 2
            val fileNameInt = AsciiUtil.parseAsciiInt(graphic.fileName)
            // Only the low 24 bits of the parsed name are kept, written low byte first; higher
            // bits are lost.
            payload[offset] = fileNameInt.toByte()
            payload[offset + 1] = (fileNameInt shr 8).toByte()
            payload[offset + 2] = (fileNameInt shr 16).toByte()
            offset += 3
        }
    }
}
