/*
 * Sorts a walking speed into one of five animal badges using the user's stored unit preference,
 * and formats the pace band each badge covers. A band runs from an entry's own minimum up to the
 * next entry's minimum, and the last band is open to Int.MAX_VALUE.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.stats

import android.content.Context

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.util.MeasurementSystem
import com.garmin.android.apps.vivokid.util.BrimeTixUtil

import app.util.CommonUtils

enum class WalkPaceBadge(
    @DrawableRes override val imageRes: Int?,
    @StringRes override val nameRes: Int,
    @StringRes override val factRes: Int,
    override val minValueImperial: Int,
    override val minValueMetric: Int
) : ActivityInfo {

    /**
     * Both minimum columns must rise with the ordinal, because each band's top is taken from the
     * next entry.
     */
    Elephant(null, R.string.lbl_elephant, R.string.badge_fact_elephant, 0 , 0),
    Horse(null, R.string.lbl_horse, R.string.badge_fact_horse, 900, 559),
    Camel(null, R.string.lbl_camel, R.string.badge_fact_camel, 1080, 671),
    Tortoise(null, R.string.lbl_tortoise, R.string.badge_fact_tortoise, 1260, 783),
    Sloth(null, R.string.lbl_sloth, R.string.badge_fact_sloth, 1440, 895);

    @StringRes
    override val descriptionRes: Int = R.string.pace_walking_description

    override fun formatValue(context: Context, measurementSystem: MeasurementSystem): String {
        // A badge spans from its own minimum up to the next badge's minimum
        val range = if (measurementSystem == MeasurementSystem.Metric) {
            IntRange(minValueMetric, WalkPaceBadge.values().getOrNull(ordinal + 1)?.minValueMetric ?: Int.MAX_VALUE)
        } else {
            IntRange(minValueImperial, WalkPaceBadge.values().getOrNull(ordinal + 1)?.minValueImperial ?: Int.MAX_VALUE)
        }

        // No distance label is passed here, unlike the swim badge.
        return formatSpeedRange(context, range, WalkPaceBadge.values().toList())
    }

    companion object {
        fun fromSpeed(context: Context, speedMetersPerSecond: Double) : WalkPaceBadge {
            val measurementSystem = CommonUtils.toMeasurementSystem(CommonUtils.getMeasurementPreference(context))
            // The unit system always comes from the stored preference, because walking has no pool
            // unit to override it.
            val unitPace = BrimeTixUtil.speedToPace(context, speedMetersPerSecond)

            val badge = WalkPaceBadge.values()
                .firstOrNull { badge ->
                    val range = if (measurementSystem == MeasurementSystem.Metric) {
                        IntRange(badge.minValueMetric, WalkPaceBadge.values().getOrNull(badge.ordinal + 1)?.minValueMetric ?: Int.MAX_VALUE)
                    } else {
                        IntRange(badge.minValueImperial, WalkPaceBadge.values().getOrNull(badge.ordinal + 1)?.minValueImperial ?: Int.MAX_VALUE)
                    }
                    // The match is half-open: an imperial pace of 1000 lands in Horse's 900..1080,
                    // and a metric pace of 700 lands in Camel's 671..783. A pace below 0 matches
                    // nothing and throws.
                    range.start <= unitPace && unitPace < range.endInclusive
                }
                ?: throw IllegalStateException("Pace should match a badge")
            return badge
        }
    }
}
