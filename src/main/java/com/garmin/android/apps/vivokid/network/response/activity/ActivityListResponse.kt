package com.garmin.android.apps.vivokid.network.response.activity

import androidx.annotation.Keep

import g.j.a.o

/**
 * activities may be null as well as empty, and callers must handle both.
 */
@Keep
data class ActivityListResponse(
        @o(name = "activityList")
        val activities: List<BasicActivitySummary>?
)
