/*
 * Fills the shared chart detail screen with speed figures from the activity summary: average and
 * best speed, a speed badge and a speed chart. Each derived value is a lazy property, computed
 * once on first use and then reused for the life of the activity. A missing average speed leaves
 * the badge null, so the badge-based texts become empty, and any missing speed shows as "--".
 */
package com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.stats

import android.content.Context
import android.content.Intent
import app.util.CommonUtils
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.dto.activity.ActivityDetails
import com.garmin.android.apps.vivokid.network.dto.activity.ActivitySummaryMetrics
import com.garmin.android.apps.vivokid.network.dto.activity.ActivityType
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.charts.BrimeTixChartView
import com.garmin.android.apps.vivokid.util.MeasurementSystem
import com.garmin.android.apps.vivokid.util.BrimeTixUtil

class SpeedDetailActivity : BaseChartDetailActivity() {
    /**
     * This is null when the summary has no average speed. getDescriptionOne, getDescriptionTwo,
     * getStatLevelValue and getStatLevelBadge either pass that null through or turn it into empty
     * text.
     */
    val badge by lazy {
        activitySummary.averageSpeedMetersPerSecond?.let { SpeedBadge.forSpeed(this, it) }
    }
    private val averageSpeed by lazy {
        activitySummary.averageSpeedMetersPerSecond
            ?.let { BrimeTixUtil.formatSpeedWithUnit(this, it) } ?: "--"
    }
    private val maxSpeed by lazy {
        activitySummary.maxSpeedMetersPerSecond
            ?.let { BrimeTixUtil.formatSpeedWithUnit(this, it) } ?: "--"
    }
    /**
     * Any system other than Imperial gets the kilometers-per-hour label here.
     */
    private val mDescriptionUnitText by lazy {
        if (CommonUtils.getMeasurementSystem(CommonUtils.getCurrentLocale(this)) ==
            MeasurementSystem.Imperial
        ) {
            getString(R.string.miles_per_hour)
        } else {
            getString(R.string.kilometers_per_hour)
        }
    }
    override fun getDescriptionOne(): CharSequence = badge?.getTitle(this) ?: ""
    override fun getDescriptionTwo(): String = badge?.formatWithSuffix(this, mDescriptionUnitText) ?: ""
    /**
     * The chart receives the raw meters-per-second max and average values, and either may be null.
     */
    override fun createChartData(activityDetails: ActivityDetails) = BrimeTixChartView.ChartData(
        BrimeTixChartView.ChartType.Speed,
        activityDetails,
        activitySummary.maxSpeedMetersPerSecond,
        activitySummary.averageSpeedMetersPerSecond,
        true,
        null
    )
    override fun getFirstStatLabel() = getString(R.string.average_speed)
    override fun getFirstStatValue() = averageSpeed
    override fun getStandardHeader(): String? = null
    override fun getSecondStatLabel() = getString(R.string.best_speed)
    override fun getSecondStatValue() = maxSpeed
    override fun getStatLevelLabel() = getString(R.string.speed_level)
    override fun getStatLevelValue() = badge?.getUnit(this)
    override fun getStatLevelBadge() = badge?.imageRes
    override fun getToolbarTitle() = getString(R.string.speed)
    /**
     * Help is requested with the Speed chart type and the Cycling activity type.
     */
    override fun createHelpIntent() =
        StatHelpActivity.createIntent(
            this,
            BrimeTixChartView.ChartType.Speed,
            ActivityType.Cycling
        )

    companion object {
        // Builds the launch intent by letting BaseChartDetailActivity.putExtras attach the
        // details, which may be null, and the summary metrics.
        fun createIntent(
            context: Context,
            activityDetails: ActivityDetails?,
            activitySummaryMetrics: ActivitySummaryMetrics
        ): Intent = BaseChartDetailActivity.putExtras(
            Intent(context, SpeedDetailActivity::class.java),
            activityDetails,
            activitySummaryMetrics
        )
    }
}
