package app.transport

import app.rensalia.device.Responder
import app.rensalia.device.ResponseStatus
import app.status.ResponseFlags

/**
 * Answers one incoming message over its transport: the response carries the message's session
 * flags and type.
 */
class MessengerResponder(
    private val transport: Transport,
    private val session: ResponseFlags,
    private val messageType: Int
) : Responder {

    override fun respond(status: ResponseStatus, payload: ByteArray) {
        transport.send(session, messageType, status, payload)
    }

    /** Responds with the status and no payload. */
    fun respond(status: ResponseStatus) = respond(status, ByteArray(0))

    /** Responds with the status and payload. */
    fun send(status: ResponseStatus, payload: ByteArray) = respond(status, payload)
}
