/*
 * Invoking it marks the promotion for the given profile id as seen through PromotionsManager.
 */
package app.hub.kids

import app.promo.dao.PromotionsManager
import com.garmin.android.apps.vivokid.ui.hub.KidHubActivity

class RefreshKidCoroutine(private val profileId: Long, private val entry: Map.Entry<*, *>, private val activity: KidHubActivity) {
    suspend operator fun invoke() {
        PromotionsManager.markPromotionAsSeen(profileId)
    }
}
