/*
 * Lets the user switch a chore's due time on or off and pick its hour and minute, then hands the
 * choice back to the caller as a LocalTime extra. The starting time comes from saved state after
 * recreation, otherwise from the intent built by createIntent. The switch and picker listeners
 * keep hasTime and dueTime current, and updatePickerVisibility pushes dueTime into the picker.
 * Both the Done action and onSaveInstanceState write dueTime only while hasTime is true, and a
 * chore with an alarm cannot have its switch turned off.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.chores

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TimePicker
import androidx.appcompat.widget.SwitchCompat
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment
import com.garmin.android.apps.vivokid.ui.util.AbstractToolbarActivity
import org.joda.time.LocalTime

/**
 * Activity for setting the due-time of a chore.
 */
class ChoreDueTimeActivity : AbstractToolbarActivity() {
    /**
     * Mirrors the switch; while false, null is returned and saved whatever dueTime holds.
     */
    private var hasTime = false
    /**
     * Keeps the last picked time even while the switch is off, so turning it back on shows that
     * time again.
     */
    private var dueTime: LocalTime? = null
    /**
     * Read on first switch change; createIntent always puts this extra.
     */
    private val hasAlarmLazy = lazy { intent.getSerializableExtra(HAS_ALARM_KEY) as Boolean }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chore_due_time)
        val title = getString(R.string.time)
        initStandardToolbar(title, R.drawable.ic_cancel)
        // Saved state is checked first so recreation keeps an edited time; a null in either source
        // means no due time.
        val dueTime = if (savedInstanceState != null)
            savedInstanceState.getSerializable(TIME_KEY) as LocalTime?
        else
            intent.getSerializableExtra(TIME_KEY) as LocalTime?
        this.hasTime = dueTime != null
        // With no time given, the picker is seeded with the current local time, so opening at
        // 14:05 shows 14:05 once the switch is turned on.
        this.dueTime = if (dueTime == null) LocalTime() else dueTime
        val dueTimeSwitch = findViewById<SwitchCompat>(R.id.chore_due_time_switch)
        // Set before the listener is attached, so this initial state does not run the alarm check.
        dueTimeSwitch.isChecked = hasTime
        updatePickerVisibility()
        findViewById<SwitchCompat>(R.id.chore_due_time_switch).setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                // For a chore with an alarm, switching off is undone and a dialog explains that a
                // time is required; hasTime stays true.
                if (hasAlarmLazy.value && !isChecked) {
                    // This re-enters the listener with isChecked true, which takes the else branch
                    // and keeps hasTime true.
                    findViewById<SwitchCompat>(R.id.chore_due_time_switch).setChecked(true)
                    ConfirmationDialogFragment.showMessageWithPositive(supportFragmentManager, getString(R.string.time_is_required), getString(R.string.time_is_required_chore_with_alarm), getString(R.string.lbl_ok))
                } else {
                    hasTime = isChecked
                    updatePickerVisibility()
                }
            }
        })
        findViewById<TimePicker>(R.id.chore_due_time_picker).setOnTimeChangedListener(object : TimePicker.OnTimeChangedListener {
            override fun onTimeChanged(view: TimePicker, hour: Int, min: Int) {
                // LocalTime(hour, min) has zero seconds and millis.
                this@ChoreDueTimeActivity.dueTime = LocalTime(hour, min)
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.menuInflater.inflate(R.menu.menu_confirm, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val resultIntent: Intent
        when (item.itemId) {
            android.R.id.home -> {
                // Cancel leaves without calling setResult.
                this.onBackPressed()
                return true
            }
            R.id.menu_item_done -> {
                resultIntent = Intent()
                // Returning null when the switch is off lets the caller tell "no due time" apart
                // from a chosen time.
                val time = if (hasTime) dueTime else null
                resultIntent.putExtra(TIME_KEY, time)
                this.setResult(Activity.RESULT_OK, resultIntent)
                this.finish()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        val time = if (hasTime) dueTime else null
        outState.putSerializable(TIME_KEY, time)
        super.onSaveInstanceState(outState)
    }

    private fun updatePickerVisibility() {
        if (this.hasTime) {
            // dueTime is non-null once onCreate has run, so the 0 fallbacks are not reached from
            // the calls in this class.
            findViewById<TimePicker>(R.id.chore_due_time_picker).setCurrentHour(dueTime?.hourOfDay ?: 0)
            findViewById<TimePicker>(R.id.chore_due_time_picker).setCurrentMinute(dueTime?.minuteOfHour ?: 0)
            findViewById<LinearLayout>(R.id.chore_due_time_picker_layout).setVisibility(View.VISIBLE)
        } else {
            findViewById<LinearLayout>(R.id.chore_due_time_picker_layout).setVisibility(View.GONE)
        }
    }

    companion object {
        private val TIME_KEY = "TIME_KEY"
        private val HAS_ALARM_KEY = "HAS_ALARM_KEY"

        /**
         * A null dateTime opens with the switch off; hasAlarm true keeps the switch locked on.
         */
        fun createIntent(context: Context, dateTime: LocalTime?, hasAlarm: Boolean): Intent {
            val result = Intent(context, ChoreDueTimeActivity::class.java)
            result.putExtra(TIME_KEY, dateTime)
            result.putExtra(HAS_ALARM_KEY, hasAlarm)
            return result
        }
    }
}
