/*
 * A screen for creating or editing one kid's chore and, when the kid's device supports alarms, the
 * alarm tied to it. Intent extras seed the defaults, saved instance state overrides them, and
 * pickers report back through onActivityResult and onResult, which update the fields and views. On
 * Done, the chore is either built and returned at once, or the changed alarm list is first saved
 * to device settings through the view model. The LiveData observers registered in onResume then
 * call saveChore, in some cases only after the alarm has been added to other kids. The companion
 * builds the launch intents whose extras the lazy properties read back.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.chores

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import app.util.CommonUtils
import app.chores.adapter.AlarmEnabledChangeListener
import app.chores.adapter.AlarmIconClickListener
import app.chores.adapter.AlarmTextClickListener
import app.chores.adapter.ChoreAlarmClearClickListener
import app.chores.adapter.ChoreAlarmClickListener
import app.chores.adapter.ChoreAlarmValidator
import app.chores.adapter.ChoreDueTimeClickListener
import app.chores.adapter.ChoreFrequencyClickListener
import app.chores.adapter.ChoreNameClickListener
import app.chores.adapter.ChoreSaveClickListener
import app.chores.adapter.ChoreValueClickListener
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.manager.DeviceDataManager
import com.garmin.android.apps.vivokid.network.response.AlarmDays
import com.garmin.android.apps.vivokid.network.response.AlarmDto
import com.garmin.android.apps.vivokid.network.response.AlarmSound
import com.garmin.android.apps.vivokid.network.response.devicesettings.DeviceSettings
import com.garmin.android.apps.vivokid.network.response.devicesettings.DeviceTimeFormat
import com.garmin.android.apps.vivokid.ui.controls.KidToolbarFragment
import com.garmin.android.apps.vivokid.ui.controls.LoadingFragment
import app.challenges.widgets.OnResultListener
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledTextView
import app.ui.selection.adapters.KidDuplicateAdapter
import app.melmerel.alarms.WeekdaySelectAdapter
import com.garmin.android.apps.vivokid.ui.util.AbstractBannerActivity
import app.util2.AlarmUtils
import app.util2.DeviceUtil
import app.util2.FutureResult
import com.garmin.android.apps.vivokid.util.enums.AlarmIconType
import com.garmin.proto.generated.FamilyChores.ChoreFrequency
import com.garmin.proto.generated.FamilyChores.FamilyChore
import family.model.ChoreSeries
import core.kid.KidProfile2 as ExtendedKid
import com.google.common.primitives.UnsignedInteger
import org.joda.time.DateTime
import org.joda.time.LocalTime
import java.util.Collections

/**
 * Implements OnResultListener so that dialog and picker results come back through the two onResult
 * overloads.
 */
