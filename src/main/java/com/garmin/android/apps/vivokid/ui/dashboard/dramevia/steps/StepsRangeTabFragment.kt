/*
 * Shows the steps history for one date-range tab as a bar chart, a no-data label and a grid of up
 * to four metric cells. The tab is put in the arguments by newInstance and read lazily. Callers
 * push results through bindDailyData for Week, DoubleFortnight and Month, or through
 * bindMonthlyData for Year. Each bind method stores its input and, once a view exists, sets
 * visibility and cell text. onViewCreated finds the views and binds the stored data again, so
 * results delivered before the view exists still appear.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.dramevia.steps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.util.CommonUtils
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.HistoricalTabPickerActivity
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.steps.charts.StepsBarChartView
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.home.ActivityMetricCellView
import java.text.NumberFormat
import kotlin.math.roundToInt

class StepsRangeTabFragment : Fragment() {

    /**
     * These view fields are assigned in onViewCreated. The bind methods read them only after
     * checking that view is non-null, which avoids an UninitializedPropertyAccessException.
     */
    lateinit var stepsChart: StepsBarChartView
    lateinit var topLeftDataCell: ActivityMetricCellView
    lateinit var topRightDataCell: ActivityMetricCellView
    lateinit var bottomLeftDataCell: ActivityMetricCellView
    lateinit var bottomRightDataCell: ActivityMetricCellView
    lateinit var stepsCellsContainer: View
    lateinit var noDataLabel: TextView

    /**
     * Holds the last value passed to the matching bind method so onViewCreated can replay it.
     * Which of the two is used depends on whether the tab is Year.
     */
    var dailyData: StepsTabViewModel.DailyRangedStepsResults? = null
    var monthlyData: StepsTabViewModel.MonthlyRangedStepsResults? = null

    /**
     * Resolved on first access, normally the first bind call or onViewCreated. It throws if the
     * arguments are missing or hold no Tab, for example when the fragment was not built through
     * newInstance.
     */
    val tab: HistoricalTabPickerActivity.Tab by lazy {
        arguments?.getSerializable(DATE_RANGE_TAB_KEY) as? HistoricalTabPickerActivity.Tab
            ?: throw IllegalStateException("DateRangeStepsTabFragment must have a tab")
    }

    companion object {
        private const val DATE_RANGE_TAB_KEY = "DateRangeStepsTabFragmentTabKey"

        /**
         * Stores the tab as a Serializable under the private key, so it survives fragment
         * recreation along with the arguments bundle.
         */
        fun newInstance(tab: HistoricalTabPickerActivity.Tab): StepsRangeTabFragment {
            val fragment = StepsRangeTabFragment()
            val args = Bundle()
            args.putSerializable(DATE_RANGE_TAB_KEY, tab)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Updates the tab to bind one of the daily configurations. This should be called once the
     * daily data has been updated.
     */
    fun bindDailyData(dailyData: StepsTabViewModel.DailyRangedStepsResults?) {
        // The tab is checked before anything is stored, so a wrong call fails even while no view
        // exists.
        if (tab !in listOf(HistoricalTabPickerActivity.Tab.Week, HistoricalTabPickerActivity.Tab.DoubleFortnight, HistoricalTabPickerActivity.Tab.Month)) {
            throw IllegalStateException("Tab type $tab is invalid for daily configuration")
        }

        // The data is stored before the view check so that onViewCreated can bind it again.
        // Calls made before the view exists are therefore not lost.
        this.dailyData = dailyData

        // Without a view there is nothing to update; the stored data is bound again
        // once the view is created.
        if (view == null) {
            return
        }

        // Day configuration

        val summaries = dailyData?.summary?.result?.summaries
        // The label shows for a null result, a null summary chain or an empty list alike.
        noDataLabel.visibility =
            if (summaries.isNullOrEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }

        if (dailyData == null || summaries.isNullOrEmpty()) {
            stepsChart.visibility = View.GONE
        } else {
            stepsChart.visibility = View.VISIBLE

            stepsChart.setStepsData(dailyData.dateRange, summaries)
        }

        // 4 Datapoints Configuration

        if (dailyData == null || summaries.isNullOrEmpty()) {
            stepsCellsContainer.visibility = View.GONE
        } else {
            stepsCellsContainer.visibility = View.VISIBLE

            bottomLeftDataCell.visibility =
                if (tab == HistoricalTabPickerActivity.Tab.Week) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            bottomRightDataCell.visibility =
                if (tab == HistoricalTabPickerActivity.Tab.Week) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

            // Formats with the default locale's digit grouping, for example 12345 becomes "12,345"
            // in a US locale.
            val formatter = NumberFormat.getIntegerInstance()

            // Days whose steps are null count as zero toward the total.
            val totalSteps = summaries.map {
                it.steps ?: 0
            }.sum()
            // Both operands are Int, so the result is truncated: 50,000 steps over 7 days gives
            // 7,142.
            val dailyAverage = totalSteps / dailyData.dateRange.days()

            topLeftDataCell.setTitle(formatter.format(dailyAverage))
            topLeftDataCell.setDescription(getString(R.string.daily_average))

            when (tab) {
                // Week shows only the top row. The bottom cells were hidden above, and the right
                // cell shows the total labelled with seven days.
                HistoricalTabPickerActivity.Tab.Week -> {
                    topRightDataCell.setTitle(formatter.format(totalSteps))
                    val daysInWeek: Long = 7 // There are 7 days in a week
                    topRightDataCell.setDescription(
                        getString(
                            R.string.number_running_day,
                            formatter.format(daysInWeek)
                        )
                    )
                }
                HistoricalTabPickerActivity.Tab.DoubleFortnight, HistoricalTabPickerActivity.Tab.Month -> {
                    topLeftDataCell.setTitle(formatter.format(dailyAverage))
                    topLeftDataCell.setDescription(getString(R.string.daily_average))

                    // Converts the range length to weeks before dividing. A 30-day month with
                    // 90,000 steps gives 90,000 / 4.2857, which is 21,000.
                    val weeklyAverage = (totalSteps / (dailyData.dateRange.days() / 7.0)).roundToInt()
                    topRightDataCell.setTitle(formatter.format(weeklyAverage))
                    topRightDataCell.setDescription(getString(R.string.weekly_average))

                    // Null steps rank as zero. On ties, maxByOrNull keeps the earliest summary in
                    // list order.
                    val bestDaySummary = summaries.maxByOrNull { it.steps ?: 0 }
                    bottomLeftDataCell.setTitle(formatter.format(bestDaySummary?.steps ?: 0))
                    // If the date can't be formatted, the no_value string is used instead.
                    val dateString = CommonUtils.formatMonthDay(bestDaySummary?.date) ?: getString(R.string.no_value)
                    bottomLeftDataCell.setDescription(getString(R.string.best_day_with_date, dateString))

                    bottomRightDataCell.setTitle(formatter.format(totalSteps))
                    // Month shows the month total, DoubleFortnight the total over 4 weeks
                    val description = when (tab) {
                        HistoricalTabPickerActivity.Tab.Month -> getString(R.string.month_total)
                        else -> getString(R.string.placeholder_week_total,
                            formatter.format(4L)
                        )
                    }
                    bottomRightDataCell.setDescription(description)
                }

                else -> throw IllegalStateException("Tab type $tab is invalid for daily configuration")
            }
        }
    }

    /**
     * Updates the tab to bind one of the monthly configurations (currently, Year). This should be
     * called once the monthly data has been updated.
     */
    fun bindMonthlyData(monthlyData: StepsTabViewModel.MonthlyRangedStepsResults?) {
        // Only Year takes monthly data. Any other tab throws before the data is stored.
        if (tab != HistoricalTabPickerActivity.Tab.Year) {
            throw IllegalStateException("Tab type $tab is invalid for monthly configuration")
        }

        this.monthlyData = monthlyData

        // Without a view there is nothing to update; the stored data is bound again
        // once the view is created.
        if (view == null) {
            return
        }

        val summaries = monthlyData?.monthlyStepsSummaries?.result?.monthlyStepsSummaries
        noDataLabel.visibility =
            if (summaries.isNullOrEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }

        if (monthlyData == null || summaries.isNullOrEmpty()) {
            stepsChart.visibility = View.GONE
        } else {
            stepsChart.visibility = View.VISIBLE

            stepsChart.setMonthlyStepsData(monthlyData.dateRange, summaries)
        }

        // 4 Datapoints Configuration

        if (monthlyData == null || summaries.isNullOrEmpty()) {
            stepsCellsContainer.visibility = View.GONE
        } else {
            stepsCellsContainer.visibility = View.VISIBLE

            // Read from the same result as the monthly list, and used only to choose the divisor
            // for the daily average.
            val dailySummaries = monthlyData.monthlyStepsSummaries.result?.dailyStepsSummaries
            // The Year daily average counts only days whose daily summary has steps. It falls back
            // to the full range length when no daily summary has steps.
            val numberOfForeseenDays =
                dailySummaries?.count { it.steps != null }?.takeIf { it > 0 } ?: monthlyData.dateRange.days()

            val formatter = NumberFormat.getIntegerInstance()

            // Monthly steps are summed directly, with no zero fallback as in the daily path.
            val totalSteps = summaries.map {
                it.steps
            }.sum()
            // Dividing as Double and then rounding gives the nearest value: 1,000,001 steps over
            // 200 days is 5,000.005, shown as 5,000.
            val dailyAverage =
                (totalSteps.toDouble() / numberOfForeseenDays).roundToInt()

            topLeftDataCell.setTitle(formatter.format(dailyAverage))
            topLeftDataCell.setDescription(getString(R.string.daily_average))

            val monthsInYear = 12.0
            // Always divides by 12, however many monthly summaries the list holds. For example,
            // 1,200,000 steps gives 100,000.
            val monthlyAverage = (totalSteps.toDouble() / monthsInYear).roundToInt()

            topRightDataCell.setTitle(formatter.format(monthlyAverage))
            topRightDataCell.setDescription(getString(R.string.monthly_average))

            // On ties, the first month in list order wins.
            val bestMonthSummary = summaries.maxByOrNull { it.steps }
            bottomLeftDataCell.setTitle(formatter.format(bestMonthSummary?.steps ?: 0))
            // Uses the month's text name, or the no_value string when the best summary or its
            // month is null.
            val monthString = bestMonthSummary?.month?.monthOfYear()?.getAsText() ?: getString(R.string.no_value)
            bottomLeftDataCell.setDescription(getString(R.string.best_month_with_month, monthString))

            bottomRightDataCell.setTitle(formatter.format(totalSteps))
            // The total is labelled as covering 12 months, a fixed count like the monthly average
            // divisor.
            bottomRightDataCell.setDescription(getString(R.string.placeholder_month_total, formatter.format(12L)))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_date_range_steps_tab, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Every field is reassigned here for each new view, so cells from an earlier view are
        // replaced before binding.
        stepsChart = view.findViewById(R.id.steps_range_graph)
        topLeftDataCell = view.findViewById(R.id.steps_range_tab_top_left)
        topRightDataCell = view.findViewById(R.id.steps_range_tab_top_right)
        bottomLeftDataCell = view.findViewById(R.id.steps_range_tab_bottom_left)
        bottomRightDataCell = view.findViewById(R.id.steps_range_tab_bottom_right)
        stepsCellsContainer = view.findViewById(R.id.steps_range_cell_container)
        noDataLabel = view.findViewById(R.id.steps_range_no_data_label)

        // Bind data to the view.
        if (tab == HistoricalTabPickerActivity.Tab.Year) {
            bindMonthlyData(monthlyData)
        } else {
            bindDailyData(dailyData)
        }
    }

    /**
     * Only delegates to super. The lateinit view fields keep their values until the next
     * onViewCreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
