package com.garmin.android.apps.vivokid.network

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

import retrofit2.Call
import retrofit2.Callback
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Retrofit adapter factory for interface methods that return Deferred. Every Deferred it creates
 * is a child of parentJob, so cancelling that job cancels all pending calls.
 */
class ScopedCoroutineCallAdapterFactory(private val parentJob: Job) : CallAdapter.Factory() {

    /**
     * Adapter that wraps the {@code T} type from the call inside a {@link Deferred} object
     * by way of a {@link CompletableDeferred}. Cancellation events are bound to the parent job.
     *
     * @param <T> Result type of the call.
     */
    private class BodyCallAdapter<T>(
        private val responseType: Type,
        private val job: Job
    ) : CallAdapter<T, Deferred<T>> {
        override fun responseType() = responseType
        override fun adapt(call: Call<T>): Deferred<T> {
            val deferred = CompletableDeferred<T>(job)
            // Cancelling the Deferred, either directly or through the parent job, cancels the HTTP
            // call. Normal or exceptional completion leaves the finished call alone.
            deferred.invokeOnCompletion {
                if (deferred.isCancelled) {
                    call.cancel()
                }
            }
            call.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    // A non-2xx response fails the Deferred with HttpException instead of yielding
                    // a body.
                    if (response.isSuccessful) {
                        deferred.complete(response.body() as T)
                    } else {
                        deferred.completeExceptionally(HttpException(response))
                    }
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    deferred.completeExceptionally(t)
                }
            })
            return deferred
        }
    }

    /**
     * Adapter that wraps the {@code T} type from the call inside a {@link Deferred<Response<T>>} object
     * by way of a {@link CompletableDeferred}. Cancellation events are bound to the parent job.
     *
     * @param <T> Result type of the call.
     */
    private class ResponseCallAdapter<T : Any>(
        private val responseType: Type,
        private val job: Job
    ) : CallAdapter<T, Deferred<Response<T>>> {
        override fun responseType() = responseType
        override fun adapt(call: Call<T>): Deferred<Response<T>> {
            val deferred = CompletableDeferred<Response<T>>(job)
            deferred.invokeOnCompletion {
                if (deferred.isCancelled) {
                    call.cancel()
                }
            }
            call.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    // Any status, including non-2xx, completes normally here. Only onFailure fails
                    // the Deferred.
                    deferred.complete(response)
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    deferred.completeExceptionally(t)
                }
            })
            return deferred
        }
    }

    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // Returning null tells Retrofit to try the next factory for return types that are not
        // Deferred.
        if (Deferred::class.java != getRawType(returnType)) {
            return null
        }

        // See what type the Deferred contains
        if (returnType !is ParameterizedType) {
            throw IllegalStateException(
                "Deferred return type must be parameterized as Deferred<Foo> or Deferred<out Foo>"
            )
        }
        // The upper bound turns Deferred<out Foo> into Foo.
        val responseType = getParameterUpperBound(0, returnType)

        // check if this has the extra Response call adapter
        return if (getRawType(responseType) == Response::class.java) {
            if (responseType !is ParameterizedType) {
                throw IllegalStateException(
                    "Response must be parameterized as Response<Foo> or Response<out Foo>"
                )
            }

            // return the Response type
            val responseType = getParameterUpperBound(0, responseType)
            // The adapter's responseType is the body type Foo, so the converter parses Foo while
            // the caller receives the whole Response<Foo>.
            ResponseCallAdapter<Any>(responseType, parentJob)
        } else {
            // otherwise, just wrap the response in a Deferred
            BodyCallAdapter<Any>(responseType, parentJob)
        }
    }
}