class EditChoreActivity : AbstractBannerActivity(), OnResultListener {
    /**
     * The kid extra is cast to a non-null type, so launching without it throws on first access.
     */
    private val kid by lazy {
        intent.getSerializableExtra("KID_KEY") as ExtendedKid
    }
    /**
     * A null series marks a new chore. It decides the toolbar title, whether the delete row is
     * shown, and whether other kids' settings are loaded in onResume.
     */
    private val originalChoreSeries by lazy {
        intent.getSerializableExtra("KID_CHORE_SERIES_KEY") as ChoreSeries?
    }
    private val originalFamilyChore by lazy {
        intent.getSerializableExtra("FAMILY_CHORE_KEY") as FamilyChore?
    }
    /**
     * Looks up the alarm whose id is parsed from the original series in the settings passed by the
     * launcher. It is null when there are no settings or no alarm matches that id.
     */
    val originalAlarm: AlarmDto? by lazy {
        val deviceSettings =
            intent.getParcelableExtra<DeviceSettings>("deviceSettingsKey")
        val alarmId = CommonUtils.parseAlarmId(originalChoreSeries)
        deviceSettings?.getAlarm(alarmId)
    }
    private val defaultName by lazy {
        intent.getStringExtra("NAME_KEY") ?: ""
    }
    private val defaultCoinValue by lazy {
        intent.getIntExtra("COIN_VALUE_KEY", 1)
    }
    /**
     * The alarm time is in minutes of the day, so 450 gives 450 * 60,000 ms, which is 07:30. With
     * no alarm, the lambda is invoked at once and reads DUE_TIME_KEY as seconds of the day.
     */
    private val defaultTime: LocalTime? by lazy {
        originalAlarm?.let {
            LocalTime.fromMillisOfDay(it.alarmTime.toLong() * 60_000L)
        } ?: { convertToLocalTime(intent.getSerializableExtra("DUE_TIME_KEY") as UnsignedInteger?) }()
    }
    /**
     * A missing days extra becomes an empty list rather than null, so the set comparison in
     * onBackPressed still works.
     */
    private val defaultSelectedDays: ArrayList<Int> by lazy {
        intent.getIntegerArrayListExtra(
            "SELECTED_DAYS_KEY"
        ) ?: arrayListOf()
    }
    /**
     * Cast to a non-null type; createIntent always puts a frequency, so intents built by the
     * companion satisfy it.
     */
    private val defaultFrequency by lazy {
        intent.getSerializableExtra(
            "FREQUENCY_KEY"
        ) as ChoreFrequency
    }
    /**
     * Request codes come from nextId() and are matched against the codes that come back in
     * onActivityResult and onResult.
     */
    @JvmField val nameRequestCode = nextId()
    @JvmField val daysRequestCode = nextId()
    private val leaveDialogRequestCode = nextId()
    @JvmField val valueRequestCode = nextId()
    @JvmField val reminderRequestCode = nextId()
    @JvmField val iconRequestCode = nextId()
    @JvmField val timeRequestCode = nextId()
    /**
     * The alarm section is shown, and the alarm save path is taken, only when the kid's unit id is
     * greater than zero.
     */
    @get:JvmName("hasAlarm") val hasAlarm: Boolean by lazy {
        CommonUtils.getUnitId(kid.kidId) > 0
    }
    /**
     * The frequency, selected days and due time are set in onCreate before any view or listener
     * reads them. They hold the current edits, not the values the screen opened with.
     */
    lateinit var frequency: ChoreFrequency
    lateinit var selectedDays: ArrayList<Int>
    /**
     * A null due time means the chore has none. It is shown as the "none" string and saved as
     * zero.
     */
    @JvmField var dueTime: LocalTime? = null

    /**
     * Starts as the launcher's settings and is replaced by the copy saved on Done and by the copy
     * the save returns, so returnResult hands back the latest list.
     */
    @JvmField var deviceSettings: DeviceSettings? = null
    /**
     * The alarm being edited. A null value means the chore has no alarm, and the add and remove
     * checks compare it with originalAlarm.
     */
    @JvmField var alarmDto: AlarmDto? = null
    /**
     * Stays null until the other kids' settings load in onResume. Until then, Done has no checked
     * kids to duplicate to.
     */
    private var duplicateAdapter: KidDuplicateAdapter? = null
    /**
     * The view model is built for this kid and its unit id. It outlives configuration changes, so
     * its LiveData still holds earlier results after a rotation.
     */
    private val viewModel: EditChoreViewModel by lazy {
        ViewModelProviders.of(
            this,
            EditChoreViewModel.Factory(
                kid,
                CommonUtils.getUnitId(kid.kidId)
            )
        ).get(EditChoreViewModel::class.java)
    }

