package app.rensalia.device

import com.garmin.gfdi.ResponseStatusException
import java.io.IOException

/**
 * Sends requests to the device and lets handlers register for incoming message types.
 * sendRequest suspends until the device's response payload arrives.
 */
interface Messenger2 {

    fun getMaxPacketSize(): Int

    fun registerHandler(type: Int, handler: MessageHandler)

    @Throws(IOException::class, ResponseStatusException::class)
    suspend fun sendRequest(type: Int, message: ByteArray): ByteArray
}
