/*
 * Turns activity metric rows into a single line data set on an MPAndroidChart line chart, builds
 * six x-axis labels and sets up both axes, then lets callers overlay curtain shapes at chosen x
 * positions. setChartData runs first: it resets and recomputes maxX, minY and maxY, which
 * getFillLinePosition and updateCurtain read later. Pace chart types convert speeds to clamped
 * pace values through adjustPaceValue and invert the y axis. The chart fills toward maxY through
 * its own IFillFormatter implementation. Each curtain side keeps its current data set and limit
 * line, so replacing or clearing a side removes the previous pair.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.charts

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.format.DateUtils
import android.util.AttributeSet
import android.util.TypedValue
import androidx.core.content.ContextCompat
import app.util.CommonUtils
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.dto.activity.MetricDescriptorKey
import com.garmin.android.apps.vivokid.network.dto.activity.PoolUnitType
import com.garmin.android.apps.vivokid.ui.controls.graphs.XDottedAxisRenderer
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.charts.BrimeTixChartView.ChartType
import com.garmin.android.apps.vivokid.util.BrimeTixUtil
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import java.text.NumberFormat
import kotlin.math.max
import kotlin.math.roundToLong
import activity.cadence.chart.BrimeTixStatFormatter
import activity.cadence.chart.LineChartInvalidator

/**
 * Line chart for timed activities with a dotted x-axis and translucent curtains that shade
 * the chart outside a selected x range.
 */
