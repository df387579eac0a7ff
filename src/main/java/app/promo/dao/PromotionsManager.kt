/*
 * Keeps a local Room cache of promotion contents and their details, refilled from UpsellApi at
 * most once per calendar day, and picks which cached promotions to show for a kid, a family or
 * everyone. Each public getter first runs ensureData, which empties both tables and refills them
 * from the network, then reads both tables in one transaction and filters each pair through
 * shouldShowPromotion. Two ISO date strings in the settings store drive this: the check date gates
 * refetching, and the display date, set by markPromotionAsSeen, spaces out non-sales promotions.
 * The kid and family getters also prefetch the first chosen promotion's image with Picasso, and if
 * that fails they return nothing. Refresh and acknowledgement work runs on Dispatchers.Default
 * under a SupervisorJob that is passed to CommonUtils.attachLifecycle on first use of the object.
 */
package app.promo.dao

import androidx.room.withTransaction

import app.util.CommonUtils

import com.garmin.android.apps.vivokid.VivokidApp
import com.garmin.android.apps.vivokid.data.AppDatabase
import app.user.data.UserDataManager
import app.managers.VivokidSettingManager
import com.garmin.android.apps.vivokid.network.api.gcs.UpsellApi
import com.garmin.android.apps.vivokid.network.response.upsell.PromoContent
import com.garmin.android.apps.vivokid.network.response.upsell.PromoDetails
import com.garmin.android.apps.vivokid.util.UpsellUtil
import app.util2.Logger2
import app.util2.FutureUtil
import app.concurrent.interop.CoroutineInterop

import com.google.common.collect.LinkedListMultimap
import com.google.common.collect.Multimap
import com.google.common.primitives.UnsignedInteger

import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

import org.joda.time.Days
import org.joda.time.LocalDate

object PromotionsManager {
    private val TAG = PromotionsManager::class.java.name
    /**
     * Minimum spacing in days for non-sales promotions: a display date 3 days ago gives |3| < 7,
     * so they stay hidden; at 7 days they pass.
     */
    private const val DISPLAY_DAY_COUNT = 7
    private const val displayDateKey = "PromotionsManager_displayDateKey"
    private const val checkDateKey = "PromotionsManager_checkDateKey"
    /**
     * Stored by resetDateKeys; it is never today, so a refetch follows, and it is far enough back
     * to open the display window.
     */
    private const val defaultDate = "1970-01-01"

    /**
     * Combined into the context of ensureData and markPromotionAsSeen, so that work runs as a
     * child of this job; a failing child does not cancel its siblings.
     */
    private val job = SupervisorJob()
    private val threadDispatcher = Dispatchers.Default

    init {
        CommonUtils.attachLifecycle(job)
    }

    /**
     * We sometimes want to force a refresh of promotion data, so let's delete the check date.
     */
    @JvmStatic
    fun resetCheckDate() {
        // With the key gone the stored check date is null, so the next ensureData fetches even if
        // it already fetched today.
        VivokidSettingManager.removeKey(checkDateKey)
    }

