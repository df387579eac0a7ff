/*
 * Shows and edits one kid's profile and the settings of the band paired to that kid, then saves
 * them through MelmeRelViewModel. onCreate restores the kid and the device, and wires every row.
 * onStart, or a child screen's result, starts a view-model refresh. The outcome arrives through
 * the LiveData observed in onResume and lands in onRefreshResult, which reloads the kid, device,
 * icons, alarms and worlds and redraws the rows. Child screens and passcode or dialog answers come
 * back to onActivityResult and the two onResult overloads. These edit either the kid copy or
 * viewModel.settings. kid is the working copy and originalKid the baseline it is diffed against.
 * The Done menu starts saveKid, and the band result then reaches onKidSaved, which updates the
 * cache and profile image and finishes.
 */
package com.garmin.android.apps.vivokid.ui.melmerel

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.InputFilter
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.cache.db.KidCache
import app.device.gdi.PersistentServiceManager
import app.device.gdi.SyncDeviceProxy
import app.managers.VivokidSettingManager
import app.ui.dialog.DialogResultListener
import app.ui.dialog.DialogValueListener
import app.melmerel.MelmeRelClickListener
import app.ui.widgets.SimpleTextWatcher
import app.util2.AlarmUtils
import app.util2.ColorUtil
import app.util2.DeviceUtil
import app.util2.FutureResult
import app.util2.FutureUtil
import app.util2.ProfileImages
import app.util2.ResultConsumer
import app.util2.ViewUtils
import app.device.graphic.DeviceResourceMapper
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.data.AppDatabase
import com.garmin.android.apps.vivokid.data.device.DeviceData
import com.garmin.android.apps.vivokid.game.network.response.AchievementListResponse
import com.garmin.android.apps.vivokid.game.network.response.World
import com.garmin.android.apps.vivokid.network.dto.family.Kid
import com.garmin.android.apps.vivokid.network.dto.steps.StepGoal
import com.garmin.android.apps.vivokid.network.dto.steps.StepGoalEffective
import com.garmin.android.apps.vivokid.network.manager.DeviceDataManager
import com.garmin.android.apps.vivokid.network.response.AlarmDto
import com.garmin.android.apps.vivokid.network.response.devicesettings.DeviceDateFormat
import com.garmin.android.apps.vivokid.network.response.devicesettings.DeviceSettings
import com.garmin.android.apps.vivokid.network.response.devicesettings.DeviceTimeFormat
import com.garmin.android.apps.vivokid.network.response.user.StrideLength
import com.garmin.android.apps.vivokid.ui.controls.AvatarImage
import com.garmin.android.apps.vivokid.ui.controls.LoadingFragment
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledEditText
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledTextView
import com.garmin.android.apps.vivokid.ui.hub.KidHubActivity
import com.garmin.android.apps.vivokid.ui.melmerel.alarms.AlarmsListActivity
import com.garmin.android.apps.vivokid.ui.melmerel.devicesettings.IceSettingsActivity
import com.garmin.android.apps.vivokid.ui.melmerel.devicesettings.KidBandIconActivity
import com.garmin.android.apps.vivokid.ui.melmerel.devicesettings.KidBandNameActivity
import com.garmin.android.apps.vivokid.ui.melmerel.devicesettings.StrideLengthActivity
import com.garmin.android.apps.vivokid.ui.melmerel.devicesettings.WatchFaceSelectionActivity
import com.garmin.android.apps.vivokid.ui.melmerel.cymevio.KidEditDetailsActivity
import com.garmin.android.apps.vivokid.ui.pairing.wizard.PairingActivity
import com.garmin.android.apps.vivokid.ui.util.AbstractBannerActivity
import com.garmin.android.apps.vivokid.util.enums.CustomStepIconType
import com.garmin.android.apps.vivokid.util.enums.GarminDeviceType
import com.garmin.android.apps.vivokid.util.enums.Jr1StepIconType
import com.garmin.android.apps.vivokid.util.enums.WatchFaceType
import com.garmin.android.apps.vivokid.util.exceptions.NotFamilyMemberException
import com.garmin.fit.AutoSyncFrequency
import com.google.common.primitives.UnsignedInteger
import app.util.CommonUtils.nicknameLimit
import app.util.CommonUtils.supportsDynamicIcons
import app.util.CommonUtils.supportsWatchFace
import app.util.dpToPx
import app.util.reObserve
import app.util.CommonUtils.showPasscodeOrFingerprint
import common.util.getWatchFaceBitmap
import common.util.supportsCustomStrideLength
import common.util.supportsOnDeviceAlarms
import core.kid.KidProfile2 as KidProfile
import kotlinx.coroutines.runBlocking
import app.util2.Logger2
import java.io.File
import java.text.NumberFormat

/**
 * Finds the face whose id equals kid.currentWatchBackground, searching only the faces of the kid's
 * current world. The result is null when no face of that world has that id.
 */
fun MelmeRelActivity.getCurrentWatchFace(): WatchFaceType? =
    WatchFaceType.getWatchFacesForAdventure(kid.currentWorld).find { it.id == kid.currentWatchBackground }

fun MelmeRelActivity.launchAdventureSelection() {
    // Passes worlds as a new ArrayList, or null while no worlds are loaded. The chosen world comes
    // back to onActivityResult under requestAdventure.
    startActivityForResult(
        AdventureSelectionActivity.createIntent(
            this,
            KidProfile(kid),
            worlds?.let { ArrayList(it) }
        ),
        requestAdventure
    )
}

fun MelmeRelActivity.applyAchievements(achievements: AchievementListResponse?) {
    // Cleared first, so a null response or one without worldId leaves an empty list rather than
    // the previous icons. An empty list keeps the step icon picker closed for dynamic-icon bands.
    stepIcons = emptyList()
    if (achievements?.worldId == null) {
        return // missing or partial data only
    }

    val availableIcons = CustomStepIconType.fromDeviceIcons(achievements.deviceIcons)
    stepIcons = availableIcons

    // if the current icon isn't available, fall back to the first available one
    val activeIcon = CustomStepIconType.findById(kid.currentDeviceIcon)
    // Example: available icons A and B with current id C gives no match, so kid switches to A's
    // id. With no available icons, firstOrNull is null and kid keeps its id. A switch edits kid,
    // so hasUnsavedChanges can then report a change against originalKid.
    if (availableIcons.find { activeIcon != null && it.id == activeIcon.id } == null) {
        availableIcons.firstOrNull()?.let {
            kid = kid.copy(currentDeviceIcon = it.id)
        }
    }
}

