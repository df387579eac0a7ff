/*
 * Builds Retrofit clients that fetch an outage message JSON file from the static server, using one
 * path for worldwide users and one for China, with the language inserted into the file name. Each
 * companion suspend function creates an Api service through ServiceFactory with the static base
 * URL, JSON content type, no extra interceptors and the caller's coroutine Job. It then starts the
 * matching call and returns its Deferred result.
 */
package com.garmin.android.apps.vivokid.network.api

import com.garmin.android.apps.vivokid.network.ServiceFactory
import com.garmin.android.apps.vivokid.network.dto.OutageDetails
import com.garmin.android.apps.vivokid.util.ServerUtil
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlin.coroutines.coroutineContext
import okhttp3.Interceptor
import retrofit2.http.GET
import retrofit2.http.Path

class StaticApi {
    interface Api {
        @GET(mWorldwideOutageDetails)
        fun getWorldwideOutageDetails(@Path("language") language: String) : Deferred<OutageDetails>

        @GET(mChinaOutageDetails)
        fun getChinaOutageDetails(@Path("language") language: String) : Deferred<OutageDetails>
    }

    companion object {
        const val mWorldwideOutageDetails = "connectstatus/jr/outage_message_{language}.json"
        const val mChinaOutageDetails = "connectstatus/jr/outage_message_china_{language}.json"

        suspend fun getWorldwideOutageDetails(language: String) : Deferred<OutageDetails> {
            // coroutineContext[Job]!! throws a NullPointerException when the calling coroutine's
            // context holds no Job, so the caller must run inside a Job-bearing scope.
            return ServiceFactory.getConnectService(Api::class.java, mWorldwideOutageDetails, ServiceFactory.ContentType.JSON,  ServerUtil.getStaticUrl(), true, *arrayOf<Interceptor>(), job = coroutineContext[Job]!!).getWorldwideOutageDetails(language)
        }

        suspend fun getChinaOutageDetails(language: String) : Deferred<OutageDetails> {
            return ServiceFactory.getConnectService(Api::class.java, mChinaOutageDetails, ServiceFactory.ContentType.JSON,  ServerUtil.getStaticUrl(), true, *arrayOf<Interceptor>(), job = coroutineContext[Job]!!).getChinaOutageDetails(language)
        }
    }
}
