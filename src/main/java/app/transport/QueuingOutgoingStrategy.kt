/*
 * Sends requests through one OperationQueue per message id and routes each response to the task by
 * message id alone. sendRequest gets or creates the queue for the task's messageId and runs the
 * task's write inside it, with the task listed in inFlight only while write runs. send looks up
 * that task and passes it the status and payload through complete. currentState returns
 * ResponseFlags(null), so requests sent this way carry no transaction id value.
 */
package app.transport

import android.text.TextUtils
import app.rensalia.device.ResponseStatus
import app.rensalia.util.OperationQueue
import app.status.ResponseFlags

class QueuingOutgoingStrategy : Transport {
    private val pending = mutableMapOf<Int, OperationQueue>()
    private val inFlight = mutableMapOf<Int, SendMessageTask>()

    // Logger name: GFDI#<class>@<hash>, optionally followed by a tag and an id
    private val logger: org.slf4j.Logger = run {
        val tag: String? = null
        val id = -1L
        val builder = StringBuilder("GFDI#")
        builder.append("QueuingOutgoingStrategy")
        builder.append("@")
        builder.append(java.lang.Long.toHexString(hashCode().toLong()))
        // With tag null and id -1 this check is false, so the name ends right after the hex hash.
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

    override fun currentState() = ResponseFlags(null)

    override fun close() {
        val toClose: List<OperationQueue>
        synchronized(pending) {
            // The queues are copied and the map cleared while holding the lock, then closed after
            // it is released.
            toClose = pending.values.toList()
            pending.clear()
        }
        for (op in toClose) op.close()
    }

    override suspend fun sendRequest(task: SendMessageTask): ByteArray {
        val currentLock = synchronized(pending) {
            pending.getOrPut(task.messageId) { OperationQueue() }
        }

        return currentLock.queue(0) {
            synchronized(inFlight) {
                // The task is registered before write sends anything, so a response arriving
                // during the write can find it. The finally block removes it whether write returns
                // or throws.
                inFlight[task.messageId] = task
            }
            try {
                task.write()
            } finally {
                synchronized(inFlight) {
                    inFlight.remove(task.messageId)
                }
            }
        }
    }

    override fun send(transactionId: ResponseFlags, messageId: Int, status: ResponseStatus, payload: ByteArray) {
        // This local shadows the inFlight field. A response for a message id with no running write
        // is only logged.
        val inFlight = synchronized(inFlight) { inFlight[messageId] }
        if (inFlight != null) {
            inFlight.complete(status, payload)
        } else {
            logger.error("No one is listening for response of type $messageId")
        }
    }

}
