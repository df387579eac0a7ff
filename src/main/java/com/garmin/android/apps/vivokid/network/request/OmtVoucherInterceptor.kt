package com.garmin.android.apps.vivokid.network.request

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Adds the unit id of the kid's device to every voucher request, so the voucher service checks the
 * code against that device.
 */
class OmtVoucherInterceptor(private val unitId: String) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
            .newBuilder()
            .header("Garmin-Device-Unit-Id", unitId)
            .build()

        return chain.proceed(request)
    }
}
