package com.garmin.android.apps.vivokid.network.dto.steps

import android.os.Parcelable
import androidx.annotation.Keep
import com.garmin.android.apps.vivokid.network.adapters.GcsLocalDate
import com.squareup.moshi.Json
import kotlinx.android.parcel.Parcelize
import org.joda.time.LocalDate

/**
 * Counts and millisecond dates may be null. calendarDate goes through the GcsLocalDate adapter and
 * is non-null.
 */
@Keep
@Parcelize
data class DailyStepsSummary(
    @Json(name = "kidId") val kidId: Long,
    @Json(name = "steps") val steps: Int?,
    @Json(name = "stepsRecord") val stepsRecord: Int?,
    @Json(name = "stepsRecordDate") val stepsRecordDateMillis: Long?,
    @Json(name = "stepsGoal") val stepsGoal: Int?,
    @Json(name = "lastSyncDate") val lastSyncDateMillis: Long?,
    @GcsLocalDate @Json(name = "calendarDate") val date: LocalDate
) : Parcelable {

    /**
     * Returns true if steps and steps record are non-null and the steps are greater than or equal to the steps record
     */
    fun getStepsRecordMet() = if (steps != null && stepsRecord != null) {
        // Equalling the record counts as met, e.g. 5000 steps against a record of 5000.
        steps >= stepsRecord
    } else {
        false
    }
}
