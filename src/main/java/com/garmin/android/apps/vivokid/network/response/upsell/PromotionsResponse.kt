/*
 * Holds the two lists of a promotions reply, and either list may be null.
 */
package com.garmin.android.apps.vivokid.network.response.upsell

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class PromotionsResponse(
    @Json(name = "promoDetails") val promoDetails: List<PromoDetails>?,
    @Json(name = "promoContents") val promoContents: List<PromoContent>?
)
