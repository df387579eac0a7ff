/*
 * Shows a help page that explains one chart statistic (pace, swim pace, speed, elevation or
 * cadence) and, for most of them, a table of five badge rows. Callers build the launch intent with
 * createIntent, which stores the chart type, activity type and optional measurement system as
 * serializable extras. onCreate reads them back, sets the toolbar title, and builds the
 * description paragraphs with their key phrases bolded. It passes these to setDescription, then
 * either fills the rows with bindBadges from a badge enum's values or hides them with hideRows.
 * The measurement system is resolved once, from the extra or else from the current locale, and
 * sets both the unit words in sentences and the formatting of badge values.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.stats

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.View
import android.widget.ImageView
import android.widget.Space
import app.util.getCurrentLocale
import app.util.getMeasurementSystem
import app.util.withBoldedWords
import com.garmin.android.apps.vivokid.R
import app.ids.ViewIds
import com.garmin.android.apps.vivokid.network.dto.activity.ActivityType
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledTextView
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.charts.BrimeTixChartView
import com.garmin.android.apps.vivokid.ui.util.AbstractBannerActivity
import com.garmin.android.apps.vivokid.util.Logging as AppLog
import com.garmin.android.apps.vivokid.util.MeasurementSystem

/**
 * Activity to show stat help
 */
class StatHelpActivity : AbstractBannerActivity() {

    /**
     * These keys are shared by createIntent, which writes the extras, and by onCreate and
     * measurementSystemLazy, which read them, so both sides must use the same constant.
     */
    companion object {
        private const val STAT_TYPE_EXTRA_KEY = "StatHelpActivity_chartTypeKey"
        private const val ACTIVITY_TYPE_EXTRA_KEY = "StatHelpActivity_activityTypeKey"
        private const val MEASUREMENT_SYSTEM_EXTRA_KEY = "StatHelpActivity_measurementSystemKey"

        /**
         * Creates an intent that starts this activity from [context].
         */
        fun createIntent(context: Context,
                         chartType: BrimeTixChartView.ChartType,
                         activityType: ActivityType,
                         measurementSystem: MeasurementSystem? = null): Intent =
                Intent(context, StatHelpActivity::class.java)
                        .apply {
                            putExtra(STAT_TYPE_EXTRA_KEY, chartType)
                            putExtra(ACTIVITY_TYPE_EXTRA_KEY, activityType)
                            // A null measurement system is still stored under its key; reading it
                            // back yields null, which makes measurementSystemLazy fall back to the
                            // locale.
                            putExtra(MEASUREMENT_SYSTEM_EXTRA_KEY, measurementSystem)
                        }
    }

    /**
     * Deferred because an activity's intent is not available while its property initializers run
     * at construction; the first read happens during onCreate or later, once the intent is set.
     */
    private val measurementSystemLazy = lazy {
        (intent.getSerializableExtra(MEASUREMENT_SYSTEM_EXTRA_KEY) as MeasurementSystem?)
                ?: getMeasurementSystem(getCurrentLocale(this))
    }
    /**
     * Delegating to the lazy means the extra and locale are consulted only once; every later read,
     * including each row in bindBadges, returns the cached value.
     */
    val measurementSystem by measurementSystemLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be inflated before setDescription, bindBadges and hideRows, because each
        // of them finds its views by id.
        setContentView(R.layout.activity_stat_help)

        val chartType = intent.getSerializableExtra(STAT_TYPE_EXTRA_KEY) as BrimeTixChartView.ChartType
        val activityType = intent.getSerializableExtra(ACTIVITY_TYPE_EXTRA_KEY) as ActivityType
        // As an expression with no else branch, this when must cover every ChartType, so a new
        // chart type fails to compile until it gets a title here. Pace and SwimPace share one
        // title.
        val helpFileTitleRes = when (chartType) {
            BrimeTixChartView.ChartType.Pace,
            BrimeTixChartView.ChartType.SwimPace -> R.string.pace_help
            BrimeTixChartView.ChartType.Speed -> R.string.speed_help
            BrimeTixChartView.ChartType.Elevation -> R.string.elevation_help
            BrimeTixChartView.ChartType.Cadence -> R.string.cadence_help
        }
        val helpFileTitle = getString(helpFileTitleRes)
        initStandardToolbar(helpFileTitle, R.drawable.ic_cancel)

