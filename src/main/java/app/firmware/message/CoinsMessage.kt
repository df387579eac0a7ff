/*
 * Packs the coin value at offset 0 and the device time value at offset 4 into an 8-byte payload
 * when constructed.
 */
package app.firmware.message

import app.rensalia.util.DateTimeUtil
import app.util.writeUInt32Le

class CoinsMessage(coinValue: Int) : SyncMessage {
    override val messageId: Int = 5060
    override val payload: ByteArray = ByteArray(8)

    init {
        payload.writeUInt32Le(offset = 0, value = coinValue.toLong())
        payload.writeUInt32Le(offset = 4, value = DateTimeUtil.currentDeviceTime().toLong())
    }
}