fun MelmeRelActivity.setupSettingsRows() {
    // The click handlers below capture this device type when they are set. setupSettingsRows must
    // run again after the device changes, as the pairing-confirm branch of onResult does.
    val deviceType = device?.garminDeviceType

    if (deviceType != null) {
        // The display text gets a length filter sized for this band type. No filter is set while
        // the device type is unknown.
        var filters = arrayOf(InputFilter.LengthFilter(nicknameLimit(deviceType)))
        findViewById<StyledTextView>(R.id.kid_settings_display_text).filters = filters
    }

    findViewById<LinearLayout>(R.id.kid_settings_display_text_layout).setOnClickListener {
        // Goes through a passcode or fingerprint check first. The requestBandName branch of
        // onResult(requestId, extras) then opens the name editor.
        showPasscodeOrFingerprint(this, requestBandName, null)
    }

    // Only VivofitJr3 and GarminFitJr3 get the ICE row. A null type and every other type hide it.
    val supportsIce: Boolean = when (deviceType) {
        GarminDeviceType.VivofitJr,
        GarminDeviceType.VivofitJr2 -> {
            false
        }
        GarminDeviceType.VivofitJr3,
        GarminDeviceType.GarminFitJr3 -> {
            true
        }
        else -> false
    }

    // An unknown device type hides the watch face row. The same holds for the stride row below.
    val supportsWatchFaces = when (deviceType) {
        null -> false
        else -> supportsWatchFace(deviceType)
    }

    val strideLengthSupported = when (deviceType) {
        null -> false
        else -> supportsCustomStrideLength(deviceType)
    }

    findViewById<LinearLayout>(R.id.kid_settings_ice_layout).apply {
        visibility = if (supportsIce) View.VISIBLE else View.GONE
    }
    findViewById<LinearLayout>(R.id.kid_settings_ice_layout).setOnClickListener {
        showPasscodeOrFingerprint(this, requestIceSettings, null)
    }

    findViewById<LinearLayout>(R.id.kid_settings_watch_face_layout).apply {
        visibility = if (supportsWatchFaces) View.VISIBLE else View.GONE
    }
    findViewById<LinearLayout>(R.id.kid_settings_watch_face_layout).setOnClickListener {
        // The watch face picker needs no passcode, but clicks are ignored until both the device
        // type and the settings are loaded. The nickname is passed so the faces can be drawn with
        // it.
        if (deviceType == null) return@setOnClickListener

        val settings = viewModel.settings ?: return@setOnClickListener
        val currentWatchFace = getCurrentWatchFace()
        val watchFaces = WatchFaceType.getWatchFacesForAdventure(kid.currentWorld)
        startActivityForResult(
            WatchFaceSelectionActivity.createEditIntent(
                this,
                deviceType,
                currentWatchFace,
                watchFaces,
                settings.nickname
            ),
            requestWatchFace
        )
    }

    findViewById<LinearLayout>(R.id.kid_settings_stride_length_layout).apply {
        visibility = if (strideLengthSupported) View.VISIBLE else View.GONE
    }
    findViewById<LinearLayout>(R.id.kid_settings_stride_length_layout).setOnClickListener {
        showPasscodeOrFingerprint(this, requestStrideSettings, null)
    }

    findViewById<LinearLayout>(R.id.kid_settings_steps_icon_layout).setOnClickListener {
        val settings = viewModel.settings

        if (deviceType == null) return@setOnClickListener

        // stepIcons is null until applyAchievements first runs, so it is treated as empty.
        val icons = stepIcons ?: emptyList()

        // if this happens to be before achievement data is loaded, abort, we need it loaded first
        val preventing = supportsDynamicIcons(deviceType) && icons.isEmpty()
        // Settings must be loaded as well. For a dynamic-icon band, the click is also ignored
        // while no icons are known.
        if (settings != null && !preventing) {
            // Dynamic-icon bands keep the icon on the kid. Other bands keep it in
            // settings.avatarName, matched by enum name, with Jr1StepIconType.defaultAvatar when
            // no name matches.
            val currentIcon: DeviceResourceMapper? = if (supportsDynamicIcons(deviceType)) {
                CustomStepIconType.findById(kid.currentDeviceIcon)
            } else {
                Jr1StepIconType.values().firstOrNull { it.name == settings.avatarName } ?: Jr1StepIconType.defaultAvatar
            }
            val intent =
                KidBandIconActivity.createEditIntent(
                    this,
                    currentIcon,
                    icons,
                    deviceType
                )
            startActivityForResult(intent, requestStepIcon)
        }
    }

    findViewById<StyledTextView>(R.id.kid_settings_alarm_text).setOnClickListener {
        // The alarms list may still be null before the first full refresh. An unknown alarm count
        // is passed as 0.
        viewModel.settings?.let { settings ->
            startActivityForResult(
                AlarmsListActivity.createIntent(
                    this,
                    alarms,
                    settings.maxAlarms ?: 0,
                    settings,
                    KidProfile(kid)
                ),
                requestAlarms
            )
        }
    }

    // The switch writes straight into viewModel.settings. Setting isChecked in
    // updateDeviceSettingsViews also fires this listener whenever the state flips, which writes
    // back the value just read.
    findViewById<SwitchCompat>(R.id.kid_settings_sound_effects_switch_button).setOnCheckedChangeListener { _, isChecked ->
        viewModel.settings?.let {
            viewModel.updateSettings(
                it.copy(soundAndVibrationEnabled = isChecked)
            )
        }
    }

    findViewById<LinearLayout>(R.id.kid_settings_time_format_layout).setOnClickListener {
        // The toggle turns HOURS_12 into HOURS_24 and turns any other value into HOURS_12. The
        // label is redrawn by hand because updateSettings does not touch the views.
        viewModel.settings?.let { ds ->
            val toggledFormat =
                if (ds.timeFormat == DeviceTimeFormat.HOURS_12) DeviceTimeFormat.HOURS_24 else DeviceTimeFormat.HOURS_12
            viewModel.updateSettings(
                ds.copy(timeFormat = toggledFormat)
            )

            updateTimeFormatText()
        }
    }

    findViewById<LinearLayout>(R.id.kid_settings_date_format_layout).setOnClickListener {
        // The toggle turns DATE_MONTH_DAY into DATE_DAY_MONTH and turns any other value into
        // DATE_MONTH_DAY, then redraws the label.
        viewModel.settings?.let { ds ->
            val toggledFormat =
                if (ds.dateFormat == DeviceDateFormat.DATE_MONTH_DAY) DeviceDateFormat.DATE_DAY_MONTH else DeviceDateFormat.DATE_MONTH_DAY
            viewModel.updateSettings(
                ds.copy(dateFormat = toggledFormat)
            )

            updateDateFormatText()
        }
    }

    findViewById<StyledTextView>(R.id.kid_settings_device_details_row_view).setOnClickListener {
        // Device details needs no passcode. Its result can report a pairing change, which
        // onActivityResult turns into a full refresh.
        startActivityForResult(
            KidDeviceActivity.createIntent(this, KidProfile(kid)),
            requestDeviceDetails
        )
    }

    findViewById<LinearLayout>(R.id.kid_settings_register_band_layout).setOnClickListener {
        showPasscodeOrFingerprint(this, requestRegisterBand, null)
    }

    findViewById<StyledEditText>(R.id.kid_settings_steps_goal_input).addTextChangedListener(object :
        SimpleTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Empty, non-numeric or Int-overflowing text becomes 0, which the Done handler
            // rejects. Example: "8000" stores StepGoal(8000, 8000, ...) through copy. With no goal
            // loaded yet, a new StepGoal is built with effective Permanently.
            val goalVal = s?.toString()?.toIntOrNull() ?: 0

            viewModel.stepGoal = (
                viewModel.stepGoal?.copy(goalVal, goalVal) ?:
                StepGoal(goalVal, goalVal, false, StepGoalEffective.Permanently)
            )
        }
    })
    findViewById<StyledEditText>(R.id.kid_settings_steps_goal_input).setOnEditorActionListener(object :
        TextView.OnEditorActionListener {
        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            // Only the Done key is consumed. It hides the keyboard and moves focus to the dummy
            // view so the field stops editing. Other actions return false to keep their default
            // handling.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                ViewUtils.hideKeyboard(findViewById<StyledEditText>(R.id.kid_settings_steps_goal_input))
                ViewUtils.clearFocusCompat(
                    findViewById<StyledEditText>(R.id.kid_settings_steps_goal_input),
                    findViewById<View>(R.id.kid_settings_focus_dummy)
                )
                return true
            }
            return false
        }
    })
}

