package app.concurrent.interop

import app.util2.FutureUtil
import com.google.common.util.concurrent.FluentFuture
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

/**
 * Provides suspend-based interop for [ListenableFuture].
 *
 * @see [Deferred]
 * @see [ListenableFuture]
 * @see [SettableFuture]
 */
class CoroutineInterop {
    companion object : CoroutineScope {
        /**
         * Supervisor job, so one watcher failing does not cancel the other watchers started from
         * this scope.
         */
        private val supervisorJob = SupervisorJob()
        override val coroutineContext: CoroutineContext
            get() = Dispatchers.Default + supervisorJob

        fun <T> futureToAsync(future: ListenableFuture<T>, job: Job?): Deferred<T> {
            // As a child of job (through a supervisor, so a failed future reaches only await and
            // does not cancel job), cancelling job cancels the deferred, and the watcher below
            // passes that on to the future.
            val parent = job?.let { SupervisorJob(it) }
            val deferred = CompletableDeferred<T>(parent)
            deferred.invokeOnCompletion { parent?.complete() }
            launch {
                coroutineScope {
                    try {
                        deferred.await()
                    } catch (t: Throwable) {
                        // Only cancellation reaches the future; a failure copied from the future
                        // itself is ignored here.
                        if (t is CancellationException)
                            FutureUtil.cancelFuture(future)
                    }
                }
            }
            FluentFuture.from(future).addCallback(object : FutureCallback<T> {
                override fun onSuccess(result: T?) {
                    deferred.complete(result as T)
                }

                override fun onFailure(t: Throwable?) {
                    // A null failure still completes the deferred, so callers awaiting it never
                    // hang.
                    deferred.completeExceptionally(t ?: Exception("Converted future failed."))
                }
            }, MoreExecutors.directExecutor())

            return deferred
        }
    }
}
