/*
 * Shows active-minutes figures and per-activity totals for one time tab, plus a no-data message
 * when there is nothing to show. newInstance stores the tab in the arguments, and the lazy tab
 * property reads it back. Callers push data through bindState, which caches it and returns early
 * until the view exists; onViewCreated then looks up every view and replays the cached state.
 * bindState sets section visibility, fills the metric cells using the tab and the concrete average
 * DTO type, feeds both bar charts, and fills one row per activity type.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.home

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import app.util.CommonUtils
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.dto.activity.ActivityType
import com.garmin.android.apps.vivokid.network.dto.activity.DailyActiveMinutesAverageDto
import com.garmin.android.apps.vivokid.network.dto.activity.MonthlyActiveMinutesAverageDto
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.HistoricalTabPickerActivity.Tab
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.activity.ActivityBarChartView
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.activity.BrimeTixBarChartView
import com.garmin.android.apps.vivokid.util.BrimeTixUtil
import java.text.NumberFormat
import kotlin.math.roundToInt
import kotlin.math.roundToLong

class ActivityMinutesTotalFragment : Fragment() {

    companion object {
        private val TAG = ActivityTabFragment::class.java.simpleName
        private val TAB_KEY = TAG + "TabKey"

        /**
         * The tab must be put in the arguments here, because the lazy tab property throws when the
         * argument is missing.
         */
        fun newInstance(tab: Tab): ActivityMinutesTotalFragment {
            val fragment = ActivityMinutesTotalFragment()
            val args = Bundle()
            args.putSerializable(TAB_KEY, tab)
            fragment.arguments = args
            return fragment
        }
    }

    // Active Minutes section
    private lateinit var activeMinutesCellsContainer: View
    private lateinit var activeMinutesBarChart: ActivityBarChartView
    private lateinit var dailyAverageCell: ActivityMetricCellView
    private lateinit var totalAverageCell: ActivityMetricCellView
    private lateinit var bestDayCell: ActivityMetricCellView
    private lateinit var monthlyCell: ActivityMetricCellView

    // Time Activity section
    private lateinit var brimeTixBarChart: BrimeTixBarChartView
    private lateinit var activityTypeRows: View
    private lateinit var walkRow: ActivityMetricRowView
    private lateinit var runRow: ActivityMetricRowView
    private lateinit var bikeRow: ActivityMetricRowView
    private lateinit var swimRow: ActivityMetricRowView
    private lateinit var otherRow: ActivityMetricRowView

    private lateinit var noDataGroup: Group

    /**
     * Read once on first use and then reused. It throws IllegalStateException if the argument is
     * absent or is not a Tab.
     */
    private val tab: Tab by lazy {
        arguments?.getSerializable(TAB_KEY) as? Tab
                ?: throw IllegalStateException("ActivityMinutesTotalFragment must have a tab")
    }
    /**
     * Holds the last bound state so it survives view recreation; onViewCreated binds it again into
     * the new views.
     */
    private var uiState: ActivityTabViewModel.ResponseData? = null
    /**
     * The state is stored before the view check so that onViewCreated can bind it again once
     * the views exist.
     */
    fun bindState(uiState: ActivityTabViewModel.ResponseData?) {
        this.uiState = uiState
        // Without this return, the lateinit view fields below would be read before onViewCreated
        // assigns them and would throw.
        if (this.view == null) return
        // The no-data group shows only when the state is null or has neither active-minutes data
        // nor activities. For example, with activities but no minutes data, the message is hidden,
        // and so is the active-minutes section below.
        val hasAnyData = uiState != null && (uiState.hasData() || uiState.hasActivities())
        noDataGroup.visibility = if (hasAnyData) View.GONE else View.VISIBLE
        val hasActiveMinutesData = uiState != null && uiState.hasData()
        activeMinutesCellsContainer.visibility = if (hasActiveMinutesData) View.VISIBLE else View.GONE
        activeMinutesBarChart.visibility = if (hasActiveMinutesData) View.VISIBLE else View.GONE
        val minutesAvg = uiState?.activityMinutesAverage
        if (minutesAvg != null && hasActiveMinutesData) {
            // Any tab other than the four listed throws IllegalArgumentException. That happens
            // only when active-minutes data is present.
            when (tab) {
                // Hide best day and monthly total for weeks
                Tab.Week -> {
                    dailyAverageCell.visibility = View.VISIBLE
                    totalAverageCell.visibility = View.VISIBLE
                    bestDayCell.visibility = View.GONE
                    monthlyCell.visibility = View.GONE
                }
                // Show all cells for month and year
                Tab.DoubleFortnight,
                Tab.Month,
                Tab.Year -> {
                    dailyAverageCell.visibility = View.VISIBLE
                    totalAverageCell.visibility = View.VISIBLE
                    bestDayCell.visibility = View.VISIBLE
                    monthlyCell.visibility = View.VISIBLE
                }
                else -> throw IllegalArgumentException("Invalid tab type for fragment")
            }
            val integerFormatter = NumberFormat.getIntegerInstance()

            // Daily Average
            val averageDailyActiveMinutes = minutesAvg.averageDailyActiveMinutes
            // The average is rounded to the nearest integer before locale formatting, so 42.6
            // shows as "43". A null average shows "--".
            val dailyAvg = averageDailyActiveMinutes?.let { integerFormatter.format(it.roundToInt()) } ?: "--"
            dailyAverageCell.setTitle(dailyAvg)

            // Total Average
            when {
                // For a week, the total sums each day's minutes. A null day value counts as 0, and
                // a null list gives 0. The description formats the fixed count 7 into the
                // running-day string.
                tab == Tab.Week && minutesAvg is DailyActiveMinutesAverageDto -> {
                    totalAverageCell.setDescription(getString(R.string.time_range_total,
                            getString(R.string.number_running_day, integerFormatter.format(7L))))
                    val totalActiveMinutes = minutesAvg.dailyActiveMinutes?.sumOf { it.totalActiveMinutes ?: 0 } ?: 0
                    totalAverageCell.setTitle(integerFormatter.format(totalActiveMinutes))
                }
                (tab == Tab.DoubleFortnight || tab == Tab.Month) && minutesAvg is DailyActiveMinutesAverageDto -> {
                    totalAverageCell.setDescription(getString(R.string.weekly_average))
                    val totalActiveMinutes = minutesAvg.dailyActiveMinutes?.sumOf { it.totalActiveMinutes ?: 0 } ?: 0
                    // Divide by the number of weeks in the date range
                    val divisor = (uiState!!.dateRange.days() / 7.0)
                    val weeklyAverage = totalActiveMinutes / divisor
                    totalAverageCell.setTitle(integerFormatter.format(weeklyAverage.roundToInt()))
                    // Both tabs show the full summed minutes in the monthly cell and differ only
                    // in its label. DoubleFortnight formats the fixed count 28, and Month uses the
                    // monthly-total string.
                    if (tab == Tab.DoubleFortnight) {
                        monthlyCell.setDescription(getString(R.string.time_range_total,
                            getString(R.string.number_running_day, integerFormatter.format(28L))))
                    } else {
                        monthlyCell.setDescription(getString(R.string.monthly_total))
                    }
                    monthlyCell.setTitle(integerFormatter.format(totalActiveMinutes))
                }
                tab == Tab.Year && minutesAvg is MonthlyActiveMinutesAverageDto -> {
                    totalAverageCell.setDescription(getString(R.string.monthly_average))
                    val totalActiveMinutes = minutesAvg.monthlyActiveMinutes?.sumOf { it.totalActiveMinutes ?: 0 } ?: 0
                    // There are 12 months in a calendar year
                    val monthlyAverage = totalActiveMinutes / 12.0
                    totalAverageCell.setTitle(integerFormatter.format(monthlyAverage.roundToInt()))
                    monthlyCell.setDescription(getString(R.string.time_range_total,
                            getString(R.string.number_running_month, integerFormatter.format(12L))))
                    monthlyCell.setTitle(integerFormatter.format(totalActiveMinutes))
                }
                else -> {
                    // When the tab and DTO type do not match, only a warning is logged. The total
                    // and monthly cells keep whatever text they had before.
                    Log.w(TAG, "Invalid state with tab and data type.")
                }
            }

            // Best Day
            val bestDay = minutesAvg.bestDailyActiveMinutes
            // A missing best day shows "--" for both the value and the date. The date also falls
            // back to "--" when formatMonthDay returns null.
            if (bestDay != null) {
                bestDayCell.setTitle(integerFormatter.format(bestDay.totalActiveMinutes))
                val formattedBestDayDate = CommonUtils.formatMonthDay(bestDay.date)
                val bestDayWithDate = getString(R.string.best_day_with_date, formattedBestDayDate ?: "--")
                bestDayCell.setDescription(bestDayWithDate)
            } else {
                bestDayCell.setTitle("--")
                bestDayCell.setDescription(getString(R.string.best_day_with_date, "--"))
            }
        }
        // The chart data is chosen by the DTO's runtime type, not by the tab, and a null list
        // becomes empty. This runs even without active-minutes data, while the chart itself is
        // hidden.
        if (uiState?.activityMinutesAverage is DailyActiveMinutesAverageDto) {
            val dailyActiveMinutesAverageDto = uiState.activityMinutesAverage as DailyActiveMinutesAverageDto
            val dailyActiveMinutes = dailyActiveMinutesAverageDto.dailyActiveMinutes ?: listOf()
            activeMinutesBarChart.setDailyData(uiState.dateRange, dailyActiveMinutes)
        } else if (uiState?.activityMinutesAverage is MonthlyActiveMinutesAverageDto) {
            val monthlyActiveMinutesAverageDto = uiState.activityMinutesAverage as MonthlyActiveMinutesAverageDto
            val monthlyActiveMinutes = monthlyActiveMinutesAverageDto.monthlyActiveMinutes ?: listOf()
            activeMinutesBarChart.setMonthlyData(uiState.dateRange, monthlyActiveMinutes)
        }

        // Time Activity section
        val context = this.context ?: return
        // The timed-activity section is hidden and binding stops when the state is null, has no
        // activities, or lacks a summary. On that path the rows keep their earlier content.
        if (uiState == null || !uiState.hasActivities() || uiState.timedActivitiesSummary == null) {
            brimeTixBarChart.visibility = View.GONE
            activityTypeRows.visibility = View.GONE
            return
        }

        brimeTixBarChart.visibility = View.VISIBLE
        activityTypeRows.visibility = View.VISIBLE

        val dateRange = uiState.dateRange
        val summary = uiState.timedActivitiesSummary

        // Bar chart
        if (tab == Tab.Year) {
            // The Year tab plots the summary in monthly buckets; every other tab plots it per day.
            brimeTixBarChart.setMonthlyData(dateRange, summary)
        } else {
            brimeTixBarChart.setDailyData(dateRange, summary)
        }

        // Metric rows
        val rows = listOf(
            Triple(ActivityType.Walking, walkRow, R.string.activity_walk),
            Triple(ActivityType.Running, runRow, R.string.activity_run),
            Triple(ActivityType.Cycling, bikeRow, R.string.activity_bike),
            Triple(ActivityType.Swimming, swimRow, R.string.activity_swim),
            Triple(ActivityType.Other, otherRow, R.string.other_timed_activity)
        )
        // Swimming and Other rows show the total duration, rounded to a whole Long. The remaining
        // types show the total distance. A row is hidden when its map has no entry for the type,
        // though its text is still built from a 0 fallback.
        rows.forEach { (activityType, metricRow, textId) ->
            val (detailsText, visibility) = if (activityType == ActivityType.Swimming || activityType == ActivityType.Other) {
                val durations = summary.totalDurations[activityType]
                val durationText = BrimeTixUtil.formatDuration(context, durations?.roundToLong() ?: 0L)
                durationText to if (durations == null) View.GONE else View.VISIBLE
            } else {
                val distances = summary.totalDistances[activityType]
                val distanceText = BrimeTixUtil.formatDistanceWithUnit(
                    context,
                    distances ?: 0.0,
                    0,
                    2)
                distanceText to if (distances == null) View.GONE else View.VISIBLE
            }
            val metricType = context.resources.getString(R.string.activity_metric_total)
            // The title puts the localized activity name into the activity_metric_total format
            // string.
            metricRow.setTitle(String.format(metricType, context.resources.getString(textId)))
            metricRow.setDescription(detailsText)
            metricRow.visibility = visibility
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflates without attaching to the container, leaving the fragment framework to add the
        // view.
        return inflater.inflate(
            R.layout.fragment_activity_minutes_total,
            container,
            false
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every lateinit view field is assigned here, before the bindState call below reads them.
        activeMinutesCellsContainer = view.findViewById(R.id.activity_details_active_minutes_grid)
        activeMinutesBarChart = view.findViewById(R.id.activity_details_bargraph)
        dailyAverageCell = view.findViewById(R.id.activity_details_avg_daily_cell)
        totalAverageCell = view.findViewById(R.id.activity_details_total_avg_cell)
        bestDayCell = view.findViewById(R.id.activity_details_best_day_cell)
        monthlyCell = view.findViewById(R.id.activity_details_monthly_cell)
        brimeTixBarChart = view.findViewById(R.id.activity_type_duration_bargraph)
        activityTypeRows = view.findViewById(R.id.activity_type_rows)
        walkRow = view.findViewById(R.id.activity_type_walk_row)
        runRow = view.findViewById(R.id.activity_type_run_row)
        bikeRow = view.findViewById(R.id.activity_type_bike_row)
        swimRow = view.findViewById(R.id.activity_type_swim_row)
        otherRow = view.findViewById(R.id.activity_type_other_row)
        noDataGroup = view.findViewById(R.id.no_data_group)

        // Replays state that arrived before the view existed or from an earlier view, so no update
        // is lost.
        bindState(uiState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
