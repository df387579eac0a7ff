/*
 * Builds stacked bar charts of timed activity durations, with one bar per day or per month and one
 * stack segment per activity type present, in activityOrder. setDailyData works in minutes and
 * labels the y axis as hours and minutes, while setMonthlyData works in hours with whole-number
 * labels. Both methods rebuild mXLabels, set mYAxisFormatter, and pass the data set, a y maximum
 * rounded up to a multiple of 3, and the legend from buildLegendEntries to initGraph. Each
 * segment's color is appended to a flat list in the same order the segments are added, and
 * getActivityColor supplies the same colors to both bars and legend.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.dramevia.activity

import android.content.Context
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import app.graph.axis.BarChartLayout
import app.graph.axis.LegendAdapter
import app.util.CommonUtils

import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.dto.activity.ActivityType
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.home.ActivityTabViewModel
import com.garmin.android.apps.vivokid.util.DateRange
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter

import java.text.NumberFormat

import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.math.roundToLong

/**
 * Activity Duration Bar Chart configuration
 */
class BrimeTixBarChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        BarChartLayout(context, attrs, defStyleAttr) {
    // Order appropriate for stacking
    private val activityOrder = listOf(
            ActivityType.Other,
            ActivityType.Swimming,
            ActivityType.Cycling,
            ActivityType.Running,
            ActivityType.Walking)
    // Order appropriate for the legend
    private val legendOrder = listOf(
            ActivityType.Walking,
            ActivityType.Running,
            ActivityType.Cycling,
            ActivityType.Swimming,
            ActivityType.Other)

