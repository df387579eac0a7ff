/*
 * Fills a bar chart with step totals, one bar and one x label for each day or month in a
 * DateRange. Days or months without a summary get zero bars. setStepsData colors each day by
 * whether its goal was met and gives the goals to the renderer as topOffsets, while
 * setMonthlyStepsData uses a single color and no goals. Both track the largest plotted value for
 * initGraph and pass an empty data set when that value is zero.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.dramevia.steps.charts

import android.content.Context
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.dto.steps.MonthlyStepsSummary
import com.garmin.android.apps.vivokid.network.dto.steps.StepsSummary
import com.garmin.android.apps.vivokid.util.DateRange
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter

import app.util.bestDateFormat

import app.graph.axis.BarChartLayout

import kotlin.math.max

import org.joda.time.YearMonth

class StepsBarChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BarChartLayout(context, attrs, defStyleAttr) {

    private val stepsInProgressColor: Int =
        ContextCompat.getColor(context, R.color.steps_in_progress)
    private val stepsGoalColor: Int = ContextCompat.getColor(context, R.color.steps_goal)
    private val accentColor: Int = ContextCompat.getColor(context, R.color.ui_light_accent_1)

    /**
     * Y-axis labels use the compact thousands format.
     */
    override var mYAxisFormatter: ValueFormatter = CompactValueFormatter(context)

    fun setStepsData(dateRange: DateRange, stepsSummaries: List<StepsSummary>) {
        val barEntries = mutableListOf<BarEntry>()
        // Labels are cleared so that they match the new bars index for index.
        mXLabels.clear()

        val dateFormatter = bestDateFormat("M/d")

        // If two summaries share a date, the later one in the list is used.
        val stepsSummaryMap = stepsSummaries.associateBy { it.date }

        val goalsValues = mutableListOf<Int>()
        val barColors = mutableListOf<Int>()
        var maxValue = 0f
        dateRange.forEachIndexed { index, date ->
            val stepsSummary = stepsSummaryMap[date]
            val steps = stepsSummary?.steps?.toFloat() ?: 0f
            val stepGoal = stepsSummary?.stepGoal ?: 0
            // The goal counts toward the maximum, so 4,000 steps against a 6,000 goal gives a
            // maximum of at least 6,000.
            maxValue = max(maxValue, max(steps, stepGoal.toFloat()))
            barEntries.add(BarEntry(index.toFloat(), steps))
            goalsValues.add(stepGoal)
            // Equality counts as meeting the goal, so a day with no summary, having 0 steps and
            // goal 0, gets the goal color.
            barColors.add(if (steps >= stepGoal.toFloat()) stepsGoalColor else stepsInProgressColor)
            val label = dateFormatter.format(date.toDate())
            mXLabels.add(label)
        }

        // If all the data is zeros, don't plot it
        val dataList = if (maxValue == 0f) mutableListOf() else barEntries
        val barDataSet = BarDataSet(dataList, "")
        barDataSet.setColors(barColors)
        barDataSet.barShadowColor = accentColor
        mBarChart.setDrawBarShadow(true)
        // There is one goal per bar, in the same index order as barEntries.
        mBarChartRenderer.topOffsets = goalsValues
        initGraph(barDataSet, maxValue)
    }

    fun setMonthlyStepsData(dateRange: DateRange, monthlyStepsSummaries: List<MonthlyStepsSummary>) {
        val barEntries = mutableListOf<BarEntry>()
        mXLabels.clear()

        val dateFormatter = bestDateFormat("M/yy")

        val monthlyStepsSummaryMap = monthlyStepsSummaries.associateBy { it.month }

        // Index 0 is the earliest month and lastIndex is the month of endInclusive.
        val lastIndex = dateRange.months() - 1
        var maxValue = 0f
        for (index in 0..lastIndex) {
            // The loop walks back from the range end, so with three months index 0 is the end date
            // minus two months and index 2 is the end month itself.
            val month = dateRange.endInclusive.minusMonths(lastIndex - index)
            // Lookup is by year and month only, so the day of the month does not matter.
            val monthlyStepsSummary = monthlyStepsSummaryMap[YearMonth(month)]
            val steps = monthlyStepsSummary?.steps?.toFloat() ?: 0f
            maxValue = steps.coerceAtLeast(maxValue)
            barEntries.add(BarEntry(index.toFloat(), steps))
            val label = dateFormatter.format(month.toDate())
            mXLabels.add(label)
        }

        // If all the data is zeros, don't plot it
        val dataList = if (maxValue == 0f) mutableListOf() else barEntries
        val barDataSet = BarDataSet(dataList, "")
        // Monthly bars have no goals, so every bar gets the in-progress color.
        barDataSet.setColor(stepsInProgressColor)
        initGraph(barDataSet, maxValue)
    }
}
