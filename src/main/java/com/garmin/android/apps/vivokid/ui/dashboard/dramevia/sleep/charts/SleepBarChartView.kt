/*
 * Draws sleep history as a bar chart, either as stacked daily bars of deep, light and awake
 * seconds or as single monthly bars of average deep plus light seconds. Each setter clears the x
 * labels and walks every date or month in the given range, using zeros where no summary matches.
 * It then hands the data set and a y maximum, rounded up to a three-hour step, to initGraph. The
 * y-axis formatter turns those second values into whole hours.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.dramevia.sleep.charts

import android.content.Context
import android.util.AttributeSet
import app.util.CommonUtils
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.dto.sleep.DailySleepSummary
import com.garmin.android.apps.vivokid.network.dto.sleep.MonthlySleepSummary
import app.graph.axis.BarChartLayout
import app.graph.axis.LegendAdapter
import com.garmin.android.apps.vivokid.util.DateRange
import com.garmin.android.apps.vivokid.util.MonthRange
import com.garmin.android.apps.vivokid.util.SleepUtil
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.NumberFormat
import kotlin.math.ceil
import kotlin.math.roundToLong

class SleepBarChartView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) :
        BarChartLayout(context, attrs, defStyleAttr) {

    /**
     * The order must match the stack order built in setDailyData (deep, light, awake), so colours
     * line up with segments.
     */
    private val dailyBarColors: List<Int> by lazy {
        listOf(
            SleepUtil.getDarkPurpleColor(context),
            SleepUtil.getLightPurpleColor(context),
            SleepUtil.getDarkOrangeColor(context))
    }
    private val dailyLegendItems: List<LegendAdapter.LegendItem> by lazy {
        listOf(LegendAdapter.LegendItem(
                SleepUtil.getDarkPurpleColor(context),
                context.getString(R.string.sleep_quality_deep)),
                LegendAdapter.LegendItem(SleepUtil.getLightPurpleColor(context),
                context.getString(R.string.sleep_quality_light)),
                LegendAdapter.LegendItem(SleepUtil.getDarkOrangeColor(context),
                context.getString(R.string.sleep_quality_awake)))
    }

    private val barColor: Int = SleepUtil.getLightPurpleColor(context)

    /**
     * Values are seconds and become whole hours by integer division, so 5400 s shows as 1 hour,
     * and anything under an hour shows as a bare 0.
     */
    override var mYAxisFormatter: ValueFormatter = object : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            val formatter = NumberFormat.getIntegerInstance()
            val millis = value.roundToLong() * 1000
            val hours = millis / 3600000L
            return if (hours > 0) {
                context.getString(R.string.num_hours, formatter.format(hours))
            } else {
                formatter.format(0L)
            }
        }
    }

    fun setDailyData(dateRange: DateRange, sleepSummaries: List<DailySleepSummary>) {
        mXLabels.clear()

        val formatter = CommonUtils.bestDateFormat("M/d")
        var maxTotal = 0f
        val yVals = arrayListOf<BarEntry>()

        // Summaries are keyed by date, and the last one wins on duplicates; a summary with null
        // data keys on null and so never matches a range date.
        val summaryMap = sleepSummaries.associateBy { it.data?.date }

        var index = 0
        // The index starts at 0 for each call, so bar x positions line up with the positions in
        // mXLabels.
        for (date in dateRange) {
            val summary = summaryMap[date]

            val deepSeconds = summary?.data?.deepSleepSeconds?.toFloat() ?: 0f
            val lightSeconds = summary?.data?.lightSleepSeconds?.toFloat() ?: 0f
            val awakeSeconds = summary?.data?.awakeTimeSeconds?.toFloat() ?: 0f

            maxTotal = maxTotal.coerceAtLeast(deepSeconds + lightSeconds + awakeSeconds)
            yVals.add(BarEntry(index.toFloat(), floatArrayOf(deepSeconds, lightSeconds, awakeSeconds)))

            mXLabels.add(formatter.format(date.toDate()))
            index++
        }

        // When every day totals zero, the set is left empty instead of holding a row of
        // zero-height bars.
        val set = BarDataSet(if (maxTotal == 0f) arrayListOf() else yVals, "")
        set.setColors(mDailyBarColors)

        val hourSeconds = 3600f * 3f
        // For example, a 7-hour maximum (25200 s) gives 25200 / 10800 = 2.33, which rounds up to
        // 3, so the axis tops out at 32400 s (9 h); an all-zero range gives 0.
        val maxValue = ceil(maxTotal / hourSeconds) * hourSeconds

        initGraph(set, maxValue, mDailyLegendItems)
    }

    override fun getRoundedBarRadius(): Float {
        return 0f
    }

    fun setMonthlyData(months: MonthRange, monthlySleepSummaries: List<MonthlySleepSummary>) {
        mXLabels.clear()

        val formatter = CommonUtils.bestDateFormat("M/yy")
        var maxTotal = 0f
        val yVals = arrayListOf<BarEntry>()

        // The last summary for a month wins if there are duplicates.
        val summaryMap = monthlySleepSummaries.associateBy { it.month }

        var index = 0
        for (month in months) {
            val summary = summaryMap[month]

            val deepSeconds = summary?.averageDeepSleepSeconds?.toFloat() ?: 0f
            val lightSeconds = summary?.averageLightSleepSeconds?.toFloat() ?: 0f
            // Awake time is not included here; each month gets one unstacked bar, so no legend is
            // passed to initGraph.
            val total = lightSeconds + deepSeconds

            maxTotal = maxTotal.coerceAtLeast(total)
            yVals.add(BarEntry(index.toFloat(), total))

            mXLabels.add(formatter.format(month.toLocalDate(1).toDate()))
            index++
        }

        val set = BarDataSet(if (maxTotal == 0f) arrayListOf() else yVals, "")
        set.color = barColor

        val hourSeconds = 3600f * 3f
        val maxValue = ceil(maxTotal / hourSeconds) * hourSeconds

        initGraph(set, maxValue)
    }

    private val mDailyBarColors: List<Int>
        get() = dailyBarColors

    private val mDailyLegendItems: List<LegendAdapter.LegendItem>
        get() = dailyLegendItems

}
