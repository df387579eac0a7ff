/*
 * Sorts a swimming speed into one of five animal badges and formats the pace band each badge
 * covers. Every entry holds an imperial and a metric lower bound. A badge's band runs from its own
 * bound up to the next entry's bound, and the last band is open to Int.MAX_VALUE. fromSpeed picks
 * a unit system, converts speed to pool pace and returns the matching entry, and formatValue
 * renders that same band.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.stats

import android.content.Context

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.dto.activity.PoolUnitType
import com.garmin.android.apps.vivokid.util.MeasurementSystem
import com.garmin.android.apps.vivokid.util.BrimeTixUtil

import app.util.CommonUtils

import java.text.NumberFormat

enum class SwimPaceBadge(
    @DrawableRes override val imageRes: Int?,
    @StringRes override val nameRes: Int,
    @StringRes override val factRes: Int,
    override val minValueImperial: Int,
    override val minValueMetric: Int
) : ActivityInfo {

    /**
     * Both minimum columns must rise with the ordinal, because each band's upper bound is read
     * from the entry at ordinal + 1. Sailfish starting at 0 means the bands cover every
     * non-negative pace.
     */
    Sailfish(null, R.string.lbl_sailfish, R.string.badge_fact_sailfish, 0 , 0),
    Shark(null, R.string.lbl_shark, R.string.badge_fact_shark, 110, 120),
    Dolphin(null, R.string.lbl_dolphin, R.string.badge_fact_dolphin, 124, 135),
    SeaTurtle(null, R.string.lbl_sea_turtle, R.string.badge_fact_sea_turtle, 137, 150),
    Seahorse(null, R.string.lbl_seahorse, R.string.badge_fact_seahorse, 151, 165);

    @StringRes
    override val descriptionRes: Int = R.string.pace_swimming_description

    override fun formatValue(context: Context, measurementSystem: MeasurementSystem): String {
        // A badge spans from its own minimum up to the next badge's minimum
        val (range, unitResId) = if (measurementSystem == MeasurementSystem.Metric) {
            // Example: metric Dolphin gives 135..150 with meters, and Seahorse has no next entry,
            // so it gets 165..Int.MAX_VALUE.
            IntRange(minValueMetric, SwimPaceBadge.values().getOrNull(ordinal + 1)?.minValueMetric ?: Int.MAX_VALUE) to R.string.meters_abbreviation
        } else {
            IntRange(minValueImperial, SwimPaceBadge.values().getOrNull(ordinal + 1)?.minValueImperial ?: Int.MAX_VALUE) to R.string.yards_abbreviation
        }

        // Joins 100 with the meters or yards abbreviation, and formatSpeedRange receives this as
        // its distance label.
        val distanceUnit = context.getString(
            R.string.condensed_value_unit,
            NumberFormat.getIntegerInstance().format(100L),
            context.getString(unitResId)
        )
        return formatSpeedRange(context, range, SwimPaceBadge.values().toList(), distanceUnit)
    }

    companion object {
        fun fromSpeed(context: Context, speedMetersPerSecond: Double, poolSizeType: PoolUnitType?) : SwimPaceBadge {
            // A known pool unit overrides the user's preference, and a null or any other unit
            // falls back to the stored preference.
            val measurementSystem = when (poolSizeType) {
                PoolUnitType.Meters -> MeasurementSystem.Metric
                PoolUnitType.Yards -> MeasurementSystem.Imperial
                else -> CommonUtils.toMeasurementSystem(CommonUtils.getMeasurementPreference(context))
            }

            // In metric the pace is always computed against meters; otherwise the pool's own unit
            // is passed, and that unit is null when the imperial system came from the preference.
            val unitPace = BrimeTixUtil.computePoolPaceSeconds(
                speedMetersPerSecond,
                if (measurementSystem == MeasurementSystem.Metric) PoolUnitType.Meters else poolSizeType
            )
            val badge = SwimPaceBadge.values()
                .firstOrNull { badge ->
                    val range = if (measurementSystem == MeasurementSystem.Metric) {
                        IntRange(badge.minValueMetric, SwimPaceBadge.values().getOrNull(badge.ordinal + 1)?.minValueMetric ?: Int.MAX_VALUE)
                    } else {
                        IntRange(badge.minValueImperial, SwimPaceBadge.values().getOrNull(badge.ordinal + 1)?.minValueImperial ?: Int.MAX_VALUE)
                    }
                    // The match is half-open. An imperial pace of 124 misses Shark's 110..124 and
                    // lands in Dolphin; a negative pace matches nothing and throws.
                    range.start <= unitPace && unitPace < range.endInclusive
                }
                ?: throw IllegalStateException("Swim Pace should match a badge")
            return badge
        }
    }
}
