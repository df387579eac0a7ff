/*
 * Adds headers for the app version and the current language to every request, then passes it down
 * the chain and returns the response unchanged.
 */
package com.garmin.android.apps.vivokid.network.request

import app.util.CommonUtils
import app.util2.AppInfo
import com.garmin.android.apps.vivokid.VivokidApp
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class GdprInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // The locale is read from the application context on each call, so a locale change applies
        // from the next request on.
        val newRequest = chain.request()
            .newBuilder()
            .addHeader("X-app-ver", AppInfo.getAppVersion())
            .addHeader("X-lang", CommonUtils.toDashFormat(CommonUtils.getCurrentLocale(VivokidApp.getAppContext())))
            .build()

        return chain.proceed(newRequest)
    }
}
