/*
 * Submits a consent grant and publishes its state through a LiveData. The state is null when idle,
 * an empty ServerResponse while running, ServerResponse(Unit) on success, and ServerResponse(null,
 * e) on failure. Work runs on the main dispatcher under coroutineJob, which onCleared cancels.
 */
package com.garmin.android.apps.vivokid.ui.consent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util2.ServerResponse
import app.concurrent.interop.CoroutineInterop
import com.garmin.android.apps.vivokid.network.api.gc.GdprConsentServiceApi
import com.garmin.android.apps.vivokid.network.request.ConsentRequest
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class PrivacyConsentViewModel : ViewModel(), CoroutineScope {
    private var currentJob: Job? = null
    private val coroutineJob = Job()
    private val lock = ReentrantLock()

    /**
     * The initial null is the idle state, which the activity shows as not loading.
     */
    private val result = MutableLiveData<ServerResponse<Unit>>().apply { value = null }

    fun getResult(): LiveData<ServerResponse<Unit>> = result

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + coroutineJob

    override fun onCleared() {
        super.onCleared()
        coroutineJob.cancel()
    }

    fun submitConsent(consentRequest: ConsentRequest, oauthToken: String?, oauthSecret: String?) {
        lock.withLock {
            // A second call while a request is still active is dropped, and the state is left
            // unchanged.
            if(currentJob?.isActive == true) {
                return@withLock
            }

            result.postValue(ServerResponse())
            currentJob = launch {
                coroutineScope {
                    try {
                        // Any Exception thrown by the request or while awaiting it is posted as
                        // the error state.
                        CoroutineInterop.futureToAsync(
                            GdprConsentServiceApi.grantConsent(consentRequest, oauthToken, oauthSecret),
                            coroutineJob
                        ).await()
                        result.postValue(ServerResponse(Unit))
                    } catch(e: Exception) {
                        result.postValue(ServerResponse(null, e))
                    }
                }
            }

            // Makes the withLock block end with Unit on both paths.
            Unit
        }
    }
}
