/*
 * Matches responses to requests by transaction id rather than message id. currentState hands out
 * ids that cycle 0 to 31, and the caller puts one in each task. sendRequest registers the task
 * under its transaction id for the length of its write, and send routes an incoming response to
 * that task's complete. close empties the map and cancels the jobs of the running writes. A
 * response with no registered task is logged at debug level.
 */
package app.transport

import android.text.TextUtils
import app.rensalia.device.ResponseStatus
import app.status.ResponseFlags
import kotlinx.coroutines.cancel

class TransactionIdOutgoingStrategy : Transport {
    // Logger name: GFDI#<class>@<hash>, optionally followed by a tag and an id
    private val logger: org.slf4j.Logger = run {
        val tag: String? = null
        val id = -1L
        val builder = StringBuilder("GFDI#")
        builder.append("TxnIdOutgoingStrategy")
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

    private var nextTransactionId = 0

    override fun currentState() = synchronized(this) {
        ResponseFlags(nextTransactionId).also {
            // After 31 the counter wraps to 0, so the sequence runs 30, 31, 0, 1 under the
            // instance lock.
            nextTransactionId = if (nextTransactionId == 31) 0 else nextTransactionId + 1
        }
    }


    private val inFlight = mutableMapOf<ResponseFlags, SendMessageTask>()

    override fun close() {
        val toCancel: List<SendMessageTask>
        synchronized(inFlight) {
            // cancel and remove all in-flight tasks
            toCancel = inFlight.values.toList()
            inFlight.clear()
        }

        // Jobs are cancelled after the lock is released. A task whose write has not yet set
        // currentJob has nothing to cancel.
        for (task in toCancel) {
            val job = task.currentJob.get()
            job?.cancel("SendMessageTask canceled")
        }
    }

    override suspend fun sendRequest(task: SendMessageTask): ByteArray {
        // A task built with ResponseFlags(null) is refused here with IllegalStateException.
        checkNotNull(task.transactionId.value) { "Transaction ID must have a value" }
        synchronized(inFlight) {
            inFlight[task.transactionId] = task
        }
        try {
            return task.write()
        } finally {
            // Only remove the entry while it still belongs to this task.
            synchronized(inFlight) {
                // Once ids wrap, a newer task may have replaced this entry under the same id.
                // Removing only its own entry keeps the newer task reachable.
                if (inFlight[task.transactionId] == task) {
                    inFlight.remove(task.transactionId)
                }
            }
        }
    }


    override fun send(transactionId: ResponseFlags, messageId: Int, status: ResponseStatus, payload: ByteArray) {
        val inFlight = synchronized(inFlight) { inFlight[transactionId] }
        if (inFlight != null) {
            inFlight.complete(status, payload)
        } else {
            logger.debug("Ignoring response $messageId:$transactionId")
        }
    }


}
