package app.util2

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import retrofit2.HttpException
import retrofit2.Response

/**
 * Because coroutineScope waits for its child, the returned Deferred is already complete when this
 * returns, and a non-2xx response makes validate itself throw HttpException.
 */
suspend fun <T> validate(request: Deferred<Response<T>>): Deferred<Response<T>> = coroutineScope {
    async {
        val response = request.await()
        if (!response.isSuccessful) {
            throw HttpException(response)
        }
        response
    }
}