    /**
     * Restores the state or takes the defaults, fills the rows, attaches a listener to each row,
     * and shows the alarm section only when hasAlarm is true.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_chore)
        val toolbarFragment =
            supportFragmentManager.findFragmentById(R.id.edit_chore_kid_toolbar) as KidToolbarFragment
        val title = getString(if (originalChoreSeries != null) R.string.chore_details else R.string.new_chore)
        toolbarFragment.configureWithIcon(kid.kid, 1, title, R.drawable.ic_cancel)
        deviceSettings = intent.getParcelableExtra("deviceSettingsKey")
        // After a restore, the saved alarm wins. On a fresh start, originalAlarm is wrapped in a
        // new AlarmDto, so the working alarm and originalAlarm are separate objects that
        // hasAlarmChanged can compare.
        alarmDto = if (savedInstanceState != null) {
            savedInstanceState.getParcelable("ALARM_KEY")
        } else {
            originalAlarm?.let { AlarmDto(it) }
        }
        val name = savedInstanceState?.getString("NAME_KEY") ?: defaultName
        // Once a bundle exists the value comes from it; onSaveInstanceState always writes this
        // key.
        val coinValue = savedInstanceState?.getInt("COIN_VALUE_KEY") ?: defaultCoinValue
        // containsKey is checked because a saved null due time is a real choice, and it must not
        // fall back to defaultTime.
        dueTime = if (savedInstanceState?.containsKey("DUE_TIME_KEY") == true) {
            savedInstanceState?.getSerializable("DUE_TIME_KEY") as LocalTime?
        } else {
            defaultTime
        }
        selectedDays = savedInstanceState?.getIntegerArrayList("SELECTED_DAYS_KEY") ?: defaultSelectedDays
        frequency =
            savedInstanceState?.getSerializable("FREQUENCY_KEY") as ChoreFrequency? ?: defaultFrequency
        findViewById<StyledTextView>(R.id.edit_chore_name_text).text = name
        findViewById<StyledTextView>(R.id.edit_chore_value_text).text = coinValue.toString()
        findViewById<StyledTextView>(R.id.edit_chore_days_text).text = recurrenceText
        updateTimeText()

        findViewById<LinearLayout>(R.id.edit_chore_name_item).setOnClickListener(
            ChoreNameClickListener(
                this
            )
        )
        findViewById<LinearLayout>(R.id.edit_chore_value_item).setOnClickListener(
            ChoreValueClickListener(
                this
            )
        )
        findViewById<LinearLayout>(R.id.edit_chore_days_item).setOnClickListener(
            ChoreFrequencyClickListener(
                this
            )
        )
        // Hidden here; the all-settings observer shows the duplicate row only once at least one
        // other kid is listed.
        findViewById<LinearLayout>(R.id.edit_chore_duplicate_item).visibility = View.GONE
        // The delete row is offered only when editing an existing series, whose listener receives
        // that series.
        if (originalChoreSeries != null) {
            findViewById<LinearLayout>(R.id.edit_chore_delete_item).visibility = View.VISIBLE
            findViewById<StyledTextView>(R.id.edit_chore_delete_view).setOnClickListener(
                ChoreSaveClickListener(
                    this,
                    originalChoreSeries!!
                )
            )
        } else {
            findViewById<LinearLayout>(R.id.edit_chore_delete_item).visibility = View.GONE
        }
        findViewById<StyledTextView>(R.id.edit_chore_add_alarm).setOnClickListener(
            ChoreAlarmClickListener(
                this
            )
        )
        findViewById<StyledTextView>(R.id.edit_chore_delete_alarm_layout).setOnClickListener(
            ChoreAlarmClearClickListener(
                this
            )
        )
        findViewById<LinearLayout>(R.id.edit_chore_time_layout).setOnClickListener(
            ChoreDueTimeClickListener(
                this
            )
        )
        // With no alarm the switch starts on, so an alarm added later begins enabled in the view.
        findViewById<SwitchCompat>(R.id.edit_chore_alarm_on_off_switch).isChecked =
            alarmDto?.isAlarmModeOn ?: true
        findViewById<SwitchCompat>(R.id.edit_chore_alarm_on_off_switch).setOnCheckedChangeListener(
            AlarmEnabledChangeListener(
                this
            )
        )
        findViewById<LinearLayout>(R.id.edit_chore_alarm_text_layout).setOnClickListener(
            AlarmTextClickListener(
                this
            )
        )
        findViewById<LinearLayout>(R.id.edit_chore_alarm_icon_layout).setOnClickListener(
            AlarmIconClickListener(
                this
            )
        )

        // updateAlarmViews picks between the add button and the edit layout according to whether
        // alarmDto is null.
        if (hasAlarm) {
            findViewById<LinearLayout>(R.id.edit_chore_alarm_layout).visibility = View.VISIBLE
            updateAlarmViews(alarmDto)
        } else {
            findViewById<LinearLayout>(R.id.edit_chore_alarm_layout).visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled pickers, and results without data, leave all state unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == nameRequestCode) {
                findViewById<StyledTextView>(R.id.edit_chore_name_text).text =
                    data.getStringExtra("currentNameKey")
            } else if (requestCode == daysRequestCode) {
                // A new schedule also rewrites the alarm's days, so the alarm keeps firing on the
                // days the chore is due.
                frequency =
                    data.getSerializableExtra("frequencyKey") as ChoreFrequency
                selectedDays =
                    data.getIntegerArrayListExtra("selectedDaysKey") ?: arrayListOf()
                alarmDto?.alarmDays = AlarmDays.fromCalendarDays(selectedDays)
                findViewById<StyledTextView>(R.id.edit_chore_days_text).text = recurrenceText
                updateAlarmViews(alarmDto)
            } else if (requestCode == reminderRequestCode) {
                val alarmText = data.getStringExtra("selectedReminderText")
                alarmDto?.alarmMessage = alarmText
                updateAlarmViews(alarmDto)
            } else if (requestCode == iconRequestCode) {
                val alarmIcon = data.getSerializableExtra("selectedAlarmIcon") as AlarmIconType
                alarmDto?.alarmImageId = alarmIcon.id
                updateAlarmViews(alarmDto)
            } else if(requestCode == timeRequestCode) {
                // The alarm time is minutes since midnight: 18:45 becomes 18 * 60 + 45 = 1125. A
                // null time clears the due time but leaves the alarm's time as it was.
                val newDueTime = data.getSerializableExtra("TIME_KEY") as LocalTime?
                dueTime = newDueTime
                if (newDueTime != null && alarmDto != null) {
                    alarmDto?.alarmTime = (newDueTime.hourOfDay * 60) + newDueTime.minuteOfHour
                }
                updateTimeText()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_confirm, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            R.id.menu_item_done -> {
                val currentName = findViewById<StyledTextView>(R.id.edit_chore_name_text).text.toString()
                // A blank or whitespace-only name blocks the save with a message and nothing is
                // written.
                if (currentName.trim().isEmpty()) {
                    ConfirmationDialogFragment.showMessageWithPositive(
                        supportFragmentManager,
                        getString(R.string.name_required),
                        getString(R.string.name_chore_before_saving),
                        getString(R.string.lbl_ok)
                    )
                    return true
                }
                val deviceSettings = deviceSettings

                // SAVE ALARM
                if (!hasAlarm || deviceSettings == null) {
                    // Device doesn't support alarms ? save chore instead
                    val duplicateMap = HashMap<UnsignedInteger, String>()
                    duplicateAdapter?.getCheckedIds()?.forEach { duplicateMap[it] = "" }
                    saveChore(false, duplicateMap)
                    return true
                }

                // The slot check is given originalAlarm, which the check can use to tell the alarm
                // being edited apart from the others. A clash stops the save with a message.
                if (alarmDto != null &&
                    !AlarmUtils.isAlarmSlotFree(alarmDto!!, originalAlarm, deviceSettings.alarms ?: emptyList())
                ) {
                    ConfirmationDialogFragment.showMessageWithPositive(
                        supportFragmentManager,
                        getString(R.string.time_is_taken), getString(R.string.a_different_alarm),
                        getString(R.string.lbl_ok)
                    )
                    return true
                }

                // Works on a mutable copy, so deviceSettings is not changed until the copy call
                // below.
                val alarmList = deviceSettings.alarms?.toMutableList() ?: mutableListOf()
                var foundAlarm = false
                // Add alarm
                if (originalAlarm == null && alarmDto != null) {
                    alarmDto?.alarmSound = AlarmSound.TONE
                    alarmList.add(alarmDto!!)
                    foundAlarm = true
                    // Delete alarm if it existed before
                } else if (originalAlarm != null && alarmDto == null) {
                    alarmList.removeAll { it.alarmId == originalAlarm?.alarmId }
                    foundAlarm = true
                    // Update alarm if it changed
                } else if (hasAlarmChanged() && alarmDto != null) {
                    // indexOf relies on equals against originalAlarm. If no element matches,
                    // foundAlarm stays false and the chore is saved without a settings write.
                    val idx = alarmList.indexOf(originalAlarm)
                    if (idx >= 0) {
                        alarmList[idx] = alarmDto!!
                        foundAlarm = true
                    }
                }
                // Did the original alarm change in some way? if so, save settings first
                if (foundAlarm) {
                    deviceSettings.copy(alarms = DeviceDataManager.getAlarmsWithServerFields(alarmList, deviceSettings)).apply {
                        this@EditChoreActivity.deviceSettings = this
                        viewModel.saveSettings(this)
                    }
                } else {
                    // No alarm updating needed; simply save chore
                    val duplicateMap = HashMap<UnsignedInteger, String>()
                    duplicateAdapter?.getCheckedIds()?.forEach { duplicateMap[it] = "" }
                    saveChore(false, duplicateMap)
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        // A change is any difference in name text, coin value (unparsable text counts as 0), the
        // set of days (order ignored), frequency, or alarm. With none, the screen closes cancelled
        // without asking.
        val hasChanges = defaultName != findViewById<StyledTextView>(R.id.edit_chore_name_text).text ||
                findViewById<StyledTextView>(R.id.edit_chore_value_text).text.toString().toIntOrNull() ?: 0 != defaultCoinValue ||
                HashSet(selectedDays) != HashSet(defaultSelectedDays) ||
                frequency != defaultFrequency ||
                hasAlarmChanged() || isAlarmAdded() || isAlarmRemoved()
        if (!hasChanges) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        } else {
            ConfirmationDialogFragment.showRequestDialog(
                supportFragmentManager,
                TAG,
                leaveDialogRequestCode,
                getString(R.string.leave_without_saving),
                getString(R.string.have_not_saved_changes),
                getString(R.string.stay),
                getString(R.string.leave)
            )
        }
    }

    /**
     * The value picker returns the chosen coin count in the third int argument, which is written
     * straight into the value row.
     */
    override fun onResult(requestCode: Int, resultCode: Int, resultCode2: Int, data: Bundle?) {
        if (requestCode == valueRequestCode) {
            findViewById<StyledTextView>(R.id.edit_chore_value_text).text = resultCode2.toString()
        }
    }

