package app.gdpr.consent

import app.concurrent.interop.CoroutineInterop
import com.garmin.android.apps.vivokid.network.api.gc.ConsentTextServicesApi
import com.garmin.android.apps.vivokid.network.response.family.ConsentContent
import kotlinx.coroutines.Job
import kotlin.coroutines.coroutineContext

/**
 * Retrieve the GDPR consent text content
 *
 * @param locale a locale string
 * @param contentType type of the consent content
 * @return the first consent content, or null if there is none or the call failed
 */
suspend fun getConsentContent(locale: String, contentType: String): ConsentContent? {
    return try {
        val job = coroutineContext[Job]
        // An empty list makes first() throw, which the catch below turns into null.
        CoroutineInterop.futureToAsync(ConsentTextServicesApi.getConsentText(locale, contentType), job!!).await()?.first()
    } catch (e: Exception) {
        null
    }
}
