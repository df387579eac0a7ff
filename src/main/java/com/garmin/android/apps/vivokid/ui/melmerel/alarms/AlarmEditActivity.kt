/*
 * Edits one alarm for a kid's device, or creates a new one when no alarm is supplied. The
 * launching intent carries the kid, the device settings, the list of existing alarms and, when
 * editing, the original alarm. Lazy properties read these extras, and `onCreate` builds a separate
 * working `alarm` that all later steps change. Each row's click helper opens a picker or
 * sub-screen, whose result comes back through `onTimePicked` or `onActivityResult` and is routed
 * by request code; the matching `update*` method then redraws that row. The done menu item checks
 * the time slot against `alarms` and hands both the original and the edited alarm back to the
 * caller.
 */
package com.garmin.android.apps.vivokid.ui.melmerel.alarms

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import app.cache.db.ChoreStore
import app.melmerel.alarms.AlarmBandIconClickListener
import app.melmerel.alarms.AlarmChoreClickListener
import app.melmerel.alarms.AlarmRepeatClickListener
import app.melmerel.alarms.AlarmSaveClickListener
import app.melmerel.alarms.AlarmTextClickListener
import app.melmerel.alarms.AlarmTimeClickListener
import app.ui.timepicker.OnTimePickedListener
import app.util.CommonUtils
import app.util2.AlarmUtils
import app.util2.DeviceUtil
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.response.AlarmDays
import com.garmin.android.apps.vivokid.network.response.AlarmDto
import com.garmin.android.apps.vivokid.network.response.AlarmMode
import com.garmin.android.apps.vivokid.network.response.AlarmSound
import com.garmin.android.apps.vivokid.network.response.devicesettings.DeviceSettings
import com.garmin.android.apps.vivokid.network.response.devicesettings.DeviceTimeFormat
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment
import com.garmin.android.apps.vivokid.ui.util.AbstractToolbarActivity
import com.garmin.android.apps.vivokid.util.enums.AlarmIconType
import com.garmin.android.apps.vivokid.util.enums.GarminDeviceType
import core.kid.KidProfile2 as ExtendedKid
import kotlinx.android.synthetic.main.activity_alarm_edit.*
import org.joda.time.DateTimeConstants
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime

class AlarmEditActivity : AbstractToolbarActivity(), OnTimePickedListener {
    /**
     * Two factory overloads: the one taking `alarm` opens the screen in edit mode, and the other
     * leaves out `ALARM_EXTRA_KEY` so that `originalAlarm` is null and the screen opens in add
     * mode.
     */
    companion object IntentFactory {

        @JvmField
        val TAG: String = AlarmEditActivity::class.java.simpleName

        fun createIntent(
            context: Context,
            alarm: AlarmDto, alarms: ArrayList<AlarmDto>,
            deviceSettings: DeviceSettings,
            kid: ExtendedKid
        ): Intent {
            // These extra keys must match the ones the lazy properties below read.
            return Intent(context, AlarmEditActivity::class.java).apply {
                putExtra("ALARM_EXTRA_KEY", alarm)
                putParcelableArrayListExtra("ALARMS_EXTRA_KEY", alarms)
                putExtra("DEVICE_SETTINGS_EXTRA_KEY", deviceSettings)
                putExtra("KID_EXTRA_KEY", kid)
            }
        }

        fun createIntent(
            context: Context,
            alarms: ArrayList<AlarmDto>,
            deviceSettings: DeviceSettings,
            kid: ExtendedKid
        ): Intent {
            return Intent(context, AlarmEditActivity::class.java).apply {
                putParcelableArrayListExtra("ALARMS_EXTRA_KEY", alarms)
                putExtra("DEVICE_SETTINGS_EXTRA_KEY", deviceSettings)
                putExtra("KID_EXTRA_KEY", kid)
            }
        }
    }

