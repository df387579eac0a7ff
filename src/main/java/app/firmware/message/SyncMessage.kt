/*
 * A message for the device: its numeric id and payload bytes.
 */
package app.firmware.message

interface SyncMessage {
    val messageId: Int
    val payload: ByteArray
}
