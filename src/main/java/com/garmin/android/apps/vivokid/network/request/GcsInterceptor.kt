/*
 * Adds an Android platform header to each outgoing request and throws NotFamilyMemberException on
 * a 401 reply instead of returning that reply to the caller.
 */
package com.garmin.android.apps.vivokid.network.request

import com.garmin.android.apps.vivokid.util.exceptions.NotFamilyMemberException
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class GcsInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
            .newBuilder()
            .addHeader("Device-Platform", "Android")
            .build()

        val rsp = chain.proceed(request)
        // The 401 response is handed to the exception and is not closed here.
        if (rsp.code == 401) {
            throw NotFamilyMemberException(rsp)
        }
        return rsp
    }
}
