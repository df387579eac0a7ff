package app.gdpr.consent

import app.concurrent.interop.CoroutineInterop
import com.garmin.android.apps.vivokid.network.api.gc.GdprConsentServiceApi
import com.garmin.android.apps.vivokid.network.response.GdprFeatureConsentStatus
import kotlinx.coroutines.Job
import kotlin.coroutines.coroutineContext

/**
 * Query the server for the feature consent status
 *
 * @param country country
 * @param consentType consent type
 * @return Resulting consent status, or null if the network call failed
 */
suspend fun getPrivacyConsentStatus(country: String, consentType: String) : GdprFeatureConsentStatus? {
    return try {
        // The caller's Job is passed so the call is tied to it; any exception gives null.
        CoroutineInterop.callApi(GdprConsentServiceApi.getFeatureConsent(country, consentType), coroutineContext[Job]).await()
    } catch (e: Exception) {
        null
    }
}
