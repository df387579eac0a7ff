package com.garmin.android.apps.vivokid.network.request

import app.util2.AppInfo
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Names the client on every OMT request: client name, version (without any "-suffix") and
 * platform.
 */
class OmtInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val version = AppInfo.getAppVersion().substringBefore("-")
        val request = chain.request()
            .newBuilder()
            .header("Garmin-Client-Name", "VivofitJr")
            .header("Garmin-Client-Version", version)
            .header("Garmin-Client-Platform", "Android")
            .build()

        return chain.proceed(request)
    }
}
