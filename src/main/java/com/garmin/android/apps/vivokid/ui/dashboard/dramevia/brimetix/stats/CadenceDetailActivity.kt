/*
 * Cadence detail screen built on the base chart activity. It shows the average and maximum running
 * cadence from the summary, a cadence chart and a running cadence help page. Its level and
 * second-description getters return null, so the base class hides the level row and the second
 * description.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.stats

import android.content.Context
import android.content.Intent
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.dto.activity.ActivityDetails
import com.garmin.android.apps.vivokid.network.dto.activity.ActivitySummaryMetrics
import com.garmin.android.apps.vivokid.network.dto.activity.ActivityType
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.charts.BrimeTixChartView
import java.text.NumberFormat
import kotlin.math.roundToInt

class CadenceDetailActivity : BaseChartDetailActivity() {
    companion object {
        /**
         * Puts the extras through the base class so the keys match the ones it reads.
         */
        fun createIntent(context: Context, details: ActivityDetails?, activitySummaryMetrics: ActivitySummaryMetrics) : Intent {
            val intent = Intent(context, CadenceDetailActivity::class.java)
            return BaseChartDetailActivity.putExtras(intent, details, activitySummaryMetrics)
        }
    }

    /**
     * The toolbar title and the header use the same string.
     */
    override fun getToolbarTitle() = getString(R.string.cadence)
    protected override fun getStandardHeader() = getString(R.string.cadence)

    protected override fun getStatLevelLabel(): String?{
        return null
    }
    protected override fun getStatLevelValue(): String?{
        return null
    }
    protected override fun getStatLevelBadge(): Int?{
        return null
    }
    protected override fun getDescriptionOne(): CharSequence {
        return getString(R.string.cadence_running_rhythm)
    }
    protected override fun getDescriptionTwo(): String?{
        return null
    }

    protected override fun getFirstStatLabel() = getString(R.string.math_average)
    protected override fun getSecondStatLabel() = getString(R.string.math_maximum)
    /**
     * Cadence is rounded before formatting. For example, an average of 162.5 steps per minute
     * becomes 163 and is shown with the steps-per-minute abbreviation through value_unit. A missing
     * value shows "--".
     */
    protected override fun getFirstStatValue() = activitySummary.averageRunCadenceStepsPerMinute?.let { getString(R.string.value_unit, NumberFormat.getIntegerInstance().format(it.roundToInt()), getString(R.string.steps_per_minute_abbreviation)) } ?: "--"
    /**
     * Uses the same formatting as the average, but from the maximum cadence. The integer format
     * follows the default locale, so in a locale that groups digits 1234 would print as 1,234.
     */
    protected override fun getSecondStatValue() = activitySummary.maxRunCadenceStepsPerMin?.let { getString(R.string.value_unit, NumberFormat.getIntegerInstance().format(it.roundToInt()), getString(R.string.steps_per_minute_abbreviation)) } ?: "--"

    /**
     * Passes the details along with the summary's maximum and average cadence; the last two
     * arguments are fixed at true and null.
     */
    override protected fun createChartData(activityDetails: ActivityDetails) = BrimeTixChartView.ChartData(BrimeTixChartView.ChartType.Cadence, activityDetails, activitySummary.maxRunCadenceStepsPerMin, activitySummary.averageRunCadenceStepsPerMinute, true, null)

    override protected fun createHelpIntent(): Intent {
        // Help opens for the cadence chart type paired with running.
        return StatHelpActivity.createIntent(this, BrimeTixChartView.ChartType.Cadence, ActivityType.Running)
    }
}
