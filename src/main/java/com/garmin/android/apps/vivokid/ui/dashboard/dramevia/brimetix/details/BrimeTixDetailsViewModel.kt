/*
 * Loads one activity's summary, then its details, weather, laps and device, and publishes them
 * through LiveData; it can also delete the activity or restore it and then reload it. The parts
 * fetched so far are kept in `responseData`, and each `get*` helper returns a completed deferred
 * from that cache instead of calling the API again. `loadDetails`, `deleteActivity` and
 * `reconstructActivity` start work only when no load, delete or restore job is active, and `lock`
 * guards that check. `loadingType` combines the three LiveData streams into one loading state for
 * the UI.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.details

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.dashboard.brimetix.BrimeTixPicker
import app.util2.MergedLiveData
import app.util2.ServerResponse
import core.kid.KidProfile2 as KidProfile
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.MinimumExecutionCall
import com.garmin.android.apps.vivokid.network.api.gc.ActivityApi
import com.garmin.android.apps.vivokid.network.api.gc.DeviceApi
import com.garmin.android.apps.vivokid.network.dto.activity.ActivityDetails
import com.garmin.android.apps.vivokid.network.dto.activity.ActivityDevice
import com.garmin.android.apps.vivokid.network.dto.activity.ActivityLaps
import com.garmin.android.apps.vivokid.network.dto.activity.ActivitySummary
import com.garmin.android.apps.vivokid.network.dto.activity.ActivityType
import com.garmin.android.apps.vivokid.network.dto.activity.ReconstructActivityRequest
import com.garmin.android.apps.vivokid.network.dto.activity.Weather
import app.util.postSuspended
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.locks.ReentrantLock

class BrimeTixDetailsViewModel : ViewModel(), CoroutineScope {
    /**
     * Loading state chosen by `loadingType`; `Restore` and `None` give empty loading text.
     */
    enum class LoadingType {
        Activity,
        Delete,
        Restore,
        None;

        @Suppress("MemberVisibilityCanBePrivate")
        fun loadingText(context: Context) = when (this) {
            Activity -> context.getString(R.string.loading)
            Delete -> context.getString(R.string.deleting_data)
            Restore -> ""
            None -> ""
        }
    }

    /**
     * Activity parts gathered by one load; any part the server did not return, or that was not
     * requested, stays null.
     */
    data class ResponseData(
        val summary: ActivitySummary?,
        val details: ActivityDetails?,
        val weather: Weather?,
        val laps: ActivityLaps?,
        val device: ActivityDevice?
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Each field is written as a presence flag, 1 or 0, followed by its body only when
         * present, in the same order that `createFromParcel` reads them back.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (summary != null) {
                parcel.writeInt(1)
                summary.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
            if (details != null) {
                parcel.writeInt(1)
                details.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
            if (weather != null) {
                parcel.writeInt(1)
                weather.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
            if (laps != null) {
                parcel.writeInt(1)
                laps.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
            if (device != null) {
                parcel.writeInt(1)
                device.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
        }

        companion object CREATOR : Parcelable.Creator<ResponseData> {
            override fun createFromParcel(parcel: Parcel): ResponseData {
                // `takeIf` reads each flag first; a flag of 0 yields null, so that field's
                // `createFromParcel` is skipped and no body is consumed.
                return ResponseData(
                    ActivitySummary.CREATOR.takeIf { parcel.readInt() != 0 }?.createFromParcel(parcel),
                    ActivityDetails.CREATOR.takeIf { parcel.readInt() != 0 }?.createFromParcel(parcel),
                    Weather.CREATOR.takeIf { parcel.readInt() != 0 }?.createFromParcel(parcel),
                    ActivityLaps.CREATOR.takeIf { parcel.readInt() != 0 }?.createFromParcel(parcel),
                    ActivityDevice.CREATOR.takeIf { parcel.readInt() != 0 }?.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<ResponseData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The getter runs on every access, so it can use `parentJob` declared below; every `launch`
     * here is a child of `parentJob` and runs on the Default dispatcher.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + parentJob
    private val parentJob = Job()
    /**
     * Cache of fetched parts that survives between loads unless `startLoadDetails` resets it.
     */
    private var responseData = ResponseData(null, null, null, null, null)

    /**
     * Starts as null, and `loadingType` treats that as `Activity` loading.
     */
    private val responseMutable = MutableLiveData<ServerResponse<ResponseData>>(null)
    val responseLiveData: LiveData<ServerResponse<ResponseData>>
        get() = responseMutable
    private var loadJob: Job? = null
    private var reconstructJob: Job? = null
    private var deleteJob: Job? = null

    /**
     * Reentrant because `loadDetails` holds the lock while calling `startLoadDetails`, which locks
     * again.
     */
    private val lock = ReentrantLock()

    val reconstructMutable = MutableLiveData<ServerResponse<Boolean>>(null)
    val reconstructLiveData: LiveData<ServerResponse<Boolean>>
        get() = reconstructMutable

    val deleteMutable = MutableLiveData<ServerResponse<Unit>>(null)
    val deleteLiveData: LiveData<ServerResponse<Unit>>
        get() = deleteMutable

    /**
     * Priority is `Delete`, then `Restore`, then `Activity`, then `None`. For example, a pending
     * delete shows `Delete` even while a reload runs. Any activity response without a result gives
     * `Activity`, and that includes a failed load.
     */
    val loadingType =
        MergedLiveData(responseMutable, reconstructMutable, deleteMutable) {
            when {
                deleteMutable.value?.isComplete == false -> {
                    LoadingType.Delete
                }
                reconstructMutable.value?.isComplete == false -> {
                    LoadingType.Restore
                }
                responseMutable.value?.result == null -> {
                    LoadingType.Activity
                }
                else -> LoadingType.None
            }
        }

    /**
     * Cancelling `parentJob` cancels every load, delete and restore coroutine still running.
     */
    override fun onCleared() {
        parentJob.cancel()
        super.onCleared()
    }

    /**
     * Null jobs count as inactive.
     */
    private fun isAnyJobActive() = listOf(loadJob, reconstructJob, deleteJob).any { it?.isActive == true }

    /**
     * A call made while another job is active is dropped, not queued. `force` is passed as
     * `loadDetails`, so `false` clears the cache and refetches everything, while `true` reuses the
     * parts already fetched.
     */
    fun loadDetails(activityId: Long, kid: KidProfile, force: Boolean) {
        lock.lock()
        try {
            if (!isAnyJobActive()) {
                loadJob = startLoadDetails(activityId, kid, force)
            }
        } finally {
            lock.unlock()
        }
    }

    private fun startLoadDetails(activityId: Long, kid: KidProfile, loadDetails: Boolean): Job {
        lock.lock()
        try {
            if (!loadDetails) {
                // reset existing data
                responseData = ResponseData(null, null, null, null, null)
            }

            // An empty response is posted before launching, so observers see loading at once.
            responseMutable.postValue(
                ServerResponse()
            )

            return launch {
                // the result is posted no earlier than this minimum duration
                val minimumTime = launch {
                    // The wait runs alongside the requests; `join` below waits for it.
                    kotlinx.coroutines.delay(MinimumExecutionCall.STANDARD_EXECUTION)
                }

                val response = coroutineScope {
                    try {
                        // fetch the summary first, needed for other requests
                        val summary = getSummary(activityId, kid).await()
                        responseData = responseData.copy(summary = summary)

                        val metadata = summary?.metadata
                        // Without a summary or its metadata no other part can be requested, so the
                        // load ends as a success holding only what is cached.
                        if (summary == null || metadata == null) {
                            return@coroutineScope ServerResponse(result = responseData, error = null)
                        }

                        // Details are wanted only with chart data and a positive average speed.
                        // For example, `hasChartData` true with speed 0.0 skips them, except for
                        // swimming (see `getDetails`).
                        val shouldGetDetails = metadata.hasChartData &&
                                (responseData.summary?.summaryMetrics?.averageSpeedMetersPerSecond ?: 0.0) > 0.0

                        // All four deferreds are obtained before any is awaited.
                        val detailsDeferred =
                            getDetails(activityId, kid, shouldGetDetails, summary.type)
                        val lapsDeferred = getLaps(activityId, kid, metadata.lapCount > 0)
                        // A missing installation id is sent as 0.
                        val devicesDeferred =
                            getDevices(metadata.deviceApplicationInstallationId ?: 0L, kid)
                        val weatherDeferred = getWeather(activityId, kid)

                        // single failures are ignored here; awaitAll below reports those of details, weather and laps
                        try {
                            responseData = responseData.copy(details = detailsDeferred.await())
                        } catch (ignored: Throwable) {
                        }
                        try {
                            responseData = responseData.copy(weather = weatherDeferred.await())
                        } catch (ignored: Throwable) {
                        }
                        try {
                            responseData = responseData.copy(laps = lapsDeferred.await())
                        } catch (ignored: Throwable) {
                        }
                        try {
                            responseData = responseData.copy(device = devicesDeferred.await()?.firstOrNull())
                        } catch (ignored: Throwable) {
                        }

                        // `awaitAll` rethrows the first failure among details, weather and laps.
                        // The catch below then turns the whole result into an error, although the
                        // parts that did succeed stay cached in `responseData`. A device failure
                        // never reaches this point.
                        listOf(detailsDeferred, weatherDeferred, lapsDeferred).awaitAll()
                        ServerResponse(result = responseData, error = null)
                    } catch (e: Exception) {
                        ServerResponse(result = null, error = e)
                    }
                }

                // Posting waits for the minimum duration. A fast response is held back, while a
                // slow one is posted as soon as it arrives.
                minimumTime.join()
                responseMutable.postValue(response)
            }
        } finally {
            lock.unlock()
        }
    }

    /**
     * A cached value wins. Swimming always uses the swim endpoint, whatever `shouldGetDetails` is.
     * Other types return a completed null when details are not wanted.
     */
    private suspend fun getDetails(
        activityId: Long,
        kid: KidProfile,
        shouldGetDetails: Boolean,
        activityType: ActivityType
    ): Deferred<ActivityDetails?> {
        return if (responseData.details != null) {
            CompletableDeferred(responseData.details)
        } else {
            if (activityType == ActivityType.Swimming) {
                ActivityApi.getSwimActivityDetails(
                    activityId,
                    kid.credentials().oauthToken,
                    kid.credentials().oauthSecret
                )
            } else {
                if (!shouldGetDetails) {
                    return CompletableDeferred(value = null)
                }
                ActivityApi.getActivityDetails(
                    activityId,
                    kid.credentials().oauthToken,
                    kid.credentials().oauthSecret
                )
            }
        }
    }

    /**
     * Returns cached weather, or requests it from the API.
     */
    private suspend fun getWeather(activityId: Long, kid: KidProfile): Deferred<Weather?> {
        return if (responseData.weather != null) {
            CompletableDeferred(responseData.weather)
        } else {
            ActivityApi.getWeather(
                activityId,
                kid.credentials().oauthToken,
                kid.credentials().oauthSecret
            )
        }
    }

    /**
     * Returns the cached summary, or requests it from the API.
     */
    private suspend fun getSummary(
        activityId: Long,
        kid: KidProfile
    ): Deferred<ActivitySummary?> {
        return if (responseData.summary != null) {
            CompletableDeferred(responseData.summary)
        } else {
            ActivityApi.getActivitySummary(
                activityId,
                kid.credentials().oauthToken,
                kid.credentials().oauthSecret
            )
        }
    }

    /**
     * Requests laps only when none are cached and laps are wanted; otherwise completes with the
     * cached value, which may be null.
     */
    private suspend fun getLaps(activityId: Long, kid: KidProfile, shouldGetLaps: Boolean): Deferred<ActivityLaps?> {
        return if (responseData.laps == null && shouldGetLaps) {
            ActivityApi.getLaps(
                activityId,
                kid.credentials().oauthToken,
                kid.credentials().oauthSecret
            )
        } else {
            CompletableDeferred(responseData.laps)
        }
    }

    /**
     * Wraps a cached device in a one-element list to match the API's list result; the load keeps
     * only the first element.
     */
    private suspend fun getDevices(
        deviceId: Long, // applicationInstallationId
        kid: KidProfile
    ): Deferred<List<ActivityDevice>?> {
        return responseData.device?.let { CompletableDeferred(listOf(it)) }
            ?: DeviceApi.getDeviceInfo(
                deviceId,
                kid.credentials().oauthToken,
                kid.credentials().oauthSecret
            )
    }

    /**
     * Ignored while any job is active. The block yields a response with `Unit` on success or with
     * the caught exception.
     */
    fun deleteActivity(activityId: Long, kid: KidProfile) {
        lock.lock()
        try {
            if (!isAnyJobActive()) {
                deleteJob = launch {
                    deleteMutable.postSuspended(ServerResponse()) {
                        coroutineScope {
                            try {
                                ActivityApi.deleteActivity(
                                    activityId,
                                    kid.credentials().oauthToken,
                                    kid.credentials().oauthSecret
                                ).await()
                                ServerResponse(result = Unit)
                            } catch (e: Exception) {
                                ServerResponse(error = e)
                            }
                        }
                    }
                }
            }
        } finally {
            lock.unlock()
        }
    }

    /**
     * Ignored while any job is active. A pending response is posted before the job starts, so
     * `loadingType` shows `Restore` at once.
     */
    fun reconstructActivity(activityId: Long, kid: KidProfile) {
        lock.lock()
        try {
            if (!isAnyJobActive()) {
                reconstructMutable.postValue(
                    ServerResponse()
                )

                reconstructJob = launch {
                    coroutineScope {
                        try {
                            val request = ReconstructActivityRequest.restoreOriginalRequest()
                            val responseDeferred = ActivityApi.reconstructActivity(
                                activityId,
                                request,
                                kid.credentials().oauthToken,
                                kid.credentials().oauthSecret
                            )

                            val response = responseDeferred.await()
                            // The wait time comes from a response header. A missing or non-numeric
                            // value, such as "abc", falls back to 1000 ms.
                            val delay = response.headers()["location-in-milliseconds"]?.toLongOrNull() ?: 1000L
                            val location = response.headers()["Location"]

                            // A 202 with a `Location` hands off to
                            // `BrimeTixPicker.waitForReconstruct` for the result. A 202 without
                            // one gives false, and any other status gives true.
                            val result = when (response.code()) {
                                202 -> {
                                    if (location.isNullOrBlank()) {
                                        false
                                    } else {
                                        BrimeTixPicker.waitForReconstruct(kid, delay, location)
                                    }
                                }
                                else -> true
                            }

                            // Reload with `loadDetails` false, so the cache is cleared and the
                            // restored activity is fetched fresh. Calling `startLoadDetails`
                            // directly bypasses the active-job check, which would otherwise see
                            // this restore job as active.
                            loadJob = startLoadDetails(activityId, kid, false)

                            // The restore result is posted only after the reload finishes.
                            // `reconstructJob` stays active meanwhile, which blocks other loads
                            // and deletes.
                            loadJob?.join()

                            reconstructMutable.postValue(ServerResponse(result = result))
                        } catch (e: Exception) {
                            // A failed request, a failed wait or a failed reload start all end
                            // here. The reload's own errors go to `responseLiveData` instead.
                            reconstructMutable.postValue(ServerResponse(error = e))
                        }
                    }
                }
            }
        } finally {
            lock.unlock()
        }
    }
}