fun MelmeRelActivity.setupProfile() {
    // avatarSize must already be set, as onCreate does before calling this. The method runs again
    // after a profile edit to redraw the header.
    val profileImageDrawable = ColorUtil.createOvalShape(avatarSize, avatarSize, ContextCompat.getColor(this, android.R.color.white))
    findViewById<AvatarImage>(R.id.kid_profile_photo_image_view).setBackground(profileImageDrawable)
    updateKidHeader()
    findViewById<FrameLayout>(R.id.kid_settings_profile_layout).setOnClickListener {
        showPasscodeOrFingerprint(this, requestProfilePhoto, null)
    }
}

fun MelmeRelActivity.loadDevice() {
    // runBlocking holds the calling thread until the database lookup ends. device becomes null
    // when no device row exists for this kid id.
    device = runBlocking {
        val kidId = UnsignedInteger.valueOf(kid.id)
        AppDatabase.getInstance().deviceDao().findByKidId(kidId)
    }
}

fun MelmeRelActivity.setDeviceSectionVisible(visible: Boolean) {
    // The device rows and the "no device settings" text are shown as opposites.
    findViewById<LinearLayout>(R.id.kid_settings_device_settings_layout).isVisible = visible
    findViewById<LinearLayout>(R.id.kid_settings_register_band_layout).isVisible = visible
    findViewById<StyledTextView>(R.id.kid_settings_no_device_settings_view).isVisible = !visible
}

fun MelmeRelActivity.refreshData() {
    // Offline, the refresh flag is cleared and nothing else happens, so no error is shown.
    if (!FutureUtil.isNetworkConnected(this)) {
        viewModel.isRefreshing = false
        return
    }

    // reload the device in case it was paired or unpaired
    loadDevice()

    // A Full refresh ends in onRefreshResult, which reloads kid, device, icons, alarms and worlds
    // and redraws every row. A band with dynamic icons needs the achievements, which hold its icons.
    viewModel.refresh(MelmeRelViewModel.MelmeRelRefreshType.Full, this, KidProfile(kid),
        device?.garminDeviceType?.let { supportsDynamicIcons(it) } == true)
}

/**
 * kid and originalKid are compared with equals, so a field changed through copy counts as a
 * change. A photo change is tracked separately by pictureChanged.
 */
fun MelmeRelActivity.hasUnsavedChanges(): Boolean =
    kid != originalKid || pictureChanged

fun MelmeRelActivity.updateDateFormatText() {
    viewModel.settings?.let { ds ->
        findViewById<StyledTextView>(R.id.kid_settings_date_format_text).text =
            if (ds.dateFormat == DeviceDateFormat.DATE_MONTH_DAY) getString(R.string.band_date_format_mm_dd) else getString(
                R.string.band_date_format_dd_mm
            )
    }
}

