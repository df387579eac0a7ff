package core.network.retrofit.coroutines.util

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import retrofit2.Response

/**
 * Waits for the call and hands back its full Response, whatever the status code, as a completed
 * Deferred. A call that gets no response at all (network failure, cancellation) throws here.
 */
suspend fun <T> awaitResponse(call: Deferred<Response<T>>): Deferred<Response<T>> =
    CompletableDeferred(call.await())
