/*
 * Plots one day of movement samples as a smooth line, with hour labels and activity icons on the X
 * axis, or shows noDataView when the payload is null or invalid. setMovementData drives
 * everything. It picks the day window from the payload and filters samples into entries whose x is
 * milliseconds from the window start, then hands them to setData. After that it configures both
 * axes and installs an ImageAxisRenderer using labels from getXAxisLabels and one icon per
 * activity start. The color fields are read only during that call, so a changed color takes effect
 * on the next call.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.dramevia.activity

import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.graph.axis.ImageAxisRenderer
import app.dramevia.activity.graph.listeners.GraphInvalidateRunnable
import app.util.CommonUtils
import app.util2.Logger2
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.request.activitytimeline.DailyMovementPayloadDto
import com.garmin.android.apps.vivokid.network.response.activity.BasicActivitySummary
import com.garmin.android.apps.vivokid.ui.controls.graphs.XDottedAxisRenderer
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.components.YAxis
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.MutableDateTime

class ActivityGraphDailyView : ConstraintLayout {

    val chart: SizedLineChart
    val noDataView: View
    var lineColor: Int = ContextCompat.getColor(context, R.color.blue_dark_2)
    var axisColor: Int = ContextCompat.getColor(context, R.color.ui_light_accent_1)
    var dottedAxisColor: Int = ContextCompat.getColor(context, R.color.ui_dark_accent_2)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr) {
        View.inflate(context, R.layout.view_activity_graph_daily, this)
        // Lets child views draw beyond this layout's bounds.
        clipChildren = false

        chart = findViewById(R.id.activity_graph_daily_chart)
        noDataView = findViewById(R.id.activity_graph_daily_no_data_text)
    }

    /**
     * Produces 25 hourly labels, from midnight through the following midnight, so both ends of the
     * 0..ONE_DAY_IN_MILLS axis get a label. The pattern follows the device's 12- or 24-hour
     * setting.
     */
    private fun getXAxisLabels(): List<String> {
        val labels = mutableListOf<String>()
        val start = MutableDateTime(DateTime().withTimeAtStartOfDay())
        val format = if (DateFormat.is24HourFormat(context)) "H" else "h a"

        for (i in 0..24) {
            labels.add(start.toString(format))
            start.addHours(1)
        }
        return labels
    }

    private fun setData(values: List<Entry>) {
        // Replaces any previous chart data with a single unlabeled line on the left axis, drawn
        // without point circles or value text.
        val dataSet = LineDataSet(values, "")
        with(dataSet) {
            axisDependency = YAxis.AxisDependency.LEFT
            setDrawCircleHole(false)
            setDrawValues(false)
            setDrawCircles(false)
            color = lineColor
            lineWidth = 2f
            mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        }

        val data = LineData(dataSet)
        chart.data = data
    }
    /**
     * @param activityList A list of {@link BasicActivitySummary} shown as images on the X-Axis.
     * @param tag String type of log tag.
     */
    fun setMovementData(dailyMovementPayloadDto: DailyMovementPayloadDto?, activityList: List<BasicActivitySummary>, tag: String) {
        val movementDuration = CommonUtils.getMovementDuration(dailyMovementPayloadDto)

        val now = DateTime.now().withTimeAtStartOfDay()
        var dayStartInMillis = now.millis
        var dayEndInMillis = now.plusDays(1).withTimeAtStartOfDay().millis
        var timestamps: LongArray
        var values: DoubleArray

        if (dailyMovementPayloadDto != null && dailyMovementPayloadDto.isValid) {
            var currentTimeZone = DateTimeZone.getDefault()
            // The value from CommonUtils.getMovementDuration is used as a fixed UTC offset in
            // milliseconds. Joda rejects offsets of a full day or more with
            // IllegalArgumentException, and in that case the device default zone stays in use.
            try {
                currentTimeZone = DateTimeZone.forOffsetMillis(movementDuration.toInt())
            } catch (e: IllegalArgumentException) {
                Logger2.warn(tag, "Millis [$movementDuration] out of range: ${e.message}")
            }
            val startTimestamp: DateTime = DateTime(dailyMovementPayloadDto.startTimestampLocal, currentTimeZone)
            dayStartInMillis = startTimestamp.millis
            // The window ends at the payload end time only when that time lies after the start.
            // Otherwise it ends at the midnight that follows the start.
            dayEndInMillis = if (dailyMovementPayloadDto.endTimestampLocal != null &&
                DateTime(dailyMovementPayloadDto.endTimestampLocal, currentTimeZone).millis > dayStartInMillis) {
                DateTime(dailyMovementPayloadDto.endTimestampLocal, currentTimeZone).millis
            } else {
                startTimestamp.plusDays(1).withTimeAtStartOfDay().millis
            }
            timestamps = dailyMovementPayloadDto.timestamps
            values = dailyMovementPayloadDto.values
            noDataView.visibility = GONE
        } else {
            timestamps = longArrayOf()
            values = doubleArrayOf()
            noDataView.visibility = VISIBLE
        }

        val entries: MutableList<Entry> = mutableListOf()
        // We need to filter time stamps in case
        // the timestamps are outside of "today"
        if (timestamps.isNotEmpty()) {
            // Walks values by index, so timestamps must hold at least as many elements as values.
            // A sample is kept when it falls inside the inclusive window and at least 10 s after
            // the last kept sample. For example, samples at T, T+5000 and T+12000 keep T and
            // T+12000.
            var lastTimeStampInMs = 0L
            for (y in values.indices) {
                if (dayStartInMillis <= timestamps[y] && dayEndInMillis >= timestamps[y] &&
                    (timestamps[y] - lastTimeStampInMs >= TEN_SECONDS_IN_MILLIS)) {

                    // x is the offset from the window start in milliseconds, matching the
                    // 0..ONE_DAY_IN_MILLS range of the X axis.
                    entries.add(Entry((timestamps[y] - dayStartInMillis).toFloat(), values[y].toFloat()))
                    lastTimeStampInMs = timestamps[y]
                }
            }
        }
        setData(entries)

        val xAxisLabels = getXAxisLabels()

        chart.xAxis.apply {
            CommonUtils.configureAxis(this, 0f, ONE_DAY_IN_MILLS.toFloat())
            setDrawAxisLine(true)
            CommonUtils.configureAxisLabelStyle(this, context)
            // set color for the axis
            axisLineColor = axisColor
            // set the number of labels
            labelCount = xAxisLabels.size

        }
        val viewPortHandler = chart.viewPortHandler
        val transformer = chart.getTransformer(YAxis.AxisDependency.LEFT)

        val axisImages = ArrayList<ImageAxisRenderer.AxisImage>()
        // Add an image on the X-Axis at the start time of each activity
        for (basicActivitySummary in activityList) {
            // Icons are placed by milliseconds since midnight, which is the same scale as the
            // entries when the window starts at midnight. Activities without a start time get no
            // icon.
            basicActivitySummary.startTime?.millisOfDay?.let {
                val axisImage = ImageAxisRenderer.AxisImage(it.toFloat(), basicActivitySummary.detailedActivityType.frameImage)
                axisImages.add(axisImage)
            }
        }

        val rendererXAxis = ImageAxisRenderer(
            viewPortHandler,
            chart.xAxis, transformer,
            XDottedAxisRenderer.DotPattern.OneBigThreeSmall,
            XDottedAxisRenderer.LabelPattern.Comb,
            xAxisLabels,
            dottedAxisColor, axisImages, context
        )
        chart.setXAxisRenderer(rendererXAxis)

        // Hide Y-Axis units and labels
        val leftAxis = chart.axisLeft
        leftAxis.apply {
            // set the maximum and minimum range
            axisMinimum = 0f
            // The Y range is fixed at 0..10 rather than fitted to the data. With setLabelCount(3,
            // true), the grid lines fall at 0, 5 and 10.
            axisMaximum = 10f
            setGridColor(axisColor)
            CommonUtils.configureAxisLabelStyle(this, context)
            setDrawLabels(false)
            setDrawGridLines(true)
            setDrawAxisLine(false)
            setLabelCount(3, true)
        }

        CommonUtils.configureChart(chart)

        val rightAxis = chart.axisRight
        // disable the right Y-axis
        rightAxis.isEnabled = false

        // An empty chart shows no text of its own, because noDataView covers the no-data case.
        chart.setNoDataText("")
        chart.setDrawGridBackground(false)

        // Posting queues the runnable on the view's message queue, so it runs after the data and
        // axis changes above are in place.
        post(GraphInvalidateRunnable(this))
    }

    companion object {
        /**
         * Minimum gap between two kept samples.
         */
        private const val TEN_SECONDS_IN_MILLIS = 10000
        /**
         * Width of the X axis range in milliseconds.
         */
        private const val ONE_DAY_IN_MILLS = 86400000
    }
}
