/*
 * Lets the user create a new activity summary for a kid, or edit an existing one, and submits it
 * through a view model. The screen keeps one ActivitySummary in activitySummary. Each text field,
 * picker dialog or child screen that returns a value replaces it with a modified copy, and then
 * only the affected row is redrawn. On done, the swim fields are filled in or cleared when the
 * activity has no polyline, and the summary is sent as a create or an update. The result, observed
 * from onResume, closes the screen and returns the saved summary.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.edit

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.format.DateUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.app.DatePickerDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.dto.activity.ActivitySummary
import com.garmin.android.apps.vivokid.network.dto.activity.ActivityType
import com.garmin.android.apps.vivokid.network.dto.activity.DetailedActivityType
import com.garmin.android.apps.vivokid.network.dto.activity.PoolSize
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment
import com.garmin.android.apps.vivokid.ui.controls.dialog.DistancePickerDialog
import com.garmin.android.apps.vivokid.ui.controls.dialog.MultiFieldPickerDialog
import com.garmin.android.apps.vivokid.ui.controls.dialog.TimeSelectDialogFragment
import com.garmin.android.apps.vivokid.ui.util.AbstractBannerActivity
import com.garmin.android.apps.vivokid.ui.util.SelectableListActivity
import com.garmin.android.apps.vivokid.ui.util.SelectableListAdapter
import com.garmin.android.apps.vivokid.util.BrimeTixUtil
import app.util.CommonUtils
import app.util2.ViewUtils
import app.ui.widgets.SimpleTextWatcher
import app.inputfilter.IntRangeInputFilter
import app.ui.timepicker.OnTimePickedListener
import app.dashboard.brimetix.BrimeTixPicker
import com.garmin.android.apps.vivokid.network.dto.family.Kid
import core.kid.KidProfile2
import java.io.Serializable
import kotlinx.android.synthetic.main.activity_timed_activity_edit.*
import java.text.DateFormat
import java.text.NumberFormat
import java.util.ArrayList
import kotlin.math.roundToLong
import org.joda.time.DateTime
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime
import app.brimetix.edit.SelectableItemNameComparator

class BrimeTixEditActivity: AbstractBannerActivity(), OnTimePickedListener, MultiFieldPickerDialog.SelectionListener {

    /**
     * View model scoped to this activity through ViewModelProviders, so it outlives configuration
     * changes together with its pending create or update result.
     */
    private val viewModel by lazy { ViewModelProviders.of(this).get(BrimeTixEditViewModel::class.java) }
    /**
     * The summary passed in by createIntent. Null means add mode. It picks the title and chooses
     * create or update on done, and it is the baseline that onBackPressed and the done handler
     * compare against to detect edits.
     */
    private val originalSummary by lazy { intent.getParcelableExtra<Parcelable>(ACTIVITY_SUMMARY_KEY) as? ActivitySummary }
    /**
     * Throws on first access if the intent lacks a Kid. In onCreate that access only happens when
     * there is neither a saved nor an original summary.
     */
    private val kid by lazy { intent.getSerializableExtra(KID_KEY) as? Kid ?: throw IllegalStateException("BrimeTixEditActivity must have a kid.") }
    /**
     * Flat list for the type picker: every top-level type as a selectable item, then, for each
     * top-level type with supported children, a header followed by those children sorted by name.
     * For example, top-level A and B where only B has children b2 and b1 gives [A, B, header B,
     * b1, b2]. The picker returns a position in this exact list.
     */
    private val activityTypes by lazy {
        val result = mutableListOf<SelectableListAdapter.SelectableListItem>()
        val topLevelActivities = DetailedActivityType.topLevelActivityList
        result.addAll(topLevelActivities.map { SelectableListAdapter.SelectableItem(it.id, it.getName(this)) })
        topLevelActivities.forEach { topLevelActivity ->
            val subActivitiesList = topLevelActivity.getSupportedChildActivities()
            if (subActivitiesList.isNotEmpty()) {
                result.add(SelectableListAdapter.HeaderItem(topLevelActivity.getName(this)))
                result.addAll(subActivitiesList.map {  SelectableListAdapter.SelectableItem(it.id, it.getName(this)) }.sortedWith(SelectableItemNameComparator()))
            }
        }
        ArrayList(result)
    }
    /**
     * Current edited state, assigned in onCreate before any listener is attached. Handlers never
     * mutate it; they always swap in a copy.
     */
    lateinit var activitySummary: ActivitySummary

    /**
     * Request codes tell apart which dialog or child screen is answering in onActivityResult,
     * onResult, onSelectionConfirmed and onTimePicked.
     */
    private val timeRequestCode = nextId()
    private val confirmRequestCode = nextId()
    private val activityTypeRequestCode = nextId()
    private val distanceRequestCode = nextId()
    private val durationRequestCode = nextId()
    private val poolSizeRequestCode = nextId()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_timed_activity_edit)

        val title = if (originalSummary == null) getString(R.string.add_activity_title) else getString(R.string.edit_activity)
        initStandardToolbar(title, R.drawable.ic_cancel)

        // Saved instance state wins so edits survive recreation, then the summary passed in, then
        // a default for the kid's account.
        activitySummary = savedInstanceState?.getParcelable(ACTIVITY_SUMMARY_KEY) ?: originalSummary ?: ActivitySummary.getDefault(this, kid.account.id)
        // This runs before the text watchers below are attached, so its setText calls don't write
        // back into activitySummary on first load. A later call from onActivityResult does fire
        // them, so that caller restores the name afterwards.
        refreshViews()
        showLoading(false)

        activity_type_row.setOnClickListener {
            // Position of the current type among the selectable items so the picker can preselect
            // it; -1 when it is not in the list.
            val index = activityTypes.indexOfFirst { it is SelectableListAdapter.SelectableItem && it.id == activitySummary.detailedActivityType.id }
            startActivityForResult(SelectableListActivity.createIntent(this, activityTypes, index, null, getString(R.string.activity_type), false), activityTypeRequestCode)
        }
        activity_title_input.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                var text = s?.toString() ?: ""
                // Clip the title to its maximum length
                if (CommonUtils.getByteCount(text) > 75) {
                    text = CommonUtils.clipToBytes(text, 75)
                    activity_title_input.setText(text)
                }
                // Only the stored name is trimmed; the field keeps the user's spacing, so a title
                // of only spaces is stored as an empty string.
                activitySummary = activitySummary.copy(activityName = text.trim())
            }
        })
        // Done hides the keyboard and moves focus to the layout so the field is left. Other
        // actions return false and keep their default handling.
        val editorActionListener = TextView.OnEditorActionListener { view, id, event ->
            when (id) {
                EditorInfo.IME_ACTION_DONE -> {
                    ViewUtils.hideKeyboard(activity_title_input)
                    activity_timed_activity_edit_layout.requestFocus()
                    true
                }
                else -> false
            }
        }
        activity_title_input.setOnEditorActionListener(editorActionListener)
        activity_num_lengths_input.setOnEditorActionListener(editorActionListener)
        activity_date_row.setOnClickListener {
            // The date picker opens on the current start time, or today when there are no metrics.
            showDatePicker(activitySummary.summaryMetrics?.startTime ?: LocalDateTime.now())
        }
        activity_time_of_day_row.setOnClickListener {
            TimeSelectDialogFragment.showTimePicker(supportFragmentManager, TAG, timeRequestCode,
                    activitySummary.summaryMetrics?.startTime?.toLocalTime() ?: LocalTime.now())
        }
        activity_distance_row.setOnClickListener {
            // Starts the picker at the recorded distance, or 0 when there is none, within 0 to
            // DistancePickerDialog.MAX_RANGE_METERS.
            val recordedDistance = activitySummary.summaryMetrics?.distanceMeters ?: 0.0
            DistancePickerDialog.showDialog(this, supportFragmentManager, distanceRequestCode, TAG, recordedDistance, getString(R.string.distance), 0.0, DistancePickerDialog.MAX_RANGE_METERS)
        }
        activity_duration_row.setOnClickListener {
            val recordedDuration = activitySummary.summaryMetrics?.durationSeconds ?: 0.0
            BrimeTixPicker.show(this, supportFragmentManager, durationRequestCode, TAG, recordedDuration, getString(R.string.lbl_duration_format), null, null)
        }
        activity_pool_length_row.setOnClickListener {
            // Preselects the current pool size, or the default when the metrics have none.
            startActivityForResult(PoolSizeSelectionActivity.createIntent(this, activitySummary.summaryMetrics?.getPoolSize()
                    ?: PoolSize.getDefault()), poolSizeRequestCode)
        }
        activity_num_lengths_input.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Empty or non-numeric text counts as 1 length; the input filter set in
                // refreshViews bounds what can be typed.
                val numLengths = s.toString().toIntOrNull() ?: 1
                activitySummary = activitySummary.copy(summaryMetrics = activitySummary.summaryMetrics?.copy(numberOfActiveLengths = numLengths))
            }
        })
        activity_notes_edit_text.textChangedTextWatcher = object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                activitySummary = activitySummary.copy(description = s.toString())
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Routed through onBackPressed so the toolbar's up button gets the same
            // unsaved-changes check.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            R.id.menu_item_done -> {
                // Nothing changed means nothing to save, so this behaves like back, which finishes
                // directly.
                if (activitySummary != originalSummary) {
                    // Activities with a polyline keep their metrics as they are; only manual
                    // entries are normalized.
                    if (!hasPolyline) {
                        // Fill in swim defaults and the swim distance, or clear the swim fields for other types
                        activitySummary.summaryMetrics?.let { summaryMetrics ->
                            val metrics = if (activitySummary.type == ActivityType.Swimming) {
                                var swimMetrics = summaryMetrics
                                if (swimMetrics.poolLength == null || swimMetrics.poolUnit == null) {
                                    val defaultPoolSize = PoolSize.getDefault()
                                    swimMetrics = swimMetrics.copy(poolLength = defaultPoolSize.length,
                                            poolUnit = defaultPoolSize.unit.poolUnit)
                                }
                                if (swimMetrics.numberOfActiveLengths == null) {
                                    swimMetrics = swimMetrics.copy(numberOfActiveLengths = 1)
                                }
                                // For swims the distance is always recomputed from the length
                                // count and the pool size, since the distance row is hidden for
                                // them.
                                swimMetrics.copy(distanceMeters = BrimeTixUtil.computePoolLength(swimMetrics.numberOfActiveLengths
                                        ?: 1, swimMetrics.getPoolSize()))
                            } else {
                                // Clearing these keeps stale lengths and pool data from being sent
                                // after the type is switched away from swimming.
                                summaryMetrics.copy(poolLength = null, poolUnit = null, numberOfActiveLengths = null)
                            }
                            // Average speed is dropped in both branches because distance or
                            // duration may have been edited.
                            activitySummary = activitySummary.copy(summaryMetrics = metrics.copy(averageSpeedMetersPerSecond = null))
                        }
                    }
                    if (originalSummary == null) {
                        // Both calls publish through viewModel.getResult(), which the observer set
                        // up in onResume turns into loading, finish or an error snackbar.
                        viewModel.createActivity(activitySummary, KidProfile2(kid))
                    } else {
                        viewModel.updateActivity(activitySummary.id, activitySummary, KidProfile2(kid))
                    }
                } else {
                    onBackPressed()
                }
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_confirm, menu)
        return true
    }

    override fun onBackPressed() {
        // In add mode originalSummary is null, so this is always true and leaving an add screen
        // always asks for confirmation.
        if (activitySummary != originalSummary) {
            // The user's choice comes back through onResult under confirmRequestCode.
            ConfirmationDialogFragment.showRequestDialog(supportFragmentManager, TAG, confirmRequestCode,
                    getString(R.string.leave_without_saving), getString(R.string.have_not_saved_changes),
                    getString(R.string.stay), getString(R.string.leave))
        } else {
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == activityTypeRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            // The key must match the one SelectableListActivity writes; -1 means nothing was
            // selected.
            val position = data.getIntExtra("SelectableListActivity_selectedIndexKey", -1)
            if (position == -1) {
                return
            }
            (activityTypes[position] as? SelectableListAdapter.SelectableItem)?.let { selectedItem ->
                DetailedActivityType.valuesById[selectedItem.id]?.let { type ->
                    if (type != activitySummary.detailedActivityType) {
                        // A type change can show or hide the distance, pool length and lengths
                        // rows, so every view is redrawn.
                        activitySummary = activitySummary.copy(activityTypeObject = type.toActivityTypeContainer())
                        val activityName = activitySummary.activityName
                        refreshViews()
                        activitySummary = activitySummary.copy(activityName = activityName)
                    }
                }
            }
        } else if (requestCode == poolSizeRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            (data.getParcelableExtra<Parcelable>("poolSizeKey") as? PoolSize)?.let { poolSize ->
                activitySummary = activitySummary.copy(summaryMetrics = activitySummary.summaryMetrics?.copy(poolLength = poolSize.length, poolUnit = poolSize.unit.poolUnit))
                // Only the pool row is redrawn; the swim distance that depends on it is computed
                // on done.
                updatePoolLength()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Restored at the start of onCreate in preference to the intent's summary.
        outState.putParcelable(ACTIVITY_SUMMARY_KEY, activitySummary)
        super.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        // Observing from onResume delivers the latest result each time the screen comes back. An
        // unfinished result shows loading. A finished one without an error returns the edited
        // summary under SUMMARY_RESULT_KEY and closes. An error is shown once, and
        // hasDisplayedError keeps a redelivered result from repeating the snackbar. A null result
        // matches no branch.
        CommonUtils.reObserve(viewModel.getResult(), this, Observer {
            when {
                it?.isComplete == false -> {
                    showLoading(true)
                }
                it != null && it.error == null -> {
                    val data = Intent().apply { putExtra(SUMMARY_RESULT_KEY, activitySummary) }
                    setResult(Activity.RESULT_OK, data)
                    finish()
                }
                it?.error != null && !it.hasDisplayedError -> {
                    it.hasDisplayedError = true
                    showLoading(false)
                    CommonUtils.showSnackbar(this, root_layout, getString(R.string.we_encountered_an_error), R.color.red_light_3).show()
                }
            }
        })
    }

    override fun onResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        if (requestCode == confirmRequestCode) {
            // The negative button leaves with RESULT_CANCELED; any other answer keeps the screen
            // open with its edits.
            if (resultCode == DialogInterface.BUTTON_NEGATIVE) {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        } else {
            super.onResult(requestCode, resultCode, data)
        }
    }

    override fun onSelectionConfirmed(requestCode: Int, data: Bundle) {
        // Both picker dialogs answer here; unknown request codes are ignored.
        when (requestCode) {
            durationRequestCode -> {
                val durationSeconds = BrimeTixPicker.readDurationSeconds(data)
                activitySummary = activitySummary.copy(summaryMetrics = activitySummary.summaryMetrics?.copy(durationSeconds = durationSeconds))
                updateDuration()
            }
            distanceRequestCode -> {
                val distance = DistancePickerDialog.getSelectedDistance(data)
                activitySummary = activitySummary.copy(summaryMetrics = activitySummary.summaryMetrics?.copy(distanceMeters = distance))
                updateDistance()
            }
        }
    }

    override fun onTimePicked(requestCode: Int, time: LocalTime?) {
        if (requestCode == timeRequestCode && time != null) {
            // Keeps the date and replaces only the time of day. With no start time both fields
            // become null. Joda's toDateTime() interprets the local time in the default time zone
            // to fill startTimeUTC.
            val startTime = activitySummary.summaryMetrics?.startTime?.withTime(time.hourOfDay, time.minuteOfHour, time.secondOfMinute, time.millisOfSecond)
            activitySummary = activitySummary.copy(summaryMetrics = activitySummary.summaryMetrics?.copy(startTime = startTime, startTimeUTC = startTime?.toDateTime()))
            updateTimeOfDay()
        }
    }

    /**
     * Redraws every row from activitySummary; the rows shown depend on whether the type is
     * swimming.
     */
    private fun refreshViews() {
        activity_type_value.text = activitySummary.detailedActivityType.getName(this)
        activity_title_input.setText(activitySummary.activityName ?: getString(R.string.untitled))
        updateDate()
        updateTimeOfDay()
        updateDistance()
        updateDuration()
        updatePoolLength()

        if (type != ActivityType.Swimming) {
            activity_num_lengths_row.visibility = View.GONE
        } else {
            activity_num_lengths_row.visibility = View.VISIBLE
            // Once the lengths watcher is attached, this setText fires it and stores the same
            // count back.
            activity_num_lengths_input.setText(NumberFormat.getIntegerInstance().format(activitySummary.summaryMetrics?.numberOfActiveLengths ?: 1))
            // Limits typed length counts to 1 through 999.
            activity_num_lengths_input.filters = arrayOf(IntRangeInputFilter(1, 999))
        }
        activity_notes_edit_text.text = activitySummary.description
    }

    private fun updateTimeOfDay() {
        val date = activitySummary.summaryMetrics?.startTime?.toDate()
        // Shows "--" when there is no start time; otherwise the start time in the locale's short
        // time format.
        activity_time_of_day_value.text = if (date == null) "--" else DateFormat.getTimeInstance(DateFormat.SHORT).format(date)
    }

    private fun updateDate() {
        val date = activitySummary.summaryMetrics?.startTime?.toDate()
        activity_date_value.text = if (date == null) "--" else DateFormat.getDateInstance(DateFormat.MEDIUM).format(date)
    }

    private fun updateDistance() {
        // Swims hide the distance row because done derives their distance from lengths and pool
        // size.
        if (type == ActivityType.Swimming) {
            activity_distance_row.visibility = View.GONE
        } else {
            activity_distance_row.visibility = View.VISIBLE
            val distance = activitySummary.summaryMetrics?.distanceMeters
            activity_distance_value.text = if (distance == null) "--" else BrimeTixUtil.formatDistance(this, distance, 2)
        }
    }

    private fun updateDuration() {
        // Polyline activities hide the duration row.
        if (hasPolyline) {
            activity_duration_row.visibility = View.GONE
        } else {
            activity_duration_row.visibility = View.VISIBLE
            val duration = activitySummary.summaryMetrics?.durationSeconds
            // Rounded to whole seconds, so 3725.4 s shows as 1:02:05.
            activity_duration_value.text = if (duration == null) "--" else DateUtils.formatElapsedTime(duration.roundToLong())
        }
    }

    private fun updatePoolLength() {
        if (type != ActivityType.Swimming) {
            activity_pool_length_row.visibility = View.GONE
        } else {
            activity_pool_length_row.visibility = View.VISIBLE
            activity_pool_length_value.text = activitySummary.summaryMetrics?.getPoolSize()?.getAbbreviatedString(this)
                    ?: "--"
        }
    }

    private fun showLoading(isLoading: Boolean) {
        // Action enablement, loading view and content are switched together so the content and the
        // loading view are never visible at once.
        setActionsEnabled(!isLoading)
        loading_view?.visibility = if (isLoading) View.VISIBLE else View.GONE
        view_content.visibility = if (isLoading) View.GONE else View.VISIBLE
    }

    private fun showDatePicker(startTime: LocalDateTime) {
        val datePicker = DatePickerDialog(this, DatePickerDialog.OnDateSetListener { _, year, month, day ->
            val startTimeGMT = startTime.withDate(year, month + 1, day)
            activitySummary = activitySummary.copy(summaryMetrics = activitySummary.summaryMetrics?.copy(startTime = startTimeGMT, startTimeUTC = startTimeGMT.toDateTime()))
            updateDate()
        }, startTime.year, startTime.monthOfYear - 1, startTime.dayOfMonth)
        // Dates after today cannot be chosen.
        datePicker.datePicker.maxDate = DateTime.now().millis
        datePicker.show()
    }

    /**
     * Missing metadata counts as having no polyline.
     */
    private val hasPolyline: Boolean get() = activitySummary.metadata?.hasPolyline ?: false
    private val type: ActivityType get() = activitySummary.type

    companion object {
        private val TAG = BrimeTixEditActivity::class.java.simpleName
        private val ACTIVITY_SUMMARY_KEY = "activitySummaryKey"
        private val KID_KEY = "kidKey"
        private val SUMMARY_RESULT_KEY = "summaryResultKey"

        /**
         * Pass null as activitySummary to open the screen in add mode. Casting kid to Serializable
         * selects the putExtra overload read back by getSerializableExtra.
         */
        fun createIntent(context: Context, activitySummary: ActivitySummary?, kid: Kid): Intent =
                Intent(context, BrimeTixEditActivity::class.java).apply {
                    putExtra(ACTIVITY_SUMMARY_KEY, activitySummary)
                    putExtra(KID_KEY, kid as Serializable)
                }
    }
}