fun MelmeRelActivity.updateDeviceSettingsViews() {
    // Both values are needed: settings come from a view-model refresh and the device type comes
    // from loadDevice.
    val settings = viewModel.settings
    val deviceType = device?.garminDeviceType

    if (settings == null || deviceType == null) {
        // no rows till we've loaded both
        setDeviceSectionVisible(false)
        return
    }
    setDeviceSectionVisible(true)

    findViewById<StyledTextView>(R.id.kid_settings_display_text).text = settings.nickname
    if (supportsDynamicIcons(deviceType)) {
        CustomStepIconType.findById(kid.currentDeviceIcon)?.let {
            findViewById<ImageView>(R.id.kid_settings_steps_icon_image).setImageResource(it.getLabelResId(deviceType))
        }
    } else {
        findViewById<ImageView>(R.id.kid_settings_steps_icon_image).setImageResource((Jr1StepIconType.values().firstOrNull { it.name == settings.avatarName } ?: Jr1StepIconType.defaultAvatar).getLabelResId(deviceType))
    }

    // alarms need a registered device that has alarm slots and a software version supporting them
    val currentDevice = device
    // The alarm row needs a unit id of at least 1, a non-null and non-zero maxAlarms, and a known
    // device type. An empty software version is passed as null, and a non-numeric one also becomes
    // null through toIntOrNull. Example: unitId 0 hides the row whatever the settings say.
    val alarmsSupported = if (currentDevice != null && currentDevice.unitId >= 1L) {
        val maxAlarms = viewModel.settings?.maxAlarms
        if (maxAlarms != null && maxAlarms != 0) {
            val alarmDeviceType = currentDevice.garminDeviceType
            if (alarmDeviceType != null) {
                if (currentDevice.softwareVersion.isEmpty()) {
                    supportsOnDeviceAlarms(alarmDeviceType, null)
                } else {
                    supportsOnDeviceAlarms(alarmDeviceType, currentDevice.softwareVersion.toIntOrNull())
                }
            } else {
                false
            }
        } else {
            false
        }
    } else {
        false
    }
    findViewById<StyledTextView>(R.id.kid_settings_alarm_text).isVisible = alarmsSupported
    // A null sound flag shows as off.
    val soundEffectsEnabled = settings.soundAndVibrationEnabled ?: false
    findViewById<SwitchCompat>(R.id.kid_settings_sound_effects_switch_button).isChecked = soundEffectsEnabled

    // Grouping is off, so 10000 becomes "10000" rather than "10,000". The text watcher could not
    // parse the grouped form and would store 0.
    val intFormatter = NumberFormat.getIntegerInstance().apply { isGroupingUsed = false }
    val goal = viewModel.stepGoal?.userGoal ?: 0
    // setText fires the text watcher, which copies this goal back into viewModel.stepGoal. With no
    // goal loaded it writes "0", which creates StepGoal(0, 0, ...).
    findViewById<StyledEditText>(R.id.kid_settings_steps_goal_input).setText(intFormatter.format(goal))
    ViewUtils.clearFocusCompat(findViewById<StyledEditText>(R.id.kid_settings_steps_goal_input), findViewById<View>(R.id.kid_settings_focus_dummy))
}

fun MelmeRelActivity.updateKidHeader() {
    findViewById<AppCompatTextView>(R.id.kid_settings_kid_name).text = kid.name
    // The photo comes from pictureFilePath, which may be null when no image is set or saved.
    findViewById<AvatarImage>(R.id.kid_profile_photo_image_view).loadFile(pictureFilePath, avatarSize)
    updateWatchFaceImage()
}

fun MelmeRelActivity.updateTimeFormatText() {
    viewModel.settings?.let { ds ->
        findViewById<StyledTextView>(R.id.kid_settings_time_format_text).text =
            if (ds.timeFormat == DeviceTimeFormat.HOURS_12) getString(R.string.band_time_format_12_hour) else getString(
                R.string.band_time_format_24_hour
            )
    }
}

fun MelmeRelActivity.refreshAllViews() {
    updateKidHeader()
    updateAdventureView()
    updateDeviceSettingsViews()
    updateTimeFormatText()
    updateDateFormatText()
}

fun MelmeRelActivity.updateWatchFaceImage() {
    val currentSettings = viewModel.settings
    val currentFace = getCurrentWatchFace()
    // The image is left as it was until both the settings and a face matching the current world
    // are known.
    if (currentSettings != null && currentFace != null) {
        findViewById<ImageView>(R.id.kid_settings_watch_face_image)
            .setImageBitmap(getWatchFaceBitmap(currentFace, this, currentSettings.nickname))
    }
}

fun MelmeRelActivity.updateAdventureView() {
    // The row is hidden while worlds are unloaded or while there is at most one world to pick
    // from.
    if (worlds == null || worlds!!.size <= 1) {
        findViewById<LinearLayout>(R.id.kid_settings_adventure_view).isVisible = false
    } else {
        findViewById<LinearLayout>(R.id.kid_settings_adventure_view).isVisible = true
        // The title is set only when a world's partNumber matches kid.currentWorld. Otherwise the
        // old text stays.
        val currentWorld = worlds!!.firstOrNull { it.partNumber == kid.currentWorld }
        currentWorld?.let {
            findViewById<StyledTextView>(R.id.kid_settings_adventure_text).text = it.title
        }
        findViewById<LinearLayout>(R.id.kid_settings_adventure_view).setOnClickListener {
            launchAdventureSelection()
        }
    }
}

