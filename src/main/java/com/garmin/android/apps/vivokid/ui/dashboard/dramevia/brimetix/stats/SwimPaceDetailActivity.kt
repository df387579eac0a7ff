/*
 * Shows the swim pace detail for one activity: an optional animal pace badge, average and best
 * pool times, and a chart, all supplied through the BaseChartDetailActivity hooks. Every value
 * comes from activitySummary and from the intent extras set by createIntent. Each text is built
 * lazily on first access and then cached. When the summary has no average speed there is no badge,
 * so the badge image and level value return null and both descriptions return empty strings.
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

import java.text.NumberFormat
import app.stats.pace.PaceBadgeFactory

class SwimPaceDetailActivity : BaseChartDetailActivity() {

    /**
     * Reads the extra that createIntent writes, and the cast to the non-null ActivityType fails if
     * the activity is started without that extra.
     */
    private val activityType by lazy {
        intent.getSerializableExtra(ACTIVITY_TYPE_KEY) as ActivityType
    }

    /**
     * Null when the summary has no average speed; otherwise the factory receives the activity type
     * and the pool unit type, which may itself be null.
     */
    private val badge by lazy {
        activitySummary.averageSpeedMetersPerSecond?.let { paceSpeed ->
            PaceBadgeFactory.createBadge(this, activityType, paceSpeed, activitySummary.poolUnit?.type)
        }
    }

    /**
     * A missing speed shows "--" instead of a time, and both the average and best texts are
     * formatted against the pool size's unit.
     */
    private val averageSpeedText by lazy {
        val averageSpeed = activitySummary.averageSpeedMetersPerSecond
        if (averageSpeed == null) "--" else BrimeTixUtil.formatPoolTime(this, averageSpeed, activitySummary.getPoolSize().unit)
    }

    private val maxSpeedText by lazy {
        val maxSpeed = activitySummary.maxSpeedMetersPerSecond
        if (maxSpeed == null) "--" else BrimeTixUtil.formatPoolTime(this, maxSpeed, activitySummary.getPoolSize().unit)
    }

    /**
     * Builds a label of 100 plus the pool unit's name, and getDescriptionTwo appends it after the
     * badge's text.
     */
    private val poolSizeLabel by lazy {
        val unitName = activitySummary.getPoolSize().unit.getName(this)
        getString(R.string.value_unit, NumberFormat.getIntegerInstance().format(100), unitName)
    }

    override fun getStandardHeader(): String? = null

    override fun getStatLevelBadge(): Int? = badge?.imageRes

    override fun getStatLevelLabel(): String? = getString(R.string.pace_level)

    override fun getStatLevelValue(): String? = badge?.getUnit(this)

    override fun getFirstStatLabel(): String = getString(R.string.math_average)

    override fun getFirstStatValue(): String = averageSpeedText

    override fun getSecondStatLabel(): String = getString(R.string.lbl_best)

    override fun getSecondStatValue(): String = maxSpeedText

    override fun getToolbarTitle(): String = getString(R.string.pace)

    override fun getDescriptionOne(): CharSequence = badge?.getTitle(this) ?: ""

    override fun getDescriptionTwo(): String = badge?.formatWithSuffix(this, poolSizeLabel) ?: ""

    /**
     * The maximum is passed as a raw speed while the average is passed as pool pace seconds
     * converted to Double. A missing average is converted from a speed of 0.0.
     */
    override fun createChartData(activityDetails: ActivityDetails): BrimeTixChartView.ChartData {
        return BrimeTixChartView.ChartData(
            BrimeTixChartView.ChartType.SwimPace,
            activityDetails,
            activitySummary.maxSpeedMetersPerSecond,
            BrimeTixUtil.computePoolPaceSeconds(
                activitySummary.averageSpeedMetersPerSecond ?: 0.0,
                activitySummary.getPoolSize().unit
            ).toDouble(),
            true,
            activitySummary.getPoolSize().unit
        )
    }

    /**
     * Help always uses the Swimming type, and its measurement system comes from the pool unit
     * rather than from activityType.
     */
    override fun createHelpIntent() =
        StatHelpActivity.createIntent(
            this,
            BrimeTixChartView.ChartType.SwimPace,
            ActivityType.Swimming,
            activitySummary.getPoolSize().unit.toMeasurementSystem()
        )

    companion object {
        private const val ACTIVITY_TYPE_KEY = "activityTypeKey"

        fun createIntent(
            context: Context,
            activitySummary: ActivitySummaryMetrics,
            details: ActivityDetails?,
            activityType: ActivityType
        ): Intent {
            // The activity type goes under ACTIVITY_TYPE_KEY, and then the base class adds the
            // details and summary extras.
            return Intent(context, SwimPaceDetailActivity::class.java).also { intent ->
                intent.putExtra(ACTIVITY_TYPE_KEY, activityType)
                BaseChartDetailActivity.putExtras(intent, details, activitySummary)
            }
        }
    }
}
