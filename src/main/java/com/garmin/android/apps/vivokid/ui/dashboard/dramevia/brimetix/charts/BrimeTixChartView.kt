/*
 * Shows one chart in a frame, with a heading and an x-axis title, built from a ChartData value.
 * showActivity turns an activity's details and summary into ChartData and passes it to
 * setChartData. setChartData sets both texts, empties the frame and adds a new CadenceChart for
 * cadence data or a BrimeTixLineChart for any other type. ChartType maps each chart kind to a stat
 * type, a metric key and a localized title, and ChartData supplies the x-axis caption.
 * setYAxisRange only reaches the chart that setChartData placed as the frame's first child, so it
 * has effect only after that call.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.charts

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.dto.activity.ActivityDetails
import com.garmin.android.apps.vivokid.network.dto.activity.ActivitySummaryMetrics
import com.garmin.android.apps.vivokid.network.dto.activity.ActivityType
import com.garmin.android.apps.vivokid.network.dto.activity.MetricDescriptorKey
import com.garmin.android.apps.vivokid.network.dto.activity.PoolUnitType
import com.garmin.android.apps.vivokid.util.BrimeTixUtil

import activity.cadence.chart.CadenceChart

import app.util.getCurrentLocale
import app.util.getMeasurementSystemOf

import java.util.Locale

class BrimeTixChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * These getters look the child views up again on every access, and the views exist only once
     * init has inflated the layout.
     */
    private val mChartView: FrameLayout
        get() = findViewById(R.id.view_timed_activity_chart_view)
    private val mHeading: TextView
        get() = findViewById(R.id.view_timed_activity_chart_heading)
    private val mSubtitle: TextView
        get() = findViewById(R.id.view_timed_activity_chart_x_axis_title)
    private val mChartHeadingSpace: View
        get() = findViewById(R.id.view_timed_activity_chart_heading_space)

    init {
        LayoutInflater.from(context).inflate(R.layout.view_timed_activity_chart, this, true)
        // Children of this layout may draw outside their own bounds.
        clipChildren = false
    }

    fun showActivity(
        type: ActivityType,
        activityDetails: ActivityDetails,
        activitySummaryMetrics: ActivitySummaryMetrics,
        displayDistance: Boolean
    ) {
        // When displayDistance is true the x axis is cumulative distance; otherwise it is elapsed
        // duration.
        val xAxisKey = if (displayDistance) MetricDescriptorKey.SumDistance else MetricDescriptorKey.SumDuration
        // Only cycling gets a speed chart, and every other activity type is charted as Pace, never
        // SwimPace.
        val chartType = if (type == ActivityType.Cycling) ChartType.Speed else ChartType.Pace
        // Both y-axis hints are summary speeds in meters per second, even when the chart is a pace
        // chart, and no average line or pool unit is requested.
        val chartData = ChartData(
            chartType = chartType,
            activityDetails = activityDetails,
            maxYValue = activitySummaryMetrics.maxSpeedMetersPerSecond,
            averageYValue = activitySummaryMetrics.averageSpeedMetersPerSecond,
            displayAverageLine = false,
            poolUnitType = null,
            xAxisKey = xAxisKey
        )
        setChartData(chartData)
        // This must come after setChartData, which always makes the heading space visible; in the
        // other order the space would stay shown.
        mChartHeadingSpace.visibility = View.GONE
    }

    fun setChartData(chartData: ChartData) {
        // poolUnitType only affects the title of a SwimPace chart.
        mHeading.text = chartData.chartType.getTitle(context, chartData.poolUnitType)
        // This throws IllegalStateException for an x-axis key other than distance or duration,
        // before the old chart is removed.
        mSubtitle.text = chartData.getXAxisLabel(context)
        mChartHeadingSpace.visibility = View.VISIBLE
        // The frame is cleared so that it holds a single chart, which setYAxisRange expects at
        // child index 0.
        mChartView.removeAllViews()

        val chart =
            if (chartData.chartType == ChartType.Cadence) {
                CadenceChart(context).apply {
                    setChartData(chartData)
                }
            } else {
                BrimeTixLineChart(context).apply {
                    setChartData(chartData)
                }
            }

        mChartView.addView(chart)
    }

    /**
     * This does nothing before setChartData or when a cadence chart is shown, and null bounds are
     * passed on unchanged.
     */
    fun setYAxisRange(minValue: Float?, maxValue: Float?) {
        (mChartView.getChildAt(0) as? BrimeTixLineChart)?.setCurtains(minValue, maxValue)
    }

    enum class ChartType {
        Pace,
        SwimPace,
        Speed,
        Elevation,
        Cadence;

        /**
         * Pace and SwimPace share one stat type and differ only in metric key and title.
         */
        fun getStatType() = when (this) {
            Pace, SwimPace -> BrimeTixUtil.StatType.Pace
            Speed -> BrimeTixUtil.StatType.Speed
            Elevation -> BrimeTixUtil.StatType.Elevation
            Cadence -> BrimeTixUtil.StatType.Cadence
        }

        fun isPaceType() = this == Pace || this == SwimPace

        fun isSwimPace() = this == SwimPace

        /**
         * Pace and Speed read the same DirectSpeed series, and SwimPace reads WeightedMeanSpeed
         * instead.
         */
        fun getMetricDescriptorKey() = when (this) {
            Pace, Speed -> MetricDescriptorKey.DirectSpeed
            SwimPace -> MetricDescriptorKey.WeightedMeanSpeed
            Elevation -> MetricDescriptorKey.DirectElevation
            Cadence -> MetricDescriptorKey.DirectDoubleCadence
        }

        /**
         * Combines a localized metric name with its unit through the type_unit resource, and the
         * locale's measurement system is used only for the Elevation unit.
         */
        fun getTitle(context: Context, poolUnitType: PoolUnitType?): String {
            val measurementSystem = getCurrentLocale(context).getMeasurementSystemOf()

            val (name, unit) = when (this) {
                Pace -> Pair(context.getString(R.string.pace), BrimeTixUtil.getPaceUnit(context))
                SwimPace -> Pair(
                    context.getString(R.string.pace),
                    BrimeTixUtil.formatPoolPaceLabel(context, poolUnitType)
                )
                Speed -> Pair(context.getString(R.string.speed), BrimeTixUtil.getSpeedUnit(context))
                Elevation -> Pair(
                    context.getString(R.string.elevation),
                    BrimeTixUtil.getDistanceUnit(context, measurementSystem, BrimeTixUtil.DistanceType.Elevation)
                )
                // The cadence unit joins the lowercased word for steps and the minutes
                // abbreviation through unit_per_unit.
                Cadence -> Pair(
                    context.getString(R.string.cadence),
                    context.getString(
                        R.string.unit_per_unit,
                        context.getString(R.string.steps).lowercase(Locale.getDefault()),
                        context.getString(R.string.minutes_abbreviated)
                    )
                )
            }
            return context.getString(R.string.type_unit, name, unit)
        }
    }


    /**
     * Holds everything needed to draw one chart: the y hints may be null, and the x axis defaults
     * to duration.
     */
    data class ChartData(
        val chartType: ChartType,
        val activityDetails: ActivityDetails,
        val maxYValue: Double?,
        val averageYValue: Double?,
        val displayAverageLine: Boolean,
        val poolUnitType: PoolUnitType?,
        val xAxisKey: MetricDescriptorKey = MetricDescriptorKey.SumDuration
    ) {
        fun getXAxisLabel(context: Context): String {
            val locale = getCurrentLocale(context)
            val measurementSystem = locale.getMeasurementSystemOf()
            return when (xAxisKey) {
                MetricDescriptorKey.SumDistance -> {
                    context.getString(
                        R.string.type_unit,
                        context.getString(R.string.distance),
                        BrimeTixUtil.getDistanceUnit(context, measurementSystem, BrimeTixUtil.DistanceType.Default)
                    )
                }
                MetricDescriptorKey.SumDuration -> {
                    context.getString(R.string.lbl_duration_format)
                }
                else -> throw IllegalStateException("X-axis only supports distance and duration")
            }
        }
    }
}
