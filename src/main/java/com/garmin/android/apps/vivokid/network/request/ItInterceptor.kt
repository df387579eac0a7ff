package com.garmin.android.apps.vivokid.network.request

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Tells the IT services which platform the request comes from.
 */
class ItInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
            .newBuilder()
            .header("Device-Platform", "Android")
            .build()

        return chain.proceed(request)
    }
}