    /**
     * Sets up daily Activity Duration Bar Chart
     */
    public fun setDailyData(dateRange: DateRange, durationSummary: ActivityTabViewModel.TimedActivitiesSummary) {
        // mXLabels is shared state that is refilled on each call, and a label is added for every
        // date, even one without data.
        mXLabels.clear()
        val values: ArrayList<BarEntry> = arrayListOf()
        val colors: MutableList<Int> = arrayListOf()
        var maxValue = 0f
        // barIdx advances for every date in the range, so a bar's x position always matches its
        // label index, and days without data leave a gap.
        var barIdx = 0
        val dateFmt = CommonUtils.bestDateFormat("M/d")
        dateRange.forEach { date ->
            mXLabels.add(dateFmt.format(date.toDate()))
            // A null map means the day has no recorded activity, so no entry is added and maxValue
            // is untouched.
            val activityMap = durationSummary.dateDurations[date]
            if (activityMap != null) {
                val stackValues: ArrayList<Float> = arrayListOf()
                // Despite its name, this accumulates minutes: 1800 s walking plus 600 s running
                // gives 30 + 10 = 40.
                var totalDaySeconds = 0f
                activityOrder.forEach { type ->
                    val seconds = activityMap[type]?.toFloat()
                    if (seconds != null) {
                        // Convert to minutes
                        val minutes = seconds / 60
                        stackValues.add(minutes)
                        totalDaySeconds += minutes
                        // A color is added only alongside a segment value, which keeps the colors
                        // list aligned with the stacked values.
                        colors.add(getActivityColor(type))
                    }
                }
                // A day whose map holds none of the listed types adds no bar, and its total of 0
                // leaves maxValue unchanged.
                if (stackValues.isNotEmpty()) {
                    values.add(BarEntry(barIdx.toFloat(), stackValues.toFloatArray()))
                }
                maxValue = max(maxValue, totalDaySeconds)
            }
            barIdx++
        }

        this.mYAxisFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // Zero is shown as a plain number instead of in hour-minute form.
                if (value == 0f) {
                    return NumberFormat.getInstance().format(0)
                }
                val numberFormat = NumberFormat.getInstance()
                // The axis value is in minutes. For example, 95 min becomes 5700 s, which gives
                // hours 1 and minutes 35, and 65 min gives 1 and "05" because of the two-digit
                // minimum.
                val seconds = (value * 60).roundToLong()
                val hours = seconds / 3600
                numberFormat.minimumIntegerDigits = 2
                return context.resources.getString(
                        R.string.duration_hour_minute_separator_format,
                        NumberFormat.getInstance().format(hours),
                        numberFormat.format(seconds % 3600 / 60))
            }
        }

        val dataSet = BarDataSet(values,
                resources.getString(
                        R.string.type_unit,
                        resources.getString(R.string.timed_activities),
                        resources.getString(R.string.lbl_duration_hour_minute_positional)
                ))
        dataSet.colors = colors

        // The maximum is rounded up to a multiple of 3, so 40 becomes ceil(13.33) * 3 = 42, and 0
        // stays 0.
        initGraph(dataSet, ceil(maxValue / 3) * 3, buildLegendEntries(durationSummary))
    }

    /**
     * Sets up monthly Activity Duration Bar Chart
     */
    public fun setMonthlyData(dateRange: DateRange, durationSummary: ActivityTabViewModel.TimedActivitiesSummary) {
        mXLabels.clear()
        val values: ArrayList<BarEntry> = arrayListOf()
        val colors: MutableList<Int> = arrayListOf()
        var maxValue = 0f
        // barX is the last bar index. With months() equal to 3, x runs 0..2 over endInclusive
        // minus 2, minus 1 and minus 0 months.
        val barX = (dateRange.months() - 1)
        val dateFmt = CommonUtils.bestDateFormat("M/yy")
        // Just one pass - fill in the data where we have it and otherwise just show an empty label
        for (x in 0..barX) {
            // Counting back from endInclusive puts the newest month in the last bar.
            val date = dateRange.endInclusive.minusMonths(barX - x)
            mXLabels.add(dateFmt.format(date.toDate()))
            // Monthly data is looked up under the first day of each month, so the summary must key
            // month totals by that date.
            val activityMap = durationSummary.dateDurations[date.dayOfMonth().withMinimumValue()]
            if (activityMap != null) {
                val stackValues: ArrayList<Float> = arrayListOf()
                var totalTimeHours = 0f
                activityOrder.forEach { type ->
                    val seconds = activityMap[type]?.toFloat()
                    if (seconds != null) {
                        // For example, 5400 s becomes 1.5 h, which is why the totals are floats.
                        val hours = seconds / 3600 // Seconds to hours
                        stackValues.add(hours)
                        totalTimeHours += hours
                        colors.add(getActivityColor(type))
                    }
                }
                if (stackValues.isNotEmpty()) {
                    values.add(BarEntry(x.toFloat(), stackValues.toFloatArray()))
                }
                maxValue = max(maxValue, totalTimeHours)
            }
        }

        // Hour values are labeled as rounded whole numbers.
        this.mYAxisFormatter = IntegerValueFormatter()

        val dataSet = BarDataSet(values, resources.getString(
                R.string.type_unit,
                resources.getString(R.string.timed_activities),
                resources.getString(R.string.lbl_duration_hours)))

        dataSet.colors = colors

        initGraph(dataSet, ceil(maxValue / 3) * 3, buildLegendEntries(durationSummary))
    }

    /**
     * Creates a list of Legend Entries relevant to the activities present in this summary
     */
    fun buildLegendEntries(summary: ActivityTabViewModel.TimedActivitiesSummary): List<LegendAdapter.LegendItem> {
        val items = mutableListOf<LegendAdapter.LegendItem>()

        legendOrder.forEach {
            // A legend entry depends on the type being a key in totalDistances, not on
            // dateDurations, and entries follow legendOrder, which is the reverse of the stacking
            // order.
            if (summary.totalDistances.containsKey(it)) {
                items.add(LegendAdapter.LegendItem(
                        getActivityColor(it),
                        when (it) {
                            ActivityType.Walking -> context.getString(R.string.activity_walk)
                            ActivityType.Running -> context.getString(R.string.activity_run)
                            ActivityType.Cycling -> context.getString(R.string.activity_bike)
                            ActivityType.Swimming -> context.getString(R.string.activity_swim)
                            ActivityType.Other -> context.getString(R.string.other_timed_activity)
                        }
                ))
            }
        }
        return items
    }

    /**
     * Gives each activity an assigned color for the graph
     */
    fun getActivityColor(type: ActivityType): Int {
        // The same mapping colors both stack segments and legend items, so they always match.
        return when (type) {
            ActivityType.Walking -> ContextCompat.getColor(context, R.color.teal_dark_1)
            ActivityType.Running -> ContextCompat.getColor(context, R.color.purple_light_1)
            ActivityType.Cycling -> ContextCompat.getColor(context, R.color.violet_dark_3)
            ActivityType.Swimming -> ContextCompat.getColor(context, R.color.blue_dark_2)
            ActivityType.Other -> ContextCompat.getColor(context, R.color.red_light_3)
        }
    }

    /**
     * Helper to avoid decimals in the axis labels
     */
    class IntegerValueFormatter : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            if (value == 0f) {
                return NumberFormat.getInstance().format(0)
            }

            // roundToInt rounds to the nearest whole number, so 2.4 becomes 2 and 2.5 becomes 3,
            // and the integer format adds locale grouping.
            return NumberFormat.getIntegerInstance().format(value.roundToInt())
        }
    }
}
