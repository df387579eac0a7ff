/*
 * Wraps a byte array as mPayload and adds no other behaviour.
 */
package app.firmware.message

class PayloadHolder(val mPayload : ByteArray)
