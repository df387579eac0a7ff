package com.garmin.android.apps.vivokid.network.response.activity

import androidx.annotation.Keep

import com.squareup.moshi.Json

/**
 * activities may be null as well as empty, and callers must handle both.
 */
@Keep
data class ActivityListResponse(
        @Json(name = "activityList")
        val activities: List<BasicActivitySummary>?
)
