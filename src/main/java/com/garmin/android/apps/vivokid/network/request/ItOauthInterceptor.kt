/*
 * Signs each request with an Authorization header built from the held ItOauth, and on a 401 asks
 * UserUtil for a new token in exchange for the old one.
 */
package com.garmin.android.apps.vivokid.network.request

import com.garmin.android.apps.vivokid.network.dto.oauth.ItOauth
import com.garmin.android.apps.vivokid.util.UserUtil
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class ItOauthInterceptor(val oauth: ItOauth) : Interceptor {

    /**
     * header() replaces any existing Authorization value, and a null tokenType falls back to
     * Bearer, so token abc gives "Bearer abc".
     */
    private fun Request.Builder.sign(oauth: ItOauth): Request.Builder =
        header("Authorization", "${oauth.tokenType ?: "Bearer"} ${oauth.token}")

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val originRsp = chain.proceed(request.newBuilder().sign(oauth).build())
        // On 401, refresh the token once and retry the request with it
        if (originRsp.code == 401) {
            // runBlocking holds the OkHttp thread until the refresh finishes.
            val newOauth = runBlocking { UserUtil.getOauth(oauth.token) }
            if (newOauth != null) {
                // The failed response is closed before proceeding again; if no token comes back,
                // the 401 is returned as it is.
                originRsp.close()
                return chain.proceed(request.newBuilder().sign(newOauth).build())
            }
        }
        return originRsp
    }
}