    /**
     * The leave dialog finishes the screen cancelled only when it reports -2. Results for other
     * request codes go to the default handler.
     */
    override fun onResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        if (requestCode == leaveDialogRequestCode) {
            if (resultCode == -2) {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        } else {
            super.onResult(requestCode, resultCode, data)
        }
    }

    override fun onResume() {
        super.onResume()
        // Loads other kids' settings for the duplicate list. Errors are cleared without a message,
        // and the list is shown only when the adapter has at least one item.
        CommonUtils.reObserve(viewModel.getAllSettingsLiveData(), this, Observer<Any> lit@{ result ->
            val futureResult = result as FutureResult<HashMap<UnsignedInteger, DeviceSettings>>?
            futureResult ?: return@lit
            viewModel.clearSaving()
            if (futureResult.error != null) {
                viewModel.clearErrors()
                return@lit
            }
            futureResult.result?.run {
                duplicateAdapter = KidDuplicateAdapter(
                    this@EditChoreActivity,
                    kid.kidId,
                    ChoreAlarmValidator(this@EditChoreActivity, this)
                )
                duplicateAdapter?.takeIf { it.itemCount >= 1 }?.run {
                    findViewById<LinearLayout>(R.id.edit_chore_duplicate_item).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.edit_chore_duplicate_list).layoutManager = createLayoutManager()
                    findViewById<RecyclerView>(R.id.edit_chore_duplicate_list).adapter = this
                }
            }
        })

