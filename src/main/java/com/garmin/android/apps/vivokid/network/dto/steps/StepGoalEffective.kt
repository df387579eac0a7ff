/*
 * Scope of a step goal: Moshi reads JSON "today" or "permanently" into these.
 */
package com.garmin.android.apps.vivokid.network.dto.steps

import com.squareup.moshi.Json

enum class StepGoalEffective {
    @Json(name = "today")
    Today,
    @Json(name = "permanently")
    Permanently
}
