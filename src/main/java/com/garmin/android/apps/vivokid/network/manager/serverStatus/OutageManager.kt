/*
 * Fetches outage details from the status API in the user's language and falls back to English when
 * that fails. The public two-argument call maps the device locale to a server language code and
 * tries that language first. For any language other than "en", a null result or exception triggers
 * one retry with "en". Any remaining failure is logged and returned as null.
 */
package com.garmin.android.apps.vivokid.network.manager.serverStatus

import android.content.Context
import app.util.CommonUtils
import app.util2.Logger2 as AppLog
import com.garmin.android.apps.vivokid.network.api.StatusApi
import com.garmin.android.apps.vivokid.network.dto.OutageDetails
import kotlinx.coroutines.coroutineScope
import java.util.Locale

object OutageManager {

    const val mTag = "OutageManager"
    const val mFallbackLanguage = "en"

    suspend fun getOutageDetails(context: Context, baseUrl: String): OutageDetails? {
        val language = getLanguage(context)

        return coroutineScope {
            try {
                // When the mapped language is already "en", no retry is made, because it would
                // only repeat the same request.
                if (language == mFallbackLanguage) {
                    getOutageDetails(context, baseUrl, useEnglish = false)
                } else {
                    // A missing or failed localized message falls back to the English one
                    try {
                        getOutageDetails(context, baseUrl, useEnglish = false)
                                ?: throw IllegalStateException("Outage response is null.")
                    } catch (exception: Exception) {
                        AppLog.warn(mTag, "Using fallback outage message, ${exception.message}.")
                        getOutageDetails(context, baseUrl, useEnglish = true)
                    }
                }
            } catch (exception: Exception) {
                // This also catches failures of the English retry, so callers get null instead of
                // an exception.
                AppLog.error(mTag, "Failed to get outage details: ${exception.message}")
                null
            }
        }
    }

    private fun getLanguage(context: Context): String {
        val locale = CommonUtils.getCurrentLocale(context)

        // Maps the locale to the server's codes: the legacy "iw" becomes "he", all Portuguese
        // becomes "pt_BR", Chinese with country "TW" becomes "zh_TW", and any other Chinese
        // becomes "zh_CN"; other languages pass through lowercased.
        return when (val language = locale.language.toLowerCase(Locale.ROOT)) {
            "iw" -> "he"
            "pt" -> "pt_BR"
            "zh" -> {
                when (locale.country.toUpperCase(Locale.ROOT)) {
                    "TW" -> "zh_TW"
                    else -> "zh_CN"
                }
            }
            else -> language
        }
    }

    /**
     * When useEnglish is true, "en" is requested; otherwise the mapped locale language is
     * requested, and await suspends until the API call yields its result.
     */
    suspend fun getOutageDetails(
        context: Context,
        baseUrl: String,
        useEnglish: Boolean
    ) = StatusApi.getOutageDetails(baseUrl, if (useEnglish) mFallbackLanguage else getLanguage(context)).await()
}
