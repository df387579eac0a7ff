/*
 * Draws active minutes as a bar chart, with one bar per day or per month across a DateRange, on
 * top of BarChartLayout. Both setDailyData and setMonthlyData refill the inherited mXLabels with
 * one label per bar and build the bar entries. They then color the bars through setBarColors and
 * pass the data set, a rounded axis maximum and a legend from createGoalLabels to initGraph. Bar
 * colors and legend entries use the same 60-minute bands indexed into activityColors, so a bar and
 * its legend entry show the same color.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.dramevia.activity

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import app.graph.axis.BarChartLayout
import app.graph.axis.LegendAdapter.LegendItem
import app.util.CommonUtils
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.dto.activity.DailyActiveMinutesDto
import com.garmin.android.apps.vivokid.network.dto.activity.MonthlyActiveMinutesDto
import com.garmin.android.apps.vivokid.util.DateRange
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import java.text.NumberFormat
import kotlin.math.ceil
import kotlin.math.max
import org.joda.time.YearMonth

class ActivityBarChartView : BarChartLayout {

    /**
     * There is one color per 60-minute band, and the last color also covers everything above five
     * hours.
     */
    val activityColors: List<Int> = listOf(
        ContextCompat.getColor(context, R.color.activity_times_one),
        ContextCompat.getColor(context, R.color.activity_times_two),
        ContextCompat.getColor(context, R.color.activity_times_three),
        ContextCompat.getColor(context, R.color.activity_times_four),
        ContextCompat.getColor(context, R.color.activity_times_five),
        ContextCompat.getColor(context, R.color.activity_times_six)
    )

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr)

    fun setDailyData(dateRange: DateRange, dailyActivityDtos: List<DailyActiveMinutesDto>) {
        val str = resources.getString(R.string.active_minutes_sentence_case)
        val arrayList = ArrayList<BarEntry>()
        mXLabels.clear()
        val format = CommonUtils.bestDateFormat("M/d")
        // Days with no matching DTO get a zero-height bar, and when dates repeat the last DTO for
        // that date wins.
        val dateMinutes = dailyActivityDtos.associateBy { it.date }
        var currMax = 0f
        for ((x, y) in dateRange.withIndex()) {
            val valueInMinutes = (dateMinutes[y]?.totalActiveMinutes ?: 0).toFloat()
            currMax = max(valueInMinutes, currMax)
            arrayList.add(BarEntry(x.toFloat(), valueInMinutes))
            mXLabels.add(format.format(y.toDate()))
        }
        val barDataSet = BarDataSet(
            if (currMax == 0f) {
                // Show nothing if there's no data
                ArrayList()
            } else {
                arrayList
            },
            str
        )
        setBarColors(barDataSet)
        // The axis top is currMax rounded up to a multiple of 3, so 100 minutes gives ceil(33.3) *
        // 3 = 102. The legend is built from the full entry list even when the data set passed to
        // the chart is empty.
        initGraph(barDataSet, ceil(currMax / MAX_VALUE_INTERVAL) * MAX_VALUE_INTERVAL, createGoalLabels(arrayList))
    }

    fun setMonthlyData(dateRange: DateRange, monthlyActivityDtos: List<MonthlyActiveMinutesDto>) {
        val str = resources.getString(R.string.average_active_minutes)
        val arrayList = ArrayList<BarEntry>()
        mXLabels.clear()
        val format = CommonUtils.bestDateFormat("M/yy")
        // The DTO month is zero-based, hence m+1. A DTO missing its year or month maps to a null
        // key, which the non-null YearMonth lookups below never match.
        val monthMinutes = monthlyActivityDtos.associateBy { it.year?.let { y -> it.month?.let { m -> YearMonth(y, m+1) } } }
        val months = dateRange.months() - 1
        var currMax = 0f
        for (x in 0..months) {
            // Bars run from oldest to newest: with months = 2, x = 0 is two months before
            // endInclusive and x = 2 is the end month itself.
            val y = dateRange.endInclusive.minusMonths(months - x)
            val key = YearMonth(y)
            val valueInMinutes = (monthMinutes[key]?.averageActiveMinutes ?: 0).toFloat()
            currMax = max(valueInMinutes, currMax)
            arrayList.add(BarEntry(x.toFloat(), valueInMinutes))
            mXLabels.add(format.format(y.toDate()))
        }
        val barDataSet = BarDataSet(
            if (currMax == 0f) {
                // Show nothing if there's no data
                ArrayList()
            } else {
                arrayList
            },
            str
        )
        setBarColors(barDataSet)
        initGraph(barDataSet, ceil(currMax / MAX_VALUE_INTERVAL) * MAX_VALUE_INTERVAL, createGoalLabels(arrayList))
    }

    fun setBarColors(barDataSet: BarDataSet) {
        val barColors: MutableList<Int> = mutableListOf()
        for (barEntry in barDataSet.values) {
            // Each 60-minute band maps to one color. 0..60 minutes gives index 0, because integer
            // division truncates -1/60 to 0; 61..120 gives 1; 301 or more is clamped to the last
            // color.
            var index = (barEntry.y.toInt() - 1) / MINUTES_IN_HOUR
            val maxIndex = activityColors.size - 1
            if (index > maxIndex) {
                index = maxIndex
            }
            barColors.add(activityColors[index])
        }
        barDataSet.colors = barColors
    }

    /**
     * Returns one legend item for each band that holds at least one bar, in band order. The band
     * edges match setBarColors: 0-60, 61-120 and so on up to 241-300, then 301+ for the last
     * color.
     */
    fun createGoalLabels(barEntries: List<BarEntry>): List<LegendItem> {
        var startValue = 0
        var currIndex = 0
        val legendItems: MutableList<LegendItem> = mutableListOf()
        val nf = NumberFormat.getIntegerInstance()
        for (color in activityColors) {
            currIndex++
            val endValue = if (currIndex < activityColors.size) currIndex * MINUTES_IN_HOUR else Int.MAX_VALUE

            if (barEntries.any { barEntry -> startValue <= barEntry.y && barEntry.y <= endValue }) {
                legendItems.add(LegendItem(color,
                    if (currIndex < activityColors.size) {

                        context.getString(R.string.number_range, nf.format(startValue.toLong()), nf.format(endValue.toLong()))
                    } else {
                        context.getString(R.string.number_plus, nf.format(startValue.toLong()))
                    })
                )
            }
            // Bands are inclusive and do not overlap, so the next band starts one minute above
            // this end.
            startValue = endValue + 1
        }

        return legendItems
    }

    companion object {
        /**
         * The axis maximum is rounded up to a multiple of this value.
         */
        private const val MAX_VALUE_INTERVAL = 3f
        private const val MINUTES_IN_HOUR = 60
    }
}
