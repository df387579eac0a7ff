/*
 * Draws a thin ring chart whose slices each have their own color. The init block turns off touch,
 * labels, legend and description and sets a large hole with no transparent circle. setChartData
 * then builds one data set from the entries and redraws the chart.
 */
package com.garmin.reusablecomponents.charts

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import app.resources.color.ColorResources
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry

class SegmentedPieChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : PieChart(context, attrs, defStyleAttr) {

    /**
     * This color is resolved on first use, which happens only when empty data is set.
     */
    private val mEmptyColor by lazy { ContextCompat.getColor(context, ColorResources.ui_light_accent_1) }

    init {
        setTouchEnabled(false)
        setDrawCenterText(false)
        setDrawEntryLabels(false)
        setDrawMarkers(false)
        setDrawSlicesUnderHole(false)
        setUsePercentValues(false)
        description = null
        legend.isEnabled = false

        isDrawHoleEnabled = true
        holeRadius = 91f
        transparentCircleRadius = 0f
    }

    data class SegmentedPieEntry(
        val data: PieEntry,
        val color: Int
    )

    fun setChartData(chartData: List<SegmentedPieEntry>, drawValues: Boolean = false, sliceSpace: Float = 0f) {
        /**
         * An empty list becomes one slice of value 1 in the empty color, so a full ring shows
         * instead of nothing.
         */
        var actualData = chartData.ifEmpty { listOf(SegmentedPieEntry(PieEntry(1f, ""), mEmptyColor)) }
        val set = PieDataSet(ArrayList<PieEntry>(actualData.map { it.data }), "")
        set.colors = ArrayList<Int>(actualData.map { it.color })
        /**
         * Icons are drawn only if at least one entry has one.
         */
        val drawIcons: Boolean = set.values.any { it.icon != null }
        set.setDrawIcons(drawIcons)
        set.setDrawValues(drawValues)
        set.sliceSpace = sliceSpace
        set.selectionShift = 0f
        data = PieData(set)
        /**
         * Clears any highlight left over from earlier data.
         */
        highlightValues(null)
        invalidate()
    }
}
