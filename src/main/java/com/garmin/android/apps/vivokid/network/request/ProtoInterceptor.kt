package com.garmin.android.apps.vivokid.network.request

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Marks every request of a protobuf service as sending and accepting protobuf messages.
 */
class ProtoInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
            .newBuilder()
            .header("Content-Type", "application/x-protobuf")
            .header("Accept", "application/x-protobuf")
            .build()

        return chain.proceed(request)
    }
}
