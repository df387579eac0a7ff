/*
 * Fetches device OAuth tokens for an application key. A suspend function builds the Retrofit
 * service with the caller's OAuth credentials and the current coroutine's Job, then returns the
 * Deferred list without awaiting it.
 */
package com.garmin.android.apps.vivokid.network.api.gc

import com.garmin.android.apps.vivokid.network.ServiceFactory
import com.garmin.android.apps.vivokid.network.response.device.DeviceOauthResponse
import com.garmin.android.apps.vivokid.util.ServerUtil
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import retrofit2.http.GET
import retrofit2.http.Path
import kotlin.coroutines.coroutineContext

class OauthApi {
    companion object {
        const val mGetDeviceOauth = "oauth-service/oauth/tokens/device/{applicationKey}"

        /**
         * The !! throws unless this is called from a coroutine whose context holds a Job. The
         * applicationKey fills the {applicationKey} path segment.
         */
        suspend fun getDeviceOauth(
            applicationKey: String,
            oauthToken: String?,
            oauthSecret: String?
        ) = ServiceFactory.getGcService(
            Api::class.java, mGetDeviceOauth, ServiceFactory.ContentType.JSON,
            oauthToken, oauthSecret, ServerUtil.getConnectApiUrl(), true, job = coroutineContext[Job]!!,
        ).getDeviceOauth(applicationKey = applicationKey)
    }

    interface Api {
        @GET(mGetDeviceOauth)
        fun getDeviceOauth(
            @Path("applicationKey") applicationKey: String,
        ): Deferred<List<DeviceOauthResponse>>
    }
}
