/*
 * Fetches consent text from the services host. The companion function builds an Api proxy through
 * ServiceFactory.getServicesService with no OAuth pair and returns the ListenableFuture of the
 * ConsentContent list from that call.
 */
package com.garmin.android.apps.vivokid.network.api.gc

import com.garmin.android.apps.vivokid.network.ServiceFactory
import com.garmin.android.apps.vivokid.network.response.family.ConsentContent
import com.garmin.android.apps.vivokid.util.ServerUtil
import com.google.common.util.concurrent.ListenableFuture
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * API for the consent text services
 *
 */
class ConsentTextServicesApi {
    interface Api {
        @GET(getConsentText)
        fun getConsentText(@Query("consentTypeId") type: String, @Query("locale") locale: String):
                ListenableFuture<List<ConsentContent>>
    }

    companion object {
        const val getConsentText = "consentTextServices/consentText"
        /**
         * This function is not suspend and takes no Job, so the caller waits on the returned
         * future or cancels it.
         */
        fun getConsentText(consentType: String, locale: String) =
                ServiceFactory.getServicesService<Api>(Api::class.java,
                        getConsentText,
                        ServiceFactory.ContentType.JSON,
                        ServerUtil.getServicesUrl(),
                        checkServerStatus = true)
                        .getConsentText(consentType, locale)
    }
}
