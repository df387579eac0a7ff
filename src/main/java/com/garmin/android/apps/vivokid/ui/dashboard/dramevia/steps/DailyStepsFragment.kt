/*
 * Shows one kid's step count for a single day against the goal, with a record badge and either an
 * intraday chart or an empty state. newInstance puts the kid into the arguments bundle, and getKid
 * reads it back lazily. onViewCreated looks up the views, styles the arc, wires the sync button
 * and then replays the last data through bindTabData. bindTabData may be called before or after
 * the view exists, because tabData holds the latest data until the views can show it.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.dramevia.steps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.dto.family.Kid
import com.garmin.android.apps.vivokid.ui.controls.graphs.ArcProgressView
import com.garmin.android.apps.vivokid.ui.controls.graphs.OverlaidArcProgressView
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.DailyFitnessFragment
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.steps.charts.DailyStepsChart
import java.text.NumberFormat

/**
 * Daily steps screen: an arc showing progress toward the goal, a record badge, and an intraday
 * chart or empty state. It is driven by StepsTabViewModel.DailyStepsResults pushed through bindTabData.
 */
class DailyStepsFragment : DailyFitnessFragment() {

    private val tagName = "DailyStepsFragment"

    /**
     * Read on the first getKid call; the non-null cast throws if the bundle holds no Kid under
     * "kidKey".
     */
    private val kidArgument by lazy { arguments?.getSerializable("kidKey") as Kid }

    override fun getDialogTitle(): String = tagName

    override fun getKid(): Kid {
        return kidArgument
    }

    /**
     * These views are assigned only in onViewCreated, so bindTabData touches them only after its
     * view check has passed.
     */
    private lateinit var mOverlaidArcProgress: OverlaidArcProgressView
    private lateinit var mGoalText: TextView
    private lateinit var mStepsRecordViews: Group
    private lateinit var mDailyStepsChartViews: Group
    private lateinit var mDailyStepsChart: DailyStepsChart
    private lateinit var mDailyStepsChartGoalViews: Group
    private lateinit var mDailyStepsGoalText: TextView
    private lateinit var mNoDataViews: Group

    /**
     * Holds the latest data pushed in, even when there was no view to draw it on, so onViewCreated
     * can bind it later.
     */
    private var tabData: StepsTabViewModel.DailyStepsResults? = null

    companion object {
        fun newInstance(kid: Kid): DailyStepsFragment {
            val frag = DailyStepsFragment()
            val args = Bundle()
            // Keeping the kid in the arguments bundle lets it survive when the system recreates
            // the fragment.
            args.putSerializable("kidKey", kid)
            frag.arguments = args
            return frag
        }
    }

    /*
        Fragment Lifecycle Methods
     */

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_daily_steps, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mOverlaidArcProgress = view.findViewById(R.id.daily_steps_progress_graph)
        mGoalText = view.findViewById(R.id.daily_steps_goal_label)
        mStepsRecordViews = view.findViewById(R.id.daily_steps_record_views)
        mDailyStepsChartViews = view.findViewById(R.id.daily_steps_chart_views)
        mDailyStepsChart = view.findViewById(R.id.daily_steps_chart)
        mDailyStepsChartGoalViews = view.findViewById(R.id.daily_steps_chart_goal_views)
        mDailyStepsGoalText = view.findViewById(R.id.daily_steps_chart_goal_label)
        mNoDataViews = view.findViewById(R.id.daily_steps_empty_state_views)

        // The colour lookups below need a context, so a detached fragment fails here instead of
        // inside ContextCompat.
        val context = context ?: throw IllegalStateException("Fragment must be attached to create a view.")

        mOverlaidArcProgress.withIcon {
            setImageResource(R.drawable.ic_check_green)
        }

        mOverlaidArcProgress.withGraph {
            setArcColors(
                ContextCompat.getColor(context, R.color.steps_in_progress),
                ContextCompat.getColor(context, R.color.steps_goal)
            )
        }

        val syncButton = view.findViewById<Button>(R.id.daily_steps_learn_how_sync_button)
        syncButton.setOnClickListener {
            showHowToSync()
        }

