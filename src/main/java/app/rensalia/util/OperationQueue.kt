/*
 * Runs suspend blocks one at a time and admits waiting callers in priority order. Under the lock,
 * a caller becomes current and proceeds at once if nothing is running; otherwise it waits in the
 * priority heap. When the current operation finishes, it hands over to the next one. Blocks run in
 * the shared SupervisorJob, so close cancels both running and waiting work.
 */
package app.rensalia.util

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import java.util.PriorityQueue

internal class OperationQueue {
    private val job = SupervisorJob()

    fun close() {
        synchronized(pending) { pending.clear() }
        job.cancel(CancellationException("OperationQueue closed", null))
    }

    suspend fun <T> queue(priority: Int, block: suspend () -> T): T {
        // Making the deferred a child of job means close also cancels operations that are still
        // suspended in await.
        val op = QueuedOperation(priority, job)

        synchronized(pending) {
            if (current == null) {
                current = op
                op.complete(Unit)
            } else {
                pending.add(op)
            }
        }

        return try {
            return coroutineScope {
                // Wait for this operation's turn, then run it in the queue's job
                op.await()
                withContext(job) {
                    block()
                }
            }
        } finally {
            var next: QueuedOperation? = null
            synchronized(pending) {
                // Only the current operation hands over; one cancelled while still waiting just
                // removes itself from the heap.
                if (current == op) {
                    next = pending.poll()
                    current = next
                } else {
                    pending.remove(op)
                }
            }
            next?.complete(Unit)
        }
    }

    private class QueuedOperation(
        private val priority: Int,
        parent: Job
    ) : CompletableDeferred<Unit> by CompletableDeferred(parent), Comparable<QueuedOperation> {
        private val enqueuedAt = System.currentTimeMillis()

        // Higher priority first; among equal priorities, the earlier one first
        override fun compareTo(other: QueuedOperation): Int =
            if (priority == other.priority) {
                // Ties never return 0: with equal priorities and equal times, such as both at 1000
                // ms, the receiver sorts after the other.
                if (enqueuedAt >= other.enqueuedAt) 1 else -1
            } else if (priority <= other.priority) 1 else -1
    }

    private var current: QueuedOperation? = null
    private val pending: PriorityQueue<QueuedOperation> = PriorityQueue()
}
