/*
 * Lets the user trim a recorded activity to a sub-range, picking the start and end either by
 * elapsed time or by distance. The launching intent from createIntent carries the kid, summary and
 * details. Kid and details go to TimedDetailsTrimViewModel. Two seek bars scaled 0..10000 are
 * turned into fractions for handleStartProgress and handleEndProgress; the start bar is stored
 * inverted (10000 minus the fraction) and the end bar directly. The view model's selection drives
 * the metric cells, labels and chart bounds, and the done action calls reconstruct, whose status
 * observer shows a spinner or an error, or finishes with a result code.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.edit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.format.DateUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioGroup
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import core.kid.KidProfile2 as CymeVio
import app.dashboard.brimetix.BrimeTixPicker
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.dto.activity.ActivityDetails
import com.garmin.android.apps.vivokid.network.dto.activity.ActivitySummary
import com.garmin.android.apps.vivokid.network.dto.activity.ActivityType
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment
import com.garmin.android.apps.vivokid.ui.controls.dialog.DistancePickerDialog
import com.garmin.android.apps.vivokid.ui.controls.dialog.MultiFieldPickerDialog
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledTextView
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.charts.BrimeTixChartView
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.home.ActivityMetricCellView
import com.garmin.android.apps.vivokid.ui.util.AbstractBannerActivity
import com.garmin.android.apps.vivokid.util.BrimeTixUtil
import app.util.getCurrentLocale
import app.util.getMeasurementSystem
import app.util.reObserve
import common.android.lib.core.extensions.underlined
import kotlin.math.roundToInt

/**
 * Implements SelectionListener so the distance and duration pickers opened from the label areas
 * report back through onSelectionConfirmed, keyed by the request codes below.
 */
