/*
 * Marks a promotion as seen, using the user history id from its promo details.
 */
package app.dashboard.listeners

import app.promo.dao.PromotionsManager
import com.garmin.android.apps.vivokid.network.response.upsell.PromoDetails

class DisplayPromoCoroutine(private val details: PromoDetails) {

    suspend fun displayPromo() {
        // The !! throws a NullPointerException when userHistoryId is null.
        PromotionsManager
                .markPromotionAsSeen(details.userHistoryId!!)
    }
}