        // Handles the result of saveSettings. For a new alarm with no id yet, it takes the stored
        // copy that equals it apart from the id. If kids are checked, the alarm is added to them,
        // and the alarm-ids observer finishes the save; that path returns before clearSaving, so
        // loading stays visible meanwhile.
        CommonUtils.reObserve(viewModel.getDeviceSettingsLiveData(), this, Observer<Any> lit@{ result ->
            val futureResult = result as FutureResult<DeviceSettings>?
            futureResult ?: return@lit
            if (futureResult.error == null) {
                deviceSettings = futureResult.result

                // Alarm doesn't exist ? attempt to find a matching alarm
                if (alarmDto?.alarmId == null) {
                    alarmDto = findMatchingAlarm(alarmDto, deviceSettings)
                    val devicesToCreateAlarm = duplicateAdapter?.getCheckedIds()
                    if (alarmDto != null && devicesToCreateAlarm != null && devicesToCreateAlarm.isNotEmpty()) {
                        viewModel.addAlarmToKids(alarmDto!!, devicesToCreateAlarm)
                        return@lit
                    } else {
                        saveChore(true, null)
                    }
                } else {
                    saveChore(true, null)
                }
            } else {
                viewModel.clearErrors()
                ConfirmationDialogFragment.showGenericErrorIfNotShowing(supportFragmentManager, this@EditChoreActivity)
            }
            viewModel.clearSaving()
        })

