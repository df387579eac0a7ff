/*
 * Adds an x-http-method-override header that carries the given method name to every request, while
 * the request's own HTTP method stays as built.
 */
package com.garmin.android.apps.vivokid.network.request

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class MethodOverrideInterceptor(val method: String) : Interceptor {

    companion object {
        /**
         * JvmStatic lets Java code read METHOD_DELETE as a static getter.
         */
        @JvmStatic
        val METHOD_DELETE = "DELETE"
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val newRequest = chain.request()
            .newBuilder()
            .addHeader("x-http-method-override", method)
            .build()

        return chain.proceed(newRequest)
    }
}
