package app.transport

import app.rensalia.device.ResponseStatus
import app.status.ResponseFlags
import com.garmin.gfdi.ResponseStatusException
import java.io.IOException

/**
 * Sends requests to the device and responses to its messages.
 */
interface Transport {
    fun currentState(): ResponseFlags

    fun close()

    /**
     * Sends the request and suspends until its response arrives; returns the response payload.
     */
    @Throws(IOException::class, ResponseStatusException::class)
    suspend fun sendRequest(task: SendMessageTask): ByteArray

    fun send(session: ResponseFlags, messageType: Int, status: ResponseStatus, payload: ByteArray)
}