        // Draws whatever data arrived before the view existed; with nothing stored, it shows the
        // empty state.
        bindTabData(tabData)
    }

    /*
        Binding Methods
     */

    fun bindTabData(data: StepsTabViewModel.DailyStepsResults?) {
        // Stored before the context and view check so a call made before the view exists is not
        // lost; onViewCreated replays it.
        this.tabData = data

        val context = context
        if (context == null || view == null) {
            return
        }

        val dailySteps = data?.summary?.result
        val stepsCount = dailySteps?.steps
        val currentSteps = data?.realTimeSteps
        // The larger of the summary steps and the current steps, or null when neither is known
        val adjustedStepsCount = if (stepsCount == null && currentSteps == null) {
            null
        } else {
            // Example: summary 5000 and real-time 5200 give 5200; summary null and real-time 300
            // give 300.
            Math.max(stepsCount ?: 0, currentSteps ?: 0)
        }
        val goal = dailySteps?.stepsGoal

        if (adjustedStepsCount != null && goal != null) {
            // Both a count and a goal are needed here; if either is missing, the else branch shows
            // dashes and hides the goal label.
            val percent = ArcProgressView.calculatePercent(goal.toLong(), adjustedStepsCount.toLong())
            mOverlaidArcProgress.setPrimaryText(NumberFormat.getIntegerInstance().format(adjustedStepsCount))
            mOverlaidArcProgress.setSecondaryText(NumberFormat.getIntegerInstance().format(goal))
            mOverlaidArcProgress.withIcon {
                // Show or hide the checkmark based on the user completing the goal or not
                visibility = if (adjustedStepsCount >= goal) View.VISIBLE else View.INVISIBLE
            }
            mOverlaidArcProgress.withGraph {
                // Only the arc is capped at 100. If calculatePercent returns 125, the arc is full
                // while the label below formats 1.25 as 125%.
                val progress = minOf(percent, 100)
                setProgress(progress)
            }
            mGoalText.text = getString(R.string.goal_percentage, NumberFormat.getPercentInstance().format(percent / 100.0f))
            mGoalText.visibility = View.VISIBLE
        } else {
            mOverlaidArcProgress.setPrimaryText("--")
            mOverlaidArcProgress.setSecondaryText(null)
            mOverlaidArcProgress.withIcon {
                visibility = View.INVISIBLE
            }
            mOverlaidArcProgress.withGraph {
                setProgress(0)
            }
            mGoalText.visibility = View.GONE
        }

        // A null result, meaning the summary or its flag is missing, hides the badge the same way
        // false does.
        val stepsRecordMet = dailySteps?.getStepsRecordMet()
        mStepsRecordViews.visibility = if (stepsRecordMet == true) View.VISIBLE else View.GONE

        val stepsSeries = data?.chart?.result
        // The chart is hidden when there is no data or series, or when no bucket has steps. That
        // includes an empty list, because none() returns true on it.
        if ((data == null || stepsSeries == null ||
                        stepsSeries.none { steps ->
                            steps.steps > 0
                        }
                        )
        ) {
            // No chart data, show no data views or empty data views
            mDailyStepsChartViews.visibility = View.GONE
            mDailyStepsChartGoalViews.visibility = View.GONE

            // The empty state shows when the count is unknown or nonzero and hides when it is
            // exactly 0, so a day with a zero count shows neither chart nor empty state.
            mNoDataViews.visibility = if ((adjustedStepsCount == null) || (adjustedStepsCount != 0)) View.VISIBLE else View.GONE
        } else {
            // The chart gets the sleep start from tomorrow's summary and the wake time from
            // today's. Either value is null when its summary has no result or data.
            val sleepStartTimeLocal = data.tomorrowSleepSummary.result?.let { dailySleepData ->
                val dailySleepDataData = dailySleepData.data
                dailySleepDataData?.sleepStartTimeLocal
            }

            val wakeTimeLocal = data.todaySleepSummary.result?.let { dailySleepTransitions ->
                val dailySleepTransitionsData = dailySleepTransitions.data
                dailySleepTransitionsData?.wakeTimeLocal
            }

            mDailyStepsChart.updateData(data.date, stepsSeries, goal, data.activities.result, sleepStartTimeLocal, wakeTimeLocal)
            // Without a goal the label keeps its old text, but the goal views are hidden below, so
            // that text is not seen.
            if (goal != null) {
                mDailyStepsGoalText.text =
                        getString(R.string.goal_steps, NumberFormat.getIntegerInstance().format(goal))
            }

            // Show the full chart view and hide the empty data views
            mNoDataViews.visibility = View.GONE
            mDailyStepsChartViews.visibility = View.VISIBLE
            mDailyStepsChartGoalViews.visibility = if (goal != null) View.VISIBLE else View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
