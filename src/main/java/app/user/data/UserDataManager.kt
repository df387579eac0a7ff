package app.user.data

import app.concurrent.interop.CoroutineInterop
import app.managers.VivokidSettingManager
import com.garmin.android.apps.vivokid.network.api.gc.UserProfileApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import org.joda.time.DateTime
import org.joda.time.Hours

/**
 * Manages user data which is not persisted to the database
 */
object UserDataManager {

    /**
     * Get the country code for the given location. Get it from cache if 1 day has not transpired.
     */
    suspend fun getCountry(latitude: String?, longitude: String?): String? {
        val countryCacheTimeKey = countryCacheTimeKey(COUNTRY_KEY)
        val lastTimeMillis = VivokidSettingManager.getLongOrNull(countryCacheTimeKey)
        val diffHours = Hours.hoursBetween(DateTime(lastTimeMillis), DateTime.now()).hours
        val countryCache = VivokidSettingManager.getStringOrNull(COUNTRY_KEY)
        // The country is fetched again once 24 hours have passed since the last store, or whenever
        // no country is cached. With no stored time, Joda treats a null instant as now, so only
        // the cache check forces the fetch.
        if (diffHours >= 24 || countryCache == null) {
            val newCountry = coroutineScope {
                try {
                    // Any lookup failure becomes null, so the caller gets the old cached country
                    // instead of an exception.
                    CoroutineInterop.futureToAsync(UserProfileApi.getLocation(latitude, longitude), coroutineContext[Job]!!).await()?.countryCode
                } catch (e: Exception) {
                    null
                }
            }?.toUpperCase()
            // Time and country are stored only after a successful lookup, so a failed lookup is
            // retried on the next call.
            newCountry?.let {
                VivokidSettingManager.putLongOrRemove(countryCacheTimeKey, DateTime.now().millis)
                VivokidSettingManager.putString(COUNTRY_KEY, it)
            }
            return newCountry ?: countryCache
        }
        return countryCache
    }

    /**
     * Clear the cached country and its cache time.
     */
    @JvmStatic
    fun clearCountryCache() {
        VivokidSettingManager.removeKey(COUNTRY_KEY)
        VivokidSettingManager.removeKey(countryCacheTimeKey(COUNTRY_KEY))
    }

    /**
     * Setting key to store the final long value of cache time
     */
    fun countryCacheTimeKey(key: String) = "${key}_cacheTime"

}

private const val COUNTRY_KEY = "UserDataManager_country"
