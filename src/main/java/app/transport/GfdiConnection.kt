package app.transport

import app.rensalia.auth.FrameEncoder
import app.rensalia.auth.GarminAuthMessageDecryptor
import app.rensalia.device.MessageHandler
import app.rensalia.device.ResponseStatus
import app.rensalia.device.RetryPolicy
import app.status.MessageReader
import app.status.MessageWriter
import app.status.ResponseFlags
import app.status.TransferError
import app.status.TransferListener
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

/**
 * The GFDI link to one device over a reader and a writer of framed messages. Incoming requests go
 * to the handler registered for their message type, with a [MessengerResponder] for the answer;
 * incoming responses complete the request waiting for them. Outgoing requests are retried as
 * [retryPolicy] says.
 */
class GfdiConnection(
    private val messageReader: MessageReader,
    private val messageWriter: MessageWriter,
    private val retryPolicy: RetryPolicy,
    logTag: String
) : DeviceCallback, Transport, TransferListener {

    private val logger = org.slf4j.LoggerFactory.getLogger("GFDI#GfdiConnection [$logTag]")
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + CoroutineName("GfdiConnection"))
    private val handlers = ConcurrentHashMap<Int, MessageHandler>()

    /** Requests go out one per message type until the device supports transaction ids. */
    @Volatile
    private var outgoing: Transport = QueuingOutgoingStrategy()

    /** The largest message the device accepts, as its device information reports it. */
    @Volatile
    private var maxPacketSize = DEFAULT_MAX_PACKET_SIZE

    @Volatile
    private var statusListener: ((Int) -> Unit)? = null

    /** Starts reading messages from the device. */
    fun start() {
        messageReader.open(this)
    }

    /** The listener is told the type of every message the device sends; null removes it. */
    fun setStatusListener(listener: ((Int) -> Unit)?) {
        statusListener = listener
    }

    /**
     * Encrypts everything sent from now on with the session key and this host's vector, and
     * decrypts everything received with the session key and the device's vector.
     */
    fun setKeys(sessionKey: ByteArray, deviceIv: ByteArray, hostIv: ByteArray) {
        messageReader.setDecryptor(GarminAuthMessageDecryptor(sessionKey, deviceIv))
        messageWriter.setEncryptor(FrameEncoder(sessionKey, hostIv))
    }

    override fun getMaxPacketSize(): Int = maxPacketSize

    override fun registerHandler(type: Int, handler: MessageHandler) {
        handlers[type] = handler
    }

    override suspend fun sendRequest(type: Int, message: ByteArray): ByteArray =
        sendRequest(SendMessageTask(messageWriter, currentState(), type, message, retryPolicy))

    /** The device reported the largest message it accepts. */
    override fun setMaxPacketSize(maxPacketSize: Int) {
        this.maxPacketSize = maxPacketSize
    }

    /** The device supports transaction ids: later requests are matched to responses by id. */
    override fun enableTransactionIds() {
        outgoing = TransactionIdOutgoingStrategy()
    }

    override fun currentState(): ResponseFlags = outgoing.currentState()

    override suspend fun sendRequest(task: SendMessageTask): ByteArray = outgoing.sendRequest(task)

    /** Sends the answer to a message of the device. */
    override fun send(session: ResponseFlags, messageType: Int, status: ResponseStatus, payload: ByteArray) {
        scope.launch {
            try {
                messageWriter.sendResponse(session, messageType, status, payload)
            } catch (e: Exception) {
                logger.warn("Failed to respond to message $messageType", e)
            }
        }
    }

    override fun close() {
        messageReader.close()
        outgoing.close()
        scope.cancel("GfdiConnection closed")
    }

    override fun onError(error: TransferError) {
        logger.warn("Dropped an incoming message: $error")
    }

    override fun onData(session: ResponseFlags, resultCode: Int, payload: ByteArray) {
        statusListener?.invoke(resultCode)
        val responder = MessengerResponder(this, session, resultCode)
        val handler = handlers[resultCode]
        if (handler == null) {
            logger.warn("No handler for message $resultCode")
            responder.respond(ResponseStatus.UNKNOWN_OR_NOT_SUPPORTED)
            return
        }
        try {
            handler.handleMessage(resultCode, payload, responder)
        } catch (e: Exception) {
            logger.error("Handler of message $resultCode failed", e)
        }
    }

    override fun onMessage(session: ResponseFlags, messageType: Int, status: ResponseStatus, payload: ByteArray) {
        outgoing.send(session, messageType, status, payload)
    }

    override fun onClosed() {
        logger.info("Connection closed")
        outgoing.close()
    }

    companion object {
        /** Message size used until the device reports its own. */
        const val DEFAULT_MAX_PACKET_SIZE = 256
    }
}
