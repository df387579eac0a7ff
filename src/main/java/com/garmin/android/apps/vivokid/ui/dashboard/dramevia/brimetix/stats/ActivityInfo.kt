package com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.stats

import android.content.Context
import android.text.format.DateUtils
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.util.CommonUtils
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.util.MeasurementSystem

/**
 * A level badge of an activity stat (pace, speed or elevation): its art, name and fact, the
 * minimum of its band in each measurement system, and the texts the stat screens show for it.
 * A badge's band runs from its own minimum up to the next badge's minimum.
 */
interface ActivityInfo {
    @get:DrawableRes
    val imageRes: Int?

    @get:StringRes
    val nameRes: Int

    @get:StringRes
    val factRes: Int

    val minValueImperial: Int

    val minValueMetric: Int

    /** The stat's description, shown before the unit text; null when the stat has none. */
    @get:StringRes
    val descriptionRes: Int?

    /** The badge's band as text in the given measurement system. */
    fun formatValue(context: Context, measurementSystem: MeasurementSystem): String

    /** The badge's fact. */
    fun getTitle(context: Context): CharSequence = context.getString(factRes)

    /** The badge's name. */
    fun getUnit(context: Context): String = context.getString(nameRes)

    /** The stat's description followed by the given text; just the text when there is none. */
    fun formatWithSuffix(context: Context, valueText: String): String =
        descriptionRes?.let { "${context.getString(it)} $valueText" } ?: valueText

    /**
     * A pace band (seconds per [distanceUnit], by default a mile or kilometre in the user's
     * measurement system) as text. The first badge of [badgeValues] is the fastest and shows only
     * its upper limit, the last only its lower limit; the others show both.
     */
    fun formatSpeedRange(
        context: Context,
        range: ClosedRange<Int>,
        badgeValues: List<ActivityInfo>,
        distanceUnit: String = context.getString(
            if (CommonUtils.getMeasurementSystem(CommonUtils.getCurrentLocale(context)) == MeasurementSystem.Metric)
                R.string.kilometers_abbreviation else R.string.mile_abbreviation)
    ): String {
        val startFormatted = context.getString(
            R.string.unit_per_unit,
            DateUtils.formatElapsedTime(range.start.toLong()),
            distanceUnit
        )
        val endFormatted = context.getString(
            R.string.unit_per_unit,
            DateUtils.formatElapsedTime(range.endInclusive - 1L),
            distanceUnit
        )
        return when (this) {
            badgeValues.first() -> context.getString(R.string.speed_or_faster_format, endFormatted)
            badgeValues.last() -> context.getString(R.string.speed_or_slower_format, startFormatted)
            else -> context.getString(R.string.numeric_range_format, startFormatted, endFormatted)
        }
    }
}
