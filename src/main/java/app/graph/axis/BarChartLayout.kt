/*
 * Abstract ConstraintLayout that inflates a bar chart with a title, an empty-data message and a
 * legend, then styles the chart from a data set and the mXLabels list. The init block installs a
 * rounded-rectangle bar renderer before any data exists. initGraph then sets the data, x range, a
 * dotted x-axis renderer, the y range and label count, bar corner radius, offsets and legend, and
 * finally posts a redraw. mXLabels must be filled before initGraph runs, because the x range, dot
 * and label pattern, label rotation and corner radius all derive from its size.
 */
package app.graph.axis

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.annotation.FloatRange
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.ui.controls.graphs.BarChartRoundedRectanglesRenderer
import com.garmin.android.apps.vivokid.ui.controls.graphs.ChartLegendView
import com.garmin.android.apps.vivokid.ui.controls.graphs.XDottedAxisRenderer
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import app.util.configureAxis
import app.util.configureAxisLabelStyle
import app.util.configureChart
import java.text.DecimalFormat
import kotlin.math.ceil

/**
 * Common bar chart properties
 */
abstract class BarChartLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Upper bound on y-axis labels; initGraph uses the smaller of this and the number of whole
     * values from zero to the rounded-up maximum.
     */
    protected val maxYLabelCount = 4
    val mBarChart: BarChart
    private val chartLegend: ChartLegendView
    /**
     * One label per x position: index i is drawn at x value i, so the axis covers 0 through size -
     * 1.
     */
    val mXLabels: MutableList<String> = mutableListOf()
    protected var accentLightColor = ContextCompat.getColor(context, R.color.ui_light_accent_1)
    private var accentDarkColor = ContextCompat.getColor(context, R.color.ui_dark_accent_2)
    val mBarChartRenderer: BarChartRoundedRectanglesRenderer

    /**
     * The renderer is built from the chart's own animator and viewport handler and assigned here,
     * so every later draw goes through it.
     */
    init {
        View.inflate(context, R.layout.view_bar_chart, this)
        setClipChildren(false)
        mBarChart = findViewById(R.id.bar_chart)
        chartLegend = findViewById(R.id.chart_legend)
        val animator = mBarChart.animator
        val viewPortHandler = mBarChart.viewPortHandler
        mBarChartRenderer =
            BarChartRoundedRectanglesRenderer(mBarChart, animator, viewPortHandler)
        mBarChart.renderer = mBarChartRenderer
    }

    /**
     * Up to 12 labels gives large dots everywhere with default labels; 13 or more switches to
     * large dots and labels only at the boundaries.
     */
    private fun getDotAndLabelPattern(): Pair<XDottedAxisRenderer.DotPattern, XDottedAxisRenderer.LabelPattern> {
        return if (mXLabels.size <= 12)
            Pair(XDottedAxisRenderer.DotPattern.AllLarge, XDottedAxisRenderer.LabelPattern.Default)
        else
            Pair(
                XDottedAxisRenderer.DotPattern.LargeBoundary,
                XDottedAxisRenderer.LabelPattern.Boundary
            )
    }

    /**
     * Read only inside initGraph, so a subclass must set it before that call for it to take
     * effect.
     */
    open var mYAxisFormatter: ValueFormatter = IntegerValueFormatter()

    fun initGraph(
        barDataSet: BarDataSet,
        @FloatRange(from = 0.0) maxY: Float,
        legendItems: List<LegendAdapter.LegendItem>? = null
    ) {
        // The empty message shows only when the data set has zero entries.
        findViewById<TextView>(R.id.bar_chart_no_data_text).visibility =
            if (barDataSet.entryCount > 0) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.bar_chart_title_text).apply {
            text = barDataSet.label
            // A blank data set label hides the title row entirely.
            visibility = if (barDataSet.label.isEmpty()) View.GONE else View.VISIBLE
        }
        barDataSet.setDrawValues(false)
        val data = BarData(barDataSet)
        mBarChart.data = data
        // The x range is padded by half a bar on each side so the outer bars are not clipped. For
        // example, 7 labels and bar width w give an axis from -w/2 to 6 + w/2.
        val fMax = mXLabels.size - 1f
        val barWidth = data.barWidth
        val xAxis = mBarChart.xAxis
        xAxis.configureAxis(-barWidth / 2f, fMax + barWidth / 2f)
        xAxis.setLabelCount(mXLabels.size, false)
        xAxis.configureAxisLabelStyle(context)
        xAxis.axisLineColor = accentLightColor
        xAxis.labelRotationAngle = getXAxisLabelRotationAngle()

        val viewPortHandler = mBarChart.viewPortHandler
        val transformer = mBarChart.getTransformer(YAxis.AxisDependency.LEFT)
        val dotAndLabelPattern = getDotAndLabelPattern()
        mBarChart.setXAxisRenderer(
            XDottedAxisRenderer(
                context, viewPortHandler, xAxis, transformer,
                dotAndLabelPattern.first, dotAndLabelPattern.second,
                mXLabels, accentDarkColor
            )
        )
        // Example: maxY 2.3 rounds up to 3, giving 4 whole values (0 to 3), so 4 labels; maxY 1.2
        // gives 2 and 3 labels; maxY 0 gives a single label. Forced counts space labels evenly
        // from 0 to the maximum.
        val yAxisMaxValue = ceil(maxY)
        val yAxisLeft = mBarChart.axisLeft
        yAxisLeft.setDrawGridLines(true)
        yAxisLeft.setDrawAxisLine(false)
        yAxisLeft.setAxisMaxValue(yAxisMaxValue)
        yAxisLeft.setAxisMinValue(0f)
        val yAxisLabelCount = 1 + yAxisMaxValue.toInt()
        yAxisLeft.setLabelCount(
            if (maxYLabelCount <= yAxisLabelCount) maxYLabelCount else yAxisLabelCount,
            true
        )
        yAxisLeft.configureAxisLabelStyle(context)
        yAxisLeft.gridColor = accentLightColor
        yAxisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        yAxisLeft.valueFormatter = mYAxisFormatter
        mBarChart.axisRight.isEnabled = false

        // Must follow the label setup, since the radius depends on the label count.
        mBarChartRenderer.cornerRadius = getRoundedBarRadius()

        mBarChart.configureChart()
        // Rotated labels need more room below the chart, so the bottom offset grows from 20 to 46.
        mBarChart.extraBottomOffset =
            if (getXAxisLabelRotationAngle() == 0f) 20f else 46f
        mBarChart.extraRightOffset = 20f

        // The legend stays hidden when there are no items or no entries, even if items were
        // passed.
        if (legendItems.isNullOrEmpty() || barDataSet.entryCount == 0) {
            chartLegend.visibility = View.GONE
        } else {
            chartLegend.visibility = View.VISIBLE
            chartLegend.setLegendItems(legendItems)
        }

        // Posting defers the redraw until the view's message queue runs it, after initGraph has
        // applied every setting.
        post { mBarChart.invalidate() }
    }

    /**
     * Labels rotate only for 8 to 12 labels: fewer than 8 fit horizontally, and more than 12 use
     * the boundary pattern, which stays flat.
     */
    private fun getXAxisLabelRotationAngle(): Float = if (
        getDotAndLabelPattern().second != XDottedAxisRenderer.LabelPattern.Boundary
        && mXLabels.size >= 8
    )
        270f
    else
        0f

    /**
     * Open so subclasses can change it. Fewer than 12 labels gets a 4 dp radius; 12 or more gets 2
     * dp, so exactly 12 labels has all large dots but the smaller radius.
     */
    open fun getRoundedBarRadius(): Float = if (mXLabels.size < 12)
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics)
    else
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, resources.displayMetrics)

    /**
     * Uses the default locale's integer format, so fractions are rounded and thousands are
     * grouped, e.g. 1500 shows as "1,500" in English.
     */
    class IntegerValueFormatter : ValueFormatter() {
        override fun getFormattedValue(value: Float): String =
            DecimalFormat.getIntegerInstance().format(value)
    }

}
