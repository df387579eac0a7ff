/*
 * Wraps two OAuth endpoints on the services URL: one exchanges a token for an ItOauth and the
 * other refreshes a token into a RefreshOauth. Each companion function builds a fresh Retrofit
 * service with a JSON content type, no interceptors and a Moshi builder that parses DateTime
 * fields through OauthExpirationAdapter. The service is bound to the caller's coroutine Job, and
 * the call's Deferred is returned without awaiting it.
 */
package com.garmin.android.apps.vivokid.network.api.it

import app.util.CommonUtils
import com.garmin.android.apps.vivokid.network.ServiceFactory
import com.garmin.android.apps.vivokid.network.adapters.OauthExpirationAdapter
import com.garmin.android.apps.vivokid.network.dto.oauth.ItOauth
import com.garmin.android.apps.vivokid.network.dto.oauth.RefreshOauth
import com.garmin.android.apps.vivokid.network.request.oauth.OauthExchangeRequest
import com.garmin.android.apps.vivokid.util.ServerUtil
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import okhttp3.Interceptor
import org.joda.time.DateTime
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import kotlin.coroutines.coroutineContext

class OauthApi {

    interface Api {

        @POST(exchangeGcOauth)
        fun exchangeGcOauth(@Body request: OauthExchangeRequest) : Deferred<ItOauth>

        /**
         * Sent as a form body; grant_type and client_id have defaults, so callers pass only
         * refreshToken by name.
         */
        @FormUrlEncoded
        @POST(refreshToken)
        fun refreshToken(
                @Field("grant_type") grantType: String = "refresh_token",
                @Field("refresh_token") refreshToken: String,
                @Field("client_id") clientId: String = "YOUR_CLIENT_ID"
        ): Deferred<RefreshOauth>
    }

    companion object {
        const val exchangeGcOauth = "oauthTokenExchangeService/connectToIT"

        suspend fun exchangeGcOauth(token: String) : Deferred<ItOauth> =
                ServiceFactory.getServicesService(Api::class.java, exchangeGcOauth, ServiceFactory.ContentType.JSON, ServerUtil.getServicesUrl(), true, CommonUtils.getMoshiBuilder(Pair(DateTime::class.java, OauthExpirationAdapter())), *arrayOf<Interceptor>(), job = coroutineContext[Job]!!)
                        .exchangeGcOauth(OauthExchangeRequest(token))

        const val refreshToken = "api/oauth/token"

        /**
         * OauthApi.refreshToken is qualified to reach the path constant, because the parameter of
         * the same name would otherwise shadow it.
         */
        suspend fun refreshToken(refreshToken: String): Deferred<RefreshOauth> =
                ServiceFactory.getServicesService(Api::class.java, OauthApi.refreshToken, ServiceFactory.ContentType.JSON, ServerUtil.getServicesUrl(), true, CommonUtils.getMoshiBuilder(Pair(DateTime::class.java, OauthExpirationAdapter())), *arrayOf<Interceptor>(), job = coroutineContext[Job]!!)
                    .refreshToken(refreshToken = refreshToken)
    }
}
