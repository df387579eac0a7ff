/*
 * Loads the consent text for a consent type and publishes each stage of the load as a Resource
 * through LiveData. The factory can seed the content from a saved Bundle, and saveState writes it
 * back under the same key, so a restored instance skips the network. loadContent turns the device
 * locale into a request tag with resolveLocaleTag, fetches, retries with the US tag when the
 * result is null, and posts the data or the error. Work runs on the main dispatcher under a job
 * that onCleared cancels.
 */
package com.garmin.android.apps.vivokid.ui.consent

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.gdpr.consent.getConsentContent
import app.util.getCurrentLocale
import app.util.toDashFormat
import app.util2.Logger2
import app.util2.Resource
import com.garmin.android.apps.vivokid.VivokidApp
import com.garmin.android.apps.vivokid.network.response.family.ConsentContent
import java.util.Locale
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class ConsentContentViewModel(content: ConsentContent?) : ViewModel(), CoroutineScope {

    companion object {
        /**
         * Bundle key shared by ViewModelFactory and saveState, so both must keep using this same
         * constant.
         */
        private const val CONTENT = "ConsentContentViewModel_content"
    }

    /**
     * Starts as null when no content was passed in, so observers see null until loadContent posts
     * its first state.
     */
    private val contentState = MutableLiveData<Resource<ConsentContent>?>().apply {
        value = content?.let { Resource(data = it) }
    }
    val content: LiveData<Resource<ConsentContent>?>
        get() = contentState

    private val scope = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + scope

    override fun onCleared() {
        // Cancelling the parent job stops any in-flight load once the ViewModel is cleared, so no
        // later postValue happens.
        scope.cancel()
        super.onCleared()
    }

    @SuppressLint("ParcelClassLoader")
    class ViewModelFactory(private val savedState: Bundle?) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Null when there is no Bundle or it holds no entry, which leaves loadContent free to
            // fetch.
            val s: ConsentContent? = savedState?.getParcelable(CONTENT)
            return ConsentContentViewModel(s) as T
        }
    }

    private var job: Job? = null
    /**
     * Guards the check-then-launch in loadContent so two callers cannot both see no active job and
     * start two fetches.
     */
    private val lock = ReentrantLock()

    fun loadContent(consentType: String) {
        lock.withLock {
            // A call returns at once while a fetch is active or data is already present, so
            // repeated calls do not refetch. After an error the data is null, so the next call
            // retries.
            if (job?.isActive == true)
                return
            if (contentState.value?.data != null)
                return

            job = launch {
                coroutineScope {
                    // Posts a Resource with neither data nor error before the fetch begins.
                    contentState.postValue(Resource())

                    try {
                        val localeTag = resolveLocaleTag(VivokidApp.getAppContext())
                        val contentLocale = coroutineScope { getConsentContent(consentType, localeTag) }
                        // Example: a tag of "fr-BE" that yields null is retried once with
                        // Locale.US in dash form; only a second null leads to the error below.
                        val content: ConsentContent? = contentLocale ?: run {
                            // If get empty data, try the US version
                            val usLocaleTag = Locale.US.toDashFormat()
                            coroutineScope { getConsentContent(consentType, usLocaleTag) }
                        }

                        if (content != null) {
                            contentState.postValue(Resource(data = content))
                        } else {
                            // The message names the first locale tag even when it was the US retry
                            // that also returned null.
                            val message = "Content for $consentType in $localeTag was null."
                            Logger2.warn(ConsentContentViewModel::class.java.simpleName, message)
                            throw IllegalArgumentException(message)
                        }
                    } catch (e: Exception) {
                        // Both the exception thrown above and any failure from getConsentContent
                        // end up as an error Resource rather than escaping the coroutine.
                        contentState.postValue(Resource(error = e))
                    }
                }
            }
        }
    }

    fun saveState(savedInstanceState: Bundle) {
        // Stores null when nothing has loaded yet, so the factory later gets null and a new load
        // is needed.
        savedInstanceState.putParcelable(CONTENT, contentState.value?.data)
    }

    /**
     * Maps the current locale of [context] to the tag used to request consent content.
     *
     * @param context
     * @return Consent tag string, format = "en-US"
     */
    fun resolveLocaleTag(context: Context): String {
        val locale = context.getCurrentLocale()

        // Matches the language first, then the country where it matters. Examples: zh-HK gives
        // "zh-TW", en-SG gives "en-GB", lb-LU gives "de-DE", and both "he" and "iw" give "he-IL".
        // Any language not listed falls through to the locale's own dash format.
        return when (locale.language) {
            "zh" -> when (locale.country) {
                "TW", "HK", "MO" -> "zh-TW"
                else -> "zh-CN"
            }
            "de" -> if (locale.country == "AT") "de-AT" else "de-DE"
            "lb" -> "de-DE"
            "en" -> when (locale.country) {
                "AU", "AL", "AE", "AM" -> "en-AU"
                "CA" -> "en-CA"
                "IE" -> "en-IE"
                "IN" -> "en-IN"
                "NZ" -> "en-NZ"
                "ZA" -> "en-ZA"
                "GB",
                "BH",
                "BA",
                "BW",
                "BZ",
                "CM",
                "CW",
                "EG",
                "ID",
                "IS",
                "JM",
                "KE",
                "KG",
                "KH",
                "KW",
                "LK",
                "LC",
                "MT",
                "MK",
                "NP",
                "NG",
                "OM",
                "NA",
                "MY",
                "PH",
                "QA",
                "RW",
                "SX",
                "SG",
                "RS",
                "TT",
                "TZ",
                "TH",
                "UG",
                "AZ",
                "VN",
                "ZM",
                "ZW" -> "en-GB"
                else -> "en-US"
            }
            "he" -> "he-IL"
            "iw" -> "he-IL"
            "fr" -> if (locale.country == "BE") "fr-BE" else "fr-FR"
            "ko" -> "ko-KR"
            "pt" -> if (locale.country == "BR") "pt-BR" else "pt-PT"
            "ru" -> "ru-RU"
            "es" -> when (locale.country) {
                "MX" -> "es-MX"
                "CL" -> "es-CL"
                "AR" -> "es-AR"
                else -> "es-ES"
            }
            "ar" -> if (locale.country == "SA") "ar-SA" else "ar-AE"
            "sv" -> "sv-SE"
            "nb" -> "nb-NO"
            "da" -> "da-DK"
            "fi" -> "fi-FI"
            "nl" -> if (locale.country == "BE") "nl-BE" else "nl-NL"
            "it" -> "it-IT"
            "et" -> "et-EE"
            "tr" -> "tr-TR"
            "sk" -> "sk-SK"
            "cs" -> "cs-CZ"
            "uk" -> "uk-UA"
            "el" -> "el-GR"
            "th" -> "th-TH"
            "ja" -> "ja-JP"
            "pl" -> "pl-PL"
            "bg" -> "bg-BG"
            "sl" -> "sl-SI"
            "hr" -> "hr-HR"
            "lt" -> "lt-LT"
            "lv" -> "lv-LV"
            "hu" -> "hu-HU"
            "ro" -> "ro-RO"
            "sr" -> "en-GB"
            "id" -> "id-ID"
            "ms" -> "ms-MY"
            "hi" -> "en-IN"
            else -> locale.toDashFormat()
        }
    }
}
