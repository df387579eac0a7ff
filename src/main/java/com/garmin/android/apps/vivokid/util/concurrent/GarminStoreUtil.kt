package com.garmin.android.apps.vivokid.util.concurrent

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.util.getCurrentLocale
import app.util.openUrl
import app.util.toDashFormat

/**
 * Builds store links from the current locale, a product page and analytics parameters, then opens
 * them from the given activity.
 */
class GarminStoreUtil {

    companion object StoreLauncher {
        private val pathVivofitJrDevice = "c16901-p1.html"
        private val pathVivofitJrBand = "c11500-p1.html"
        private val pathWearables = "c10002-p1.html"

        /**
         *  Builds and opens a store URL with the following supported path structure.
         *  pathLocale example = "/en-US/US" (empty for unsupported locales)
         *  pathCode example = "/c10002-p1.html"
         *  followed by the utm_source, utm_medium and utm_campaign analytics params.
         */
        fun openStore(activity: FragmentActivity, type: StoreType, sourceButtonName: String, appSection: AppSection) {
            var pathLocale = ""
            val pathCode: String

            val locale = getCurrentLocale(activity).toDashFormat()

            // Only these locales get a locale segment; any other locale leaves pathLocale empty,
            // so the link goes to the store root without one.
            when (locale) {
                "da-DK", "de-CH", "de-DE",
                "en-AU", "en-CA", "en-GB",
                "en-NZ", "en-US" -> {

                    val lang = locale.split("-")

                    // For "en-GB" the split gives ["en", "GB"], so pathLocale is "/en-GB/GB".
                    pathLocale = "/$locale/${lang[1]}"
                }
            }

            // Covers every StoreType so the val is always assigned; a new StoreType needs its own
            // branch here or this will not compile.
            when (type) {
                StoreType.VivofitJrDevice -> pathCode = GarminStoreUtil.pathVivofitJrDevice
                StoreType.VivofitJrBand -> pathCode = GarminStoreUtil.pathVivofitJrBand
                StoreType.Wearables -> pathCode = GarminStoreUtil.pathWearables
            }

            // The page codes carry no leading slash, so the slash is added here, e.g.
            // "/en-US/US/c10002-p1.html".
            val storeUrl = "https://buy.acme.example$pathLocale/$pathCode"
            val url = storeUrl +
                    "?utm_source=" + sourceButtonName +
                    "&utm_medium=" + appSection.name.decapitalize() +
                    "&utm_campaign=vivofit_jr_android"

            activity.openUrl(Uri.parse(url))
        }
    }

    /**
     * Used to streamline the store URL path params
     */
    enum class StoreType {
        VivofitJrDevice,
        VivofitJrBand,
        Wearables
    }

    /**
     *  Used to build store URL analytics params.
     */
    enum class AppSection {
        Pairing,
        Challenges,
        Help,
        MelmeRel
    }
}
