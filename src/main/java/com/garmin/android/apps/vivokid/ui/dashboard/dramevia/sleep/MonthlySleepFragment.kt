/*
 * Shows one month-based sleep summary: a bar chart of monthly averages, average bed and wake
 * times, and four average duration cells. Results reach the fragment only through bindState, which
 * keeps them in uiState. onViewCreated looks up the views and then replays that stored state, so
 * results bound before the layout exists still show. Each bind ends in one of three layouts: full
 * data, a chart with months but no bars, or only the no-data label when the state is null.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.dramevia.sleep

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import app.util.CommonUtils
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.sleep.charts.SleepBarChartView
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.home.ActivityMetricCellView
import kotlin.math.roundToLong
import org.joda.time.format.DateTimeFormat

class MonthlySleepFragment : Fragment() {

    /**
     * Group that shows or hides the chart section as one unit, as the opposite of noDataView.
     */
    private lateinit var chartViews: Group
    private lateinit var noDataView: View
    private lateinit var bedTimeCell: ActivityMetricCellView
    private lateinit var wakeTimeCell: ActivityMetricCellView
    private lateinit var totalSleepCell: ActivityMetricCellView
    private lateinit var awakeTimeCell: ActivityMetricCellView
    private lateinit var lightSleepCell: ActivityMetricCellView
    private lateinit var deepSleepCell: ActivityMetricCellView
    private lateinit var barChart: SleepBarChartView

    // This allows us to bind any state that comes in before the UI is ready
    // (when a fragment may not exist yet)
    private var uiState: SleepTabViewModel.MonthlySleepResults? = null

    /**
     * The state is stored before the context and view checks so that onViewCreated can replay it
     * once the views exist.
     */
    fun bindState(state: SleepTabViewModel.MonthlySleepResults?) {
        uiState = state

        // Bail if the context or the view is gone
        val context = context ?: return
        // The lateinit views are assigned only in onViewCreated, so reading them before a view
        // exists would throw.
        if (view == null) return

        // A null average counts as 0. For example, summaries with averages of null and 0 give
        // false, while any single summary averaging 25200 seconds gives true.
        val hasData = state?.summary?.result?.summaries
                ?.any { (it.averageSleepSeconds?.toDouble() ?: 0.0) > 0 } == true

        if (hasData && state != null && state.summary.result != null) {
            barChart.setMonthlyData( state.months , state.summary.result?.summaries ?: listOf())

            val summary = state.summary.result
            val bedTime = summary?.averageSleepStartTimeLocal
            val wakeTime = summary?.averageWakeTimeLocal
            // Both times must be present. If either is missing, both cells are hidden together.
            if (bedTime != null && wakeTime != null) {
                // shortTime follows the device locale, so the result may be 12-hour or 24-hour
                // style.
                val fmt = DateTimeFormat.shortTime()
                bedTimeCell.setTitle(bedTime.toString(fmt))
                wakeTimeCell.setTitle(wakeTime.toString(fmt))
                setBedWakeVisible(true)
            } else {
                setBedWakeVisible(false)
            }

            // Update the sleep text cells
            val totalSleepSeconds = summary?.averageSleepSeconds?.roundToLong()
            val awakeSeconds = summary?.averageAwakeSeconds?.roundToLong()
            val lightSleepSeconds = summary?.averageLightSleepSeconds?.roundToLong()
            val deepSleepSeconds = summary?.averageDeepSleepSeconds?.roundToLong()
            // The four cells form one set: if any value is null, all four are hidden, even if the
            // other three values are present.
            if (totalSleepSeconds != null && awakeSeconds != null && lightSleepSeconds != null && deepSleepSeconds != null) {
                totalSleepCell.setTitle(CommonUtils.getPrettyDuration(context, totalSleepSeconds))
                awakeTimeCell.setTitle(CommonUtils.getPrettyDuration(context, awakeSeconds))
                lightSleepCell.setTitle(CommonUtils.getPrettyDuration(context, lightSleepSeconds))
                deepSleepCell.setTitle(CommonUtils.getPrettyDuration(context, deepSleepSeconds))
                setStatsVisible(true)
            } else {
                setStatsVisible(false)
            }

            // Show the data
            noDataView.visibility = View.GONE
            chartViews.visibility = View.VISIBLE

        } else {
            // The state exists but no month has a positive average. The chart still gets the
            // months so its axis is drawn, but it gets an empty summary list.
            if (state != null){
                chartViews.visibility = View.VISIBLE
                noDataView.visibility = View.GONE
                barChart.setMonthlyData(state.months, listOf())
                setBedWakeVisible(false)
                setStatsVisible(false)
            }else{
                // A null state is the only case that hides the chart section and shows the no-data
                // label.
                chartViews.visibility = View.GONE
                noDataView.visibility = View.VISIBLE
                setBedWakeVisible(false)
                setStatsVisible(false)
            }

        }
    }

    /**
     * Toggles the four duration cells together, using GONE rather than INVISIBLE so they give up
     * their layout space.
     */
    private fun setStatsVisible(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        totalSleepCell.visibility = visibility
        awakeTimeCell.visibility = visibility
        lightSleepCell.visibility = visibility
        deepSleepCell.visibility = visibility
    }

    /**
     * Toggles the bed and wake cells as a pair, also with GONE.
     */
    private fun setBedWakeVisible(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        bedTimeCell.visibility = visibility
        wakeTimeCell.visibility = visibility
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The container is passed only for layout parameters. The fragment machinery attaches the
        // view, so attachToRoot stays false.
        return inflater.inflate(R.layout.fragment_monthly_sleep, container, false)
    }

    override fun  onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        barChart = view.findViewById(R.id.monthly_sleep_bar_chart)
        chartViews = view.findViewById(R.id.monthly_sleep_chart_views)
        noDataView = view.findViewById(R.id.monthly_sleep_no_data_label)
        bedTimeCell = view.findViewById(R.id.monthly_sleep_bed_time_cell)
        wakeTimeCell = view.findViewById(R.id.monthly_sleep_wake_time_cell)
        totalSleepCell = view.findViewById(R.id.monthly_sleep_total_sleep_cell)
        awakeTimeCell = view.findViewById(R.id.monthly_sleep_awake_time_cell)
        lightSleepCell = view.findViewById(R.id.monthly_sleep_light_sleep_cell)
        deepSleepCell = view.findViewById(R.id.monthly_sleep_deep_sleep_cell)

        // Replays whatever bindState stored earlier, which may be null. In that case the no-data
        // layout is shown.
        bindState(uiState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Creates the fragment with an empty argument Bundle. The data comes later through
         * bindState, not through the arguments.
         */
        fun newInstance(): MonthlySleepFragment {
            val fragment = MonthlySleepFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

}
