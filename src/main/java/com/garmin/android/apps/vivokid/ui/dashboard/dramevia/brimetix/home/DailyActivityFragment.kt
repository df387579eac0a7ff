/*
 * Shows one day of a kid's activity: an arc of active minutes, a goal label and a daily movement
 * chart. When the chart has no valid data, an empty state replaces it. The kid comes from the
 * arguments bundle written by newInstance. Data reaches the views only through bindData.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.dto.activity.DailyActiveMinutesAverageDto
import com.garmin.android.apps.vivokid.network.dto.family.Kid
import com.garmin.android.apps.vivokid.ui.controls.graphs.OverlaidArcProgressView
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.DailyFitnessFragment
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.activity.ActivityGraphDailyView
import app.historical.tabs.ArcProgressUpdater
import shared.kids.android.apps.tracker.util.KidUtil
import java.text.NumberFormat

class DailyActivityFragment: DailyFitnessFragment() {

    /**
     * Serves both as the dialog title and as the tag passed to the chart.
     */
    val fragmentTag: String = "DailyActivityFragment"

    override fun getDialogTitle(): String = fragmentTag

    override fun getKid(): Kid = kidArgument

    /**
     * Read lazily from the bundle that newInstance writes under the same key.
     */
    private val kidArgument: Kid by lazy {
        arguments?.getSerializable("kidKey") as Kid
    }

    lateinit var mOverlaidArcProgress: OverlaidArcProgressView
    lateinit var mGoalTextView: TextView
    lateinit var mChart: ActivityGraphDailyView
    lateinit var mNoDataViews: Group

    private var mActivityData: ActivityTabViewModel.ResponseData? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_daily_activity, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val rootLayoutGroup1 = view.findViewById<ConstraintLayout>(R.id.daily_activity_root_layout)
        mOverlaidArcProgress = view.findViewById(R.id.daily_activity_arc_progress_view)
        mGoalTextView = view.findViewById(R.id.daily_activity_goal_label)
        mChart = view.findViewById(R.id.daily_activity_graph)
        mNoDataViews = view.findViewById<Group>(R.id.daily_activity_empty_state_views)
        // The goal label always shows a fixed 60, formatted for the locale. It does not come from
        // the bound data.
        mGoalTextView.text = getString(R.string.goal_active_minutes, NumberFormat.getIntegerInstance().format(60L))

        // Stays hidden until bindData, at the end of this method, picks between the chart and the
        // empty state.
        mNoDataViews.visibility = View.GONE

        val context: Context = context ?: throw IllegalStateException("DailyActivityFragment must be attached to setup views")

        val legendColorResources = KidUtil.ACTIVITY_EXTRA_COLORS
        val legendColors = legendColorResources.map { ContextCompat.getColor(context, it) }

        // The main and secondary arcs share one color, and the extra layers take the legend colors
        // in KidUtil order.
        mOverlaidArcProgress.apply {
            setSecondaryText(getString(R.string.active_min_sentence_case))
            withGraph {
                val mainColor = ContextCompat.getColor(context, R.color.activity_times_one)
                setArcColors(mainColor, mainColor)
                setExtraLayerColors(legendColors)
            }
        }

        view.findViewById<Button>(R.id.daily_activity_learn_how_sync_button).setOnClickListener {
            showHowToSync()
        }

        bindData(mActivityData)
    }

    // May be called before the views exist; the data is kept and bound again in onViewCreated.
    fun bindData(data: ActivityTabViewModel.ResponseData?) {

        mActivityData = data

        // Returning here loses nothing, because the data was stored above and onViewCreated binds
        // it again.
        if  (context == null || !::mNoDataViews.isInitialized) { return }

        val activityMinutesAverage = data?.activityMinutesAverage
        val realtimeActivityData = data?.realTimeActiveMinutes
        // Takes the larger of the first day's average total and the realtime count, treating a
        // missing one as 0, and stays null only when both are missing. For example, an average of
        // 45 and a realtime count of 52.7 gives max(45, 52) = 52. Both null gives null, and the
        // arc then shows --.
        val activityMinutes = (activityMinutesAverage as? DailyActiveMinutesAverageDto)?.dailyActiveMinutes?.firstOrNull()?.totalActiveMinutes.let { avgMinutes ->
            if (avgMinutes != null || realtimeActivityData != null) Math.max(avgMinutes ?: 0, realtimeActivityData?.toInt() ?: 0) else null
        }

        mOverlaidArcProgress.apply {

            setPrimaryText(activityMinutes?.let {NumberFormat.getIntegerInstance().format(it)} ?: "--")

            withGraph { ArcProgressUpdater(activityMinutes).invoke(this) }
        }

        val weekData = data?.movementData
        // A missing activity list becomes empty, so the chart still receives the movement data.
        val activities = data?.brimeTixList?.activities ?: emptyList()
        mChart.setMovementData(weekData, activities, fragmentTag)
        // The chart and the empty state never show together, and a null or invalid week shows the
        // empty state.
        val hasValidData = weekData?.isValid == true
        mChart.visibility = if (hasValidData) View.VISIBLE else View.GONE
        mNoDataViews.visibility = if (hasValidData) View.GONE else View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(kid: Kid): DailyActivityFragment {
            val args = Bundle()
            // This key must match the one kidArgument reads.
            args.putSerializable("kidKey", kid)
            val an = DailyActivityFragment()
            an.arguments = args
            return an
        }
    }
}
