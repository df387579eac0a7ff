/*
 * Runs the welcome screen's startup checks on background coroutines and reports each outcome
 * through three LiveData streams that the UI observes. checkConsent resolves the server country,
 * then either goes straight to onStartup or, for users in China, checks privacy consent first and
 * posts consent content when opt-in is missing. onStartup resolves the server country, asks
 * whether an app update is required, and only then loads the marketing opt-in status. A shared
 * ReentrantLock wraps the guard checks that stop these flows from launching while one is running,
 * and onCleared cancels the coroutines started from this scope.
 */
package com.garmin.android.apps.vivokid.ui.welcome

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.concurrent.interop.CoroutineInterop
import app.gdpr.consent.getConsentContent
import app.gdpr.consent.getPrivacyConsentStatus
import app.user.data.UserDataManager
import app.util.CommonUtils
import app.util2.AppInfo
import app.util2.Logger2 as AppLog
import app.util2.Resource
import com.garmin.android.apps.vivokid.VivokidApp
import com.garmin.android.apps.vivokid.network.ServiceFactory
import com.garmin.android.apps.vivokid.network.api.OmtApplicationServiceApi
import com.garmin.android.apps.vivokid.network.manager.serverStatus.ServerStatusManager
import com.garmin.android.apps.vivokid.network.response.GdprFeatureConsentStatus
import com.garmin.android.apps.vivokid.network.response.family.ConsentContent
import com.garmin.android.apps.vivokid.network.response.family.GetOptInStatusResponse
import com.garmin.android.apps.vivokid.ui.welcome.account.MarketingActivity
import com.garmin.android.apps.vivokid.util.ServerUtil
import com.garmin.proto.generated.ApplicationUpdateRequestDto
import com.garmin.proto.generated.ApplicationUpdateResponseDto
import com.garmin.proto.generated.ClientProto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext
import kotlin.concurrent.withLock
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.util.Locale
import java.util.concurrent.locks.ReentrantLock

/**
 * Acts as its own CoroutineScope, so each launch call runs on Dispatchers.Default as a child of
 * supervisorJob.
 */
class StartupViewModel : ViewModel(), CoroutineScope {
    /**
     * Because this is a SupervisorJob, a failure in one launched coroutine does not cancel the
     * others.
     */
    private val supervisorJob = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + supervisorJob

    /**
     * Holds only the coroutine launched by onStartup; checkConsent reads it in its guard but never
     * assigns it.
     */
    private var job: Job? = null

    /**
     * Serialises the check-then-launch sequences in checkConsent and onStartup.
     */
    private val lock = ReentrantLock()
    private val consentContentLiveData = MutableLiveData<Resource<ConsentContent>?>(null)
    private val updateRequiredLiveData = MutableLiveData<Resource<Unit>?>(null)
    private val optInStatusLiveData = MutableLiveData<Resource<GetOptInStatusResponse>?>(null)

    val optInStatus: LiveData<Resource<GetOptInStatusResponse>?>
        get() = optInStatusLiveData
    val consentContent: LiveData<Resource<ConsentContent>?>
        get() = consentContentLiveData
    val updateRequired: LiveData<Resource<Unit>?>
        get() = updateRequiredLiveData

    /**
     * Users in China must have opted in to the privacy policy before startup continues;
     * otherwise the consent content is loaded and posted.
     */
    fun checkConsent(force: Boolean) {
        lock.withLock {
            val marketingCurrentValue = consentContentLiveData.value
            // Runs only when no onStartup job is active and either force is set or the current
            // value is missing or incomplete: a null value gives null != false, which is true;
            // isComplete false gives true != false, also true; only isComplete true yields false
            // and skips.
            if ((job?.isActive != true) && (force || marketingCurrentValue?.isComplete?.not() != false)) {
                consentContentLiveData.postValue(Resource())
                launch {
                    // Resolves the server country before the user's country is read and before any
                    // consent calls are made.
                    getServerCountry()

                    val userCountry = UserDataManager.getCountry(null, null)
                    // Any country other than China skips the consent check and continues straight
                    // to the update and opt-in steps.
                    if (userCountry != Locale.CHINA.country) {
                        onStartup()
                    } else {
                        getPrivacyConsentStatus(null, null).let {
                            // A missing status is posted as an error, not treated as consent, and
                            // the coroutine ends without calling onStartup.
                            if (it == null) {
                                consentContentLiveData.postValue(Resource(error = IllegalStateException("Unable to confirm user has consented to the privacy policy.")))
                                return@launch
                            }
                            if (it.option != GdprFeatureConsentStatus.ConsentOption.OptIn) {
                                getConsentContent(it.consentType, CommonUtils.toDashFormat(CommonUtils.getCurrentLocale(VivokidApp.getAppContext()))).let {
                                    // Content that fails hasConsentContent is posted as an error
                                    // instead of data.
                                    if (CommonUtils.hasConsentContent(it)) {
                                        consentContentLiveData.postValue(Resource(data = it))
                                    } else {
                                        consentContentLiveData.postValue(Resource(error = IllegalStateException("Unable to get privacy policy content.")))
                                    }
                                }
                            } else {
                                // Only an OptIn status lets a user in China continue to onStartup.
                                onStartup()
                            }
                        }
                    }
                }
            }
        }
    }