    /**
     * The cast to a non-null type throws if the kid extra is absent; like the other lazy values,
     * this is read on first access rather than at construction.
     */
    val kid: ExtendedKid by lazy {
        intent.getSerializableExtra("KID_EXTRA_KEY") as ExtendedKid
    }
    /**
     * Null means add mode, which selects the title, hides the delete row and triggers the defaults
     * in `onCreate`.
     */
    val originalAlarm: AlarmDto? by lazy {
        intent.getParcelableExtra<AlarmDto>("ALARM_EXTRA_KEY")
    }
    val alarms: ArrayList<AlarmDto> by lazy {
        intent.getParcelableArrayListExtra<AlarmDto>("ALARMS_EXTRA_KEY")
            ?: throw IllegalStateException("Alarms missing.")
    }
    private val deviceSettings: DeviceSettings by lazy {
        intent.getParcelableExtra<DeviceSettings>("DEVICE_SETTINGS_EXTRA_KEY")
            ?: throw IllegalStateException("Device settings missing.")
    }
    /**
     * Reading this forces `kid` to load, and the result controls which optional rows the `update*`
     * methods show.
     */
    val deviceType: GarminDeviceType by lazy {
        DeviceUtil.getDeviceTypeOrDefault(kid.kidId)
    }
    /**
     * These codes route results in `onTimePicked` and `onActivityResult`; if two were equal, the
     * first matching `when` branch would take both.
     */
    @JvmField
    val timeRequestCode = nextId()
    @JvmField
    val reminderRequestCode = nextId()
    @JvmField
    val daysRequestCode = nextId()
    @JvmField
    val iconRequestCode = nextId()
    @JvmField
    val choreRequestCode = nextId()

    /**
     * Assigned in `onCreate`; any getter or update method used before that throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var alarm: AlarmDto

    // Alarm time is stored as minutes since midnight
    val alarmTime: LocalTime get() = LocalTime(alarm.alarmTime / 60, alarm.alarmTime % 60)
    /**
     * For example, an `alarmTime` of 450 gives 7:30, which shows as "07:30" with the 24-hour
     * device setting and "7:30 AM" otherwise.
     */
    val alarmTimeText: String
        get() = alarmTime.toString(if (deviceSettings.timeFormat == DeviceTimeFormat.HOURS_24) "HH:mm" else "h:mm a")

    private fun updateDays() {
        alarm_edit_days.text = AlarmDays.getLocalizedSelectedDays(this, alarm.alarmDays)
    }

    /**
     * On devices without graphics support the whole icon row is hidden; otherwise `alarmImageId`
     * is mapped to an icon type whose label drawable depends on the device type.
     */
    private fun updateIcon() {
        if (CommonUtils.supportsGraphics(deviceType)) {
            with(AlarmIconType.fromId(alarm.alarmImageId)) { alarm_edit_icon.setImageResource(getLabelResId(deviceType)) }
        } else {
            alarm_edit_alarm_icon_layout.visibility = View.GONE
        }
    }

    /**
     * The message row is shown only on devices that support chore alarms.
     */
    private fun updateMessage() {
        if (CommonUtils.supportsChoreAlarms(deviceType)) {
            alarm_edit_alarm_text.text = alarm.alarmMessage
        } else {
            alarm_edit_alarm_text_layout.visibility = View.GONE
        }
    }

    private fun updateTime() {
        alarm_edit_time.text = alarmTimeText
    }