    /*
    * Ensure we have promotion data in our cache. We should fetch it at most 1x per day.
    * Note: this will overwrite local data
    * */
    private suspend fun ensureData(): Unit = withContext(threadDispatcher + job) {
        // The inner scope lets return@coroutineScope end early, and it waits for the async lookup
        // started below.
        coroutineScope {
            // In kid mode nothing is fetched or cleared, and the check date is not stamped.
            if (CommonUtils.isKidMode()) {
                return@coroutineScope
            }

            val checkDateString = VivokidSettingManager.getStringOrNull(checkDateKey)
            // LocalDate.parse expects the yyyy-MM-dd form that LocalDate.toString writes below and
            // in resetDateKeys.
            val checkDate = checkDateString?.let { LocalDate.parse(checkDateString) }

            // Only a fetch stamped today skips the refresh; a stamp from yesterday or the default
            // date triggers a full reload.
            if (checkDate != null && checkDate.isEqual(LocalDate.now())) {
                return@coroutineScope
            }

            // The country lookup runs alongside the table clearing below.
            val cityCodeRequest = async { UserDataManager.getCountry(null, null) }

            //Clear all old data
            AppDatabase.instance.withTransaction {
                // The details table is reached through contentDao and the content table through
                // promoDao, as their use below shows. Both are emptied before the fetch, so a
                // failed fetch leaves the cache empty until the next refresh.
                AppDatabase.instance.contentDao().deleteAll()
                AppDatabase.instance.promoDao().deleteAll()
            }

            try {
                val cityCode = cityCodeRequest.await()
                // Null or empty country returns early, but the finally block still stamps today,
                // so no retry happens today unless the date is reset.
                if (cityCode.isNullOrEmpty()) {
                    Logger2.warn(TAG, "Failed to get user location for upsell")
                    return@coroutineScope
                }

                // The future is tied to this scope's Job; the !! holds because coroutineScope
                // always provides one.
                val promotionsRequest = CoroutineInterop.futureToAsync(UpsellApi.getPromotions(cityCode), coroutineContext[Job]!!)
                val response = promotionsRequest.await()

                // All inserts share one transaction, so readers see either none or all of the new
                // rows.
                AppDatabase.instance.withTransaction {
                    val promoDetailsDao = AppDatabase.instance.contentDao()
                    val promoContentDao = AppDatabase.instance.promoDao()
                    val promotionIds = HashSet<Int>()

                    // Insert Promotion Content
                    response?.promoContents?.let {
                        // An invalid content is logged as expired if its end date fails, otherwise
                        // as a bad action URL if its action fails; it is dropped either way.
                        val validContents = it.filter { content ->
                            if (content.isValid()) {
                                true
                            } else {
                                if (!content.validEndDate()) {
                                    UpsellUtil.logViewFailure(content, UpsellUtil.ViewPromotionFailureDescription.ExpiredPromotion)
                                } else if (!content.validAction()) {
                                    UpsellUtil.logViewFailure(content, UpsellUtil.ViewPromotionFailureDescription.InvalidActionUrl)
                                }
                                false
                            }
                        }
                        // Sales contents go in as a first batch, and their ids are collected to
                        // order the detail inserts.
                        val salesPromo = validContents.filter { it.promotionType == PromoContent.PromotionType.Sales }
                        promotionIds.addAll(salesPromo.mapNotNull { it.promoId })
                        promoContentDao.insertPromos(salesPromo)
                        promoContentDao.insertPromos(validContents.filter { it.promotionType != PromoContent.PromotionType.Sales })
                    }

                    // Insert Promotion Details
                    response?.promoDetails?.let {
                        val validDetails = it.filter { it.isValid() }
                        // Details of sales promotions go first; a detail with a null promoId never
                        // matches the set, so it lands in the second batch.
                        promoDetailsDao.insertPromos(validDetails.filter { promotionIds.contains(it.promoId) })
                        promoDetailsDao.insertPromos(validDetails.filter { !promotionIds.contains(it.promoId) })
                    }
                }
            } catch (cancellation: CancellationException) {
                // Cancellation returns quietly, but the finally block still runs.
                return@coroutineScope
            } catch (exp: Exception) {
                Logger2.warn(TAG, "Failed to get promotions: ${exp.message}")
            } finally {
                // Runs after success, failure or cancellation, so the fetch is tried at most once
                // per day.
                VivokidSettingManager.putString(checkDateKey, LocalDate.now().toString())
            }
        }
    }

    /**
     * Gets the applicable promotions for a kid
     */
    suspend fun getKidPromotions(child: UnsignedInteger, ignoreDisplayDate: Boolean): LinkedHashMap<PromoDetails, PromoContent> = coroutineScope {
        ensureData()
        // If this caller was cancelled while ensureData ran, it returns an empty map instead of
        // reading the cache.
        if (!isActive) {
            return@coroutineScope LinkedHashMap()
        }

        val promosToShow = AppDatabase.instance.withTransaction {
            val promoDetails = AppDatabase.instance.contentDao().getPromosByKid(child.toInt())
            val promoContentDao = AppDatabase.instance.promoDao()
            // Network state is read once and reused for every candidate.
            val isNetworkConnected = FutureUtil.isNetworkConnected(VivokidApp.getAppContext())
            promoDetails.mapNotNull { details ->
                val promo = promoContentDao.getPromoById(details.promoId ?: 0)
                // Only Kid-type details qualify. The !! holds because shouldShowPromotion returns
                // false for null content, and a missing promoId is looked up as id 0.
                if (shouldShowPromotion(isNetworkConnected, ignoreDisplayDate, details, promo) && details.userType == PromoDetails.UserType.Kid) {
                    details to promo!!
                } else {
                    null
                }
            }
        }

        // If there is a promotion to show, make sure we cache its image.
        val promoMap = linkedMapOf(*promosToShow.toTypedArray())
        // linkedMapOf keeps the query order. Only the first entry's image is fetched, and an empty
        // map is returned at once.
        val content = CommonUtils.firstEntry(promoMap)?.value ?: return@coroutineScope promoMap
        // The deferred's parent is this scope's Job, so cancelling the caller also ends the wait.
        val imageTask = loadPromoImage(content, coroutineContext[Job])
        try {
            imageTask.await()
        } catch (exp: Exception) {
            // Online, the failure counts as a bad image URL and that promotion is deleted locally;
            // offline, the cache is left alone. In both cases every entry is withheld.
            if (FutureUtil.isNetworkConnected(VivokidApp.getAppContext())) {
                reportViewFailure(content, UpsellUtil.ViewPromotionFailureDescription.InvalidImageUrl)
            }
            return@coroutineScope LinkedHashMap()
        }

        return@coroutineScope promoMap
    }

