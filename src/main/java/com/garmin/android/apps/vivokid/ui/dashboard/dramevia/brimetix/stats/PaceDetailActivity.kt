/*
 * Shows the pace detail screen for one activity, using the same BaseChartDetailActivity layout as
 * the elevation screen. The badge comes from PaceBadgeFactory, chosen by activity type and average
 * speed. Its title, unit and suffixed text fill the level and description slots. Average and
 * maximum speed fill the two stat slots and also go into the chart data. Values are lazy, computed
 * on first access from the intent extra and activitySummary.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.stats

import android.content.Context
import android.content.Intent
import app.stats.pace.PaceBadgeFactory
import app.util.CommonUtils
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.dto.activity.ActivityDetails
import com.garmin.android.apps.vivokid.network.dto.activity.ActivitySummaryMetrics
import com.garmin.android.apps.vivokid.network.dto.activity.ActivityType
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.charts.BrimeTixChartView
import com.garmin.android.apps.vivokid.util.MeasurementSystem
import com.garmin.android.apps.vivokid.util.BrimeTixUtil

class PaceDetailActivity : BaseChartDetailActivity() {
    private val activityType: ActivityType by lazy {
        intent.getSerializableExtra("activityTypeKey") as ActivityType
    }

    /**
     * Reads activityType, so it also needs the intent extra; it is null when the summary has no
     * average speed, which blanks the badge, the level value and both descriptions.
     */
    private val badge: ActivityInfo? by lazy {
        activitySummary.averageSpeedMetersPerSecond?.let {
            PaceBadgeFactory.createBadge(this, activityType, it, null)
        }
    }

    private var unitText: String? = null

    /**
     * Both speed texts show two dashes when their metric is missing.
     */
    private val averageSpeedText: String by lazy {
        activitySummary.averageSpeedMetersPerSecond?.let { BrimeTixUtil.formatPaceWithUnit(this,
                it
        ) } ?: "--"
    }

    private val maxSpeedText: String by lazy {
        activitySummary.maxSpeedMetersPerSecond?.let { BrimeTixUtil.formatPaceWithUnit(this,
                it
        ) } ?: "--"
    }

    /**
     * Only Imperial picks the mile word; metric and any other system fall to the kilometer word,
     * which getDescriptionTwo hands to the badge as its suffix.
     */
    private val mDescriptionUnitText: String by lazy {
        val locale = CommonUtils.getCurrentLocale(this)
        if (CommonUtils.getMeasurementSystem(locale) == MeasurementSystem.Imperial) {
            getString(R.string.mile_unit_singular)
        } else {
            getString(R.string.kilometer_unit_singular)
        }
    }

    override fun getToolbarTitle(): String = getString(R.string.pace)

    override fun getStandardHeader(): String? = unitText

    override fun getStatLevelBadge(): Int? = badge?.imageRes

    override fun getStatLevelLabel(): String = getString(R.string.pace_level)

    override fun getStatLevelValue(): String? = badge?.getUnit(this)

    override fun getDescriptionOne(): CharSequence = badge?.getTitle(this) ?: ""

    override fun getDescriptionTwo(): String = badge?.formatWithSuffix(this, mDescriptionUnitText) ?: ""

    override fun getFirstStatLabel(): String = getString(R.string.average_pace)

    override fun getFirstStatValue(): String = averageSpeedText

    override fun getSecondStatLabel(): String = getString(R.string.best_pace)

    override fun getSecondStatValue(): String = maxSpeedText

    /**
     * Passes the maximum speed, then the average speed, then true, then the pool-size unit from
     * the summary, in the order ChartData expects.
     */
    override fun createChartData(activityDetails: ActivityDetails): BrimeTixChartView.ChartData {
        return BrimeTixChartView.ChartData(
            BrimeTixChartView.ChartType.Pace,
            activityDetails,
            activitySummary.maxSpeedMetersPerSecond,
            activitySummary.averageSpeedMetersPerSecond,
            true,
            activitySummary.getPoolSize().unit
        )
    }

    override fun createHelpIntent(): Intent =
        StatHelpActivity.createIntent(this, BrimeTixChartView.ChartType.Pace, activityType)

    companion object {
        fun createIntent(
            context: Context,
            activityType: ActivityType,
            details: ActivityDetails?,
            activitySummaryMetrics: ActivitySummaryMetrics
        ): Intent {
            val intent = Intent(context, PaceDetailActivity::class.java)
            // The same key that the activityType delegate reads.
            intent.putExtra("activityTypeKey", activityType)
            return BaseChartDetailActivity.putExtras(intent, details, activitySummaryMetrics)
        }
    }
}