    /**
     * An unknown or null `choreId` shows empty text, and the chore detail header and footer are
     * shown only while a chore is set.
     */
    private fun updateChore() {
        if (CommonUtils.supportsChoreAlarms(deviceType)) {

            val choreId = alarm.choreId

            alarm_edit_select_chore_text.text =
                    ChoreStore.getInstance().getAllFamilyChores()[choreId]?.name ?: ""

            val headerFooterVisibility = if (choreId == null) View.GONE else View.VISIBLE

            alarm_edit_chore_detail_header.visibility = headerFooterVisibility
            alarm_edit_chore_detail_footer.visibility = headerFooterVisibility

        } else {
            alarm_edit_select_chore_layout.visibility = View.GONE
            alarm_edit_chore_detail_header.visibility = View.GONE
            alarm_edit_chore_detail_footer.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_alarm_edit)

        // Saved state takes priority over the intent, so edits survive recreation; a missing saved
        // alarm throws.
        alarm = when {
            savedInstanceState != null -> savedInstanceState.getParcelable("ALARM_EXTRA_KEY")
                ?: throw IllegalStateException("Alarm not saved.")
            // A separate `AlarmDto` is built from the original, so that done can compare the
            // edited alarm against the untouched original.
            originalAlarm != null -> AlarmDto(originalAlarm)
            else -> AlarmDto()
        }

        val title = getString(if (originalAlarm != null) R.string.edit_alarm else R.string.add_alarm)
        initStandardToolbar(title, R.drawable.ic_cancel)
        alarm_edit_select_chore_view.setOnClickListener(AlarmChoreClickListener(this))
        alarm_edit_time_layout.setOnClickListener(AlarmTimeClickListener(this))
        alarm_edit_days_layout.setOnClickListener(AlarmRepeatClickListener(this))
        alarm_edit_alarm_text_view.setOnClickListener(AlarmTextClickListener(this))
        alarm_edit_alarm_icon_view.setOnClickListener(AlarmBandIconClickListener(this))
        alarm_edit_delete_layout.setOnClickListener(AlarmSaveClickListener(this))


        if (originalAlarm != null) {
            alarm_edit_delete_layout.visibility = View.VISIBLE
        } else {
            // New-alarm defaults: the alarm is on, every day is selected, the reminder icon is
            // used and the time is the current minute. For example, 14:05:30 gives 50,730,000 ms /
            // 60,000 = 845 by integer division.
            val time = LocalDateTime.now()
            val minutes = time.millisOfDay / DateTimeConstants.MILLIS_PER_MINUTE
            alarm.alarmMode = AlarmMode.ON
            alarm.alarmTime = minutes
            alarm.alarmDays = AlarmDays.values().toMutableList()
            alarm.alarmImageId = AlarmIconType.REMINDER_ALARM.id

            alarm_edit_delete_layout.visibility = View.GONE
        }

        updateChore()
        updateTime()
        updateDays()
        updateMessage()
        updateIcon()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_confirm, menu)
        return true
    }

    /**
     * Done either warns about a taken slot, backs out when nothing changed, or returns the result;
     * every path returns true.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_item_done) {
            // The original alarm is passed along with the list so that the slot check can treat
            // editing an alarm in place differently from adding one.
            if (!AlarmUtils.isAlarmSlotFree(alarm, originalAlarm, alarms)) {
                ConfirmationDialogFragment.showMessageWithPositive(
                    supportFragmentManager,
                    getString(R.string.time_is_taken),
                    getString(R.string.a_different_alarm),
                    getString(R.string.lbl_ok)
                )
            } else {
                // The sound is set before the comparison below, so the comparison also covers the
                // sound value.
                alarm.alarmSound = AlarmSound.TONE
                // If the alarm equals the original under `AlarmDto`'s equality and the chore ids
                // match, nothing is reported to the caller.
                if (alarm == originalAlarm && alarm.choreId == originalAlarm?.choreId) {
                    onBackPressed()
                } else {
                    // `originalAlarm` is null in add mode, which lets the caller tell adding from
                    // editing.
                    val intent = Intent().apply {
                        putExtra("ORIGINAL_ALARM_EXTRA_KEY", originalAlarm)
                        putExtra("ALARM_EXTRA_KEY", alarm)
                    }
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        } else {
            // Any other menu item leaves without returning a result.
            onBackPressed()
        }
        return true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Uses the same key that `onCreate` reads back from `savedInstanceState`.
        outState.putParcelable("ALARM_EXTRA_KEY", alarm)
        super.onSaveInstanceState(outState)
    }

    override fun onTimePicked(requestCode: Int, time: LocalTime) {
        if (requestCode == timeRequestCode) {
            // Converts the picked time to minutes since midnight, so 7:30 becomes 7 * 60 + 30 =
            // 450.
            alarm.alarmTime = time.hourOfDay * 60 + time.minuteOfHour
            alarm_edit_time.text = alarmTimeText
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results, or results without data, leave the alarm unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                choreRequestCode -> {
                    alarm.choreId = data.getStringExtra("CHORE_ID_EXTRA_KEY")
                    updateChore()
                }
                reminderRequestCode -> {
                    alarm.alarmMessage = data.getStringExtra("selectedReminderText")
                    updateMessage()
                }
                daysRequestCode -> {
                    // This is an unchecked cast; the days screen must return a list of `AlarmDays`
                    // under this key.
                    alarm.alarmDays = data.getSerializableExtra("ALARM_DAYS_EXTRA_KEY") as MutableList<AlarmDays>
                    updateDays()
                }
                iconRequestCode -> {
                    // The returned icon enum is stored only by its id, which `updateIcon` maps
                    // back through `AlarmIconType.fromId`.
                    alarm.alarmImageId = (data.getSerializableExtra("selectedAlarmIcon") as AlarmIconType).id
                    updateIcon()
                }
            }
        }
    }


}
