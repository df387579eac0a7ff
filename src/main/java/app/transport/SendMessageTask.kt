/*
 * Sends one request through a MessageWriter and suspends until a matching response arrives,
 * allowing a limited number of attempts, each with a timeout. write loops: each pass takes one
 * count from retriesLeft, sends the payload and waits up to timeoutMillis on a
 * CompletableDeferred. complete, called by a transport when a response arrives, resolves that
 * deferred. An ACK payload ends the loop. An exception fails the write, and null starts another
 * attempt. currentJob holds the coroutine running write, so a transport can cancel it.
 */
package app.transport

import android.text.TextUtils
import app.rensalia.device.ResponseStatus
import app.rensalia.device.RetryPolicy
import app.status.MessageTypeNames
import app.status.MessageWriter
import app.status.ResponseFlags
import app.sync3.SyncEvent2
import com.garmin.gfdi.ResponseStatusException
import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeout

class SendMessageTask(
    val writer: MessageWriter,
    val transactionId: ResponseFlags,
    val messageId: Int,
    val payload: ByteArray,
    val config: RetryPolicy
) {
    // Logger name: GFDI#<class>@<hash>, optionally followed by a tag and an id
    private val logger: org.slf4j.Logger = run {
        val tag: String? = null
        val id = -1L
        val builder = StringBuilder("GFDI#")
        builder.append("SendMessageTask")
        builder.append("@")
        builder.append(java.lang.Long.toHexString(hashCode().toLong()))
        if (!TextUtils.isEmpty(tag) || id > -1) {
            val separator = if (!TextUtils.isEmpty(tag) && id > -1) "/" else ""
            builder.append(" [")
            if (!TextUtils.isEmpty(tag)) {
                builder.append(tag)
            }
            builder.append(separator)
            if (id > -1) {
                builder.append(id)
            }
            builder.append("]")
        }
        org.slf4j.LoggerFactory.getLogger(builder.toString())
    }

    val currentJob = AtomicReference<Job?>()

    /**
     * Total attempts are retries + 1. With retries = 2 the count goes 3, 2, 1, so there are three
     * sends, and the check that reads 0 throws IOException.
     */
    private val retriesLeft = AtomicInteger(config.retries + 1)
    private val pendingResponse = AtomicReference<CompletableDeferred<ByteArray?>?>()

    suspend fun write(): ByteArray = coroutineScope currentScope@{
        // Also used as the parent of each deferred, so cancelling this job cancels a pending wait.
        currentJob.set(this.coroutineContext[Job])

        var msg = MessageTypeNames.INSTANCE.describe(messageId)
        // For this message type the first payload byte names the event
        if (messageId == 5030) {
            try {
                // If the payload is empty or its first byte is outside the SyncEvent2 range, the
                // exception is swallowed and msg keeps only the type name.
                msg += (" " + SyncEvent2.values()[payload[0].toInt()])
            } catch (ignore: Exception) {}
        }

        var pendingResponse: CompletableDeferred<ByteArray?>? = null

        while (true) {
            if (retriesLeft.getAndDecrement() <= 0) {
                val message = "Exhausted attempts trying to send $msg"
                logger.warn(message)
                throw IOException(message)
            }

            logger.debug("Queuing $msg (retry countdown: $retriesLeft)")
            // A deferred still active after a timeout is reused, so a late response to an earlier
            // send can still finish the wait. A new one is made only when complete has already
            // taken and resolved the previous one.
            val p = pendingResponse?.takeIf { it.isActive } ?: CompletableDeferred<ByteArray?>(currentJob.get()).also {
                pendingResponse = it
                this@SendMessageTask.pendingResponse.set(it)
            }
            writer.sendRequest(transactionId, messageId, payload)
            try {
                // A timeout cancels only this await. It is caught, and the loop sends again. A
                // null result means complete chose to retry.
                val result = withTimeout(config.timeoutMillis) {
                    p.await()
                }
                if (result != null) {
                    return@currentScope result
                }
            } catch (ignore: TimeoutCancellationException) {
            }
        }
        @Suppress("UNREACHABLE_CODE")
        throw IllegalStateException("unreachable: the loop above only ends by returning or throwing")
    }

    fun complete(status: ResponseStatus, payload: ByteArray) {
        // getAndSet(null) lets only one response resolve each deferred. Extra responses are logged
        // and dropped.
        val p = pendingResponse.getAndSet(null)
        if (p == null) {
            logger.warn("Received a response while not ready.")
            return
        }
        if (status == ResponseStatus.ACK) {
            p.complete(payload)
            return
        }

        // If there is no acknowledgement, terminate with a failure if we're on the last attempt,
        // or on any failures we aren't prepared to tolerate
        if (retriesLeft.get() == 0 ||
            status == ResponseStatus.NAK ||
            status == ResponseStatus.UNKNOWN_OR_NOT_SUPPORTED) {
            p.completeExceptionally(ResponseStatusException(status, payload))
            return
        }

        // alternative is to complete the pending with null, so that the while loop in write() retries.
        p.complete(null)
    }

}
