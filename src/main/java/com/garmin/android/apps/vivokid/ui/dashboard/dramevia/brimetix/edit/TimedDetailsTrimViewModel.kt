/*
 * Turns an activity's metric rows into DataPoints, lets two sliders pick a start and an end point
 * along them by time or by distance, and asks the server to rebuild the activity between the
 * timestamps of those points. The point list is built lazily from column indexes named in the
 * metric descriptor. Start and end come from saved state or from the first and last points, and
 * changes to them are posted to selection under dataLock. pointAtFraction interpolates between
 * neighbouring points on the axis set by mode, and the handle methods clamp the two ends by
 * duration. reconstruct runs at most one request at a time on the view model's own job, which
 * onCleared cancels, and reports through reconstructStatus.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.edit

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.garmin.android.apps.vivokid.network.api.gc.ActivityApi
import app.dashboard.brimetix.BrimeTixPicker
import com.garmin.android.apps.vivokid.network.dto.activity.ActivityDetails
import com.garmin.android.apps.vivokid.network.dto.activity.MetricDescriptorKey
import com.garmin.android.apps.vivokid.network.dto.activity.ReconstructActivityRequest
import app.util2.ServerResponse
import core.kid.KidProfile2 as KidProfile

import kotlinx.android.parcel.Parcelize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

import org.shared.math.util.interpolation.lerp

import kotlin.concurrent.withLock
import kotlin.coroutines.CoroutineContext
import kotlin.math.roundToLong

import java.util.concurrent.locks.ReentrantLock

/** Supports trimming (removing some of the beginning and/or end) of an Activity. */
class TimedDetailsTrimViewModel internal constructor(
    private val kid: KidProfile,
    private val details: ActivityDetails,
    savedState: Bundle?
) : ViewModel(), CoroutineScope {

    /**
     * Set only inside reconstructLock, and checked there so that a running request is not launched
     * twice.
     */
    private var reconstructJob: Job? = null

    /**
     * Parent of every coroutine this scope launches, so cancelling it in onCleared stops a pending
     * reconstruct.
     */
    private val job = Job()

    /**
     * Work runs on Dispatchers.Default, which is why every LiveData update from a coroutine goes
     * through postValue.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + job

    override fun onCleared() {
        job.cancel()
        super.onCleared()
    }

    private val dataPoints: List<DataPoint> by lazy {
        val metrics = details.metrics
        // Each metricsIndex is a column position inside every row's metrics array; if any of the
        // four columns or the rows themselves are absent, the list stays empty.
        val distanceIndex = details.metricDescriptor?.find { it?.key == MetricDescriptorKey.SumDistance }?.metricsIndex
        val durationIndex = details.metricDescriptor?.find { it?.key == MetricDescriptorKey.SumDuration }?.metricsIndex
        val timeIndex = details.metricDescriptor?.find { it?.key == MetricDescriptorKey.DirectTimestamp }?.metricsIndex
        val speedIndex = details.metricDescriptor?.find { it?.key == MetricDescriptorKey.DirectSpeed }?.metricsIndex

        if (distanceIndex != null && durationIndex != null && timeIndex != null &&
            speedIndex != null && metrics != null && metrics.isNotEmpty()
        ) {
            // mapNotNull keeps the order of the server rows, and the interpolation search below
            // depends on that order.
            val newPoints = metrics.mapNotNull { dataPoint ->
                // Points missing distance, duration or timestamp are skipped; a missing speed counts as 0.
                val metricsArray = dataPoint?.metrics ?: return@mapNotNull null
                val distance = metricsArray[distanceIndex] ?: return@mapNotNull null
                val duration = metricsArray[durationIndex]?.roundToLong() ?: return@mapNotNull null
                val timestamp = metricsArray[timeIndex]?.roundToLong() ?: return@mapNotNull null
                DataPoint(distance, duration, timestamp, metricsArray[speedIndex] ?: 0.0)
            }

            // Throws IllegalArgumentException, so construction fails when every row was dropped.
            require(newPoints.isNotEmpty()) {
                "Attempting to trim an activity without data."
            }

            newPoints
        } else {
            emptyList<DataPoint>()
        }
    }

    private val dataLock = ReentrantLock()

    val points: List<DataPoint>
        get() = dataPoints

    /**
     * A restored point is used as stored. The setter posts only when the value really changes.
     */
    private var startPoint: DataPoint = savedState?.getParcelable<DataPoint>(KEY_START_POINT) ?: dataPoints.first()
        set(value) {
            if (field != value) {
                field = value
                postSelectedRange()
            }
        }

    private var endPoint: DataPoint = savedState?.getParcelable<DataPoint>(KEY_END_POINT) ?: dataPoints.last()
        set(value) {
            if (field != value) {
                field = value
                postSelectedRange()
            }
        }

    /**
     * Seeded with the initial pair so an observer gets a selection as soon as it subscribes.
     */
    private val selectedRange = MutableLiveData<Pair<DataPoint, DataPoint>>()
        .apply { value = Pair(startPoint, endPoint) }

    val selection: LiveData<Pair<DataPoint, DataPoint>>
        get() = selectedRange

    private val reconstructLock = ReentrantLock()

    /**
     * Null means no request yet; an empty ServerResponse marks a running one, and one holding a
     * Boolean or an error marks the result.
     */
    private val status = MutableLiveData<ServerResponse<Boolean>>().apply { value = null }

    val reconstructStatus: LiveData<ServerResponse<Boolean>>
        get() = status

    /**
     * Chooses the axis that pointAtFraction spreads slider progress over; a restored value that is
     * not a Mode falls back to Time.
     */
    var mode: Mode = (savedState?.getSerializable(KEY_MODE) as? Mode) ?: Mode.Time

    /**
     * ReentrantLock lets the setters call this while handleStartProgress or handleEndProgress
     * already hold dataLock on the same thread.
     */
    private fun postSelectedRange() = dataLock.withLock {
        selectedRange.postValue(Pair(startPoint, endPoint))
    }

    /**
     * Example in Time mode: durations run from 0 to 600 and progress is 0.25, giving 150; the
     * neighbours at 120 s and 300 m and at 180 s and 450 m give a fraction of 30/60 = 0.5, so the
     * distance is 375 m. An exact hit returns the stored point itself.
     */
    fun pointAtFraction(progress: Double): DataPoint {
        val (distance, duration, firstVal, secondVal, interpolationPercent) = when (mode) {
            Mode.Distance -> {
                val distance = lerp(dataPoints.first().distanceMeters, dataPoints.last().distanceMeters, progress)

                // Expects distances in ascending order; the last point at or below the target and
                // the first point above it bracket the target.
                val firstValue = dataPoints.last { it.distanceMeters <= distance }
                if (firstValue.distanceMeters == distance) {
                    return firstValue
                }

                val nextValue = dataPoints.first { it.distanceMeters > distance }
                val interpolationPercent =
                        (distance - firstValue.distanceMeters) / (nextValue.distanceMeters - firstValue.distanceMeters)
                val duration = lerp(
                        firstValue.durationSeconds.toDouble(),
                        nextValue.durationSeconds.toDouble(),
                        interpolationPercent
                ).roundToLong()

                InterpolationMetrics(distance, duration, firstValue, nextValue, interpolationPercent)
            }
            Mode.Time -> {
                val duration = lerp(
                        dataPoints.first().durationSeconds.toDouble(),
                        dataPoints.last().durationSeconds.toDouble(),
                        progress
                ).roundToLong()

                val firstValue = dataPoints.last { it.durationSeconds <= duration }
                if (firstValue.durationSeconds == duration) {
                    return firstValue
                }

                val nextValue = dataPoints.first { it.durationSeconds > duration }
                val interpolationPercent =
                        (duration - firstValue.durationSeconds) / (nextValue.durationSeconds - firstValue.durationSeconds).toDouble()

                val distance = lerp(firstValue.distanceMeters, nextValue.distanceMeters, interpolationPercent)

                InterpolationMetrics(distance, duration, firstValue, nextValue, interpolationPercent)
            }
        }
        // In both modes, timestamp and speed are interpolated with the same fraction as the other
        // axis.
        return DataPoint(distance,
                duration,
                lerp(firstVal.timestamp.toDouble(), secondVal.timestamp.toDouble(), interpolationPercent).roundToLong(),
                lerp(firstVal.speed, secondVal.speed, interpolationPercent)
        )
    }

    /**
     * Lets both branches of the when hand their results back through a single destructuring.
     */
    data class InterpolationMetrics(
        val distance: Double,
        val duration: Long,
        val firstVal: DataPoint,
        val secondVal: DataPoint,
        val interpolationPercent: Double
    )

    fun handleStartProgress(progress: Double) {
        /**
         * Interpolation runs outside the lock; only the clamp and the assignment are guarded.
         */
        val requested = pointAtFraction(progress)
        dataLock.withLock {
            // The start may not pass the end.
            val point = minOf(requested, endPoint)
            if (startPoint != point) {
                startPoint = point
                postSelectedRange()
            }
        }
    }

    fun handleEndProgress(progress: Double) {
        val requested = pointAtFraction(progress)
        dataLock.withLock {
            // The end may not come before the start.
            val point = maxOf(requested, startPoint)
            if (endPoint != point) {
                endPoint = point
                postSelectedRange()
            }
        }
    }

    /** Asks the server to rebuild the activity between the selected points, unless a request is still running. */
    fun reconstruct() {
        // Makes the check of reconstructJob and the launch a single step, so two calls cannot both
        // start a request.
        reconstructLock.withLock {
            if (reconstructJob?.isActive != true) {
                // Fails before any status is posted, so observers see no running state for a
                // request that never started.
                require(details.id != null) {
                    "Activity id is missing from metrics."
                }

                // Sends the timestamps of the selected points, which may be interpolated values
                // that no server row contains.
                val request = ReconstructActivityRequest(startPoint.timestamp, endPoint.timestamp)

                // Marks the request as running for observers of reconstructStatus.
                status.postValue(ServerResponse<Boolean>())

                reconstructJob = launch {
                    coroutineScope {
                        try {
                            val response = ActivityApi.reconstructActivity(
                                details.id!!,
                                request,
                                kid.credentials().oauthToken,
                                kid.credentials().oauthSecret
                            ).await()
                            // The header gives the polling interval in milliseconds; a missing or
                            // non-numeric value falls back to 1000.
                            val pollDelay = response.headers()["location-in-milliseconds"]?.toLongOrNull() ?: 1000L
                            val location = response.headers()["Location"]
                            // On 202 the result has to be polled at the returned location.
                            val success = when {
                                // Any status other than 202 is judged only by whether the HTTP
                                // call succeeded.
                                response.code() != 202 -> response.isSuccessful
                                // A 202 with no usable location cannot be polled and counts as a
                                // failure.
                                location.isNullOrBlank() -> false
                                else -> BrimeTixPicker.waitForReconstruct(kid, pollDelay, location)
                            }
                            status.postValue(ServerResponse(success))
                        } catch (e: Exception) {
                            // Errors reach observers as an error response instead of propagating
                            // out of the coroutine.
                            status.postValue(ServerResponse<Boolean>(error = e))
                        }
                    }
                }
            }
        }
    }

    companion object DefaultsHolder {
        /**
         * Keys under which the start point, end point and mode are read from savedState.
         */
        private const val KEY_START_POINT = "TimedDetailsTrimViewModel_StartPoint"
        private const val KEY_END_POINT = "TimedDetailsTrimViewModel_EndPoint"
        private const val KEY_MODE = "TimedDetailsTrimViewModel_Mode"
    }

    @Parcelize
    data class DataPoint(
        val distanceMeters: Double,
        val durationSeconds: Long,
        val timestamp: Long,
        val speed: Double
    ) : Parcelable, Comparable<DataPoint> {
        /**
         * Orders by duration alone, so two points with equal duration but different distance
         * compare as 0 while not being equal.
         */
        override fun compareTo(other: DataPoint): Int {
            return when {
                durationSeconds < other.durationSeconds -> -1
                durationSeconds == other.durationSeconds -> 0
                else -> 1
            }
        }
    }

    enum class Mode { Time, Distance }

    class ViewModelFactory(
        private val kid: KidProfile,
        private val details: ActivityDetails,
        private val savedState: Bundle?
    ) : ViewModelProvider.Factory {

        /**
         * The cast is unchecked: whatever class is requested, this factory returns a
         * TimedDetailsTrimViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            TimedDetailsTrimViewModel(kid, details, savedState) as T
    }
}