    // Return true when we should show a promotion
    // 1. The promotion has not been shown
    // 2. Promos of this type have not been shown recently
    private fun shouldShowPromotion(isNetworkConnected: Boolean, ignoreDisplayDate: Boolean, details: PromoDetails, content: PromoContent?): Boolean {
        val displayDate = VivokidSettingManager.getStringOrNull(displayDateKey)
        // Kid mode or missing content always rejects. Unless ignoreDisplayDate is set, a detail
        // already shown, or no network, also rejects.
        if (CommonUtils.isKidMode() || content == null || (!ignoreDisplayDate && (details.hasBeenShown == true || !isNetworkConnected))) {
            return false
        }

        // In sales the restrictions differ for any other promotion type
        if (!ignoreDisplayDate && content.promotionType != PromoContent.PromotionType.Sales && displayDate != null) {
            // Sales promotions skip this window. A null display date never blocks, and abs makes a
            // future date count the same as a past one.
            val daysBetween = Days.daysBetween(LocalDate.parse(displayDate), LocalDate.now())
            if (Math.abs(daysBetween.days) < DISPLAY_DAY_COUNT)
                return false
        }

        return true
    }

    /*
    * Gets applicable promotion for a user and their family
    * Note: This will overwrite all old promotion details
    * */
    suspend fun getFamilyPromotions(user: UnsignedInteger, ignoreDisplayDate: Boolean): LinkedHashMap<PromoDetails, PromoContent> = coroutineScope {
        ensureData()
        if (!isActive)
            return@coroutineScope LinkedHashMap()

        val promosToShow = AppDatabase.instance.withTransaction {
            // Same flow as getKidPromotions, but it queries by family and keeps only Family-type
            // details.
            val promoDetails = AppDatabase.instance.contentDao().getPromosByFamily(user.toInt())
            val promoContentDao = AppDatabase.instance.promoDao()
            val isNetworkConnected = FutureUtil.isNetworkConnected(VivokidApp.getAppContext())
            promoDetails.mapNotNull { details ->
                val promo = promoContentDao.getPromoById(details.promoId ?: 0)
                if (shouldShowPromotion(isNetworkConnected, ignoreDisplayDate, details, promo) && details.userType == PromoDetails.UserType.Family) {
                    details to promo!!
                } else {
                    null
                }
            }
        }

        // If there is a promotion to show, make sure we cache its image.
        val promoMap = linkedMapOf(*promosToShow.toTypedArray())
        // Only the first entry's image is fetched; if it fails, every promotion is withheld.
        val content = CommonUtils.firstEntry(promoMap)?.value ?: return@coroutineScope promoMap
        val imageTask = loadPromoImage(content, coroutineContext[Job])
        try {
            imageTask.await()
        } catch (exp: Exception) {
            if (FutureUtil.isNetworkConnected(VivokidApp.getAppContext())) {
                reportViewFailure(content, UpsellUtil.ViewPromotionFailureDescription.InvalidImageUrl)
            }
            return@coroutineScope LinkedHashMap()
        }


        return@coroutineScope promoMap
    }

