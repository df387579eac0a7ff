package com.garmin.android.apps.vivokid.network.response

import com.garmin.android.apps.vivokid.network.manager.serverStatus.ServerStatusManager
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Reports every response to ServerStatusManager, which checks the server status when the host
 * answers with a server error.
 */
class ServerStatusInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        ServerStatusManager.updateHostReachabilityWithResponse(response)
        return response
    }
}
