package com.garmin.android.apps.vivokid.network.request

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Marks every request of a JSON service as sending and accepting JSON.
 */
class JsonInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
            .newBuilder()
            .header("Content-Type", "application/json")
            .header("Accept", "application/json")
            .build()

        return chain.proceed(request)
    }
}