        // fill out the description section, and if there's stat badges, bind those
        when (chartType) {
            BrimeTixChartView.ChartType.Pace -> {
                val paceSentence1 = getString(R.string.pace_amount_of_time).withBoldedWords(getString(R.string.pace), ignoreCase = true)
                val paceSentence2 = getString(R.string.your_average_pace_during_activity).withBoldedWords(getString(R.string.average_pace), ignoreCase = true)
                val paceSentence3 = getString(R.string.your_best_pace_during_activity).withBoldedWords(getString(R.string.best_pace), ignoreCase = true)
                // Only Running and Walking have a level sentence and a badge set. Any other type
                // logs an error, binds no badges and yields an empty fourth paragraph, which still
                // adds a trailing blank-line separator.
                val paceSentence4 = when (activityType) {
                    ActivityType.Running -> {
                        getString(R.string.we_use_average_pace_level_running)
                                .also { bindBadges(RunPaceBadge.values().toList()) } // set the badges
                    }
                    ActivityType.Walking -> {
                        getString(R.string.we_use_average_pace_level_walking)
                                .also { bindBadges(WalkPaceBadge.values().toList()) }
                    }
                    else -> "".also {
                        AppLog.e(StatHelpActivity::class.java.simpleName, "Unsupported activityType $activityType for $chartType")
                    }
                }
                setDescription(paceSentence1, paceSentence2, paceSentence3, paceSentence4)
            }
            BrimeTixChartView.ChartType.SwimPace -> {
                // Metric selects meters; any other measurement system selects yards. The chosen
                // word is passed as the format argument of the first sentence.
                val meters = getString(if (measurementSystem == MeasurementSystem.Metric) R.string.meters_unit else R.string.lbl_yards)
                val swimPaceSentence1 = getString(R.string.swimming_pace_amount_time_100_units, meters)
                        .withBoldedWords(getString(R.string.pace), ignoreCase = true)
                val swimPaceSentence2 = getString(R.string.your_average_pace_during_activity)
                        .withBoldedWords(getString(R.string.average_pace), ignoreCase = true)
                val swimPaceSentence3 = getString(R.string.your_best_pace_during_activity)
                        .withBoldedWords(getString(R.string.best_pace), ignoreCase = true)
                val swimPaceSentence4 = getString(R.string.we_use_average_pace_level_swimming)
                setDescription(swimPaceSentence1, swimPaceSentence2, swimPaceSentence3, swimPaceSentence4)
                // Unlike the Pace branch, swim badges are bound whatever the activity type is.
                bindBadges(SwimPaceBadge.values().toList())
            }
            BrimeTixChartView.ChartType.Speed -> {
                // The unit phrase is fetched first, then inserted as the format argument of the
                // speed sentence, and only after that is the word bolded.
                val speedSentence1 = getString(if (measurementSystem == MeasurementSystem.Metric) R.string.kilometers_per_hour else R.string.miles_per_hour)
                        .let { getString(R.string.speed_measure_distance_time, it) }
                        .withBoldedWords(getString(R.string.speed), ignoreCase = true)
                val speedSentence2 = getString(R.string.your_average_speed_during_activity)
                        .withBoldedWords(getString(R.string.average_speed), ignoreCase = true)
                val speedSentence3 = getString(R.string.your_best_speed_fastest)
                        .withBoldedWords(getString(R.string.best_speed), ignoreCase = true)
                val speedSentence4 = getString(R.string.we_use_speed_level)
                setDescription(speedSentence1, speedSentence2, speedSentence3, speedSentence4)
                // The list is reversed, so row 1 shows the enum's last constant; with constants A
                // to E, row 1 gets E and row 5 gets A. The run, walk and swim lists keep
                // declaration order.
                bindBadges(SpeedBadge.values().asList().reversed())
            }
            BrimeTixChartView.ChartType.Elevation -> {
                val unit = getString(if (measurementSystem == MeasurementSystem.Metric) R.string.meters_unit else R.string.feet_unit)
                val elevationSentence1 = getString(R.string.your_elevation_measure_height)
                        .withBoldedWords(getString(R.string.elevation), ignoreCase = true)
                val elevationSentence2 = getString(R.string.in_activity_elevation_gain_ascened, unit)
                        .withBoldedWords(getString(R.string.elevation_gain_phrase), getString(R.string.elevation_loss), ignoreCase = true)
                // Elevation has three paragraphs. Only Running and Cycling get a level sentence;
                // other types log an error and leave an empty third paragraph, yet the elevation
                // badges are still bound.
                val elevationSentence3 = when (activityType) {
                    ActivityType.Running -> getString(R.string.we_use_elevation_level_running)
                    ActivityType.Cycling -> getString(R.string.we_use_elevation_level_biking)
                    else -> "".also {
                        AppLog.e(StatHelpActivity::class.java.simpleName, "Unsupported activityType $activityType for $chartType")
                    }
                }
                setDescription(elevationSentence1, elevationSentence2, elevationSentence3)
                bindBadges(ElevationBadge.values().asList().reversed())
            }
            BrimeTixChartView.ChartType.Cadence -> {
                val cadenceSentence1 = getString(R.string.cadence_number_steps)
                        .withBoldedWords(getString(R.string.cadence), ignoreCase = true)
                val cadenceSentence2 = getString(R.string.your_average_cadence_number_steps_activity)
                        .withBoldedWords(getString(R.string.average_cadence), ignoreCase = true)
                val cadenceSentence3 = getString(R.string.your_maximum_cadence_highest_activity)
                        .withBoldedWords(getString(R.string.maximum_cadence), ignoreCase = true)
                val cadenceSentence4 = getString(R.string.cadence_different_each_runner_tired_longer)
                val cadenceSentence5 = getString(R.string.cadence_change_stronger_works_best)
                setDescription(cadenceSentence1, cadenceSentence2, cadenceSentence3, cadenceSentence4, cadenceSentence5)
                // Cadence has no badge set, so every row view is hidden rather than left with its
                // layout defaults.
                hideRows()
            }
        }
    }

    /**
     * Joining into a SpannableStringBuilder keeps the bold spans added by withBoldedWords. For
     * example, sentences A, B and C become "A\n\nB\n\nC", and no sentences give empty text. The
     * result is copied into an immutable SpannedString before it is shown.
     */
    fun setDescription(vararg paragraphSentences: CharSequence) {
        val descriptionText = findViewById<StyledTextView>(ViewIds.description_text_block)
        val helpText = paragraphSentences.joinTo(SpannableStringBuilder(), separator = "\n\n")
        descriptionText.text = SpannedString(helpText)
    }

    /**
     * Sets GONE on the image, title and description views of rows 1 to 5. The image_end_space
     * spacer is not in this list.
     */
    fun hideRows() {
        // hide all the badge rows
        listOf(
                findViewById<View>(ViewIds.row1_image),
                findViewById<View>(ViewIds.row1_title),
                findViewById<View>(ViewIds.row1_description),
                findViewById<View>(ViewIds.row2_image),
                findViewById<View>(ViewIds.row2_title),
                findViewById<View>(ViewIds.row2_description),
                findViewById<View>(ViewIds.row3_image),
                findViewById<View>(ViewIds.row3_title),
                findViewById<View>(ViewIds.row3_description),
                findViewById<View>(ViewIds.row4_image),
                findViewById<View>(ViewIds.row4_title),
                findViewById<View>(ViewIds.row4_title),
                findViewById<View>(ViewIds.row4_description),
                findViewById<View>(ViewIds.row5_image),
                findViewById<View>(ViewIds.row5_title),
                findViewById<View>(ViewIds.row5_description),
        )
                .forEach { view -> view.visibility = View.GONE }
    }

    /**
     * Maps badges[i] to row i+1: the image comes from imageRes, the title from nameRes, and the
     * description from formatValue with this activity and the resolved measurement system.
     */
    fun bindBadges(badges: List<ActivityInfo>) {
        // the page has exactly five rows; any other badge count hides them all
        if (badges.size != 5) {
            // For example, a list of four badges logs "Unexpected StatBadge size: 4" and hides
            // every row, so the page never shows a partly filled table.
            AppLog.e(StatHelpActivity::class.java.simpleName, "Unexpected StatBadge size: ${badges.size}")
            hideRows()
            return
        }

        // Row order follows the list order exactly, which is why the callers reverse some lists
        // before passing them.
        val badge1 = badges[0]
        val badge2 = badges[1]
        val badge3 = badges[2]
        val badge4 = badges[3]
        val badge5 = badges[4]

        // the spacer after the images is only needed when at least one badge has an image
        if (badges.all { it.imageRes == null }) {
            // Only the spacer is hidden here. Each row's own image is hidden separately below when
            // its imageRes is null.
            findViewById<Space>(ViewIds.image_end_space)
                    .also { it.visibility = View.GONE }
        }

        // When imageRes is null, this row's image is hidden. Otherwise it is set as the image
        // resource.
        badge1.imageRes?.run {
            // run returns the ImageView produced by apply, which is never null, so the elvis
            // branch runs only when imageRes itself is null. The resource value is converted with
            // toInt before it is set.
            findViewById<ImageView>(ViewIds.row1_image).apply { setImageResource(toInt()) }
        } ?: findViewById<View>(ViewIds.row1_image).apply { visibility = View.GONE }
        // The title is the badge's name.
        findViewById<StyledTextView>(ViewIds.row1_title)
                .apply { text = getString(badge1.nameRes) }
        // The activity is passed as the context for formatting, and reading measurementSystem here
        // uses the value cached on first access.
        findViewById<StyledTextView>(ViewIds.row1_description)
                .apply { text = badge1.formatValue(this@StatHelpActivity, measurementSystem) }

        // Row 2 repeats row 1's binding with the second badge; rows 3 to 5 follow the same
        // pattern.
        badge2.imageRes?.run {
            findViewById<ImageView>(ViewIds.row2_image).apply { setImageResource(toInt()) }
        } ?: findViewById<View>(ViewIds.row2_image).apply { visibility = View.GONE }
        findViewById<StyledTextView>(ViewIds.row2_title)
                .apply { text = getString(badge2.nameRes) }
        findViewById<StyledTextView>(ViewIds.row2_description)
                .apply { text = badge2.formatValue(this@StatHelpActivity, measurementSystem) }

        badge3.imageRes?.run {
            findViewById<ImageView>(ViewIds.row3_image).apply { setImageResource(toInt()) }
        } ?: findViewById<View>(ViewIds.row3_image).apply { visibility = View.GONE }
        findViewById<StyledTextView>(ViewIds.row3_title)
                .apply { text = getString(badge3.nameRes) }
        findViewById<StyledTextView>(ViewIds.row3_description)
                .apply { text = badge3.formatValue(this@StatHelpActivity, measurementSystem) }

        badge4.imageRes?.run {
            findViewById<ImageView>(ViewIds.row4_image).apply { setImageResource(toInt()) }
        } ?: findViewById<View>(ViewIds.row4_image).apply { visibility = View.GONE }
        findViewById<StyledTextView>(ViewIds.row4_title)
                .apply { text = getString(badge4.nameRes) }
        findViewById<StyledTextView>(ViewIds.row4_description)
                .apply { text = badge4.formatValue(this@StatHelpActivity, measurementSystem) }

        // The fifth badge fills the last row, and no row views exist beyond it in this page.
        badge5.imageRes?.run {
            findViewById<ImageView>(ViewIds.row5_image).apply { setImageResource(toInt()) }
        } ?: findViewById<View>(ViewIds.row5_image).apply { visibility = View.GONE }
        findViewById<StyledTextView>(ViewIds.row5_title)
                .apply { text = getString(badge5.nameRes) }
        // Each description depends on measurementSystem, so a badge's value text and the unit
        // words in the paragraphs above always agree.
        findViewById<StyledTextView>(ViewIds.row5_description)
                .apply { text = badge5.formatValue(this@StatHelpActivity, measurementSystem) }
    }
}
