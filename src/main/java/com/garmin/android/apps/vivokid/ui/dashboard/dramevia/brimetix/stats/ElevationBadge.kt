/*
 * Maps an elevation gain to one of five badge tiers and describes each tier's range as localized
 * text. Each entry's minimum, in feet and in meters, is its lower bound, and the next entry's
 * minimum is its exclusive upper bound. The declaration order must therefore stay ascending in
 * both units. fromElevation picks the tier for a measured gain in meters, converting to feet for
 * non-metric locales. formatValue turns the same ranges into the label shown for each tier.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.stats

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.util.CommonUtils
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.util.MeasurementSystem
import java.text.NumberFormat

/**
 * Entries without explicit minimums start at 0 in both units, which lets FlatlandFlyer cover
 * everything below HillHero.
 */
enum class ElevationBadge(
    @DrawableRes
    override val imageRes: Int? = null,
    @StringRes
    override val nameRes: Int,
    @StringRes
    override val factRes: Int,
    override val minValueImperial: Int = 0,
    override val minValueMetric: Int = 0
    )
    : ActivityInfo {

    FlatlandFlyer(nameRes = R.string.lbl_flatland_flyer,
        factRes = R.string.badge_fact_flatland_flyer),
    HillHero(nameRes = R.string.lbl_hill_hero,
        factRes = R.string.badge_fact_hill_hero,
        minValueImperial = 100, minValueMetric = 30),
    SierraStar(nameRes = R.string.lbl_sierra_star,
        factRes = R.string.badge_fact_sierra_star,
        minValueImperial = 201, minValueMetric = 61),
    PeakPro(nameRes = R.string.lbl_peak_pro,
        factRes = R.string.badge_fact_peak_pro,
        minValueImperial = 301, minValueMetric = 91),
    MountainMaster(nameRes = R.string.lbl_mountain_master,
        factRes = R.string.badge_fact_mountain_master,
        minValueImperial = 401, minValueMetric = 122);

    @StringRes
    override val descriptionRes: Int? = null

    /**
     * These three overrides only call the ActivityInfo default implementations.
     */
    override fun getTitle(context: Context): CharSequence =
        super.getTitle(context)

    override fun getUnit(context: Context): String =
        super.getUnit(context)

    override fun formatWithSuffix(
        context: Context,
        valueText: String
    ): String {
        return super.formatWithSuffix(context, valueText)
    }

    /** Describes this badge's elevation range in the given measurement system */
    override fun formatValue(context: Context, measurementSystem: MeasurementSystem): String {
        // The range runs from this entry's minimum to the next entry's minimum, or to
        // Int.MAX_VALUE for the last entry; in meters, HillHero gives 30..61 and MountainMaster
        // gives 122..Int.MAX_VALUE.
        val (range, unit) = if (measurementSystem == MeasurementSystem.Metric) {
            IntRange(
                    minValueMetric,
                    values().getOrNull(this.ordinal + 1)?.minValueMetric ?: Int.MAX_VALUE
            ) to context.getString(R.string.meters_unit)
        } else {
            IntRange(
                    minValueImperial,
                    values().getOrNull(this.ordinal + 1)?.minValueImperial ?: Int.MAX_VALUE
            ) to context.getString(R.string.feet_unit)
        }

        // Integer formatting follows the default locale, adding grouping separators where that
        // locale uses them.
        val formattedNumber = NumberFormat.getIntegerInstance()

        // Traced in meters, FlatlandFlyer shows its upper bound as is (less than 30), middle tiers
        // subtract one from the exclusive upper bound (HillHero shows 30 to 60), and the last tier
        // shows its minimum less one (more than 121), so the labels match the half-open test in
        // fromElevation.
        return when (this) {
            values().first() -> {
                context.getString(
                    R.string.less_than_value_elevation,
                    context.getString(
                        R.string.value_unit,
                        formattedNumber.format(range.endInclusive),
                        unit
                    )
                )
            }
            values().last() -> {
                context.getString(
                        R.string.more_than_value_elevation,
                        context.getString(
                            R.string.value_unit,
                            formattedNumber.format(range.start - 1),
                            unit
                        )
                )
            }
            else -> {
                context.getString(
                    R.string.value_elevation_gain,
                    context.getString(
                        R.string.numeric_range_format,
                        formattedNumber.format(range.start),
                        context.getString(
                            R.string.value_unit,
                            formattedNumber.format(range.endInclusive - 1),
                            unit
                        )
                    )
                )
            }
        }
    }

    companion object {
        fun fromElevation(context: Context, elevationMeters: Double): ElevationBadge {
            val locale = CommonUtils.getCurrentLocale(context)
            val measurementSystem = CommonUtils.getMeasurementSystem(locale)

            var comparableValue = elevationMeters

            if (measurementSystem != MeasurementSystem.Metric) {
                // Non-metric systems compare in feet, so 50 m divided by 0.3048 is about 164 ft,
                // which falls in HillHero's 100..201.
                comparableValue /= 0.3048
            }

            // A negative or NaN gain matches no entry and throws IllegalStateException; a metric
            // 150 m fails PeakPro's 91..122 and lands in MountainMaster.
            return values().firstOrNull { badge ->
                val range = if (measurementSystem == MeasurementSystem.Metric) {
                    IntRange(
                        badge.minValueMetric,
                        values().getOrNull(badge.ordinal + 1)?.minValueMetric ?: Int.MAX_VALUE
                    )
                } else {
                    IntRange(
                        badge.minValueImperial,
                        values().getOrNull(badge.ordinal + 1)?.minValueImperial ?: Int.MAX_VALUE
                    )
                }

                // The upper bound is the next badge's minimum, so it is excluded
                range.start.toDouble() <= comparableValue && comparableValue < range.endInclusive.toDouble()
            } ?: throw IllegalStateException("Elevation should match a badge")
        }
    }
}
