/*
 * Builds a 6-byte payload at construction, with the device time value first at offset 0 and the
 * level after it at offset 4.
 */
package app.firmware.message

import app.rensalia.util.DateTimeUtil
import app.util.writeUInt16Le
import app.util.writeUInt32Le

class DeviceLevelMessage(level: Short) : SyncMessage {
    override val messageId: Int = 5066
    override val payload: ByteArray = ByteArray(6)

    init {
        payload.writeUInt32Le(offset = 0, value = DateTimeUtil.currentDeviceTime().toLong())
        payload.writeUInt16Le(offset = 4, value = level.toInt())
    }
}
