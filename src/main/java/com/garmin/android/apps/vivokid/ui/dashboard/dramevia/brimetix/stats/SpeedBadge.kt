/*
 * Maps a speed in meters per second onto one of five named badges and formats each badge's speed
 * band as localized text. Each badge stores a lower bound in miles per hour and in kilometers per
 * hour, and its band ends at the next badge's lower bound, or at Int.MAX_VALUE after the last
 * badge. forSpeed converts the raw speed to the locale's unit and searches those bands.
 * formatValue builds the same band with a unit label and phrases it by the badge's position in the
 * enum.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.stats

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.util.CommonUtils
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.util.MeasurementSystem

import java.text.NumberFormat

enum class SpeedBadge(
    @DrawableRes override val imageRes: Int?,
    @StringRes override val nameRes: Int,
    @StringRes override val factRes: Int,
    override val minValueImperial: Int,
    override val minValueMetric: Int
) : ActivityInfo {
    /**
     * Minimums must rise in declaration order, since each band ends at the entry found by ordinal
     * + 1.
     */
    Scooter(null, R.string.lbl_scooter, R.string.badge_fact_scooter, 0, 0),
    Cruiser(null, R.string.lbl_cruiser, R.string.badge_fact_cruiser, 5, 8),
    Supersonic(null, R.string.lbl_supersonic, R.string.badge_fact_supersonic, 10, 16),
    Rocket(null, R.string.lbl_rocket, R.string.badge_fact_rocket, 15, 24),
    Lightning(null, R.string.lbl_lightning, R.string.badge_fact_lightning, 20, 32);

    @StringRes
    override val descriptionRes: Int = R.string.speed_biking_description

    override fun formatWithSuffix(context: Context, valueText: String): String =
        super.formatWithSuffix(context, valueText)

    override fun getUnit(context: Context): String = super.getUnit(context)

    override fun getTitle(context: Context): CharSequence = super.getTitle(context)

    // The range of a badge runs from its own minimum up to the next badge's minimum.
    override fun formatValue(context: Context, measurementSystem: MeasurementSystem): String {
        // The range and its unit label are chosen together, so the numbers and the abbreviation
        // match the requested system.
        val (range, unit) = if (measurementSystem == MeasurementSystem.Metric) {
            (minValueMetric..(values().getOrNull(ordinal + 1)?.minValueMetric
                ?: Int.MAX_VALUE)) to context.getString(R.string.kilometers_per_hour_abbreviation)
        } else {
            (minValueImperial..(values().getOrNull(
                ordinal + 1
            )?.minValueImperial
                ?: Int.MAX_VALUE)) to context.getString(R.string.miles_per_hour_abbreviation)
        }
        // NumberFormat.getInstance uses the default locale's grouping and decimal symbols.
        val numberFormat = NumberFormat.getInstance()
        val startFormatted = context.getString(
            R.string.value_unit,
            numberFormat.format(range.start),
            unit
        )
        val endFormatted = context.getString(
            R.string.value_unit,
            numberFormat.format(range.endInclusive),
            unit
        )
        // For Cruiser in metric this gives the "up to" text from 8 to 16 km/h. The first badge
        // shows only its end and the last shows only its start, so Lightning's Int.MAX_VALUE end
        // is never displayed.
        return when (this) {
            values().first() -> context.getString(R.string.slower_than_value, endFormatted)
            values().last() -> context.getString(R.string.speed_or_faster_format, startFormatted)
            else -> context.getString(R.string.value_up_to_value, startFormatted, endFormatted)
        }
    }

    companion object {
        fun forSpeed(context: Context, speed: Double): SpeedBadge {
            val measurementSystem =
                CommonUtils.getMeasurementSystem(CommonUtils.getCurrentLocale(context))
            // meters per second to kilometers or miles per hour
            val badgeValue =
                (speed * 3600) / if (measurementSystem == MeasurementSystem.Metric) {
                    1000.0
                } else {
                    1609.344
                }

            return values().find { speedBadge ->
                val range =
                    if (measurementSystem == MeasurementSystem.Metric) {
                        (speedBadge.minValueMetric..(values().getOrNull(speedBadge.ordinal + 1)
                            ?.minValueMetric
                            ?: Int.MAX_VALUE))
                    } else {
                        (speedBadge.minValueImperial..(values().getOrNull(
                            speedBadge.ordinal + 1
                        )
                            ?.minValueImperial
                            ?: Int.MAX_VALUE))
                    }
                // the upper bound belongs to the next badge
                range.start.toDouble() <= badgeValue && badgeValue < range.endInclusive.toDouble()
            }
                ?: throw IllegalStateException("Speed should match a badge")
        }
    }
}