class MelmeRelActivity : AbstractBannerActivity(), DialogResultListener,
                            DialogValueListener {
    /**
     * These values route results. onActivityResult and both onResult overloads compare against
     * them, so each one must differ from the others. They are used as activity request codes,
     * dialog ids and passcode-check ids.
     */
    val requestWatchFace = nextId()
    val requestStepIcon = nextId()
    val requestIce = nextId()
    val requestStrideLength = nextId()
    val requestEditProfile = nextId()
    val requestDeviceDetails = nextId()
    val requestDisplayName = nextId()
    val requestRegisterResult = nextId()
    val requestAdventure = nextId()
    val requestPairing = nextId()
    val requestAlarms = nextId()
    val requestPairConfirm = nextId()
    val requestNewMapConfirm = nextId()
    @JvmField
    val requestAuthorization = nextId()
    val requestProfilePhoto = nextId()
    val requestBandName = nextId()
    val requestRegisterBand = nextId()
    val requestLeave = nextId()
    val requestIceSettings = nextId()
    val requestStrideSettings = nextId()
    
    companion object {

        private val TAG = MelmeRelActivity::class.java.simpleName

        fun setLoadingState(melmeRelActivity: MelmeRelActivity, saving: Boolean, message: String) {
            // Both loadingState and savingState call this. Whichever fires last decides whether
            // the spinner or the settings scroll view is visible, and while saving, the toolbar
            // actions are disabled.
            val loadingFragment: LoadingFragment = melmeRelActivity.loadingFragment
            loadingFragment.setLoadingText(message)
            melmeRelActivity.setActionsEnabled(!saving)
            melmeRelActivity.loadingFragment.view?.isVisible = saving
            melmeRelActivity.findViewById<ScrollView>(R.id.kid_settings_view).isVisible = !saving
        }

        fun createIntent(
            context: Context,
            familyId: UnsignedInteger,
            kid: Kid,
            autoOpenAdventures: Boolean
        ): Intent {
            // The keys written here are the ones onCreate reads back.
            val intent = Intent(context, MelmeRelActivity::class.java)
            intent.putExtra("familyIdKey", familyId)
            intent.putExtra("kidBundleKey", kid as Parcelable)
            intent.putExtra("openAdventureStartupKey", autoOpenAdventures)
            return intent
        }
    }

    /**
     * kid is the working copy that every edit replaces through copy. originalKid is the baseline
     * used by hasUnsavedChanges and by the save extras.
     */
    lateinit var kid: Kid
    lateinit var familyId: UnsignedInteger
    lateinit var originalKid: Kid
    private lateinit var loadingFragment: LoadingFragment
    lateinit var viewModel: MelmeRelViewModel

    /**
     * This is the path of the profile photo to show and save, or null when there is none.
     */
    var pictureFilePath: String? = null
    var device: DeviceData? = null

    var avatarSize = 0
    /**
     * stepIcons stays null until achievements are applied. alarms stays null until a full refresh
     * or the alarms screen fills it.
     */
    var stepIcons: List<CustomStepIconType>? = null
    var worlds: List<World>? = null
    var alarms: ArrayList<AlarmDto>? = null

    var pictureChanged = false
    /**
     * This flag is set from the intent on first start and cleared once the adventure picker has
     * been opened.
     */
    private var openAdventureStartup = false

    /**
     * This is set by the Done handler and handed to onKidSaved when the band save result arrives.
     */
    private var pendingResult: Intent? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        familyId = intent.getSerializableExtra("familyIdKey") as UnsignedInteger
        // On first start, only the kid id is taken from the intent, and the latest kid comes from
        // KidCache. If the kid is missing from the cache, onCreate throws. After recreation, kid
        // and originalKid come from the bundle, so unsaved edits survive.
        if (savedInstanceState == null) {
            val kidId = (intent.getSerializableExtra("kidBundleKey") as Kid).id
            this.kid = KidCache.getInstance().findKidById(kidId)?.kid ?: throw IllegalStateException("Can't show settings for nonexistent kid")
            originalKid = this.kid
            openAdventureStartup = intent.getBooleanExtra("openAdventureStartupKey", false)
        } else {
            openAdventureStartup = savedInstanceState.getBoolean("openAdventureStartupKey")
            pictureFilePath = savedInstanceState.getString("pictureFilePathKey")
            kid = savedInstanceState.getSerializable("kidBundleKey") as Kid
            originalKid = savedInstanceState.getSerializable("originalKidKey") as Kid
        }
        // With no path restored, an already stored profile image for this kid is used if the file
        // exists.
        if (pictureFilePath == null) { // restore existing image if we have one
            val profileFile: File = ProfileImages.profileImageFileForId(this, kid.id)
            if (profileFile.isFile) {
                pictureFilePath = profileFile.absolutePath
            }
        }
        setContentView(R.layout.activity_kid_settings)
        initStandardToolbar(getString(R.string.settings_title), R.drawable.ic_cancel)

        // 88 dp in pixels is used for the avatar oval and for loading the photo.
        avatarSize = dpToPx(88, this)
        dpToPx(3, this)

        // The factory receives the saved state, so the view model can restore what
        // saveInstanceState wrote.
        viewModel = ViewModelProvider(
            this,
            MelmeRelViewModel.ViewModelFactory(savedInstanceState)
        ).get(MelmeRelViewModel::class.java)

        loadDevice()

        // The loading fragment must be assigned before setLoadingState runs. That happens through
        // the observers added in onResume, after onCreate.
        loadingFragment =
            supportFragmentManager.findFragmentById(R.id.kid_settings_loading_view) as LoadingFragment

        findViewById<StyledTextView>(R.id.kid_settings_pair_device).setOnClickListener(MelmeRelClickListener(this))

        setupProfile()

        setupSettingsRows()

        // This first draw runs before any refresh, so the device rows stay hidden until settings
        // and the device are both known.
        refreshAllViews()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_confirm, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_item_done) {
            // general confirmation steps
            val goal = viewModel.stepGoal?.userGoal?.toLong() ?: 0L
            // A goal below 1, including the 0 that unparsable text gives, shows an error and keeps
            // the screen open without saving.
            if (goal < 1) {
                val formatter: NumberFormat = NumberFormat.getIntegerInstance()

                ConfirmationDialogFragment.showMessageWithPositive(
                    supportFragmentManager,
                    getString(R.string.generic_error_label),
                    getString(R.string.step_goal_greater, formatter.format(0)),
                    getString(R.string.lbl_ok)
                )
                return true
            }

            val result = Intent()

            // band name cleanup
            viewModel.settings?.let { settings ->
                if ((device?.unitId ?: 0L) > 0L && findViewById<LinearLayout>(R.id.kid_settings_device_settings_layout).isVisible) {
                    // This runs only for a registered band (unitId above 0) whose settings rows
                    // are visible. The name is trimmed of spaces and control characters, the
                    // alarms are merged with the server fields, and automatic sync is set to
                    // FREQUENT.
                    val deviceName = findViewById<AppCompatTextView>(R.id.kid_settings_display_text).text.toString().trim { it <= ' ' }

                    viewModel.updateSettings(
                        settings.copy(
                            nickname = deviceName,
                            alarms = DeviceDataManager.getAlarmsWithServerFields(alarms, viewModel.originalSettings),
                            autoSyncFrequency = AutoSyncFrequency.FREQUENT
                        )
                    )
                }
            }

            // direct settings affecting the kid
            if (hasUnsavedChanges()) {
                result.putExtra("kidBundleKey", KidProfile(kid))

                // && binds tighter than ||. The extra is set when a non-null icon differs from the
                // baseline icon, or a non-null world differs from the baseline world.
                if (kid.currentDeviceIcon != null && kid.currentDeviceIcon != originalKid.currentDeviceIcon ||
                    kid.currentWorld != null && kid.currentWorld != originalKid.currentWorld) {
                    result.putExtra("EXTRA_BAND_SETTINGS_CHANGED_KEY", true)
                }
            }

            // direct settings affecting the kid AND the device
            val settingsDirty = viewModel.isSettingsChanged
            if (settingsDirty) {
                // Settings changes and alarm changes mark the band as changed in the same way.
                result.putExtra("EXTRA_BAND_SETTINGS_CHANGED_KEY", true)
            } else if (viewModel.hasAlarmChanges()) {
                result.putExtra("EXTRA_BAND_SETTINGS_CHANGED_KEY", true)
            }

            // A step-goal-only or stride-only change still goes through saveKid, but it never sets the
            // band-changed extra. That extra is set only for kid icon or world, settings or alarm
            // changes.
            if (!settingsDirty && !hasUnsavedChanges() && !viewModel.hasAlarmChanges() && !viewModel.isStepGoalChanged
                    && !viewModel.isStrideChanged) {
                // nothing changed, so just close
                setResult(Activity.RESULT_OK, result)
                // With nothing changed, the screen closes at once with an empty result.
                finish()
            } else {
                // The save result comes back through bandResults to onKidSaved, which closes the
                // screen on success.
                viewModel.saveKid(familyId, KidProfile(kid), hasUnsavedChanges(), device?.unitId ?: 0L, alarms)
            }
            pendingResult = result
        } else {
            // back clicks
            val alarmDirty: Boolean = alarms?.let { list ->
                AlarmUtils.attachChoreIds(list, KidProfile(kid)).any { oldVal ->
                    list.any { newVal ->
                        oldVal == newVal && oldVal.choreId != newVal.choreId
                    }
                }
            } ?: false

            // Before leaving, alarmDirty also counts alarms that, after chore ids are attached,
            // equal an entry of the current list yet carry a different choreId. With nothing dirty
            // the screen closes without asking. Otherwise the leave dialog is answered in onResult
            // under requestLeave.
            if (!hasUnsavedChanges() && !viewModel.isSettingsChanged && !viewModel.hasAlarmChanges() && !alarmDirty
                    && !viewModel.isStepGoalChanged && !viewModel.isStrideChanged) {
                finish()
                return true
            }

            ConfirmationDialogFragment.showRequestDialog(
                supportFragmentManager,
                TAG,
                requestLeave,
                getString(R.string.leave_without_saving),
                getString(R.string.have_not_saved_changes),
                getString(R.string.stay),
                getString(R.string.leave)
            )
        }
        // Every path of this handler consumes the menu click.
        return true
    }

    override fun onResume() {
        super.onResume()
        // Values are handled only when non-null, and each observer clears its value after acting
        // on it. Each refresh result is forwarded to onRefreshResult.
        viewModel.refreshState.reObserve(this) { value ->
            if (null != value) {
                viewModel.isRefreshing = false
                onRefreshResult(value.result, value.error)
                viewModel.clearRefresh()
            }
        }
        viewModel.bandResults().reObserve(this) { value ->
            if (null != value) {
                viewModel.isBandPending = false
                onKidSaved(pendingResult, value.error)
                viewModel.clearBandPending()
            }
        }
        viewModel.loadingState.reObserve(this) { saving ->
            setLoadingState(this, saving ?: false, getString(R.string.loading))
        }
        viewModel.savingState.reObserve(this) { saving ->
            setLoadingState(this, saving ?: false, getString(R.string.saving))
        }
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        // Only a non-empty path is stored. kid and originalKid are both saved so the edit baseline
        // survives recreation, and the view-model state is written before super.
        if (null != pictureFilePath && pictureFilePath!!.isNotEmpty()) {
            outState.putString("pictureFilePathKey", pictureFilePath)
        }
        outState.putBoolean("openAdventureStartupKey", openAdventureStartup)
        outState.putSerializable("kidBundleKey", kid)
        outState.putSerializable("originalKidKey", originalKid)
        viewModel.saveInstanceState(outState)

        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        // Only the first matching branch runs. After a new pairing, the world and icon are taken
        // from the cache, the baseline is reset to the cached kid, the pairing flag is cleared and
        // the data is refreshed. If the cache has no such kid, nothing is refreshed.
        when {
            DeviceUtil.hasNewDevicePaired() -> {
                val cymeVio = KidCache.getInstance().findKidById(kid.id)
                if (cymeVio != null) {
                    kid = kid.copy(
                        currentWorld = cymeVio.currentWorld,
                        currentDeviceIcon = cymeVio.kid.currentDeviceIcon
                    )
                    originalKid = cymeVio.kid
                    VivokidSettingManager.putBooleanOrRemove("keyNewDeviceWasPaired", false)
                    refreshData()
                }
            }
            // Otherwise, a refresh runs when settings are missing while a device type is known for
            // the kid, or when the view model has not loaded yet.
            viewModel.settings == null && DeviceUtil.findDeviceType(UnsignedInteger.valueOf(kid.id)) != null -> refreshData()
            !viewModel.loaded -> refreshData()
        }
        super.onStart()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == requestWatchFace) {
            // The result is ignored unless settings are loaded and the picker returned OK with
            // data. A null face clears settings.watchFace but leaves the kid's background
            // unchanged.
            viewModel.settings?.let { settings ->
                if (resultCode != Activity.RESULT_OK || data == null) {
                    return
                }
                val watchFaceType = data.getSerializableExtra("selectedWatchFaceKey") as WatchFaceType?

                viewModel.updateSettings(
                    settings.copy(watchFace = watchFaceType?.serverType)
                )

                if (null != watchFaceType) {
                    kid = kid.copy(currentWatchBackground = watchFaceType.id)

                    updateWatchFaceImage()
                }
            }
        } else if (requestCode == requestStrideLength) {
            if (resultCode != Activity.RESULT_OK || data == null) {
                return
            }
            // Missing extras store null in the view model, replacing any previous stride.
            val walkingStride: StrideLength? = data.getParcelableExtra("walkingStrideKey")
            val runningStride: StrideLength? = data.getParcelableExtra("runningStrideKey")

            viewModel.walkStride = walkingStride
            viewModel.runStride = runningStride
        } else if (requestCode == requestStepIcon) {
            viewModel.settings?.let { settings ->
                if (resultCode != Activity.RESULT_OK || data == null) {
                    return
                }
                // Icons from Jr1StepIconType go into settings.avatarName. Any other icon is cast
                // to CustomStepIconType and its id stored on the kid.
                val stepIcon = data.getSerializableExtra("selectedAvatarBundleKey") as DeviceResourceMapper?

                if (stepIcon is Jr1StepIconType) {
                    viewModel.updateSettings(
                        settings.copy(avatarName = stepIcon.name)
                    )
                } else { // all others use current kid field
                    kid = kid.copy(currentDeviceIcon = (stepIcon as CustomStepIconType?)?.id)
                }

                val deviceType = device?.garminDeviceType
                if (null != deviceType && stepIcon != null) {
                    findViewById<ImageView>(R.id.kid_settings_steps_icon_image).setImageResource(stepIcon.getLabelResId(deviceType))
                }
            }
        } else if (requestCode == requestIce) {
            viewModel.settings?.let { settings ->
                if (resultCode != Activity.RESULT_OK || data == null) {
                    return
                }

                // The ICE text may be null when the extra is missing.
                val iceString = data.getStringExtra("iceStringKey")

                viewModel.updateSettings(
                    settings.copy(customUserText = iceString)
                )
            }
        } else if (requestCode == requestDeviceDetails) {
            if (resultCode != Activity.RESULT_OK || data == null) {
                // no or ignored changes; ignore
                return
            }
            // After a pair or unpair, the settings are cleared so the device rows hide until the
            // refresh. kid is reloaded from the cache, which drops local kid edits while
            // originalKid stays as it was.
            val pairChanged = data.getBooleanExtra("pairStatusChangedBundleKey", false)
            if (pairChanged) {
                viewModel.updateSettings(null)
                KidCache.getInstance().findKidById(kid.id)?.let { updatedKid ->
                    kid = updatedKid.kid
                }

                refreshData()
            }
        } else if (requestCode == requestEditProfile) {
            if (resultCode != Activity.RESULT_OK || data == null) {
                // no or ignored changes; ignore
                return
            }
            // A new kid replaces the working copy. pictureChanged reflects only this latest edit:
            // the same path returned again resets it to false.
            val extraKid = data.getSerializableExtra("extraKidKey") as KidProfile?
            val extraPictureFilePath = data.getSerializableExtra("pictureFilePathKey") as String?
            if (extraKid != null) {
                kid = extraKid.kid
            }
            pictureChanged = extraPictureFilePath != pictureFilePath
            pictureFilePath = extraPictureFilePath

            setupProfile()

            findViewById<StyledTextView>(R.id.kid_settings_kid_name).text = kid.name
        } else if (requestCode == requestDisplayName) {
            if (resultCode != Activity.RESULT_OK || data == null) {
                return
            }
            // A missing name ignores the result, and the private flag defaults to false.
            val deviceName = data.getStringExtra("displayNameKey")
            val deviceNamePrivate = data.getBooleanExtra("displayNamePrivateKey", false)

            viewModel.settings?.let { settings ->
                if (deviceName == null) {
                    return
                }

                viewModel.updateSettings(
                    settings.copy(
                        isNamePrivate = deviceNamePrivate,
                        nickname = deviceName
                    )
                )

                findViewById<StyledTextView>(R.id.kid_settings_display_text).text = deviceName
                updateWatchFaceImage()
            }
        } else if (requestCode == requestRegisterResult) {
            // Unlocking refreshes only the worlds. onRefreshResult then offers the new-map dialog.
            if (resultCode != Activity.RESULT_OK) {
                return
            }
            viewModel.refresh(
                MelmeRelViewModel.MelmeRelRefreshType.Worlds,
                this,
                KidProfile(kid)
            )
        } else if (requestCode == requestAdventure) {
            if (resultCode != Activity.RESULT_OK || data == null) {
                return
            }
            // The title comes from the loaded worlds and is cleared when none matches the new
            // world.
            val kidWithWorld = data.getSerializableExtra("kidBundleKey") as KidProfile?
            if (kidWithWorld != null) {
                kid = kidWithWorld.kid
            }
            findViewById<StyledTextView>(R.id.kid_settings_adventure_text).text =
                worlds?.firstOrNull { it.partNumber == kid.currentWorld }?.title

            val deviceType = device?.garminDeviceType
            // The allowed icons depend on the world, so dynamic-icon bands reload achievements. A
            // current icon that is no longer allowed then falls back in applyAchievements.
            if (null != deviceType && supportsDynamicIcons(deviceType)) {
                // the achievements hold the allowed icons for the world
                viewModel.refresh(MelmeRelViewModel.MelmeRelRefreshType.Achievements, this, KidProfile(kid), true)
            }
        } else if (requestCode == requestAlarms) {
            if (resultCode != Activity.RESULT_OK || data == null) {
                return
            }
            // The list from the alarms screen replaces the current one, and becomes null if the
            // extra is missing.
            alarms = data.getParcelableArrayListExtra("ALARMS_LIST_EXTRA_KEY")
        } else if (requestCode == requestPairing) {
            // Any result other than cancel marks the kids as updated and opens the hub.
            if (resultCode == Activity.RESULT_CANCELED) {
                return
            }
            // show the home screen after pairing
            ProfileImages.setKidsWereUpdated(true)
            startActivity(KidHubActivity.createIntent(this))
        }
    }

    override fun onResult(
        requestId: Int,
        resultCode: Int,
        extras: Bundle?
    ) {
        if (requestId == requestPairConfirm) {
            if (resultCode == Activity.RESULT_OK) {
                // On confirming a re-pair, the device is removed using the sync proxy. The device
                // is reloaded and the rows are rewired for the new state, and then pairing starts
                // for the baseline kid.
                PersistentServiceManager.instance.runOnMain(object : ResultConsumer<SyncDeviceProxy> {
                    override fun run(`object`: SyncDeviceProxy?) {
                        val deviceProxy: SyncDeviceProxy? = `object`
                        DeviceUtil.removeDevice(UnsignedInteger.valueOf(kid.id), deviceProxy)
                        loadDevice()
                        setupSettingsRows()

                        startActivityForResult(PairingActivity.createIntent(this@MelmeRelActivity, false, KidProfile(originalKid), null), requestPairing)
                    }
                })
            }
        } else if (requestId == requestNewMapConfirm) {
            if (resultCode == Activity.RESULT_OK) {
                launchAdventureSelection()
            }
        } else if (requestId == requestLeave) {
            // The leave dialog's negative button is its "leave" choice. Any other answer keeps the
            // screen open.
            if (resultCode == DialogInterface.BUTTON_NEGATIVE) { // leave/discard
                finish()
            }
        } else {
            super.onResult(requestId, resultCode, extras)
        }
    }

    override fun onResult(requestId: Int, extras: Bundle?) {
        // This overload handles passed passcode or fingerprint checks. With no paired device data,
        // pairing opens directly. Otherwise a confirmation dialog asks first, and its answer
        // arrives as requestPairConfirm.
        if (requestId == requestAuthorization) {
            val kidId = UnsignedInteger.valueOf(kid.id)
            val deviceData: DeviceData? = runBlocking {
                AppDatabase.getInstance().deviceDao().findByKidId(kidId)
            }
            if (deviceData?.pairedDeviceData == null) {
                startActivityForResult(
                    PairingActivity.createIntent(
                        this@MelmeRelActivity,
                        false,
                        KidProfile(originalKid),
                        null
                    ),
                    requestPairing
                )
                return
            }
            ConfirmationDialogFragment.showRequestDialogWithNegative(
                supportFragmentManager,
                TAG,
                requestPairConfirm,
                getString(R.string.ready_to_pair),
                getString(R.string.ready_to_pair_info),
                getString(R.string.lbl_ok),
                getString(R.string.cancel)
            )
        } else if (requestId == requestProfilePhoto) {
            startActivityForResult(
                KidEditDetailsActivity.createIntent(
                    this,
                    KidProfile(kid),
                    pictureFilePath
                ), requestEditProfile
            )
        } else if (requestId == requestBandName) {
            // The band name editor opens only once settings are loaded. A null private flag is
            // treated as not private.
            val settings = viewModel.settings ?: return
            val nameIsPrivate: Boolean = settings.isNamePrivate ?: false

            startActivityForResult(
                KidBandNameActivity.createEditIntent(
                    this,
                    KidProfile(kid),
                    settings.nickname,
                    nameIsPrivate,
                    device?.garminDeviceType
                )
                , requestDisplayName
            )
        } else if (requestId == requestRegisterBand) {
            val unitId = device?.unitId
            // Without a device there is no unit id to unlock, so the request is only logged.
            if (unitId == null) {
                Logger2.error(MelmeRelActivity::class.java.simpleName, "Trying to open band unlock without a device.")
                return
            }
            startActivityForResult(RegisterActivity.createIntent(this, unitId), requestRegisterResult)
        } else if (requestId == requestIceSettings) {
            val deviceType = device?.garminDeviceType
            // The ICE editor needs the device type. The current text may be null.
            if (deviceType == null) {
                Logger2.error(MelmeRelActivity::class.java.simpleName, "Trying to open ICE without a device type.")
                return
            }
            val iceString: String? = viewModel.settings?.customUserText
            startActivityForResult(
                IceSettingsActivity.createIntent(this, iceString, deviceType), requestIce
            )
        } else if (requestId == requestStrideSettings) {
            // Stride editing needs no settings and starts from the strides held in the view model.
            startActivityForResult(
                StrideLengthActivity.createIntent(this, viewModel.walkStride, viewModel.runStride)
                , requestStrideLength
            )
        }
    }

    fun onKidSaved(
        resultIntent: Intent?,
        error: Throwable?
    ) {
        // On any error the screen stays open with its edits, so Done can be pressed again.
        if (error is NotFamilyMemberException) {
            handleNotFamilyMember()
        } else if (null != error) {
            ConfirmationDialogFragment.showGenericErrorIfNotShowing(supportFragmentManager, this)
        } else { // close this with success
            ProfileImages.setKidsWereUpdated(true)
            KidCache.getInstance().updateKid(kid)

            // An unchanged avatar with no picture path deletes the stored image, and any path is
            // saved as the new image. A changed avatar with no path leaves the stored image as it
            // is.
            if (kid.avatar == originalKid.avatar
                && pictureFilePath == null
            ) {
                ProfileImages.deleteProfileImage(this, kid.id)
            } else if (null != pictureFilePath) {
                ProfileImages.saveProfileImage(this, kid.id, pictureFilePath!!)
            }

            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
    }

    fun onRefreshResult(
        refreshType: MelmeRelViewModel.MelmeRelRefreshType?,
        error: Throwable?
    ) {
        // A null refresh type is treated like an error.
        if (error != null || refreshType == null) {
            if (error is NotFamilyMemberException) {
                handleNotFamilyMember()
            } else {
                ConfirmationDialogFragment.showGenericErrorIfNotShowing(supportFragmentManager, this)
            }
        } else {
            when (refreshType) {
                MelmeRelViewModel.MelmeRelRefreshType.Full -> {
                    // only reset the original kid when there are no local edits yet
                    val fresh = KidCache.getInstance().findKidById(
                        kid.id
                    )
                    // The cached kid replaces the local copy only when there are no local edits.
                    if (null != fresh) {
                        // The baseline moves to the server copy only while there are no local
                        // edits. Otherwise the old baseline stays, so hasUnsavedChanges still
                        // compares against the state this screen started from. kid itself is
                        // replaced by the cached copy only when there are no local edits.
                        if (kid == originalKid) {
                            originalKid = fresh.kid
                            kid = fresh.kid
                        }
                    }

                    // The device is reloaded before achievements and alarms are applied, and chore
                    // ids are attached to the alarms from the freshly loaded settings.
                    loadDevice()
                    applyAchievements(viewModel.achievements)
                    viewModel.settings?.let { settings ->
                        alarms = ArrayList(
                            AlarmUtils.attachChoreIds(
                                settings.alarms ?: emptyList(),
                                KidProfile(kid)
                            )
                        )
                    }
                    worlds = viewModel.worlds?.worlds?.toList()
                    refreshAllViews()
                }
                MelmeRelViewModel.MelmeRelRefreshType.Worlds -> {
                    // Only the worlds and the adventure row change. The answer to the new-map
                    // dialog arrives in onResult, where OK opens the adventure picker.
                    worlds = viewModel.worlds?.worlds?.toList()

                    updateAdventureView()

                    // show dialog for next step
                    ConfirmationDialogFragment.showRequestDialogWithNegative(
                        supportFragmentManager,
                        TAG,
                        requestNewMapConfirm,
                        getString(R.string.new_map_unlocked),
                        getString(R.string.would_you_like_to_change),
                        getString(R.string.change_now),
                        getString(R.string.later)
                    )
                }
                MelmeRelViewModel.MelmeRelRefreshType.Achievements -> {
                    // The icons are re-applied after a world change, and the device rows are
                    // redrawn so the icon image matches.
                    applyAchievements(viewModel.achievements)
                    updateDeviceSettingsViews()
                }
            }
            // This runs after any successful refresh type. The flag is cleared before launching,
            // so later refreshes do not open the picker again.
            if (openAdventureStartup) { // open the adventure picker once if requested at startup
                openAdventureStartup = false
                launchAdventureSelection()
            }
        }
    }
}
