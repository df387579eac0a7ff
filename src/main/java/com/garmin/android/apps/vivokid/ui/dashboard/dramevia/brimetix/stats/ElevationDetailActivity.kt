/*
 * Shows the elevation detail screen for one activity, filling the header, badge area and two stat
 * slots of BaseChartDetailActivity from the summary metrics. The activity type arrives as an
 * intent extra written by createIntent. The badge and texts are computed lazily from
 * activitySummary on first access, so they must not be read before the activity has its intent.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.stats

import android.content.Context
import android.content.Intent
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.dto.activity.ActivityDetails
import com.garmin.android.apps.vivokid.network.dto.activity.ActivitySummaryMetrics
import com.garmin.android.apps.vivokid.network.dto.activity.ActivityType
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.charts.BrimeTixChartView
import com.garmin.android.apps.vivokid.util.BrimeTixUtil

class ElevationDetailActivity : BaseChartDetailActivity() {
    /**
     * The non-null cast throws if the extra is absent, so every launch must go through
     * createIntent or set the same key.
     */
    private val activityType: ActivityType by lazy {
        intent.getSerializableExtra("activityTypeKey") as ActivityType
    }

    /**
     * Null when the summary has no elevation gain, which leaves the badge image, the level value
     * and the first description empty.
     */
    private val badge: ElevationBadge? by lazy {
        activitySummary.elevationGainMeters?.let {
            ElevationBadge.fromElevation(this, it)
        }
    }

    private var unitText: String? = null

    /**
     * Falls back to two dashes when the metric is missing; the loss text below uses the same
     * formatter and fallback.
     */
    private val gainText: String by lazy {
        activitySummary.elevationGainMeters?.let { BrimeTixUtil.formatElevationGain(this,
                it
        ) } ?: "--"
    }

    private val lossText: String by lazy {
        activitySummary.elevationLossMeters?.let { BrimeTixUtil.formatElevationGain(this,
                it
        ) } ?: "--"
    }

    override fun getToolbarTitle(): String = getString(R.string.elevation)

    override fun getStandardHeader(): String? = unitText

    override fun getStatLevelBadge(): Int? = badge?.imageRes

    override fun getStatLevelLabel(): String = getString(R.string.elevation_level)

    override fun getStatLevelValue(): String? = badge?.getUnit(this)

    override fun getDescriptionOne(): CharSequence = badge?.getTitle(this) ?: ""

    override fun getDescriptionTwo(): String? = null

    override fun getFirstStatLabel(): String = getString(R.string.gain)

    override fun getFirstStatValue(): String = gainText

    override fun getSecondStatLabel(): String = getString(R.string.loss)

    override fun getSecondStatValue(): String = lossText

    /**
     * Only the chart type and details are given, and the remaining four arguments are null or
     * false, whereas the pace screen fills them from the speed metrics.
     */
    override fun createChartData(activityDetails: ActivityDetails): BrimeTixChartView.ChartData {
        return BrimeTixChartView.ChartData(
            BrimeTixChartView.ChartType.Elevation,
            activityDetails,
            null,
            null,
            false,
            null
        )
    }

    override fun createHelpIntent(): Intent {
        return StatHelpActivity.createIntent(this, BrimeTixChartView.ChartType.Elevation,
                    activityType)
    }

    companion object {
        fun createIntent(
            context: Context,
            activityType: ActivityType,
            details: ActivityDetails?,
            activitySummaryMetrics: ActivitySummaryMetrics
        ): Intent {
            val intent = Intent(context, ElevationDetailActivity::class.java)
            // The key must match the one read by the activityType delegate.
            intent.putExtra("activityTypeKey", activityType)
            return BaseChartDetailActivity.putExtras(intent, details, activitySummaryMetrics)
        }
    }
}
