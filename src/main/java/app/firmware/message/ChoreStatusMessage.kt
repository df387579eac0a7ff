/*
 * Builds a fixed 8-byte sync payload at construction: total chores at offset 0, completed chores
 * at offset 2, and the device time value at offset 4.
 */
package app.firmware.message

import app.rensalia.util.DateTimeUtil
import app.util.writeUInt16Le
import app.util.writeUInt32Le

class ChoreStatusMessage(totalChores: Int, completedChores: Int) : SyncMessage {
    override val messageId: Int = 5061
    override val payload: ByteArray = ByteArray(8)

    init {
        payload.writeUInt16Le(offset = 0, value = totalChores)
        payload.writeUInt16Le(offset = 2, value = completedChores)
        payload.writeUInt32Le(offset = 4, value = DateTimeUtil.currentDeviceTime().toLong())
    }
}
