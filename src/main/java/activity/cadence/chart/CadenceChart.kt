/*
 * Renders cadence samples as colored dots over elapsed duration on an MPAndroidChart scatter
 * chart. setChartData uses the metric descriptor to find the duration and cadence columns. It
 * turns each metrics row into an entry plus a banded color, then builds the data set and stores
 * its bounds in yMin, yMax and xMax. Those bounds must be stored before getXAxisLabels runs, since
 * it spaces the labels from xMax, and before the axes are configured. The method then applies axis
 * styling, the dotted x-axis renderer, an optional average limit line and the scatter renderer,
 * and posts a ChartInvalidator to the view.
 */
package activity.cadence.chart

import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import app.util.CommonUtils
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.dto.activity.MetricDescriptorKey
import com.garmin.android.apps.vivokid.ui.controls.graphs.XDottedAxisRenderer
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.charts.BrimeTixChartView
import com.github.mikephil.charting.charts.ScatterChart
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.ScatterData
import com.github.mikephil.charting.data.ScatterDataSet
import com.github.mikephil.charting.renderer.ScatterChartRenderer
import kotlin.math.roundToLong
import java.text.NumberFormat

class CadenceChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScatterChart(context, attrs, defStyleAttr) {

    /**
     * Color of the average limit line; accentColor below is handed to the dotted x-axis renderer.
     */
    private val primaryColor =  ContextCompat.getColor(context, R.color.black_primary_static)
    private val accentColor =  ContextCompat.getColor(context, R.color.ui_dark_accent_2)

    /**
     * Bounds copied from the latest data set; xMax sets both the x-axis range and the spacing of
     * its labels.
     */
    private var yMin = 0f
    private var yMax = 0f
    private var xMax = 0f

    fun setChartData(chartData: BrimeTixChartView.ChartData) {
        val yValues: ArrayList<Entry> = ArrayList()
        val colors: ArrayList<Int> = ArrayList()
        val activityDetails = chartData.activityDetails
        val metrics = activityDetails.metrics
        val descriptor = activityDetails.metricDescriptor
        if (metrics != null && descriptor != null) {
            // Only duration is accepted as the x axis and any other key throws, but only when
            // metrics and descriptor are both present; if either is null the chart simply gets an
            // empty data set.
            if (chartData.xAxisKey == MetricDescriptorKey.SumDuration) {
                var timeIndex: Int?
                timeIndex = descriptor.find { it?.key == MetricDescriptorKey.SumDuration }?.metricsIndex

                var metricsDirectDoubleCadenceIndex: Int?
                metricsDirectDoubleCadenceIndex = descriptor.find { it?.key == MetricDescriptorKey.DirectDoubleCadence }?.metricsIndex

                // Rows are read by the column positions the descriptor gives, so if either column
                // is missing no points are added at all.
                if (timeIndex != null && metricsDirectDoubleCadenceIndex != null) {
                    metrics.forEach {
                        val values = it?.metrics
                        val time = values?.get(timeIndex)?.toFloat()
                        val metrics = values?.get(metricsDirectDoubleCadenceIndex)?.toFloat()
                        val cadence = metrics
                        // Rows lacking either value are skipped, and a color is added only
                        // together with its entry, so colors stays index-aligned with yValues.
                        if (time != null && cadence != null) {
                            yValues.add(Entry(time, cadence))
                            // Bands use strict greater-than, so 185 falls in band four and 150 in
                            // band one; for example 170 is not above 173 but is above 162, giving
                            // band three.
                            val color = when {
                                cadence > 185 -> ContextCompat.getColor(context, R.color.activity_chart_cadence_five)
                                cadence > 173 -> ContextCompat.getColor(context, R.color.activity_chart_cadence_four)
                                cadence > 162  -> ContextCompat.getColor(context, R.color.activity_chart_cadence_three)
                                cadence > 150  -> ContextCompat.getColor(context, R.color.activity_chart_cadence_two)
                                else -> ContextCompat.getColor(context, R.color.activity_chart_cadence_one)
                            }
                            colors.add(color)
                        }
                    }
                }
            } else {
                throw IllegalStateException("X-axis only supports duration")
            }
        }
        val scatterDataSet = ScatterDataSet(yValues, null).apply {
            axisDependency = YAxis.AxisDependency.LEFT
            setDrawValues(false)
            this.colors = colors
            setScatterShape(ScatterChart.ScatterShape.CIRCLE)
            scatterShapeSize = 20f
        }
        yMin = scatterDataSet.yMin
        yMax = scatterDataSet.yMax
        xMax = scatterDataSet.xMax
        data = ScatterData(listOf(scatterDataSet))
        val labels = getXAxisLabels()
        xAxis.apply {
            CommonUtils.configureAxis(this, 0f, xMax)
            CommonUtils.configureAxisLabelStyle(this, context)
            setLabelCount(labels.size, true)
        }
        xAxisRenderer = XDottedAxisRenderer(
            context,
            viewPortHandler,
            xAxis,
            getTransformer(YAxis.AxisDependency.LEFT),
            XDottedAxisRenderer.DotPattern.AllLarge,
            XDottedAxisRenderer.LabelPattern.Default,
            labels,
            accentColor
        )
        axisLeft.apply {
            // The y axis is pinned to the data's own minimum and maximum, so the highest and
            // lowest dots sit on the chart's edges.
            axisMinimum = yMin
            axisMaximum = yMax
            setDrawAxisLine(false)
            CommonUtils.configureAxisLabelStyle(this, context)
            setLabelCount(4, true)
            // Limit lines are cleared first so repeated calls don't stack averages, and a new line
            // is drawn only when the average is non-null and displayAverageLine is set.
            removeAllLimitLines()
            chartData.averageYValue?.toFloat()?.let { avg ->
                if (chartData.displayAverageLine) {
                    addLimitLine(LimitLine(avg, "").apply {
                        lineColor = primaryColor
                    })
                }
            }
        }
        CommonUtils.configureChart(this)
        axisRight.isEnabled = false
        setNoDataText("")
        setDrawGridBackground(false)
        renderer = ScatterChartRenderer(this, animator, viewPortHandler)
        post(ChartInvalidator(this))
    }

    /**
     * Produces six evenly spaced labels from 0 to xMax, and setLabelCount forces the axis to match
     * that count; for xMax 300 the step is 60, giving 0, 01:00, 02:00 up to 05:00.
     */
    private fun getXAxisLabels(): List<String> {
        val labels = mutableListOf<String>()
        val max = 6
        val step = xMax / (max - 1)
        (0 until max).forEach {
            // Zero is formatted as a plain integer; every other value is rounded and passed to
            // formatElapsedTime as seconds.
            val duration = step * it
            labels.add(
                if (duration == 0f)
                    NumberFormat.getIntegerInstance().format(0)
                else DateUtils.formatElapsedTime(duration.roundToLong())
            )
        }
        return labels
    }
}
