/*
 * Lets the user add or edit one night's sleep record for a child. The sleep and wake moments are
 * seeded first from saved instance state, then from a passed-in sleep record, and last from the
 * child's profile times on the selected date or today. The date and time pickers report back
 * through onTimePicked, which re-anchors both moments and refreshes the labels. The done item
 * hands the moments to the view model's saveSleep. The observer registered in onResume then shows
 * loading, finishes with RESULT_OK on success, or shows an error snackbar once.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.dramevia.sleep

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.dto.sleep.DailySleepInfo
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment
import app.ui.timepicker.OnTimePickedListener
import com.garmin.android.apps.vivokid.ui.controls.dialog.TimeSelectDialogFragment
import com.garmin.android.apps.vivokid.ui.util.AbstractBannerActivity
import core.kid.KidProfile2 as ExtendedKid

import app.util.reObserve
import app.util.showSnackbar

import kotlinx.android.synthetic.main.activity_edit_sleep.*
import kotlinx.coroutines.launch

import java.text.DateFormat
import java.text.NumberFormat

import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat

class EditSleepActivity : AbstractBannerActivity(), OnTimePickedListener {

    companion object {
        private const val KID_KEY = "kidKey"
        private const val SLEEP_INFO_KEY = "sleepInfoKey"
        private const val DATE_KEY = "dateKey"
        private const val SLEEP_TIME_KEY = "sleepTimeKey"
        private const val WAKE_TIME_KEY = "wakeTimeKey"

        fun createIntent(context: Context, kid: ExtendedKid): Intent {
            val intent = Intent(context, EditSleepActivity::class.java)
            intent.putExtra(KID_KEY, kid)
            return intent
        }

        /**
         * A non-null sleepInfo switches the screen to edit mode: the edit title, a visible total
         * and a hidden date row. It also supplies the date, the times and the record id used when
         * saving; with null the result matches createIntent.
         */
        fun createIntentWithSleepInfo(context: Context, kid: ExtendedKid, sleepInfo: DailySleepInfo?): Intent {
            val intent = Intent(context, EditSleepActivity::class.java)
            intent.putExtra(KID_KEY, kid)
            intent.putExtra(SLEEP_INFO_KEY, sleepInfo)
            return intent
        }
    }

    /**
     * These codes are what onTimePicked compares against to tell the sleep picker's result from
     * the wake picker's.
     */
    private val sleepTimeRequestCode = nextId()
    private val wakeTimeRequestCode = nextId()

    private val viewModel: EditSleepViewModel by lazy {
        ViewModelProvider(this).get(EditSleepViewModel::class.java)
    }

    private val kid: ExtendedKid by lazy {
        intent.getSerializableExtra(KID_KEY) as ExtendedKid
    }

    private val sleepInfo: DailySleepInfo? by lazy {
        intent.getParcelableExtra<Parcelable>(SLEEP_INFO_KEY) as? DailySleepInfo
    }

    /**
     * Captured once when the activity is constructed and used as the date whenever no date has
     * been selected.
     */
    private val today = LocalDate()
    /**
     * Stays null while adding until the user picks a date, and saving is refused in that state.
     */
    private var selectedDate: LocalDate? = null
    private lateinit var sleepTime: LocalDateTime
    private lateinit var wakeTime: LocalDateTime

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_sleep)

        val editSleep = sleepInfo != null
        val activityTitle = if (editSleep) R.string.edit_sleep else R.string.add_sleep
        initStandardToolbar(getString(activityTitle), R.drawable.ic_cancel)

        // Restored state wins over the record's date, so a rotation keeps a date picked in the
        // dialog.
        selectedDate = savedInstanceState?.getSerializable(DATE_KEY) as LocalDate?
            ?: sleepInfo?.date
        val validDate = selectedDate ?: today

        // The profile value is treated as seconds after midnight, so 75600 gives 21:00 on
        // validDate.
        sleepTime = (savedInstanceState?.getSerializable(SLEEP_TIME_KEY) as LocalDateTime?)
            ?: sleepInfo?.sleepStartTimeLocal
            ?: validDate.toDateTimeAtStartOfDay().toLocalDateTime().plusSeconds(kid.kid.profile.sleepTime.toInt())
        wakeTime = (savedInstanceState?.getSerializable(WAKE_TIME_KEY) as LocalDateTime?)
            ?: sleepInfo?.wakeTimeLocal
            ?: validDate.toDateTimeAtStartOfDay().toLocalDateTime().plusSeconds(kid.kid.profile.wakeTime.toInt())

        // Sleep that would start after waking up belongs to the previous day
        if (sleepTime > wakeTime) {
            // For example, sleep 21:00 and wake 07:00 on the same date move sleep to 21:00 on the
            // day before.
            sleepTime = sleepTime.minusDays(1)
        }

        sleep_total_value.visibility = if (editSleep) View.VISIBLE else View.GONE
        sleep_total_label.visibility = if (editSleep) View.VISIBLE else View.GONE
        // The date row is hidden when editing, so an existing record's date cannot be changed
        // here.
        date_row.visibility = if (editSleep) View.GONE else View.VISIBLE

        date_row.setOnClickListener {
            val date = selectedDate ?: today

            DatePickerDialog(
                this,
                DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                    selectedDate = LocalDate(year, month + 1, dayOfMonth)
                    // Replaying the current wake time through onTimePicked re-anchors both moments
                    // onto the newly chosen date.
                    onTimePicked(wakeTimeRequestCode, wakeTime.toLocalTime())
                    updateDateView()
                },
                date.year,
                date.monthOfYear - 1,
                date.dayOfMonth
            ).apply {
                // Future dates cannot be picked.
                datePicker.maxDate = DateTime.now().millis
            }.show()
        }

        sleep_time_row.setOnClickListener {
            TimeSelectDialogFragment.showTimePicker(supportFragmentManager, EditSleepActivity::class.java.simpleName, sleepTimeRequestCode, sleepTime.toLocalTime())
        }

        wake_time_row.setOnClickListener {
            TimeSelectDialogFragment.showTimePicker(supportFragmentManager, EditSleepActivity::class.java.simpleName, wakeTimeRequestCode, wakeTime.toLocalTime())
        }

        showLoading(false)
        updateDateView()
        updateTimeViews()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_confirm, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var toReturn = true
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
            R.id.menu_item_done -> {
                // An unchanged record closes without a network save. When adding, sleepInfo is
                // null, so this comparison is false and the save path runs.
                if (sleepTime == sleepInfo?.sleepStartTimeLocal && wakeTime == sleepInfo?.wakeTimeLocal) {
                    onBackPressed()
                    return true
                }

                val date = selectedDate
                // The date is null only when nothing came from saved state, the record or the date
                // picker.
                if (date == null) {
                    ConfirmationDialogFragment.showMessage(
                        supportFragmentManager,
                        getString(R.string.error),
                        getString(R.string.please_select_date)
                    )
                } else {
                    // The result is not awaited here; it arrives through the state observer set up
                    // in onResume.
                    lifecycleScope.launch {
                        viewModel.saveSleep(
                            kid.id.toLong(),
                            date,
                            sleepTime.toDateTime(),
                            wakeTime.toDateTime(),
                            sleepInfo?.id?.toLong()
                        )
                    }
                }
            }
            else -> {
                toReturn = super.onOptionsItemSelected(item)
            }
        }
        return toReturn
    }

    override fun onResume() {
        super.onResume()
        // A null state matches no branch. The hasDisplayedError flag stops the same error from
        // showing its snackbar again when the observer fires after a later resume.
        viewModel.state.reObserve(this, Observer {
            if (it?.isComplete == false) {
                showLoading(true)
            } else if (it?.isComplete != null && it.error == null) {
                setResult(Activity.RESULT_OK)
                finish()
            } else if (it?.error != null && it.hasDisplayedError == false) {
                it.hasDisplayedError = true
                showLoading(false)
                showSnackbar(this, root_layout, getString(R.string.we_encountered_an_error), R.color.red_light_3).show()
            }
        })
    }
    /**
     * These three values are what onCreate reads back first, so picks survive recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.run {
            putSerializable(DATE_KEY, selectedDate)
            putSerializable(SLEEP_TIME_KEY, sleepTime)
            putSerializable(WAKE_TIME_KEY, wakeTime)
        }
        super.onSaveInstanceState(outState)
    }

    private fun showLoading(showLoading: Boolean) {
        // Menu actions are disabled while loading so that done cannot start a second save.
        setActionsEnabled(!showLoading)
        loading_view.view?.visibility = if (showLoading) View.VISIBLE else View.GONE
        view_content.visibility = if (showLoading) View.GONE else View.VISIBLE
    }

    private fun updateDateView() {
        selectedDate?.let {
            date_value.text = DateFormat.getDateInstance(DateFormat.MEDIUM).format(it.toDate())
            date_value.setTextColor(ContextCompat.getColor(this, R.color.blue_text_color))
        } ?: run {
            date_value.text = getString(R.string.select_date)
            date_value.setTextColor(ContextCompat.getColor(this, R.color.gray_text_color))
        }
    }

    private fun updateTimeViews() {

        // Only times of day are used, ignoring dates. An overnight negative difference wraps
        // within the day, for example 21:30 to 07:00 gives -52,200,000 ms, which is read as 09:30.
        val totalTime = LocalTime.fromMillisOfDay(wakeTime.millisOfDay - sleepTime.millisOfDay.toLong())
        val integerFormat = NumberFormat.getIntegerInstance()
        sleep_total_value.text = getString(R.string.total_time_abbreviation, integerFormat.format(totalTime.hourOfDay), integerFormat.format(totalTime.minuteOfHour))

        val shortFormat = DateTimeFormat.shortTime()
        sleep_time_value.text = sleepTime.toString(shortFormat)
        wake_time_value.text = wakeTime.toString(shortFormat)
    }

    override fun onTimePicked(requestCode: Int, newTime: LocalTime?) {
        val date = selectedDate ?: today
        // A null time is ignored and leaves both moments and the labels unchanged.
        newTime?.let {
            if (requestCode == sleepTimeRequestCode) {
                val wakeTimeToCompare = wakeTime.toLocalTime().millisOfDay
                val sleepTimeToCompare = newTime.millisOfDay
                // Only sleepTime changes here. It goes on the day before the selected date when
                // its clock time is later than wake's, so 22:00 against a 06:30 wake on D becomes
                // D-1 22:00.
                sleepTime = ((if (sleepTimeToCompare > wakeTimeToCompare) {
                    date.minusDays(1)
                } else {
                    date
                }).toLocalDateTime(newTime))

            } else if (requestCode == wakeTimeRequestCode) {
                val sleepTimeToCompare = sleepTime.toLocalTime().millisOfDay
                val wakeTimeToCompare = newTime.millisOfDay
                // Sleep keeps its clock time but is re-dated against the new wake time. For
                // example, sleep 22:00 with a new wake of 06:30 on D gives sleep D-1 22:00 and
                // wake D 06:30.
                sleepTime = (if (wakeTimeToCompare < sleepTimeToCompare) {
                    date.minusDays(1)
                } else {
                    date
                }).toLocalDateTime(sleepTime.toLocalTime())

                wakeTime = date.toLocalDateTime(newTime)
            }
            updateTimeViews()
        }
    }
}
