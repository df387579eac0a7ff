/*
 * Draws one day of steps as a line of cumulative steps. updateData does all the work in one pass:
 * it aligns the step intervals to the given date, trims idle intervals at both ends, and turns
 * them into running-total points with a goal icon where the total first reaches the goal. It then
 * sets up an x axis spanning the day in milliseconds with hour labels and activity, bed and wake
 * images, and a left axis whose top is rounded up to a multiple of 3000 with a dashed goal line.
 * Each call replaces the data, renderer and limit lines.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.dramevia.steps.charts

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.format.DateFormat
import android.text.format.DateUtils
import android.util.AttributeSet
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.dto.steps.DailyStepsData
import com.garmin.android.apps.vivokid.network.response.activity.BasicActivitySummary
import app.graph.axis.ImageAxisRenderer
import com.garmin.android.apps.vivokid.ui.controls.graphs.XDottedAxisRenderer
import app.util2.BitmapUtil
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import app.util.CommonUtils
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.roundToInt
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.MutableDateTime
import app.ui.steps.format.DailyStepsValueFormatter

class DailyStepsChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LineChart(context, attrs, defStyleAttr) {
    companion object {
        /**
         * The left axis top is rounded up to a multiple of this.
         */
        private const val STEP_GRANULARITY = 3000
        private val GRANULARITY_FLOAT = STEP_GRANULARITY.toFloat()
    }

    private var lineColor: Int = ContextCompat.getColor(context, R.color.blue_dark_2)
    private var axisColor: Int = ContextCompat.getColor(context, R.color.ui_light_accent_1)
    private var dotColor: Int = ContextCompat.getColor(context, R.color.ui_dark_accent_2)
    private val goalLineColor: Int = ContextCompat.getColor(context, R.color.ui_dark_accent_2)
    private val dashLength = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, resources.displayMetrics)
    private val iconSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics)
    /**
     * Loaded once on first use and scaled to a 16 dp square; a failed bitmap load throws.
     */
    private val mGoalIcon: Drawable by lazy {
        val source = BitmapUtil.loadDrawableAsBitmap(context, R.drawable.ic_checkmark_frame_green) ?: throw IllegalStateException("Unable to get source bitmap for goal icon.")
        BitmapDrawable(resources, Bitmap.createScaledBitmap(source, iconSize.roundToInt(), iconSize.roundToInt(), true))
    }

    private val xAxisLabels: List<String>
        get() {
            return mutableListOf<String>().apply {
                val axisTime = MutableDateTime(DateTime().withTimeAtStartOfDay())

                val formatPattern = if (DateFormat.is24HourFormat(context)) {
                    "H"
                } else {
                    "h a"
                }

                // 0..24 gives 25 labels, midnight to the next midnight in the default zone, so
                // both ends of the day axis are labelled, e.g. "12 AM", "1 AM" … "12 AM" in
                // 12-hour format.
                for (i in 0..24) {
                    add(axisTime.toString(formatPattern))
                    axisTime.addHours(1)
                }
            }
        }

    private fun setData(entries: List<Entry>) {
        LineDataSet(entries, "").apply {
            setAxisDependency(YAxis.AxisDependency.LEFT)
            setDrawCircleHole(false)
            setDrawValues(false)
            setDrawCircles(false)
            setColor(lineColor)
            setLineWidth(2f)
            mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        }.also { data = LineData(it) }
    }

    fun updateData(date: LocalDate, dailySteps: List<DailyStepsData>?, goalSteps: Int?, activities: List<BasicActivitySummary>?, bedTime: LocalDateTime?, wakeTime: LocalDateTime?) {
        // All x values are milliseconds after midnight UTC of the date, so the axis runs from 0 to
        // one day.
        val dayStart = date.toDateTimeAtStartOfDay(DateTimeZone.UTC).millis
        val dayEnd = dayStart + DateUtils.DAY_IN_MILLIS
        // Every sample is shifted by the same amount so the first one starts exactly at dayStart;
        // a first start five hours after dayStart gives a delta of minus five hours, and no
        // samples give zero.
        val firstTime = dailySteps?.firstOrNull()?.startTimeUtc?.millis ?: dayStart
        val delta = dayStart - firstTime
        // Keeps only samples whose shifted end time lies within the day, both bounds included.
        val stepsForToday = dailySteps?.filterNot {
            val time = it.endTimeUtc.millis + delta
            val res = dayStart > time || dayEnd < time
            res
        }
        // Drops zero-step intervals before the first and after the last non-zero one but keeps
        // zeros between them, e.g. 0, 0, 50, 0, 30, 0 becomes 50, 0, 30; all zeros gives an empty
        // list and no points.
        val truncatedSteps = stepsForToday?.dropWhile { it.steps == 0 }?.let { list -> list.take(list.indexOfLast { it.steps != 0 } + 1) }

        val points = mutableListOf<Entry>()
        var runningTotal = 0
        // The line starts at zero where the first active interval begins, then each interval adds
        // a point at its end time with the running total.
        truncatedSteps?.firstOrNull()?.let { firstPoint ->
            val firstXValue = (firstPoint.startTimeUtc.millis + delta) - dayStart
            points.add(Entry(firstXValue.toFloat(), 0f)) // start at 0
            truncatedSteps.forEach { data ->
                val newTotal = runningTotal + data.steps
                // Only the interval that takes the total from below the goal to at or above it
                // gets the icon, e.g. goal 1000 with totals 800 then 1200 marks the 1200 point.
                val icon = if (goalSteps != null && runningTotal < goalSteps && newTotal >= goalSteps) {
                    mGoalIcon
                } else {
                    null
                }

                val xValue = (data.endTimeUtc.millis + delta) - dayStart

                points.add(Entry(xValue.toFloat(), newTotal.toFloat(), icon))
                runningTotal = newTotal
            }
        }

        setData(points)

        val xLabels = xAxisLabels

        // DOTTED AXIS
        xAxis.apply {
            CommonUtils.configureAxis(this, 0f, DateUtils.DAY_IN_MILLIS.toFloat())
            setDrawAxisLine(true)
            CommonUtils.configureAxisLabelStyle(this, context)
            axisLineColor = axisColor
            labelCount = xLabels.size
        }

        val dottedAxisTransformer = getTransformer(YAxis.AxisDependency.LEFT)
        val axisImages = mutableListOf<ImageAxisRenderer.AxisImage>()
        // Images sit at the millisecond of day of their own times, not shifted by delta.
        activities?.forEach { act -> act.startTime?.millisOfDay?.let { millisOfDay -> axisImages.add(ImageAxisRenderer.AxisImage(millisOfDay.toFloat(), act.detailedActivityType.frameImage)) } }
        bedTime?.let { time -> axisImages.add(ImageAxisRenderer.AxisImage(time.millisOfDay.toFloat(), R.drawable.ic_moon_frame)) }
        wakeTime?.let {time -> axisImages.add(ImageAxisRenderer.AxisImage(time.millisOfDay.toFloat(), R.drawable.ic_sun_frame)) }

        setXAxisRenderer(ImageAxisRenderer(viewPortHandler, xAxis, dottedAxisTransformer, XDottedAxisRenderer.DotPattern.OneBigThreeSmall,
            XDottedAxisRenderer.LabelPattern.Comb, xLabels, dotColor, axisImages, context))

        // STEPS AXIS
        val maxStepsVal = max(9000f, max(runningTotal.toFloat(), goalSteps?.toFloat() ?: 0f))
        // The top is at least 9000 and covers the final total and the goal, rounded up to a
        // multiple of 3000: total 10,200 with goal 8,000 gives ceil(3.4) × 3000 = 12,000, which
        // the four forced labels split into 0, 4000, 8000, 12000.
        val stepsLimit = (ceil(maxStepsVal / GRANULARITY_FLOAT) * GRANULARITY_FLOAT).toFloat()

        axisLeft.apply {
            axisMinimum = 0f
            axisMaximum = stepsLimit

            // grid
            gridColor = axisColor
            setDrawGridLines(true)

            // left axis
            setDrawAxisLine(false)
            axisLineColor = axisColor
            CommonUtils.configureAxisLabelStyle(this, context)
            setLabelCount(4, true)
            valueFormatter = DailyStepsValueFormatter(this@DailyStepsChart, stepsLimit, goalSteps)

            // Cleared first so repeated updates don't stack goal lines; with no goal none is
            // drawn.
            removeAllLimitLines()
            goalSteps?.let { steps ->
                val stepsLine = LimitLine(steps.toFloat(), "").apply {
                    lineColor = goalLineColor
                    lineWidth = 2f
                    enableDashedLine(dashLength, dashLength, 0f)
                }

                addLimitLine(stepsLine)
            }
        }

        CommonUtils.configureChart(this)

        // Only the left axis is used by the data set, so the right one is hidden.
        axisRight.isEnabled = false

        // No placeholder text is drawn when the chart has no data.
        setNoDataText("")

        setDrawGridBackground(false)

        invalidate()
    }
}
