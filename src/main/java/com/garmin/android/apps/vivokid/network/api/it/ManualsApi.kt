/*
 * Fetches the link to a device's HTML manuals page through a Retrofit service that is built on
 * each call and authorised with the user's stored OAuth. The companion's getManuals looks up the
 * OAuth and builds the service against the services URL with an interceptor carrying that OAuth.
 * The service is tied to the caller's coroutine Job, and the interface call's Deferred is
 * returned. Without an OAuth it returns an already failed Deferred instead of throwing, so callers
 * handle both outcomes by awaiting.
 */
package com.garmin.android.apps.vivokid.network.api.it

import com.garmin.android.apps.vivokid.network.ServiceFactory
import com.garmin.android.apps.vivokid.network.request.ItOauthInterceptor
import com.garmin.android.apps.vivokid.network.response.manuals.DeviceManualsResponse
import com.garmin.android.apps.vivokid.util.ServerUtil
import com.garmin.android.apps.vivokid.util.UserUtil
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import retrofit2.http.GET
import retrofit2.http.Query
import kotlin.coroutines.coroutineContext

class ManualsApi {

    interface Api {
        @GET(getManuals)
        fun getManuals(
            @Query("locale") locale: String,
            @Query("partNumber") partNumber : String
        ) : Deferred<DeviceManualsResponse>
    }

    companion object {
        const val getManuals = "manualBusinessServices/manuals/htmlLink"

        /**
         * Searches for the html page link that contains device manuals given the device's part number.
         * @return Deferred<DeviceManualsResponse>
         */
        suspend fun getManuals(locale: String, partNumber: String): Deferred<DeviceManualsResponse> {
            // A null OAuth leaves service null, which selects the failed-Deferred branch below.
            val service = UserUtil.getOauth()?.let {
                // The caller's coroutine context must contain a Job, since the !! throws when it
                // is absent.
                ServiceFactory.getServicesService(Api::class.java, getManuals, ServiceFactory.ContentType.JSON, ServerUtil.getServicesUrl(), true, null, *arrayOf(ItOauthInterceptor(it)), job = coroutineContext[Job]!!)
            }

            return if(service != null) {
                service.getManuals(locale, partNumber)
            } else {
                // No request is made here; awaiting this Deferred rethrows the
                // IllegalArgumentException.
                CompletableDeferred<DeviceManualsResponse>().apply {
                    completeExceptionally(IllegalArgumentException("Unable to get oauth to request manuals."))
                }
            }
        }
    }
}
