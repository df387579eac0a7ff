/*
 * Holds a byte array in mPayload, with no behaviour of its own.
 */
package app.firmware.message

class RawPayloadMessage(val mPayload : ByteArray)
