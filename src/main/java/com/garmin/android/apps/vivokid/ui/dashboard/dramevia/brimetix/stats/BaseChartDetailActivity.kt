/*
 * Base screen for one activity statistic, with a header, an optional level row and badge, one or
 * two descriptions, an optional chart and two labelled values, plus a help menu item. Subclasses
 * supply every text, the chart data and the help intent through abstract getters, which onCreate
 * calls once the layout is set. The data comes from intent extras that putExtras writes and the
 * lazy properties read; the summary is required and the details are optional.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.stats

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.dto.activity.ActivityDetails
import com.garmin.android.apps.vivokid.network.dto.activity.ActivitySummaryMetrics
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.charts.BrimeTixChartView
import com.garmin.android.apps.vivokid.ui.util.AbstractBannerActivity
import kotlinx.android.synthetic.main.activity_base_chart_detail.*

abstract class BaseChartDetailActivity : AbstractBannerActivity() {
    // Read from the intent once, on first access; it is null when the caller passed no details.
    private val activityDetailsLazy by lazy {
        intent.getParcelableExtra<ActivityDetails>("BaseChartDetailActivity_activityDetailsKey")
    }
    // Throws IllegalStateException on first access if the summary extra is missing, so any
    // subclass getter that reads activitySummary fails the same way.
    private val activitySummaryLazy by lazy {
        intent.getParcelableExtra<ActivitySummaryMetrics>("BaseChartDetailActivity_activitySummaryKey") ?: throw IllegalStateException("Activity metrics missing.")
    }
    protected val activityDetails get() = activityDetailsLazy
    protected val activitySummary get() = activitySummaryLazy

    companion object {
        /**
         * These keys must match the ones the lazy properties read; the same intent is returned so
         * calls can be chained.
         */
        fun putExtras(intent: Intent, details: ActivityDetails?, activitySummaryMetrics: ActivitySummaryMetrics) : Intent {
            intent.putExtra("BaseChartDetailActivity_activityDetailsKey", details)
            intent.putExtra("BaseChartDetailActivity_activitySummaryKey", activitySummaryMetrics)
            return intent
        }
    }

    abstract fun getToolbarTitle(): String
    protected abstract fun getStandardHeader(): String?
    protected abstract fun getStatLevelLabel(): String?
    protected abstract fun getStatLevelValue(): String?
    protected abstract fun getStatLevelBadge(): Int?
    protected abstract fun getDescriptionOne(): CharSequence
    protected abstract fun getDescriptionTwo(): String?
    protected abstract fun getFirstStatLabel(): String
    protected abstract fun getSecondStatLabel(): String
    protected abstract fun getFirstStatValue(): String
    protected abstract fun getSecondStatValue(): String
    protected abstract fun createChartData(activityDetails: ActivityDetails): BrimeTixChartView.ChartData
    protected abstract fun createHelpIntent(): Intent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the synthetic view properties below are touched.
        setContentView(R.layout.activity_base_chart_detail)
        initStandardToolbar(getToolbarTitle(), R.drawable.ic_back_android)

        // Optional getters are called twice, once to test for null and once to read, so each one
        // must return the same value on both calls.
        if(getStandardHeader() != null){
            standard_header.text = getStandardHeader()
        } else standard_header.visibility = View.GONE

        // The level row shows only when both label and value are non-null; the badge is loaded
        // whether or not the row is visible.
        if (getStatLevelValue() != null && getStatLevelLabel() != null) {
            stat_level_label.text = getStatLevelLabel()
            stat_level_value.text = getStatLevelValue()
            stat_level_header.visibility = View.VISIBLE
        } else {
            stat_level_header.visibility = View.GONE
        }

        getStatLevelBadge()?.let {
            stat_level_badge.loadImageById(it)
        }

        description_text_one.text = getDescriptionOne()

        if(getDescriptionTwo() != null){
            description_text_two.text = getDescriptionTwo()
        } else description_text_two.visibility = View.GONE

        // The chart shows only when details exist and carry metrics. createChartData is called
        // only in that case, so it always receives details whose metrics are non-null.
        activityDetails?.let { details ->
            if (details.metrics == null) {
                chart_view.visibility = View.GONE
            } else {
                chart_view.visibility = View.VISIBLE
                chart_view.setChartData(createChartData(details))
            }
        } ?: run {
            chart_view.visibility = View.GONE
        }

        first_stat_label.text = getFirstStatLabel()
        second_stat_label.text = getSecondStatLabel()
        first_stat_value.text = getFirstStatValue()
        second_stat_value.text = getSecondStatValue()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_help, menu)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the help item is handled here; every other item goes to the superclass.
        when (item.itemId) {
            R.id.menu_item_help -> {
                startActivity(createHelpIntent())
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }
}
