package app.gdpr.consent

import app.concurrent.interop.CoroutineInterop
import com.garmin.android.apps.vivokid.network.api.gc.GdprConsentServiceApi
import com.garmin.android.apps.vivokid.network.response.GdprFeatureConsentStatus
import kotlinx.coroutines.Job
import kotlin.coroutines.coroutineContext

/**
 * Query the server for the feature consent status
 *
 * @param oauthToken OAuth token of the user, or null (passed on to the service as is)
 * @param oauthSecret OAuth secret of the user, or null (passed on to the service as is)
 * @return Resulting consent status, or null if the network call failed
 */
suspend fun getPrivacyConsentStatus(oauthToken: String?, oauthSecret: String?) : GdprFeatureConsentStatus? {
    return try {
        // The caller's Job is passed so the call is tied to it; any exception gives null.
        CoroutineInterop.futureToAsync(GdprConsentServiceApi.getFeatureConsent(oauthToken, oauthSecret), coroutineContext[Job]!!).await()
    } catch (e: Exception) {
        null
    }
}