    fun onStartup() {
        lock.withLock {
        // Returns without launching while a run is active, or once the current update-required or
        // opt-in value is marked complete.
        if (job?.isActive == true || updateRequired.value?.isComplete == true || optInStatus.value?.isComplete == true) {
            return
        }
        // Stores the coroutine in job so that the guards here and in checkConsent see it while it
        // runs.
        job = launch {
            getServerCountry()

            val appUpdate = getAppUpdates()
            // A null response, from a skipped check or a failed call, counts as no required
            // update, and startup continues.
            if (appUpdate != null && appUpdate.isRequiredUpdate) {
                updateRequiredLiveData.postValue(Resource(data = Unit))
                return@launch
            }

            // Any exception from the opt-in call becomes a null response instead of failing the
            // coroutine.
            val marketingResponse = coroutineScope {
                try {
                    CoroutineInterop.futureToAsync(MarketingActivity.checkOptInStatus(VivokidApp.getAppContext(), null, null), coroutineContext[Job]!!).await()
                } catch (ex: Exception) {
                    null
                }
            }
            // Marked complete even when the response is null, so once this value is delivered,
            // later onStartup calls stop at the guard.
            optInStatusLiveData.postValue(Resource(data = marketingResponse, isComplete = true))
        }
        }
    }

    private suspend fun getServerCountry() {
        // Repeated calls reach the network only while no server country is stored.
        if (ServerUtil.getServerCountry() != null) {
            return
        }

        // Asks the US server first and falls back to the China server.
        val response = coroutineScope {
            try {
                CoroutineInterop.futureToAsync(ServerStatusManager.getCurrentCountry(Locale.US.country), coroutineContext[Job]!!).await()
            } catch (ex: Exception) {
                try {
                    CoroutineInterop.futureToAsync(ServerStatusManager.getCurrentCountry(Locale.CHINA.country), coroutineContext[Job]!!).await()
                } catch (ex: Exception) {
                    null
                }
            }
        }
        // When both servers fail, or the response carries no country code, nothing is stored and
        // the next call tries again.
        if (response?.countryCode == null) {
            return
        }

        // Keeps the reported code only if it exactly matches an ISO country code, else uses the
        // device locale's country if that is one, else US; for example, a reported lowercase "us"
        // fails the exact match, and on a device set to Germany, DE is stored.
        val validCountries = Locale.getISOCountries()
        val country = (validCountries.firstOrNull { isoCountry -> isoCountry == response.countryCode }
                ?: validCountries.firstOrNull { isoCountry -> isoCountry == Locale.getDefault().country }
                ?: Locale.US.country)
        AppLog.debug(StartupViewModel::class.java.simpleName, "User's locale set to: $country.")
        ServerUtil.setServerCountry(country)
    }

    private suspend fun getAppUpdates(): ApplicationUpdateResponseDto.ApplicationUpdateResponse? {
        // Internal builds and the Baidu channel skip the update check, and the null result lets
        // onStartup carry on.
        return if (AppInfo.isInternalBuild() || AppInfo.isBaiduChannel) {
            null
        } else {
            // Describes this client to the update service: app name and current version, plus the
            // Android SDK level and the current locale in underscore format.
            val request = ApplicationUpdateRequestDto.ApplicationUpdateRequest.newBuilder()
                    .setApplicationName("VivofitJr-Android")
                    .setCurrentVersion(AppInfo.getAppVersion())
                    .setClientInfo(ClientProto.Client.newBuilder()
                            .setOperatingSystemVersion(Build.VERSION.SDK_INT.toString())
                            .setOperatingSystemType("Android")
                            .setClientType("VivofitJr")
                            .setLocaleCode(CommonUtils.toUnderscoreFormat(CommonUtils.getCurrentLocale(VivokidApp.getAppContext())))
                            .build())
                    .build()
            val service = ServiceFactory.getOmtService(OmtApplicationServiceApi::class.java,
                    "ApplicationService/GetApplicationUpdate", ServiceFactory.ContentType.PROTO, null, true)
            coroutineScope {
                try {
                    // Awaits the future, passing along the surrounding scope's Job, and turns any
                    // exception into null.
                    CoroutineInterop.futureToAsync(service.getApplicationUpdateStatus(request), coroutineContext[Job]!!).await()
                } catch (ex: Exception) {
                    null
                }
            }
        }
    }

    override fun onCleared() {
        // Cancelling supervisorJob also cancels every coroutine launched from this scope,
        // including job.
        supervisorJob.cancel()
        super.onCleared()
    }
}