    // Returns all the promotions still available
    suspend fun getAllPromotions(ignoreDisplayDate: Boolean): Multimap<PromoContent, PromoDetails> = coroutineScope {
        ensureData()

        // The multimap keeps insertion order and allows one content to map to several details.
        val promos = LinkedListMultimap.create<PromoContent, PromoDetails>()
        if (!isActive)
            return@coroutineScope promos

        AppDatabase.instance.withTransaction {
            val promoDetails = AppDatabase.instance.contentDao().getAllPromos()
            // If two contents share a promoId, the last one wins. Details with no matching content
            // get null and are rejected.
            val promoContent = AppDatabase.instance.promoDao().getAllPromos().associateBy { it.promoId }
            val isNetworkConnected = FutureUtil.isNetworkConnected(VivokidApp.getAppContext())

            for (details in promoDetails) {
                val promo = promoContent[details.promoId]
                // Unlike the kid and family getters, no user type filter applies here, and no
                // image is prefetched.
                if (shouldShowPromotion(isNetworkConnected, ignoreDisplayDate, details, promo)) {
                    promos.put(promo, details)
                }
            }

            // The transaction's result is also the value of coroutineScope, so this multimap is
            // what the caller gets.
            promos
        }
    }

    /*
    * Report That a promotion has been viewed on the server
    * Update the local list which promotions have been shown recently
    * */
    suspend fun markPromotionAsSeen(promoId: Long) = withContext(threadDispatcher + job) {
        coroutineScope {
            val ackRequest = CoroutineInterop.futureToAsync(UpsellApi.ackPromotion(promoId.toString()), coroutineContext[Job]!!)
            try {
                // A failed ack is only logged. The finally block marks the details as shown and
                // stamps today's display date even when the ack fails, which starts the 7-day wait
                // for non-sales promotions.
                ackRequest.await()
            } catch (exp: Exception) {
                Logger2.warn(TAG, "Failed to ack promotion: ${exp.message}")
            } finally {
                //Mark the local details as shown
                AppDatabase.instance.contentDao().markAsShown(promoId)

                //Update the last shown promotion, so we don't show it again too soon
                VivokidSettingManager.putString(displayDateKey, LocalDate.now().toString())
            }
        }
    }

    /*
    * Delete the promotion data locally
    * */
    suspend fun deleteLocalPromoContent(promotion: PromoContent) {
        // A content with a null promoId deletes nothing.
        promotion.promoId?.let { promoId ->
            AppDatabase.instance.withTransaction {
                AppDatabase.instance.contentDao().deleteByPromoId(promoId)
                AppDatabase.instance.promoDao().deletePromo(promoId)
            }
        }
    }

    /*
    * Report a failed promotion view and delete the promotion locally
    * */
    suspend fun reportViewFailure(promotion: PromoContent, description: UpsellUtil.ViewPromotionFailureDescription) {
        UpsellUtil.logViewFailure(promotion, description)
        // The failure is logged before the rows are removed, while the content object still
        // carries its fields.
        deleteLocalPromoContent(promotion)
    }

    /*
    * Cache the promo image; the returned task completes when the fetch finishes, or at once when
    * the promo has no image
    * */
    private fun loadPromoImage(promo: PromoContent, parent: Job?): Deferred<Unit> {
        // The deferred is a child of the caller's Job, so cancelling the caller cancels it.
        val sourceTask = CompletableDeferred<Unit>(parent)
        promo.imageUrl?.let {
            val callback = ImageLoadCallback(sourceTask)
            // fetch caches the image without a target, and the callback settles the deferred.
            Picasso.with(VivokidApp.getAppContext()).load(it).fetch(callback)
        } ?: sourceTask.complete(Unit)

        return sourceTask
    }

    /*
    * Set the date keys to a date from long ago
    * */
    @JvmStatic
    fun resetDateKeys() {
        // Both keys set to 1970: the next ensureData refetches, and the display window is open.
        VivokidSettingManager.putString(checkDateKey, defaultDate)
        VivokidSettingManager.putString(displayDateKey, defaultDate)
    }

    /*
    * Completes the task when the image fetch finishes
    * */
    class ImageLoadCallback(val sourceTask: CompletableDeferred<Unit>) : Callback {
        override fun onSuccess() {
            sourceTask.complete(Unit)
        }
        override fun onError() {
            // Completing exceptionally makes await throw, which the getters catch as a failed
            // image.
            sourceTask.completeExceptionally(Exception("Image Fetch Failed"))
        }
    }
}
