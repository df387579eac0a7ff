/*
 * Builds the request body that rebuilds an activity snapshot from time ranges, serialized under
 * the timeRanges key.
 */
package com.garmin.android.apps.vivokid.network.dto.activity

import androidx.annotation.Keep

import com.squareup.moshi.Json

/**
 * Reconstruct activity snapshot request
 */
@Keep
data class ReconstructActivityRequest(
    @Json(name = "timeRanges") val timeRange: List<TimeRange>
) {

    /**
     * Wraps one start and end pair, in seconds, as a one-element list.
     */
    constructor(startTimeSeconds: Long, endTimeSeconds: Long) : this(
        listOf(TimeRange(startTimeSeconds, endTimeSeconds))
    )

    companion object {

        /**
         * Request to restore original activity file
         */
        fun restoreOriginalRequest() = ReconstructActivityRequest(listOf())
    }
}