        // Receives the outcome of addAlarmToKids and returns the chore with the resulting map as
        // the duplicate kids. An error shows the generic dialog instead.
        CommonUtils.reObserve(viewModel.getAlarmIdsLiveData(), this) { result ->
            result ?: return@reObserve
            viewModel.clearSaving()
            if (result.error == null) {
                saveChore(true, result.result as HashMap<UnsignedInteger, String>?)
            } else {
                viewModel.clearErrors()
                ConfirmationDialogFragment.showGenericErrorIfNotShowing(supportFragmentManager, this@EditChoreActivity)
            }
        }
        // Swaps the form for the loading view while saving. The label reads "saving" or "loading"
        // according to viewModel.isSaving.
        CommonUtils.reObserve(viewModel.getSavingLiveData(), this) { isSaving ->
            val saving = isSaving ?: false
            val generalizingSavingStatus = viewModel.isSaving
            (supportFragmentManager.findFragmentById(R.id.edit_chore_loading_view) as LoadingFragment).setLoadingText(
                getString(
                    if (generalizingSavingStatus) R.string.saving else R.string.loading
                )
            )

            supportFragmentManager.findFragmentById(R.id.edit_chore_loading_view)?.view?.run {
                visibility = if (saving) View.VISIBLE else View.GONE
            }
            findViewById<LinearLayout>(R.id.edit_chore_layout).visibility =
                if (saving) View.GONE else View.VISIBLE
        }
        // Loads only when there is no earlier result in the view model, so resuming or rotating
        // does not repeat the request.
        if (viewModel.getAllSettingsLiveData().value == null && originalChoreSeries == null) {
            // Other kids' settings are only loaded for a new chore
            viewModel.loadOtherMelmeRel()
        }
    }

    /**
     * Writes the same keys onCreate reads back. Name and coin value are taken from the views
     * because they are not kept in fields.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable("ALARM_KEY", alarmDto)
        outState.putString("NAME_KEY", findViewById<StyledTextView>(R.id.edit_chore_name_text).text.toString())
        outState.putInt("COIN_VALUE_KEY", findViewById<StyledTextView>(R.id.edit_chore_value_text).text.toString().toInt())
        outState.putIntegerArrayList("SELECTED_DAYS_KEY", selectedDays)
        outState.putSerializable("FREQUENCY_KEY", frequency)
        outState.putSerializable("DUE_TIME_KEY", dueTime)
        super.onSaveInstanceState(outState)
    }

    /**
     * Every-other-week chores show a fixed custom label; other frequencies list the selected days
     * in localized form.
     */
    private val recurrenceText: String
        get() = if (frequency != ChoreFrequency.EVERY_OTHER_WEEK) {
            AlarmDays.getLocalizedSelectedDays(
                this,
                AlarmDays.fromCalendarDays(selectedDays)
            )
        } else
            getString(R.string.custom_recurrence)

    /**
     * The add and remove checks look only at null-ness against originalAlarm; hasAlarmChanged
     * covers edits to an existing alarm.
     */
    private fun isAlarmAdded(): Boolean {
        return originalAlarm == null && alarmDto != null
    }

    private fun isAlarmRemoved(): Boolean {
        return originalAlarm != null && alarmDto == null
    }

    private fun hasAlarmChanged(): Boolean {
        alarmDto ?: return originalAlarm != null
        // The id is ignored because a newly created alarm has none yet. A null alarmDto is
        // reported as changed only when there was an original alarm.
        return !alarmDto!!.equalsWithoutId(originalAlarm) // will need to updateAlarm
    }

    /**
     * Called after onCreate restores dueTime and after a time pick. It uses the device's 12- or
     * 24-hour setting through formatTime.
     */
    private fun updateTimeText() {
        (findViewById<StyledTextView>(R.id.edit_chore_time_text)).text = formatTime(dueTime)
    }

    /**
     * The icon resource depends on the kid's device type, so the same icon id can show different
     * images on different devices.
     */
    fun updateAlarmViews(alarmDto: AlarmDto?) {
        if (alarmDto == null) {
            findViewById<StyledTextView>(R.id.edit_chore_add_alarm).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.edit_chore_edit_alarm_layout).visibility = View.GONE
        } else {
            findViewById<StyledTextView>(R.id.edit_chore_add_alarm).visibility = View.GONE
            findViewById<LinearLayout>(R.id.edit_chore_edit_alarm_layout).visibility = View.VISIBLE
            findViewById<StyledTextView>(R.id.edit_chore_alarm_text).text =
                alarmDto.alarmMessage

            val deviceType = DeviceUtil.getDeviceTypeOrDefault(kid.kidId)
            val imageResId = AlarmIconType.fromId(alarmDto.alarmImageId).getLabelResId(deviceType)
            findViewById<ImageView>(R.id.edit_chore_alarm_icon).setImageResource(imageResId)
        }
    }

    /**
     * Returns the first stored alarm that equals the given one apart from its id. It is null when
     * settings, their alarms or a match are missing.
     */
    private fun findMatchingAlarm(alarm: AlarmDto?, deviceSettings: DeviceSettings?): AlarmDto? {
        return deviceSettings?.alarms?.firstOrNull { it.equalsWithoutId(alarm) }
    }

    /**
     * This saves the chore with the given duplicated alarms.
     * The alarmDto should have already been saved with the [duplicateKidIds] in mind.
     */
    private fun saveChore(needsSync: Boolean, duplicateKidIds: HashMap<UnsignedInteger, String>?) {
        // Chore Series changes
        val now = DateTime.now()
        // An existing chore keeps its other proto fields through toBuilder; only the name and
        // modified date are overwritten.
        val currentFamilyChore = originalFamilyChore
        // familyChoreBuilder may be null on the new-chore path, which is why later calls use safe
        // calls and the result can be null.
        val familyChoreBuilder = if (currentFamilyChore != null) {
            currentFamilyChore.toBuilder()
        } else {
            CommonUtils.newChoreBuilder(null)
        }
        familyChoreBuilder?.setName(findViewById<StyledTextView>(R.id.edit_chore_name_text).text.toString().trim())
        familyChoreBuilder?.setModifiedDate(now.millis)
        val familyChore = familyChoreBuilder?.build()

        // SeriesBuilder
        val seriesBuilder =
            originalChoreSeries?.proto?.toBuilder()
                ?: CommonUtils.buildKidChoreSeries(kid.kidId,
                    familyChore,
                    null).apply {
                    isEnabled = true // always enable new chores
                    startDay = CommonUtils.formatDate(now.millis, "yyyy-MM-dd")
                }
        // Text that does not parse as an integer is saved as 0 coins.
        seriesBuilder.coinValue = findViewById<StyledTextView>(R.id.edit_chore_value_text).text.toString().toIntOrNull() ?: 0
        // Days are packed into a bitmask; createEditIntent unpacks it, testing bit (day - 1) for
        // each weekday.
        seriesBuilder.dueDays = CommonUtils.toBitMask(selectedDays)
        seriesBuilder.frequency = frequency
        seriesBuilder.modifiedDate = now.millis
        // With no alarm, the series keeps an empty alarm id.
        seriesBuilder.alarmId = alarmDto?.alarmId?.toString() ?: ""
        // Due time is stored as seconds of the day, with 0 meaning none. 07:30 becomes 27000, and
        // midnight is stored as 86400 rather than 0 so it is not read as none.
        seriesBuilder.dueTime = dueTime?.run {
            val adjustedMillis = if (millisOfDay == 0) {
                86400 * 1000 // midnight conversion hack
            } else {
                millisOfDay
            }
            adjustedMillis / 1000
        } ?: 0

        val series = ChoreSeries(seriesBuilder.build())

        // Return values:
        if (familyChore != null) {
            returnResult(familyChore, series, needsSync, duplicateKidIds)
        } else {
            // Without a family chore, the screen closes without setting a result.
            finish()
        }
    }

    /**
     * Doesn't validate - should be called only after data is fully validated
     */
    fun returnResult(
        familyChore: FamilyChore,
        series: ChoreSeries,
        needsSync: Boolean,
        duplicateKidIds: HashMap<UnsignedInteger, String>?
    ) {
        // The extras use the same keys as the launch intent. The current deviceSettings goes along
        // so the caller receives any saved alarm list.
        val data = Intent()
        data.putExtra("FAMILY_CHORE_KEY", familyChore)
        data.putExtra("KID_CHORE_SERIES_KEY", series)
        data.putExtra("DUPLICATE_KIDS_KEY", duplicateKidIds)
        data.putExtra("deviceSettingsKey", deviceSettings)
        data.putExtra("NEEDS_SYNC_KEY", needsSync)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    /**
     * A 24-hour device shows 18:05; any other format shows 6:05 with the locale's AM/PM marker. A
     * null time shows the "none" string.
     */
    fun formatTime(time: LocalTime?): String {
        val pattern = if (deviceSettings?.timeFormat == DeviceTimeFormat.HOURS_24) {
            "HH:mm"
        } else {
            "h:mm a"
        }
        return time?.toString(pattern) ?: getString(R.string.none)
    }

    /**
     * The value is seconds of the day, so 27000 becomes 27,000,000 ms, which is 07:30.
     */
    private fun convertToLocalTime(timeOfDay: UnsignedInteger?) = timeOfDay?.run {
        LocalTime.fromMillisOfDay(this.toLong() * 1000)
    }

    companion object {
        @JvmField val TAG: String = EditChoreActivity::class.java.simpleName
        /**
         * The list is unmodifiable, so callers reading it cannot change the shared instance.
         */
        @JvmField val defaultChoreNameIds: List<Int> = Collections.unmodifiableList(arrayListOf(
            R.string.chore_default_1,
            R.string.chore_default_2,
            R.string.chore_default_3,
            R.string.chore_default_4,
            R.string.chore_default_5,
            R.string.chore_default_6,
            R.string.chore_default_7,
            R.string.chore_default_8,
            R.string.chore_default_9,
            R.string.chore_default_10,
            R.string.chore_default_11,
            R.string.chore_default_12,
            R.string.chore_default_13,
            R.string.chore_default_14,
            R.string.chore_default_15,
            R.string.chore_default_16,
            R.string.chore_default_17,
            R.string.chore_default_18,
            R.string.chore_default_19,
            R.string.chore_default_20,
            R.string.chore_default_21,
            R.string.chore_default_22,
            R.string.chore_default_23,
            R.string.chore_default_24,
            R.string.chore_default_25,
            R.string.chore_default_26,
            R.string.chore_default_27,
            R.string.chore_default_28,
            R.string.chore_default_29,
            R.string.chore_default_30,
            R.string.chore_default_31,
            R.string.chore_default_32,
            R.string.chore_default_33,
            R.string.chore_default_34,
            R.string.chore_default_35,
            R.string.chore_default_36,
            R.string.chore_default_37,
            R.string.chore_default_38,
            R.string.chore_default_39
        ))

        /** The kid whose chore the screen edits, for the screen's click listeners. */
        @JvmStatic
        fun getKidFromActivity(activity: EditChoreActivity): ExtendedKid = activity.kid

        /** The chore the screen was opened with, null for a new chore. */
        @JvmStatic
        fun getFamilyChoreFromActivity(activity: EditChoreActivity): FamilyChore? = activity.originalFamilyChore

        /**
         * A new chore opens with an empty name, one coin, every weekday and daily frequency. No
         * chore or series extra is added, so the screen treats it as new.
         */
        fun createNewIntent(context: Context, kid: ExtendedKid, deviceSettings: DeviceSettings?): Intent {
            return createIntent(
                context,
                kid,
                "",
                1,
                ArrayList<Int>(WeekdaySelectAdapter.WEEKDAYS),
                ChoreFrequency.DAILY, // current default
                deviceSettings
            )
        }

        /**
         * Unpacks the stored series into the same extras a new chore uses, then adds the chore,
         * the series and the due time.
         */
        fun createEditIntent(context: Context, kid: ExtendedKid, familyChore: FamilyChore, choreSeries: ChoreSeries, deviceSettings: DeviceSettings?): Intent {
            // Unpack data from chore
            val name = familyChore.name
            val coinValue = choreSeries.coinValue
            val dueDaysMask = UnsignedInteger.fromIntBits(choreSeries.proto.dueDays)
            val selectedDays = arrayListOf<Int>()
            for (day in WeekdaySelectAdapter.WEEKDAYS) {
                // Day d tests bit d - 1, so day 3 tests value 4. The and binds before the >
                // comparison.
                val bit = 1 shl day - 1
                if (dueDaysMask.toInt() and bit > 0) {
                    selectedDays.add(day)
                }
            }
            val frequency = choreSeries.frequency
            return createIntent(
                context,
                kid,
                name,
                coinValue,
                selectedDays,
                frequency,
                deviceSettings
            ).apply {
                putExtra("FAMILY_CHORE_KEY", familyChore)
                putExtra("KID_CHORE_SERIES_KEY", choreSeries)
                val dueTime = choreSeries.proto.dueTime
                // A stored 0 means no due time. The modulo turns a midnight value of 86400 back
                // into 0 seconds, which is 00:00.
                val dueTimeUInt = if (dueTime == 0) null else UnsignedInteger.fromIntBits(dueTime % 86400)
                putExtra("DUE_TIME_KEY", dueTimeUInt)
            }
        }

        /**
         * Puts the extras shared by new and edit launches. The keys must match the ones the lazy
         * properties read.
         */
        private fun createIntent(
            context: Context,
            kid: ExtendedKid,
            name: String?,
            coinValue: Int,
            selectedDays: ArrayList<Int>,
            frequency: ChoreFrequency,
            deviceSettings: DeviceSettings?
        ): Intent {
            return Intent(context, EditChoreActivity::class.java).apply {
                putExtra("KID_KEY", kid)
                putExtra("NAME_KEY", name)
                putExtra("COIN_VALUE_KEY", coinValue)
                putIntegerArrayListExtra("SELECTED_DAYS_KEY", selectedDays)
                putExtra("FREQUENCY_KEY", frequency)
                putExtra("deviceSettingsKey", deviceSettings)
            }
        }
    }
}
