/*
 * Draws one night's sleep as filled blocks on a line chart. bindSummary clears the chart, chooses
 * an x range (the calendar day, narrowed to sleep start and wake time when data exists), and turns
 * each SleepData interval into four points in one of three series. Each non-empty series goes
 * through addSeries, which appends to whatever LineData the chart already holds. X values are
 * seconds from the range start, via elapsedSeconds, and y levels are 1, 2 and 3 for deep, light
 * and awake. The axes are then set up: a dotted x axis with hourly dots and labelled ends, and a
 * left y axis from 0 to 3.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.dramevia.sleep

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import app.sleep.history.adapter.SleepQualityFormatter
import app.util.CommonUtils

import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.dto.sleep.DailySleepSummary
import com.garmin.android.apps.vivokid.network.dto.sleep.SleepData
import com.garmin.android.apps.vivokid.ui.controls.graphs.XDottedAxisRenderer
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.activity.SizedLineChart
import com.garmin.android.apps.vivokid.util.SleepUtil
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat

class SleepGraphDailyView @JvmOverloads constructor(context: Context,
                                                    attrs: AttributeSet? = null,
                                                    defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private var lightAccentColor: Int = ContextCompat.getColor(context, R.color.ui_light_accent_1)
    /**
     * Passed to XDottedAxisRenderer in bindSummary, while lightAccentColor colours the x axis
     * line.
     */
    private var darkAccentColor: Int = ContextCompat.getColor(context, R.color.ui_dark_accent_2)

    /**
     * Set once in init and shared by bindSummary and addSeries.
     */
    private val chart: SizedLineChart

    init {
        val view = View.inflate(context, R.layout.view_sleep_graph_daily, this)
        chart = view.findViewById(R.id.sleep_graph_daily)
        val xAxisView = view.findViewById<LinearLayout>(R.id.sleep_graph_daily_x_axis_view)
    }

    fun bindSummary(currentDay: LocalDate, summary: DailySleepSummary?)  {
        // Needed because addSeries appends to existing LineData; without this, series from the
        // previous binding would stay on screen.
        chart.data = null

        var min: Long
        var max: Long
        // The default range is device-local midnight to the next midnight.
        val startOfDay = currentDay.toDateTime(LocalTime.MIDNIGHT).withTimeAtStartOfDay()
        min = startOfDay.millis
        max = startOfDay.plusDays(1).millis

        val timezoneOffset = summary?.data?.timezoneOffset?.toLong() ?: 0L
        val chartData = summary?.chartData
        val graphData: List<SleepData>?
        if (chartData != null && chartData.isNotEmpty() && CommonUtils.isWithinOneDay(timezoneOffset)) {
            findViewById<TextView>(R.id.sleep_graph_daily_no_data_text).visibility = View.GONE
            // Start and wake times narrow the range independently; a missing one keeps that end of
            // the calendar day.
            summary?.data?.let {
                it.sleepStartTime?.let { min = it.millis }
                it.wakeTime?.let { max = it.millis }
            }
            graphData = chartData
        } else {
            findViewById<TextView>(R.id.sleep_graph_daily_no_data_text).visibility = View.VISIBLE
            // With an empty list no series is added, but the axes are still built over the full
            // calendar day.
            graphData = mutableListOf()
        }

        val deepEntries = mutableListOf<Entry>()
        val lightEntries = mutableListOf<Entry>()
        val awakeEntries = mutableListOf<Entry>()

        graphData?.forEach {
            // The UTC fields are read in UTC only to get epoch millis.
            val start = DateTime(it.startTimeUtc, DateTimeZone.UTC).millis
            val end = DateTime(it.endTimeUtc, DateTimeZone.UTC).millis
            // For example, a segment starting 30 minutes after min gives 1800f.
            val startValue = elapsedSeconds(start, min)
            val endValue = elapsedSeconds(end, min)
            // A missing sleep type is drawn as awake.
            val type = it.sleepType ?: SleepUtil.SleepType.Awake
            val entriesList = when (type) {
                SleepUtil.SleepType.Deep -> deepEntries
                SleepUtil.SleepType.Light -> lightEntries
                SleepUtil.SleepType.Awake -> awakeEntries
            }
            val value = when (type) {
                SleepUtil.SleepType.Deep -> 1f
                SleepUtil.SleepType.Light -> 2f
                SleepUtil.SleepType.Awake -> 3f
            }

            // The four points draw a filled rectangle with near-vertical edges. For example, a
            // deep segment from 1800 to 3600 gives (1799,0), (1800,1), (3600,1), (3601,0).
            entriesList.add(Entry(startValue - 1f, 0f))
            entriesList.add(Entry(startValue, value))
            entriesList.add(Entry(endValue, value))
            entriesList.add(Entry(endValue + 1f, 0f))
        }

        addSeries(deepEntries, SleepUtil.getDarkPurpleColor(context))
        addSeries(lightEntries, SleepUtil.getLightPurpleColor(context))
        addSeries(awakeEntries, SleepUtil.getDarkOrangeColor(context))

        // This is always 0, since the range starts at min.
        val minimumValue = elapsedSeconds(min, min)
        // For example, an 8-hour range gives 28800f.
        val maximumValue = elapsedSeconds(max, min)

        val dateFormatter = DateTimeFormat.shortTime()
        // The end labels use the summary's offset when it has one, otherwise the device time zone.
        val labelZone = summary?.data?.recordedTimeZone ?: DateTimeZone.getDefault()
        val minimumString = LocalDateTime(min, labelZone).toString(dateFormatter)
        val maximumString = LocalDateTime(max, labelZone).toString(dateFormatter)

        val xAxisDotSeries = ArrayList<XDottedAxisRenderer.AxisDot>()
        xAxisDotSeries.add(XDottedAxisRenderer.AxisDot(minimumString, minimumValue, XDottedAxisRenderer.DotSize.Large))
        // The first small dot goes on the next whole hour after min, in the device zone. 22:37
        // gives 23:00, and 22:00 also gives 23:00, so no small dot sits on the start dot. Dots
        // stop before max, so none sits on the end dot either.
        var time = DateTime(min).withMinuteOfHour(0).withSecondOfMinute(0).withMillisOfSecond(0).plusHours(1).millis
        while (time < max) {
            xAxisDotSeries.add(XDottedAxisRenderer.AxisDot(null, elapsedSeconds(time, min), XDottedAxisRenderer.DotSize.Small))
            time += 1000L * 60L * 60L
        }
        xAxisDotSeries.add(XDottedAxisRenderer.AxisDot(maximumString, maximumValue, XDottedAxisRenderer.DotSize.Large))

        val xAxis = chart.xAxis
        CommonUtils.configureAxis(xAxis, minimumValue, maximumValue)
        CommonUtils.configureAxisLabelStyle(xAxis, context)
        xAxis.axisLineColor = lightAccentColor
        // The label count is forced to match the dot list, so there is one label slot per dot.
        xAxis.setLabelCount(xAxisDotSeries.size, true)

        val xAxisRenderer = XDottedAxisRenderer(context, chart.viewPortHandler, xAxis,
                                                chart.getTransformer(YAxis.AxisDependency.LEFT), xAxisDotSeries, darkAccentColor)

        chart.setXAxisRenderer(xAxisRenderer)

        val yAxis = chart.axisLeft
        yAxis.axisMinimum = 0f
        // The range 0 to 3 with granularity 1 matches the deep, light and awake levels of 1, 2 and
        // 3.
        yAxis.axisMaximum = 3f
        yAxis.setDrawAxisLine(false)
        yAxis.setDrawGridLines(true)
        CommonUtils.configureAxisLabelStyle(yAxis, context)
        yAxis.granularity = 1f
        yAxis.valueFormatter = SleepQualityFormatter(this, 0f, 3f)

        val axisRight = chart.axisRight
        axisRight.axisMinimum = 0f
        axisRight.axisMaximum = 3f
        // Hidden, but given the same range as the left axis.
        axisRight.isEnabled = false

        CommonUtils.configureChart(chart)
        chart.setNoDataText("")
        chart.setDrawGridBackground(false)
        chart.setExtraLeftOffset(16f)
        chart.setExtraRightOffset(44f)
        chart.setExtraBottomOffset(20f)

        // Makes the chart recompute from the new data sets and axis settings before it redraws.
        chart.notifyDataSetChanged()
        chart.invalidate()
    }

    /**
     * Ignores null or empty lists. Because bindSummary calls it for deep, then light, then awake,
     * the data sets are stacked in that order in one LineData.
     */
    fun addSeries(entries: List<Entry>?, color: Int) {
        if (entries != null && entries.isNotEmpty()) {
            val dataSet = LineDataSet(entries, "label")
            dataSet.run {
                axisDependency = YAxis.AxisDependency.LEFT
                setDrawCircleHole(false)
                setDrawValues(false)
                setDrawCircles(false)
                setColor(color)
                lineWidth = 0.25f
                mode = LineDataSet.Mode.LINEAR

                setDrawFilled(true)
                fillColor = color
                // Fully opaque fill, so each interval shows as a solid block.
                fillAlpha = 255
            }
            val lineData = if (chart.data is LineData) chart.data as LineData else LineData()
            lineData.addDataSet(dataSet)
            chart.data = lineData
        }
    }

    // Whole seconds between the two times, as a chart x value
    fun elapsedSeconds(time: Long, start: Long): Float {
        // Integer division truncates toward zero before the conversion. So 1999 ms gives 1f, and a
        // time 1500 ms before start gives -1f.
        return ((time - start) / 1000).toFloat()
    }

    companion object
}
