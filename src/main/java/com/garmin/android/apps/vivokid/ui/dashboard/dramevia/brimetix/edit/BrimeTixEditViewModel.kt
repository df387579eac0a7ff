/*
 * Sends one create or update request for an activity summary and reports the outcome through a
 * LiveData of Resource. Both request methods share one `job` field guarded by a lock, so at most
 * one request runs at a time and calls made meanwhile are dropped. Each request runs next to a
 * minimum-duration delay, and the final Resource is produced only after both have finished.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.util.postSuspended
import app.util2.Resource

import com.garmin.android.apps.vivokid.network.MinimumExecutionCall
import com.garmin.android.apps.vivokid.network.api.gc.ActivityApi
import com.garmin.android.apps.vivokid.network.dto.activity.ActivitySummary

import core.kid.KidProfile2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import java.util.concurrent.locks.ReentrantLock

import kotlin.concurrent.withLock

class BrimeTixEditViewModel : ViewModel(), CoroutineScope {
    private val supervisorJob = SupervisorJob()

    /**
     * Built from the same supervisor job on each read, so every launched request has one parent,
     * and a failure in one child does not cancel the others.
     */
    override val coroutineContext
        get() = Dispatchers.Default + supervisorJob

    override fun onCleared() {
        // Cancels any request still running once the ViewModel is discarded.
        supervisorJob.cancel()
        super.onCleared()
    }

    /**
     * Holds null until the first request is made.
     */
    private val _result = MutableLiveData<Resource<Unit>?>(null)
    fun getResult(): LiveData<Resource<Unit>?> = _result
    /**
     * Makes the active-job check and the launch one atomic step, so two threads calling at once
     * cannot both start a request.
     */
    private val lock = ReentrantLock()
    private var job: Job? = null

    fun createActivity(activitySummary: ActivitySummary, kid: KidProfile2) {
        lock.withLock {
            // A call made while a request is running returns silently; it is not queued.
            if (job?.isActive == true) {
                return
            }

            job = launch {
                _result.postSuspended(Resource()) {
                    // The scope waits for the async delay too, so even a failure that arrives
                    // after 100 ms is reported only once STANDARD_EXECUTION has elapsed.
                    coroutineScope {
                        try {
                            // Runs alongside the request so the call takes at least STANDARD_EXECUTION
                            val legallyRequiredMinimumExecutionCall = async {
                                delay(MinimumExecutionCall.STANDARD_EXECUTION)
                            }
                            ActivityApi.createActivity(
                                activitySummary,
                                kid.oauthAccount.oauthToken,
                                kid.oauthAccount.oauthSecret
                            ).await()
                            // Total wait is the larger of request time and STANDARD_EXECUTION; a
                            // slower request makes this return at once.
                            legallyRequiredMinimumExecutionCall.await()
                            Resource(Unit)
                        } catch (e: Exception) {
                            // Turns the failure into a Resource with null data instead of letting
                            // it escape the coroutine.
                            Resource(null, e)
                        }
                    }
                }
            }
        }
    }

    fun updateActivity(activityId: Long, activitySummary: ActivitySummary, kid: KidProfile2) {
        lock.withLock {
            // Checks the same `job` as createActivity, so a create and an update also exclude each
            // other.
            if (job?.isActive == true) {
                return
            }

            job = launch {
                _result.postSuspended(Resource()) {
                    coroutineScope {
                        try {
                            // Runs alongside the request so the call takes at least STANDARD_EXECUTION
                            val legallyRequiredMinimumExecutionCall = async {
                                delay(MinimumExecutionCall.STANDARD_EXECUTION)
                            }
                            ActivityApi.updateActivity(
                                activityId,
                                activitySummary,
                                kid.oauthAccount.oauthToken,
                                kid.oauthAccount.oauthSecret
                            ).await()
                            legallyRequiredMinimumExecutionCall.await()
                            Resource(Unit)
                        } catch (e: Exception) {
                            Resource(null, e)
                        }
                    }
                }
            }
        }
    }
}
