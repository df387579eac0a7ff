package app.concurrent.interop

import com.google.common.util.concurrent.SettableFuture
import kotlinx.coroutines.Deferred

// Runs the block, awaits the deferred it returns and completes the future with the
// result, or with the failure if the block, the await or setting the result throws.
class AsyncToFutureJob(private val block: () -> Deferred<Any?>,
                       private val future: SettableFuture<Any?>) {
    suspend fun execute() {
        try {
            val result = block.invoke().await()
            future.set(result)
        } catch (throwable: Throwable) {
            future.setException(throwable)
        }
    }
}