class TimedDetailsTrimActivity : AbstractBannerActivity(),
    MultiFieldPickerDialog.SelectionListener {

    /**
     * Read lazily from the intent extras and throws IllegalStateException on first access if
     * missing; the first access is the view model factory in onCreate, so an intent not built by
     * createIntent fails there.
     */
    private val kid: CymeVio by lazy {
        intent?.getSerializableExtra(KEY_KID) as? CymeVio
            ?: throw IllegalStateException("Missing kid.")
    }

    /**
     * Supplies the activity type, which picks speed for cycling and pace for all else, and the
     * summaryMetrics the chart needs.
     */
    private val summary: ActivitySummary by lazy {
        intent?.getParcelableExtra<ActivitySummary>(KEY_SUMMARY)
            ?: throw IllegalStateException("Missing activity summary.")
    }

    /**
     * Passed both to the view model factory and to the chart, so both work from the same recorded
     * samples.
     */
    private val details: ActivityDetails by lazy {
        intent?.getParcelableExtra<ActivityDetails>(KEY_DETAILS)
            ?: throw IllegalStateException("Missing activity details.")
    }

    /**
     * Assigned in onCreate; every listener and observer below reads it, so none of them may run
     * before onCreate.
     */
    private lateinit var viewModel: TimedDetailsTrimViewModel

    /**
     * onSelectionConfirmed tells picker results apart only by these four codes, so they must all
     * differ from each other.
     */
    private val startTimeRequestCode = nextId()
    private val startDistanceRequestCode = nextId()
    private val endTimeRequestCode = nextId()
    private val endDistanceRequestCode = nextId()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_timed_details_trim)

        initStandardToolbar(getString(R.string.trim_activity), R.drawable.ic_cancel)

        // The factory receives savedInstanceState, and ViewModelProviders returns the existing
        // instance across configuration changes, so mode and selection are kept.
        viewModel = ViewModelProviders.of(
            this,
            TimedDetailsTrimViewModel.ViewModelFactory(kid, details, savedInstanceState)
        )
            .get(TimedDetailsTrimViewModel::class.java)

        // The saved mode is checked before the change listener is attached below, so this
        // programmatic check does not call setMode.
        when (viewModel.mode) {
            TimedDetailsTrimViewModel.Mode.Time -> findViewById<RadioGroup>(R.id.mode_group).check(R.id.time_mode)

            TimedDetailsTrimViewModel.Mode.Distance -> findViewById<RadioGroup>(R.id.mode_group).check(R.id.distance_mode)

            else -> Unit
        }

        // setMode does nothing when the mode is unchanged; a radio id with no branch throws, so
        // every new mode button needs its own branch here.
        findViewById<RadioGroup>(R.id.mode_group).setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.distance_mode -> setMode(this, TimedDetailsTrimViewModel.Mode.Distance)

                R.id.time_mode -> setMode(this, TimedDetailsTrimViewModel.Mode.Time)

                else -> {
                    throw IllegalStateException("One of the trimming mode options was not hooked up.")
                }
            }
        }

        // Both bars use 10000 steps, so one step is 0.01% of the activity; the decoding in the
        // listeners and in onSelectionConfirmed assumes this same constant.
        findViewById<SeekBar>(R.id.start_seekbar).max = 10000
        findViewById<SeekBar>(R.id.end_seekbar).max = 10000

        val maxProgressValue = 10000.0

        // Positions the bars from an existing selection. Example with points from 0 s to 600 s and
        // a start at 150 s: fraction 0.25, so the start bar becomes 10000 - 2500 = 7500, which the
        // start listener decodes back to 0.25. An end at 450 s gives end bar 7500. Endpoints equal
        // to the first or last point map straight to 10000, meaning fraction 0 for start and 1 for
        // end.
        viewModel.selection.value?.let { range ->
            val totalDuration =
                (viewModel.points.last().durationSeconds - viewModel.points.first().durationSeconds)

            if (range.first == viewModel.points.first()) {
                findViewById<SeekBar>(R.id.start_seekbar).progress = 10000
            } else {
                val progress = range.first.durationSeconds.toDouble() / totalDuration
                findViewById<SeekBar>(R.id.start_seekbar).progress =
                    (maxProgressValue - (progress * maxProgressValue)).roundToInt()
            }

            if (range.second == viewModel.points.last()) {
                findViewById<SeekBar>(R.id.end_seekbar).progress = 10000
            } else {
                val progress = range.second.durationSeconds.toDouble() / totalDuration
                findViewById<SeekBar>(R.id.end_seekbar).progress =
                    (progress * 10000).roundToInt()
            }
        }

        // Tapping the start label opens a picker for the current mode. Its minimum is the first
        // point and its maximum is the current end (in distance mode, the last point when there is
        // no selection). In time mode the maximum stays null when there is no selection; any other
        // mode opens nothing.
        findViewById<FrameLayout>(R.id.start_progress_text_area).setOnClickListener {
            when (viewModel.mode) {
                TimedDetailsTrimViewModel.Mode.Distance -> {
                    val startingDistance = viewModel.selection.value?.first?.distanceMeters ?: 0.0
                    val minimumDistance = viewModel.points.first().distanceMeters
                    val maximumDistance = viewModel.selection.value?.second
                        ?.distanceMeters
                        ?: viewModel.points.last().distanceMeters
                    DistancePickerDialog.showDialog(
                        this,
                        supportFragmentManager,
                        startDistanceRequestCode,
                        TAG,
                        startingDistance,
                        getString(R.string.start),
                        minimumDistance,
                        maximumDistance
                    )
                }
                TimedDetailsTrimViewModel.Mode.Time -> {
                    val startingDuration = viewModel.selection.value?.first?.durationSeconds?.toDouble() ?: 0.0
                    val minimumDuration = viewModel.points.first().durationSeconds.toDouble()
                    val maximumDuration =
                        viewModel.selection.value?.second?.durationSeconds?.toDouble()
                    BrimeTixPicker.show(
                        this,
                        supportFragmentManager,
                        startTimeRequestCode,
                        TAG,
                        startingDuration,
                        getString(R.string.start),
                        minimumDuration,
                        maximumDuration
                    )
                }

                else -> Unit
            }
        }

        // Mirrors the start picker: the minimum is the current start (or the first point in
        // distance mode), and the maximum is always the last point's value.
        findViewById<FrameLayout>(R.id.end_progress_text_area).setOnClickListener {
            when (viewModel.mode) {
                TimedDetailsTrimViewModel.Mode.Distance -> {
                    val startingDistance = viewModel.selection.value?.second?.distanceMeters ?: 0.0
                    val minimumDistance = viewModel.selection.value?.first?.distanceMeters
                        ?: viewModel.points.first().distanceMeters
                    val maximumDistance = viewModel.points.last().distanceMeters
                    DistancePickerDialog.showDialog(
                        this,
                        supportFragmentManager,
                        endDistanceRequestCode,
                        TAG,
                        startingDistance,
                        getString(R.string.end),
                        minimumDistance,
                        maximumDistance
                    )
                }
                TimedDetailsTrimViewModel.Mode.Time -> {
                    val startingDuration = viewModel.selection.value?.second?.durationSeconds?.toDouble() ?: 0.0
                    val minimumDuration = viewModel.selection.value?.first?.durationSeconds?.toDouble()
                    val maximumDuration = viewModel.points.last().durationSeconds.toDouble()
                    BrimeTixPicker.show(
                        this,
                        supportFragmentManager,
                        endTimeRequestCode,
                        TAG,
                        startingDuration,
                        getString(R.string.end),
                        minimumDuration,
                        maximumDuration
                    )
                }

                else -> Unit
            }
        }

        // Only drags by the user are forwarded. Programmatic progress changes in onCreate,
        // onStopTrackingTouch and onSelectionConfirmed arrive with fromUser false and are ignored
        // here. Example: progress 7000 gives start fraction (10000 - 7000) / 10000 = 0.3.
        findViewById<SeekBar>(R.id.start_seekbar).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    viewModel.handleStartProgress((10000 - progress).toDouble() / 10000)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            // On release, if the decoded start fraction passed the end fraction, the start bar
            // snaps to meet the end. Example: start 3000 (0.7) and end 6000 (0.6) set start to
            // 4000 (0.6). This assignment has fromUser false, so handleStartProgress is not called
            // with the snapped value.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (10000 - findViewById<SeekBar>(R.id.start_seekbar).progress
                    > findViewById<SeekBar>(R.id.end_seekbar).progress) {
                    findViewById<SeekBar>(R.id.start_seekbar).progress =
                        10000 - findViewById<SeekBar>(R.id.end_seekbar).progress
                }
            }
        })

        findViewById<SeekBar>(R.id.end_seekbar).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            // The end bar is not inverted: progress 6000 is fraction 0.6.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    viewModel.handleEndProgress(progress.toDouble() / 10000)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            // Mirror of the start check: an end bar released below the decoded start fraction is
            // raised to 10000 minus the start bar's progress, again without calling
            // handleEndProgress.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (findViewById<SeekBar>(R.id.end_seekbar).progress
                    < 10000 - findViewById<SeekBar>(R.id.start_seekbar).progress) {
                    findViewById<SeekBar>(R.id.end_seekbar).progress =
                        10000 - findViewById<SeekBar>(R.id.start_seekbar).progress
                }
            }
        })

        // Only the cell descriptions (metric name and unit) are set here; the numeric titles come
        // from updateProgressLabels whenever the selection changes.
        findViewById<ActivityMetricCellView>(R.id.metric_cell).setDescription(
            if (summary.type == ActivityType.Cycling) {
                val speedUnit = BrimeTixUtil.getSpeedUnit(this)
                getString(R.string.type_unit, getString(R.string.speed), speedUnit)
            } else {
                val paceUnit = BrimeTixUtil.getPaceUnit(this)
                getString(R.string.type_unit, getString(R.string.pace), paceUnit)
            }
        )
        // The distance unit follows the measurement system of the current locale.
        val distanceUnit = BrimeTixUtil
            .getDistanceUnit(
                this,
                getMeasurementSystem(getCurrentLocale(this)),
                BrimeTixUtil.DistanceType.Default
            )
        findViewById<ActivityMetricCellView>(R.id.distance_cell).setDescription(
            java.lang.String.format(
                resources.getString(R.string.type_unit),
                resources.getString(R.string.distance),
                distanceUnit
            )
        )
        // Draws the chart once here; later redraws happen only on mode changes through setMode.
        updateChart()
    }

    /**
     * menu_confirm provides menu_item_done, which onOptionsItemSelected maps to reconstruct.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_confirm, menu)
        return true
    }

    /**
     * The toolbar's cancel icon arrives as android.R.id.home and acts as back. Done starts
     * reconstruct, whose outcome is handled by the reconstructStatus observer registered in
     * onResume.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()

            R.id.menu_item_done -> viewModel.reconstruct()

            else -> return super.onOptionsItemSelected(item)
        }

        return true
    }

    override fun onResume() {
        super.onResume()

        // Each selection change refreshes the metric cells, the progress labels and the chart's
        // y-axis bounds.
        viewModel.selection.reObserve(this) {
            updateProgressLabels(it)
        }

        // Elvis binds tighter than ||. The saving state is therefore on while a response is not
        // yet complete, or once it holds a result, so the spinner stays until finish. A null
        // response means not saving.
        viewModel.reconstructStatus.reObserve(this) { response ->
            setSavingState(this, response?.isComplete?.not() ?: false || response?.result != null)
            response ?: return@reObserve

            // hasDisplayedError is stored on the response itself, so observing the same status
            // again after a later resume does not show the error dialog twice.
            if (response.error != null) {
                if (!response.hasDisplayedError) {
                    ConfirmationDialogFragment.showGenericErrorIfNotShowing(supportFragmentManager, this)
                    response.hasDisplayedError = true
                }
            } else if (response.result != null) {
                // A true result returns RESULT_OK and a false one RESULT_FIRST_USER, so the caller
                // can tell the two outcomes apart.
                if (response.result == true) {
                    setResult(Activity.RESULT_OK)
                } else {
                    setResult(Activity.RESULT_FIRST_USER)
                }
                finish()
            }
        }
    }

    /**
     * Picked values become fractions of the last point's value, are clamped against the other bar,
     * then set on the bar and passed to the view model explicitly. The bar assignment is not from
     * the user, so the listener will not forward it. Example: start picked at 120 s of 600 s gives
     * 0.2, and with the end bar at 9000 (0.9) the minimum is 0.2, so the start bar becomes 8000.
     */
    override fun onSelectionConfirmed(requestCode: Int, result: Bundle) {
        val lastDataPoint = viewModel.points.last()
        when (requestCode) {
            startTimeRequestCode -> {
                val selectedDurationProgress = BrimeTixPicker
                    .readDurationSeconds(result) / lastDataPoint.durationSeconds
                val min = minOf(selectedDurationProgress, findViewById<SeekBar>(R.id.end_seekbar).progress.toDouble() / 10000)
                findViewById<SeekBar>(R.id.start_seekbar).progress = 10000 - (min * 10000).roundToInt()
                viewModel.handleStartProgress(min)
            }
            startDistanceRequestCode -> {
                val selectedDistanceProgress = DistancePickerDialog
                    .getSelectedDistance(result) / lastDataPoint.distanceMeters
                val min = minOf(selectedDistanceProgress, findViewById<SeekBar>(R.id.end_seekbar).progress.toDouble() / 10000)
                findViewById<SeekBar>(R.id.start_seekbar).progress = 10000 - (min * 10000).roundToInt()
                viewModel.handleStartProgress(min)
            }
            // Example: end picked at 300 s of 600 s gives 0.5. The start bar at 8000 decodes to
            // 0.2, so the maximum is 0.5 and the end bar becomes 5000.
            endTimeRequestCode -> {
                val selectedDurationProgress = BrimeTixPicker
                    .readDurationSeconds(result) / lastDataPoint.durationSeconds
                val max = maxOf(selectedDurationProgress, (10000 - findViewById<SeekBar>(R.id.start_seekbar).progress).toDouble() / 10000)
                findViewById<SeekBar>(R.id.end_seekbar).progress = (max * 10000).roundToInt()
                viewModel.handleEndProgress(max)
            }
            endDistanceRequestCode -> {
                val selectedDistanceProgress = DistancePickerDialog
                    .getSelectedDistance(result) / lastDataPoint.distanceMeters
                val max = maxOf(selectedDistanceProgress, (10000 - findViewById<SeekBar>(R.id.start_seekbar).progress).toDouble() / 10000)
                findViewById<SeekBar>(R.id.end_seekbar).progress = (max * 10000).roundToInt()
                viewModel.handleEndProgress(max)
            }
        }
    }

    /**
     * In distance mode the chart uses distance as its axis. When the summary has no summaryMetrics
     * the chart is hidden and stays hidden, even after a later mode change.
     */
    private fun updateChart() {
        summary.summaryMetrics?.let {
            findViewById<BrimeTixChartView>(R.id.chart)
                .showActivity(
                    summary.type,
                    details,
                    activitySummaryMetrics = it,
                    displayDistance =
                    viewModel.mode == TimedDetailsTrimViewModel.Mode.Distance
                )
        } ?: kotlin.run {
            findViewById<BrimeTixChartView>(R.id.chart).visibility = View.GONE
        }
    }

    /**
     * Metric titles use the span between the two endpoints. The average is meters per second,
     * guarded against a zero duration: 1500 m over 600 s gives 2.5. It is then formatted as speed
     * for cycling and as pace for any other type.
     */
    private fun updateProgressLabels(range: Pair<TimedDetailsTrimViewModel.DataPoint, TimedDetailsTrimViewModel.DataPoint>) {
        // update metrics
        val distance = range.second.distanceMeters - range.first.distanceMeters
        findViewById<ActivityMetricCellView>(R.id.distance_cell)
            .setTitle(BrimeTixUtil.formatDistance(this, distance, 0))

        val duration = range.second.durationSeconds - range.first.durationSeconds
        findViewById<ActivityMetricCellView>(R.id.time_cell)
            .setTitle(DateUtils.formatElapsedTime(duration))

        val averagePace = if (duration > 0) {
            distance / duration
        } else {
            0.0
        }

        if (summary.type == ActivityType.Cycling) {
            findViewById<ActivityMetricCellView>(R.id.metric_cell)
                .setTitle(BrimeTixUtil.formatSpeedValue(this, averagePace))
        } else {
            findViewById<ActivityMetricCellView>(R.id.metric_cell)
                .setTitle(BrimeTixUtil.formatPace(this, averagePace))
        }

        // update progress labels
        val totalDistance = viewModel.points.last().distanceMeters
        val totalDuration = viewModel.points.last().durationSeconds
        // Start and end labels show the absolute endpoint values; the middle label shows the last
        // point's total. All are underlined, marking them as tappable through their surrounding
        // frames.
        when (viewModel.mode) {
            TimedDetailsTrimViewModel.Mode.Distance -> {
                findViewById<StyledTextView>(R.id.start_progress_text)
                    .text = BrimeTixUtil.formatDistance(this, range.first.distanceMeters, 0).underlined()
                findViewById<StyledTextView>(R.id.end_progress_text)
                    .text = BrimeTixUtil.formatDistance(this, range.second.distanceMeters, 0).underlined()
                findViewById<StyledTextView>(R.id.progress_text_spacing)
                    .text = BrimeTixUtil.formatDistance(this, totalDistance).underlined()
            }

            TimedDetailsTrimViewModel.Mode.Time -> {
                findViewById<StyledTextView>(R.id.start_progress_text)
                    .text = DateUtils.formatElapsedTime(range.first.durationSeconds).underlined()
                findViewById<StyledTextView>(R.id.end_progress_text)
                    .text = DateUtils.formatElapsedTime(range.second.durationSeconds).underlined()
                findViewById<StyledTextView>(R.id.progress_text_spacing)
                    .text = DateUtils.formatElapsedTime(totalDuration).underlined()
            }
            else -> Unit
        }

        // set vertical bounds
        val firstStartData = viewModel.points.first()
        val firstEndData = viewModel.points.last()
        var min: Float? = null
        var max: Float? = null

        // A bound is set only for a side that was actually trimmed, and an untrimmed side passes
        // null. The trim test compares durations even in distance mode, while the bound value is
        // in seconds or meters by mode.
        if (range.first.durationSeconds > firstStartData.durationSeconds) {
            min = if (viewModel.mode == TimedDetailsTrimViewModel.Mode.Time) {
                range.first.durationSeconds.toFloat()
            } else {
                range.first.distanceMeters.toFloat()
            }
        }

        if (range.second.durationSeconds < firstEndData.durationSeconds) {
            max = if (viewModel.mode == TimedDetailsTrimViewModel.Mode.Time) {
                range.second.durationSeconds.toFloat()
            } else {
                range.second.distanceMeters.toFloat()
            }
        }

        findViewById<BrimeTixChartView>(R.id.chart).setYAxisRange(min, max)
    }

    /**
     * Changing the mode changes axis units, so the chart and labels are rebuilt. Throws if no
     * range is selected, because the labels cannot be drawn without one.
     */
    private fun setMode(activity: TimedDetailsTrimActivity, mode: TimedDetailsTrimViewModel.Mode) {
        if (activity.viewModel.mode != mode) {
            activity.viewModel.mode = mode

            activity.viewModel.selection.value?.let {
                activity.updateChart()
                activity.updateProgressLabels(it)
            } ?: throw IllegalStateException("There is no selected range.")
        }
    }

    /**
     * The spinner fragment must be in the layout, or the !! throws; only its view may still be
     * missing. While saving, the content is hidden and toolbar actions are disabled through
     * setActionsEnabled.
     */
    private fun setSavingState(activity: TimedDetailsTrimActivity, isSaving: Boolean) {
        // The spinner is a fragment; its view may not exist yet
        activity.supportFragmentManager
            .findFragmentById(R.id.saving_spinner)!!
            .view
            ?.visibility = if (isSaving) View.VISIBLE else View.GONE
        activity
            .findViewById<ConstraintLayout>(R.id.content_layout)
            .setVisibility(if (isSaving) View.GONE else View.VISIBLE)
        setActionsEnabled(!isSaving)
    }

    /**
     * The extra keys are shared by createIntent and the lazy readers, so a key changed in one
     * place must change in both.
     */
    companion object {
        private const val TAG = "TimedDetailsTrimActivity"
        private const val KEY_KID = "Kid"
        private const val KEY_SUMMARY = "Summary"
        private const val KEY_DETAILS = "Details"

        /**
         * Builds the only intent shown that fills all three extras. The kid is read back with
         * getSerializableExtra and the summary and details with getParcelableExtra, so they must
         * keep those types.
         */
        fun createIntent(
            context: Context,
            kid: CymeVio,
            summary: ActivitySummary,
            details: ActivityDetails
        ) = Intent(context, TimedDetailsTrimActivity::class.java).apply {
            putExtra(KEY_KID, kid)
            putExtra(KEY_SUMMARY, summary)
            putExtra(KEY_DETAILS, details)
        }
    }
}
