/*
 * Shows sleep for a range of days as a daily bar chart plus cells with the average bed time, wake
 * time and total, awake, light and deep sleep durations. Callers push results through render,
 * which stores them in state; onViewCreated binds the views and then replays state, so render may
 * be called before or after the view exists. render picks one of three layouts: chart and cells
 * when some day has recorded sleep, an empty chart when results exist but no day does, or only the
 * no-data label when results are null.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.dramevia.sleep

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import app.util.formatDuration
import app.util.getAverageDuration
import app.util.getAverageTime
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.sleep.charts.SleepBarChartView
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.home.ActivityMetricCellView
import org.joda.time.format.DateTimeFormat

class SleepRangeFragment : Fragment() {
    private lateinit var barChart: SleepBarChartView
    private lateinit var chartViews: Group
    private lateinit var noDataView: View
    private lateinit var bedTimeCell: ActivityMetricCellView
    private lateinit var wakeTimeCell: ActivityMetricCellView
    private lateinit var totalSleepCell: ActivityMetricCellView
    private lateinit var awakeTimeCell: ActivityMetricCellView
    private lateinit var lightSleepCell: ActivityMetricCellView
    private lateinit var deepSleepCell: ActivityMetricCellView

    /**
     * Last results given to render, kept so onViewCreated can redraw them after the view is
     * created or recreated; null leads to the no-data layout.
     */
    private var state: SleepTabViewModel.SleepResults? = null

    fun render(results: SleepTabViewModel.SleepResults?) {
        // The results are stored before the context and view checks, so a call made before the
        // view exists still shows on the next view creation.
        state = results
        val ctx: Context = context ?: return
        // The lateinit views are assigned only in onViewCreated, so without this check render
        // would touch unassigned views and throw.
        if (view == null) return
        val summaries = results?.summaries?.result
        // Data is shown only if at least one day has recorded sleep
        val showData = summaries?.any { (it.data?.totalSleepSeconds?.toInt() ?: 0) > 0 } == true
        // showData already implies summaries is non-null; the extra checks let the compiler
        // smart-cast results and summaries.
        if (showData && results != null && summaries != null) {
            barChart.setDailyData(results.dates, summaries)

            val averageBedTime = summaries.getAverageTime { data?.sleepStartTimeLocal }
            val averageWakeTime = summaries.getAverageTime { data?.wakeTimeLocal }
            // Bed and wake cells are shown or hidden together, so one never appears without the
            // other.
            if (averageBedTime != null && averageWakeTime != null) {
                val shortTime = DateTimeFormat.shortTime()
                with (bedTimeCell) {
                    setTitle(averageBedTime.toString(shortTime))
                    visibility = View.VISIBLE
                }
                with (wakeTimeCell) {
                    setTitle(averageWakeTime.toString(shortTime))
                    visibility = View.VISIBLE
                }
            } else {
                with (bedTimeCell) { visibility = View.GONE }
                with (wakeTimeCell) { visibility = View.GONE }
            }

            val averageTotalSleep = summaries.getAverageDuration { data?.totalSleepSeconds }?.toLong()
            val averageAwakeTime = summaries.getAverageDuration { data?.awakeTimeSeconds }?.toLong()
            val averageLightSleep = summaries.getAverageDuration { data?.lightSleepSeconds }?.toLong()
            val averageDeepSleep = summaries.getAverageDuration { data?.deepSleepSeconds }?.toLong()

            // All four duration cells share one rule: if any of the four averages is null, every
            // one of them is hidden.
            if (averageTotalSleep != null && averageAwakeTime != null && averageLightSleep != null && averageDeepSleep != null) {
                with (totalSleepCell) {
                    setTitle(formatDuration(ctx, averageTotalSleep))
                    visibility = View.VISIBLE
                }
                with (awakeTimeCell) {
                    setTitle(formatDuration(ctx, averageAwakeTime))
                    visibility = View.VISIBLE
                }
                with (lightSleepCell) {
                    setTitle(formatDuration(ctx, averageLightSleep))
                    visibility = View.VISIBLE
                }
                with (deepSleepCell) {
                    setTitle(formatDuration(ctx, averageDeepSleep))
                    visibility = View.VISIBLE
                }
            } else {
                totalSleepCell.visibility = View.GONE
                awakeTimeCell.visibility = View.GONE
                lightSleepCell.visibility = View.GONE
                deepSleepCell.visibility = View.GONE
            }

            noDataView.visibility = View.GONE
            chartViews.visibility = View.VISIBLE
        } else if (results != null) {
            chartViews.visibility = View.VISIBLE
            barChart.setDailyData(results.dates, emptyList())
            setCellsVisible(false)
            noDataView.visibility = View.GONE
        } else {
            chartViews.visibility = View.GONE
            setCellsVisible(false)
            noDataView.visibility = View.VISIBLE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_sleep_range, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        barChart = view.findViewById(R.id.sleep_range_bar_chart)
        chartViews = view.findViewById(R.id.sleep_range_chart_views)
        noDataView = view.findViewById(R.id.sleep_range_no_data_label)
        bedTimeCell = view.findViewById(R.id.sleep_range_bed_time_cell)
        wakeTimeCell = view.findViewById(R.id.sleep_range_wake_time_cell)
        totalSleepCell = view.findViewById(R.id.sleep_range_total_sleep_cell)
        awakeTimeCell = view.findViewById(R.id.sleep_range_awake_time_cell)
        lightSleepCell = view.findViewById(R.id.sleep_range_light_sleep_cell)
        deepSleepCell = view.findViewById(R.id.sleep_range_deep_sleep_cell)

        // Redraws whatever render last received, including results passed before this view
        // existed.
        render(state)
    }

    /**
     * The flag only chooses VISIBLE or GONE for all six cells at once; within this class it is
     * only called with false.
     */
    private fun setCellsVisible(currentSummaryVisible: Boolean) {
        val visibility = if (currentSummaryVisible) View.VISIBLE else View.GONE
        bedTimeCell.visibility = visibility
        wakeTimeCell.visibility = visibility
        totalSleepCell.visibility = visibility
        awakeTimeCell.visibility = visibility
        lightSleepCell.visibility = visibility
        deepSleepCell.visibility = visibility
    }

    companion object {
        fun newInstance(): SleepRangeFragment {
            val f = SleepRangeFragment()
            // An empty Bundle is set as the arguments; nothing in this class reads them.
            f.arguments = Bundle()
            return f
        }
    }
}