@Suppress("MemberVisibilityCanBePrivate", "unused")
class BrimeTixLineChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0): LineChart(context, attrs, defStyle),
    IFillFormatter
{
    private val accentColor = ContextCompat.getColor(context, R.color.ui_dark_accent_2)
    private val blackColor = ContextCompat.getColor(context, R.color.black_primary_static)
    private val lineColor = ContextCompat.getColor(context, R.color.activity_chart_stat_blue)
    private val translucentColor = ContextCompat.getColor(context, R.color.black_primary_static_opacity_3)
    private val curtainLineColor = ContextCompat.getColor(context, R.color.black_primary_static)

    // Six dp converted to pixels for this display, used as both the dash length and the gap length
    // of the curtain limit lines.
    private val dashLength = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, resources.displayMetrics)

    // Kept for formatting the x labels of swim pace charts in pool units.
    private var poolUnitType: PoolUnitType? = null
    // The four curtain fields hold what updateCurtain last added to each side, so the next call
    // can remove it again.
    private var leftCurtainSet: LineDataSet? = null
    private var rightCurtainSet: LineDataSet? = null
    private var leftCurtainLine: LimitLine? = null
    private var rightCurtainLine: LimitLine? = null
    // The bounds are recomputed on every setChartData call: maxX is the right end of the x axis,
    // and minY and maxY are the y axis range used by the fill and by the curtains.
    private var maxX = 0f
    private var minY = 0f
    private var maxY = 0f

    // Selects which stored set and line pair updateCurtain replaces, and which way the curtain
    // shape steps.
    enum class CurtainSide {
        Left,
        Right
    }

    fun setChartData(chartData: BrimeTixChartView.ChartData) {
        this.poolUnitType = chartData.poolUnitType
        // Reset so the extents of previously shown data do not carry into this chart.
        this.maxX = 0f
        this.minY = 0f
        this.maxY = 0f

        val entries = mutableListOf<Entry>()

        // Extract the metric index for the x and y values
        val metrics = chartData.activityDetails.metrics
        val chartType = chartData.chartType
        val metricDescriptors = chartData.activityDetails.metricDescriptor
        if (metrics != null && metricDescriptors != null) {
            // If either descriptor is missing, no entries are built and the chart gets an empty
            // data set.
            val xMetricIndex = metricDescriptors.find { (it?.key == chartData.xAxisKey) }?.metricsIndex
            val yMetricIndex = metricDescriptors.find { (it?.key == chartType.getMetricDescriptorKey()) }?.metricsIndex
            if (xMetricIndex != null && yMetricIndex != null) {
                for (entry in metrics) {
                    val metricsArray = entry?.metrics

                    // Entries without an x or y value are skipped.
                    val xValue = metricsArray?.get(xMetricIndex)?.toFloat()
                    // A missing y metric becomes 0.0 here, which adjustPaceValue maps to the top
                    // of the pace range for pace types.
                    val yValue = adjustPaceValue(chartType, metricsArray?.get(yMetricIndex) ?: 0.0, chartData.averageYValue, chartData.maxYValue)?.toFloat()
                    if (xValue != null && yValue != null) {
                        // Example for swim laps of 25, 25 and 50: the entries sit at x 0, 25 and
                        // 50, maxX ends at 100, and the closing entry is placed at 100.
                        val xBaseValue = if (chartType.isSwimPace()) {
                            // On the step chart each lap starts at the distance accumulated so far.
                            this.maxX
                        } else {
                            xValue
                        }
                        entries.add(Entry(xBaseValue, yValue))

                        this.maxX = if (chartType.isSwimPace()) {
                            // Accumulate each lap's distance.
                            this.maxX + xValue
                        } else {
                            // For other types, entries keep their own x, and maxX is the largest x
                            // seen.
                            this.maxX.coerceAtLeast(xValue)
                        }

                        // Zeros are ignored for the minimum. For y values 0, 4 and 3, minY ends at
                        // 3. It stays 0 if every value is 0.
                        if (yValue != 0f && (this.minY == 0f || yValue < this.minY)) {
                            this.minY = yValue
                        }

                        // maxY starts at 0, so it stays 0 when there are no entries or no positive
                        // values.
                        this.maxY = this.maxY.coerceAtLeast(yValue)
                    }
                }

                // Close the last step at the accumulated distance.
                if (chartType.isSwimPace() && metrics.isNotEmpty()) {
                    // Skipped when there are no metrics rows, since last() throws on an
                    // empty list. The last lap's value is repeated so the final step reaches the
                    // total distance.
                    val lastEntry = metrics.last()
                    // Reads the last metrics row directly, even if the loop skipped that row for a
                    // missing x value.
                    val yValue = adjustPaceValue(chartType, lastEntry?.metrics?.get(yMetricIndex) ?: 0.0,
                        chartData.averageYValue,
                        chartData.maxYValue)?.toFloat()
                    if (yValue != null) {
                        entries.add(Entry(this.maxX, yValue))
                    }
                }
            }
        }

        val dataSet = LineDataSet(entries, null)
        dataSet.axisDependency = YAxis.AxisDependency.LEFT
        dataSet.setDrawValues(false)
        dataSet.color = lineColor

        dataSet.setDrawFilled(true)
        // The fill is the opaque line color.
        dataSet.fillDrawable = ColorDrawable(lineColor).also { drawable ->
            drawable.alpha = 0xFF
        }
        dataSet.setDrawCircleHole(false)
        dataSet.setDrawCircles(false)
        // Swim laps are drawn as flat steps, and other types as a smoothed curve.
        dataSet.mode = if (chartType.isSwimPace()) LineDataSet.Mode.STEPPED else LineDataSet.Mode.CUBIC_BEZIER
        // Only pace types use this class's getFillLinePosition, so their fill reaches maxY.
        dataSet.fillFormatter = if (chartType.isPaceType()) this else null

        // Replaces the whole chart data, so curtain sets added earlier are no longer part of it.
        this.data = LineData(dataSet)

        // Build labels for X axis labels.
        val labels = mutableListOf<String>()
        // Six evenly spaced labels from 0 to maxX. For maxX of 1000 they fall at 0, 200, 400, 600,
        // 800 and 1000.
        val labelGap = maxX / 5
        for (i in 0 until 6) {
            val value = labelGap * i
            // Zero is always shown as a plain integer. When maxX is 0, every label takes this
            // branch, so the exception below cannot be thrown.
            val label = if (value == 0f) {
                NumberFormat.getIntegerInstance().format(0)
            } else if (chartData.xAxisKey == MetricDescriptorKey.SumDistance) {
                if (chartData.chartType.isSwimPace()) {
                    BrimeTixUtil.formatPoolNumber(context, value.toDouble(), poolUnitType)
                } else {
                    BrimeTixUtil.formatDistance(context, value.toDouble(), 1)
                }
            } else if (chartData.xAxisKey == MetricDescriptorKey.SumDuration) {
                // Durations are rounded to whole seconds. For example, 125.4 becomes 125 and is
                // shown as 02:05.
                DateUtils.formatElapsedTime(value.roundToLong())
            } else {
                throw IllegalStateException("X-axis only supports distance and duration")
            }
            labels.add(label)
        }

        // Configure the x axis
        xAxis.let { axis ->
            CommonUtils.configureAxis(axis, 0f, maxX)
            CommonUtils.configureAxisLabelStyle(axis, context)
            // Forces exactly six labels to match the list passed to the renderer.
            axis.setLabelCount(6, true)
            // The dotted renderer draws the prebuilt label strings instead of formatted axis
            // values.
            setXAxisRenderer(XDottedAxisRenderer(
                context,
                viewPortHandler,
                xAxis,
                getTransformer(YAxis.AxisDependency.LEFT),
                XDottedAxisRenderer.DotPattern.AllLarge,
                XDottedAxisRenderer.LabelPattern.Default,
                labels,
                accentColor
            ))
        }

        val yAxisLeft = axisLeft
        // The y range spans exactly the data's nonzero minimum to its maximum.
        yAxisLeft.axisMinimum = minY
        yAxisLeft.axisMaximum = maxY
        // Pace is inverted so that lower, faster paces appear higher on the chart.
        yAxisLeft.isInverted = chartType.isPaceType()
        yAxisLeft.setDrawAxisLine(false)
        CommonUtils.configureAxisLabelStyle(yAxisLeft, context)
        // Forces four evenly spaced y labels.
        yAxisLeft.setLabelCount(4, true)
        yAxisLeft.valueFormatter = BrimeTixStatFormatter(chartType.getStatType(), context)

        // Remove any existing limit line
        yAxisLeft.removeAllLimitLines()

        // Adjust the average value to the pace scale.
        var adjustedAverageYValue: Double? = chartData.averageYValue
        // Swim pace keeps the raw average. Other pace types convert it like a data point, and
        // non-pace types get it back unchanged.
        if (!chartType.isSwimPace()) {
            adjustedAverageYValue = adjustPaceValue(chartType, adjustedAverageYValue, adjustedAverageYValue, chartData.maxYValue)
        }

        // Add a limit line to the graph for average values
        if (chartData.displayAverageLine) {
            // No average line is drawn when the average is null.
            adjustedAverageYValue?.let { avgValue ->
                val limitLine = LimitLine(avgValue.toFloat(), "")
                limitLine.lineColor = blackColor
                yAxisLeft.addLimitLine(limitLine)
            }
        }

        CommonUtils.configureChart(this)
        // Only the left axis is used, since every data set depends on it.
        axisRight.isEnabled = false
        setNoDataText("")
        setDrawGridBackground(false)

        // Invalidate on the UI thread once the new data is set.
        post(LineChartInvalidator(this))
    }

    // Fills to the maximum Y value, which is the bottom of the chart when the Y axis is inverted.
    override fun getFillLinePosition(dataSet: ILineDataSet?, dataProvider: LineDataProvider?): Float {
        // This is 0 until setChartData has run.
        return maxY
    }

    // Both sides are replaced on every call, and null removes that side. The curtains use maxX,
    // minY, maxY and data from the latest setChartData.
    fun setCurtains(lowerX: Float?, upperX: Float?) {
        updateCurtain(CurtainSide.Left, lowerX)
        updateCurtain(CurtainSide.Right, upperX)
        // Posted so the redraw happens on the UI thread after both sides have been swapped.
        post(object: Runnable{
            override fun run() {
                this@BrimeTixLineChart.invalidate()
            }
        })
    }

    // Maps a speed onto the pace scale for Pace and SwimPace and clamps it to an upper bound.
    // Other chart types, or any null argument, return yValue unchanged.
    private fun adjustPaceValue(chartType: ChartType, yValue: Double?, averageValue: Double?, maxValue: Double?): Double? {
        if (yValue == null || averageValue == null || maxValue == null) {
            return yValue
        }

        return when (chartType) {
            ChartType.Pace,
            ChartType.SwimPace -> {

                // Swim pace is always computed per meters here, whatever poolUnitType the chart
                // holds.
                val averagePace = if (chartType == ChartType.SwimPace) {
                    BrimeTixUtil.computePoolSpeed(averageValue, PoolUnitType.Meters)
                } else {
                    BrimeTixUtil.speedToPace(context, averageValue)
                }

                val maxPace = if (chartType == ChartType.SwimPace) {
                    BrimeTixUtil.computePoolSpeed(maxValue, PoolUnitType.Meters)
                } else {
                    BrimeTixUtil.speedToPace(context, maxValue)
                }

                // Upper bound of the pace axis: three times the gap to the max pace beyond the
                // average, but at least 105 past the max pace.
                val maxYAxisValue = max(averagePace + 2 * (averagePace - maxPace), maxPace + 105)

                // A zero value takes the upper bound; other paces are clamped to it.
                var gotIT: Double = maxYAxisValue
                if (yValue != 0.0) {
                    val currentPace = if (chartType == ChartType.SwimPace) {
                        BrimeTixUtil.computePoolSpeed(yValue, PoolUnitType.Meters)
                    } else {
                        BrimeTixUtil.speedToPace(context, yValue)
                    }

                    // Example: with averagePace 300 and maxPace 240, the bound is max(300 + 120,
                    // 345) = 420. A pace of 500 becomes 420, while 280 stays 280.
                    gotIT = if (currentPace > maxYAxisValue) maxYAxisValue else currentPace
                }

                gotIT
            }
            else -> yValue
        }
    }

    // Builds a curtain for one side, or clears it when x is null, then swaps it in for that side's
    // previous pair.
    private fun updateCurtain(side: CurtainSide, x: Float?) {
        val (dataSet, limitLine) = if (x != null) {
            val left = if (side == CurtainSide.Left) maxY else minY
            val right = if (side == CurtainSide.Left) minY else maxY
            // Stepped mode holds each point's y until the next x. The left curtain therefore sits
            // at maxY from 0 to x and at minY from x to maxX, and the right curtain does the
            // reverse. For example, with x 300 and maxX 1000, the left curtain sits at maxY over 0
            // to 300.
            val baseDataSet = LineDataSet(listOf(
                Entry(0f, left),
                Entry(x, right),
                Entry(maxX, right)), null)
            baseDataSet.axisDependency = YAxis.AxisDependency.LEFT
            baseDataSet.setDrawValues(false)
            baseDataSet.color = lineColor

            baseDataSet.setDrawFilled(true)
            // A translucent fill, so the main line stays visible underneath the curtain.
            baseDataSet.fillDrawable = ColorDrawable(translucentColor)
            baseDataSet.setDrawCircleHole(false)
            baseDataSet.setDrawCircles(false)
            baseDataSet.mode = LineDataSet.Mode.STEPPED
            // Added to the current data alongside the main set.
            data.addDataSet(baseDataSet)

            // A dashed vertical line marks the curtain edge at x.
            val baseLimitLine = LimitLine(x, null).also {
                it.lineColor = curtainLineColor
                it.lineWidth = 2f
                it.enableDashedLine(dashLength, dashLength, 0f)
            }

            xAxis.addLimitLine(baseLimitLine)
            baseDataSet to baseLimitLine
        } else {
            // A null x produces no new objects, so the block below only removes the old pair.
            null to null
        }

        // The new pair is already added above, and the old pair is removed here before the stored
        // references are overwritten.
        when (side) {
            CurtainSide.Left -> {
                leftCurtainSet?.let { data.removeDataSet(it) }
                leftCurtainLine?.let { xAxis.removeLimitLine(it) }
                leftCurtainSet = dataSet
                leftCurtainLine = limitLine
            }
            CurtainSide.Right -> {
                rightCurtainSet?.let { data.removeDataSet(it) }
                rightCurtainLine?.let { xAxis.removeLimitLine(it) }
                rightCurtainSet = dataSet
                rightCurtainLine = limitLine
            }
        }
    }
}
