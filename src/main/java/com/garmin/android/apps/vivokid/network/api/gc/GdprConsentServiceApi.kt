/*
 * Reads and grants the privacy feature consent through the GDPR consent service. Both companion
 * functions get an Api proxy from ServiceFactory.getGcService with the given OAuth pair and the
 * Connect API base URL, and they return a ListenableFuture without suspending or passing a Job.
 */
package com.garmin.android.apps.vivokid.network.api.gc

import com.garmin.android.apps.vivokid.network.ServiceFactory
import com.garmin.android.apps.vivokid.network.request.ConsentRequest
import com.garmin.android.apps.vivokid.network.response.GdprFeatureConsentStatus
import com.garmin.android.apps.vivokid.util.ServerUtil
import com.google.common.util.concurrent.ListenableFuture
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

class GdprConsentServiceApi {
    interface Api {
        @GET(getFeatureConsent)
        fun getFeatureConsent(@Path("featureType") featureType: String)
                : ListenableFuture<GdprFeatureConsentStatus>

        @POST(grantConsent)
        fun grantConsent(@Body request: ConsentRequest): ListenableFuture<Unit>
    }

    companion object {
        const val getFeatureConsent = "gdprconsent-service/feature/{featureType}"
        const val grantConsent = "gdprconsent-service/consent/grant"
        /**
         * This value is always used as the featureType path value, so getFeatureConsent only
         * queries this one feature.
         */
        const val privacyFeatureType = "VIVOJUNIOR-PRIVACY"

        /**
         * The OAuth token and secret are nullable and are passed through as given.
         */
        fun getFeatureConsent(oauthToken: String?, oauthSecret: String?) =
                ServiceFactory.getGcService<Api>(Api::class.java,
                        getFeatureConsent,
                        ServiceFactory.ContentType.JSON,
                        oauthToken,
                        oauthSecret,
                        ServerUtil.getConnectApiUrl(),
                        checkServerStatus = true)
                        .getFeatureConsent(privacyFeatureType)

        /**
         * The ConsentRequest is sent as the JSON body, and the future completes with Unit.
         */
        fun grantConsent(request: ConsentRequest, oauthToken: String?, oauthSecret: String?) =
                ServiceFactory.getGcService<Api>(Api::class.java,
                        grantConsent,
                        ServiceFactory.ContentType.JSON,
                        oauthToken,
                        oauthSecret,
                        ServerUtil.getConnectApiUrl(),
                        checkServerStatus = true)
                        .grantConsent(request)
    }
}
