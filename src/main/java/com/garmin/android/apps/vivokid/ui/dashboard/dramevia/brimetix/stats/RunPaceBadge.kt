/*
 * Maps a run's pace onto one of five named badges and formats each badge's pace band for display.
 * Each badge stores a lower bound for imperial and for metric units, and its band ends at the next
 * badge's lower bound, or at Int.MAX_VALUE after the last badge. forPace reads the measurement
 * system from the current locale, converts the speed with BrimeTixUtil.speedToPace and returns the
 * badge whose band holds the result. formatValue builds the same band for the requested system and
 * passes it to formatSpeedRange.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.stats

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.util.CommonUtils
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.util.MeasurementSystem
import com.garmin.android.apps.vivokid.util.BrimeTixUtil

enum class RunPaceBadge(
    @DrawableRes override val imageRes: Int?,
    @StringRes override val nameRes: Int,
    @StringRes override val factRes: Int,
    override val minValueImperial: Int,
    override val minValueMetric: Int
) : ActivityInfo {
    /**
     * Declaration order matters because both lookups read the next badge by ordinal + 1. The
     * minimums must therefore rise from first to last, and Cheetah's band starts at 0.
     */
    Cheetah(null, R.string.lbl_cheetah, R.string.badge_fact_cheetah, 0, 0),
    Pronghorn(null, R.string.lbl_pronghorn, R.string.badge_fact_pronghorn, 570, 354),
    Gazelle(null, R.string.lbl_gazelle, R.string.badge_fact_gazelle, 645, 401),
    Greyhound(null, R.string.lbl_greyhound, R.string.badge_fact_greyhound, 720, 447),
    Jackrabbit(null, R.string.lbl_jackrabbit, R.string.badge_fact_jackrabbit, 795, 494);

    @StringRes
    override val descriptionRes: Int = R.string.pace_running_description

    override fun formatWithSuffix(context: Context, valueText: String): String =
        super.formatWithSuffix(context, valueText)

    override fun getUnit(context: Context): String = super.getUnit(context)

    override fun getTitle(context: Context): CharSequence = super.getTitle(context)

    fun formatRangeText(context: Context, range: ClosedRange<Int>, badgeValues: List<ActivityInfo>): String =
        formatSpeedRange(context, range, badgeValues)

    // The range of a badge runs from its own minimum up to the next badge's minimum.
    override fun formatValue(context: Context, measurementSystem: MeasurementSystem): String =
        formatRangeText(
            context,
            if (measurementSystem == MeasurementSystem.Metric) {
                (minValueMetric..(values().getOrNull(
                    ordinal + 1
                )?.minValueMetric
                    ?: Int.MAX_VALUE))
            } else {
                (minValueImperial..(values().getOrNull(
                    ordinal + 1
                )?.minValueImperial
                    ?: Int.MAX_VALUE))
            },
            values().toList()
        )

    companion object {
        // For example, an imperial pace of 600 falls in Pronghorn because 570 <= 600 < 645. A
        // metric pace of 400 also falls in Pronghorn because 354 <= 400 < 401. A value below 0
        // matches no band and throws IllegalStateException.
        fun forPace(context: Context, pace: Double): RunPaceBadge {
            // Metric locales compare against the metric minimums, and every other result uses the
            // imperial ones.
            val measurementSystem = CommonUtils.getMeasurementSystem(CommonUtils.getCurrentLocale(context))
            val formattedPace = BrimeTixUtil.speedToPace(context, pace)

            return values().find { badge ->
                val range =
                    if (measurementSystem == MeasurementSystem.Metric) {
                        (badge.minValueMetric..(values().getOrNull(badge.ordinal + 1)
                            ?.minValueMetric
                            ?: Int.MAX_VALUE))
                    } else {
                        (badge.minValueImperial..(values().getOrNull(
                            badge.ordinal + 1
                        )
                            ?.minValueImperial
                            ?: Int.MAX_VALUE))
                    }
                // the upper bound belongs to the next badge
                range.start.toDouble() <= formattedPace && formattedPace < range.endInclusive.toDouble()
            } ?: throw IllegalStateException("Run pace should match a badge")
        }
    }
}
