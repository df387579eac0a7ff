package com.garmin.android.apps.vivokid.network.request

import app.util2.AppInfo
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.util.Locale

/**
 * Sends the app's user agent: app version, version code and the platform's http.agent, the same
 * form the file uploads use.
 */
class GcUserAgentInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val userAgent = String.format(Locale.ENGLISH, "Connect Mobile %s %d %s",
            AppInfo.getAppVersion(), AppInfo.versionCode, System.getProperty("http.agent"))
        val request = chain.request()
            .newBuilder()
            .header("User-Agent", userAgent)
            .build()

        return chain.proceed(request)
    }
}
