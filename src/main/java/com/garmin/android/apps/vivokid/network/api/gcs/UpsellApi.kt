/*
 * Lists upsell promotions for a country and acknowledges a shown promotion through the vivokid API
 * server. getPromotions adds the device's current language and today's date to the caller's
 * country and fills the three path segments of the list endpoint. ackPromotion posts to the ack
 * endpoint with only the history id in the path. Both return the interface call's ListenableFuture
 * from a service obtained from ServiceFactory.
 */
package com.garmin.android.apps.vivokid.network.api.gcs

import com.garmin.android.apps.vivokid.VivokidApp
import com.garmin.android.apps.vivokid.network.ServiceFactory
import com.garmin.android.apps.vivokid.network.response.upsell.PromotionsResponse
import com.garmin.android.apps.vivokid.util.ServerUtil
import com.google.common.util.concurrent.ListenableFuture
import app.util.CommonUtils
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

class UpsellApi {

    interface Api {
        /**
         * The three placeholders are filled in path order from the country, language and date
         * arguments.
         */
        @GET(GET_PROMOTION_LIST)
        fun getPromotions(@Path("country") country: String, @Path("language") language: String, @Path("date") date: String): ListenableFuture<PromotionsResponse>

        @POST(POST_PROMOTION_ACK)
        fun ackPromotion(@Path("promoUserHistoryId") userHistoryId: String): ListenableFuture<Void>
    }

    companion object {
        const val GET_PROMOTION_LIST = "v2/upsell/promotions/list/{country}/{language}/{date}"
        const val POST_PROMOTION_ACK = "v2/upsell/promotions/ack/{promoUserHistoryId}"

        fun getPromotions(country: String): ListenableFuture<PromotionsResponse> {
            // The language is read from the app's current locale at each call, so a locale change
            // is picked up on the next request.
            val language = CommonUtils.getCurrentLocale(VivokidApp.getAppContext()).language
            // LocalDate.now() uses the device's default time zone, so the date sent is the user's
            // local day, printed zero-padded as year-month-day.
            val date = DateTimeFormat.forPattern("yyyy-MM-dd").print(LocalDate.now())
            val api = ServiceFactory.getGcsService(Api::class.java, GET_PROMOTION_LIST,
                    ServiceFactory.ContentType.JSON, null, null, ServerUtil.getVivokidApiUrl(), true, null)
            return api.getPromotions(country, language, date)
        }

        fun ackPromotion(userHistoryId: String): ListenableFuture<Void> {
            val api = ServiceFactory.getGcsService(Api::class.java, POST_PROMOTION_ACK,
                    ServiceFactory.ContentType.NONE, null, null, ServerUtil.getVivokidApiUrl(), true, null)
            return api.ackPromotion(userHistoryId)
        }
    }
}
