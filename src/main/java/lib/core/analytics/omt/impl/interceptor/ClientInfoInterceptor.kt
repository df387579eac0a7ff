package lib.core.analytics.omt.impl.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Names the client on every analytics upload: client name, version, platform and the analytics
 * GUID of this install.
 */
class ClientInfoInterceptor(
        private val clientName: String,
        private val clientVersion: String,
        private val clientGuid: String
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
                .newBuilder()
                .header("Garmin-Client-Name", clientName)
                .header("Garmin-Client-Version", clientVersion)
                .header("Garmin-Client-Platform", "Android")
                .header("Garmin-Client-Guid", clientGuid)
                .build()
        return chain.proceed(request)
    }
}
