/*
 * Loads the user's notification preferences from NotificationApi, publishes them as a FutureResult
 * through LiveData, and sends them back to the server when the view model is cleared, if they
 * changed. Edits are expected to mutate the published result object in place. lastSavedPreferences
 * keeps a separate copy taken at load time, so onCleared can detect those edits by comparing
 * against it.
 */
package com.garmin.android.apps.vivokid.ui.more.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garmin.android.apps.vivokid.network.api.gc.NotificationApi
import com.garmin.android.apps.vivokid.network.response.notification.NotificationPreferences
import com.google.common.util.concurrent.FluentFuture
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import app.util2.FutureResult
import app.util2.FutureUtil
import app.util2.Logger2

class NotificationPreferencesViewModel : ViewModel() {

    private var preferencesFuture: ListenableFuture<NotificationPreferences>? = null
    private var lastSavedPreferences: NotificationPreferences? = null

    private val mutablePreferencesLiveData = MutableLiveData<FutureResult<NotificationPreferences>>()

    val preferencesLiveData: LiveData<FutureResult<NotificationPreferences>>
        get() = mutablePreferencesLiveData

    fun clearPreferencesValue() {
        // Changes the current result in place and posts nothing, so observers are not notified of
        // the cleared error.
        mutablePreferencesLiveData.value?.error = null
    }

    fun loadPreferences() {
        // True when no request exists yet or the last one finished; a load still in flight is
        // reused, not restarted.
        if (preferencesFuture?.isDone != false) {
            preferencesFuture = FutureUtil.withLoadingDeferral(
                    NotificationApi.getNotificationPreferences(),
                    Runnable {
                        // Posting null gives observers an empty value rather than a result or an
                        // error.
                        mutablePreferencesLiveData.postValue(null)
                    }
            )

            FluentFuture.from(preferencesFuture!!)
                    .addCallback(object : FutureCallback<NotificationPreferences> {
                        override fun onSuccess(preferences: NotificationPreferences?) {
                            // Unmodified copy, compared against the live value when the view model is cleared
                            lastSavedPreferences = preferences?.copy()
                            // The callback runs on directExecutor, that is, on whichever thread
                            // completes the future, so postValue is used instead of setting the
                            // value directly.
                            mutablePreferencesLiveData.postValue(FutureResult(preferences, null))
                        }

                        override fun onFailure(t: Throwable) {
                            mutablePreferencesLiveData.postValue(FutureResult(null, t))
                        }
                    }, MoreExecutors.directExecutor())
        }
    }

    override fun onCleared() {
        FutureUtil.cancelFuture(preferencesFuture)
        // Saves only when a loaded result exists and no longer equals the load-time copy; after a
        // failed or cancelled load the result is null and nothing is sent.
        if (preferencesLiveData.value?.result != null && lastSavedPreferences != preferencesLiveData.value?.result) {
            Logger2.info(NotificationPreferencesViewModel::class.java.simpleName, "Saving notification preferences")
            // The returned request is neither kept nor awaited, so it is not cancelled with this
            // view model.
            NotificationApi.putNotificationPreferences(preferencesLiveData.value!!.result!!)
        }

        super.onCleared()
    }
}
