/*
 * Shows the full details of one recorded activity for a kid, taken from the intent extras, and
 * lets the user edit, trim, restore or delete it. onResume subscribes to the view model's
 * response, delete, restore and loading streams and starts the first load. Each arriving response
 * goes through bindActivity, which fills the sections of the screen and rebuilds the options menu.
 * Menu actions pass through a passcode or confirmation dialog, whose answer returns in one of the
 * two onResult overloads, or through child activities, whose results land in onActivityResult. A
 * successful change sets activityModified, which survives recreation and makes back navigation
 * return the original and updated summaries to the caller.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.details

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.format.DateUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.stats.pace.PaceBadgeFactory
import activity.lap.list.CadenceDetailClickAction
import activity.lap.list.ElevationDetailClickAction
import activity.lap.list.PaceDetailClickAction
import activity.lap.list.PolylineMapClickListener
import activity.lap.list.SpeedDetailClickAction
import app.brimetix.map.PolylineMapDisplayData
import app.brimetix.map.PolylineMapLoadListener
import app.ui.dialog.DialogValueListener
import app.util.addMenuItem
import app.util.currentLocale
import app.util.measurementSystem
import app.util.observeLiveData
import app.util.showPasscodeOrFingerprintDialog
import app.util.showSnackbar
import app.util.unitSystem
import app.util2.Logger2
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.dto.activity.ActivityLaps
import com.garmin.android.apps.vivokid.network.dto.activity.ActivitySummary
import com.garmin.android.apps.vivokid.network.dto.activity.ActivityType
import com.garmin.android.apps.vivokid.network.dto.activity.GeoPolyline
import com.garmin.android.apps.vivokid.network.response.activity.BasicActivitySummary
import com.garmin.android.apps.vivokid.ui.controls.AvatarImage
import com.garmin.android.apps.vivokid.ui.controls.LoadingFragment
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledTextView
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.edit.BrimeTixEditActivity
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.edit.TimedDetailsTrimActivity
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.home.ActivityMetricCellView
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.map.PolylineMapContainerFragment
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.stats.ElevationBadge
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.stats.SpeedBadge
import com.garmin.android.apps.vivokid.ui.more.family.connections.ConnectionAvatar
import com.garmin.android.apps.vivokid.ui.more.family.connections.ImageMultiPurposeListItemView
import com.garmin.android.apps.vivokid.ui.util.AbstractBannerActivity
import com.garmin.android.apps.vivokid.util.MeasurementSystem
import com.garmin.android.apps.vivokid.util.BrimeTixUtil
import core.kid.KidProfile2 as ExtendedKid
import java.text.DateFormat
import java.text.NumberFormat
import kotlin.math.roundToInt
import kotlin.math.roundToLong

class BrimeTixDetailsActivity : AbstractBannerActivity(), DialogValueListener {
    /**
     * Request codes for child activities and confirmation dialogs, and action codes for the
     * passcode dialog. onResult and onActivityResult tell the flows apart by comparing incoming
     * codes against these values in order, so the first matching branch handles a result.
     */
    private val editRequestCode = nextId()
    private val deleteRequestCode = nextId()
    private val trimRequestCode = nextId()
    private val restoreRequestCode = nextId()
    private val editActionCode = nextId()
    private val deleteActionCode = nextId()
    /**
     * Read from the extra that createIntent stores under kidKey. Because the property type is
     * non-null, the cast throws on first access if the extra is absent.
     */
    private val kid: ExtendedKid by lazy { intent.getSerializableExtra("kidKey") as ExtendedKid }
    /**
     * Like kid, this is read lazily from the launch intent. activityId derives from it and is the
     * key for every load, delete and restore call on the view model. The unchanged value is also
     * returned to the caller as the original summary.
     */
    private val summary: BasicActivitySummary by lazy {
        intent.getParcelableExtra<BasicActivitySummary>("activityKey")
                ?: throw IllegalStateException("Summary missing.")
    }
    /**
     * Identifies the retry dialog shown when loading fails. Its positive answer reloads, and any
     * other answer closes the screen.
     */
    private val deleteDialogId = nextId()
    /**
     * Obtained through ViewModelProviders, so the same instance and its LiveData values outlive
     * configuration changes. onResume relies on this to skip reloading when a response is already
     * held.
     */
    private val viewModel: BrimeTixDetailsViewModel by lazy { ViewModelProviders.of(this).get(BrimeTixDetailsViewModel::class.java) }
    /**
     * Set when an edit, trim or restore succeeds. It is saved in onSaveInstanceState and restored
     * in onCreate, so back navigation still reports the change after recreation.
     */
    private var activityModified = false
    /**
     * Starts true so content can show if the map fragment never reports a load. The map listener
     * sets it false on start and true on finish, and refreshLoadingState requires it to be true.
     */
    private var mapVisible = true
    private val activityId get() = summary.activityId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_timed_activity_details)
        setToolbarOverflowIcon(R.drawable.ic_edit_white)

        // A fresh launch has no saved state and starts unmodified.
        activityModified = savedInstanceState?.getBoolean(ACTIVITY_MODIFIED_KEY, false) ?: false

        // The laps button acts only when a response result is present; a click before data arrives
        // does nothing.
        findViewById<StyledTextView>(R.id.laps_button).setOnClickListener {
            viewModel.responseLiveData.value?.result?.let {
                startActivity(LapsActivity.createIntent(this, it))
            }
        }
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as PolylineMapContainerFragment
        // Each map load hides the content through refreshLoadingState until the map finishes, even
        // while the view model is idle.
        mapFragment.setLoadingListener(object : PolylineMapLoadListener {
            override fun onStart() {
                mapVisible = false
                this@BrimeTixDetailsActivity.refreshLoadingState()
            }

            override fun onFinish() {
                mapVisible = true
                this@BrimeTixDetailsActivity.refreshLoadingState()
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Order value for the edit item. It is 0 when a menu exists, otherwise -1, and the later
        // items count up from index + 1. With a null menu, every later menu?. call is skipped and
        // true is still returned.
        val index = if (menu != null) {
            menu.addMenuItem(this, menuEditId, 0, getString(R.string.edit_activity))
            0
        } else -1
        // Trim and restore need loaded detail metrics and a positive average speed; missing
        // metrics count as not ready and a missing speed as 0.0. Example: metrics present and 1.4
        // m/s give edit 0, trim 1, restore 2, delete 3, while a speed of 0.0 gives edit 0, delete
        // 1. bindActivity calls invalidateOptionsMenu, so this runs again once data arrives.
        val dataReady = viewModel.responseLiveData.value?.result?.details?.metrics?.any() ?: false
        val swimSpeed = viewModel.responseLiveData.value?.result?.summary?.summaryMetrics?.averageSpeedMetersPerSecond
                ?: 0.0

        return if (dataReady && swimSpeed > 0) {
            menu?.addMenuItem(this, menuTrimId, index + 1, getString(R.string.trim_activity))
            menu?.addMenuItem(this, menuRestoreId, index + 2, getString(R.string.restore_activity))
            menu?.addMenuItem(this, menuDeleteId, index + 3, getString(R.string.delete_activity), ContextCompat.getColor(this, R.color.red_light_3))
            true
        } else {
            menu?.addMenuItem(this, menuDeleteId, index + 1, getString(R.string.delete_activity), ContextCompat.getColor(this, R.color.red_light_3))
            true
        }
    }

    /**
     * The menu ids come from View.generateViewId in the companion object, so they are fixed for
     * the process and shared by every instance of this screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            onBackPressed()
            true
        }
        menuEditId -> {
            onMenuEdit()
            true
        }
        menuTrimId -> {
            onMenuTrim()
            true
        }
        menuRestoreId -> {
            onMenuRestore()
            true
        }
        menuDeleteId -> {
            onMenuDelete()
            true
        }
        else -> {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * The observers are registered on every resume, with this activity as the lifecycle owner.
     */
    override fun onResume() {
        super.onResume()
        // A failed load shows the retry dialog once per response object, guarded by
        // hasDisplayedError. A result is bound whenever this observer runs, regardless of
        // hasHandledResult, so a retained response rebuilds the views after recreation.
        observeLiveData(viewModel.responseLiveData, this, Observer { resource ->
            if (resource?.error != null) {
                if (!resource.hasDisplayedError) {
                    Logger2.error(BrimeTixDetailsActivity::class.java.simpleName, "Failed to load activity data: ${resource.error}")
                    resource.hasDisplayedError = true
                    this@BrimeTixDetailsActivity.showDeleteConfirmation()
                }
            } else resource?.result?.let { details ->
                resource.hasHandledResult = true
                this@BrimeTixDetailsActivity.bindActivity(details)
            }
        })

        // A deletion that completes without error closes the screen through
        // finishWithSummary(null), so the caller receives the modified flag with no updated
        // summary. An error shows a red snackbar once per response object.
        observeLiveData(viewModel.deleteLiveData, this, Observer {
            when {
                it?.isComplete == true && it.error == null -> {
                    this@BrimeTixDetailsActivity.finishWithSummary(null)
                }
                it?.error != null && !it.hasDisplayedError -> {
                    it.hasDisplayedError = true
                    showSnackbar(
                            this@BrimeTixDetailsActivity,
                            findViewById<FrameLayout>(R.id.root_layout),
                            getString(R.string.we_encountered_an_error),
                            R.color.red_light_3
                    ).show()
                }
                else -> Unit
            }
        })

        observeLiveData(viewModel.reconstructLiveData, this, Observer {
            // A restore response whose data is false shows the in-progress banner and marks the
            // activity modified. hasHandledResult keeps the banner from repeating when the value is
            // redelivered.
            if (it?.result == false && !it.hasHandledResult) {
                activityModified = true
                showSnackbar(
                        this,
                        findViewById<FrameLayout>(R.id.root_layout),
                        getString(R.string.restoring_activity_banner),
                        R.color.blue_dark_2
                ).show()
                it.hasHandledResult = true
            }
            // Restore errors use the shared generic error dialog, which is not shown a second time
            // while one is already up.
            if (it?.error != null && !it.hasDisplayedError) {
                ConfirmationDialogFragment.showGenericErrorIfNotShowing(supportFragmentManager, this)
                it.hasDisplayedError = true
            }
        })

        // Any change of loading state, including a return to None, decides again whether the
        // content or the loading view is shown.
        observeLiveData(viewModel.loadingType, this, Observer {
            this@BrimeTixDetailsActivity.refreshLoadingState()
        })

        // The first load happens only when the view model holds no response, so resuming from a
        // child screen or after rotation does not reload. Later reloads come from onResult and
        // onActivityResult.
        if (viewModel.responseLiveData.value == null) {
            viewModel.loadDetails(activityId, kid, true)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Written before the superclass call. onCreate reads it back with a default of false.
        outState.putBoolean(ACTIVITY_MODIFIED_KEY, activityModified)
        super.onSaveInstanceState(outState)
    }

    /**
     * Receives button answers from the confirmation dialogs. Only the positive button acts on the
     * delete and restore confirmations. For the retry dialog, any non-positive answer, such as
     * cancel, finishes the activity without setting a result.
     */
    override fun onResult(requestCode: Int, resultCode: Int, extras: Bundle?) {
        when (requestCode) {
            deleteDialogId -> when (resultCode) {
                DialogInterface.BUTTON_POSITIVE ->
                    viewModel.loadDetails(activityId, kid, true)
                else -> finish()
            }
            deleteRequestCode -> when (resultCode) {
                DialogInterface.BUTTON_POSITIVE -> viewModel.deleteActivity(activityId, kid)
                else -> Unit
            }
            restoreRequestCode -> when (resultCode) {
                DialogInterface.BUTTON_POSITIVE -> viewModel.reconstructActivity(activityId, kid)
                else -> Unit
            }
            else -> super.onResult(requestCode, resultCode, extras)
        }
    }

    /**
     * Called back with the action code that was passed to showPasscodeOrFingerprintDialog. Edit
     * opens the edit screen with the loaded summary, if any, and waits for editRequestCode. Delete
     * asks for a second confirmation, whose answer comes to the other onResult under
     * deleteRequestCode.
     */
    override fun onResult(requestCode: Int, extras: Bundle?) {
        when (requestCode) {
            editActionCode -> {
                viewModel.responseLiveData.value?.result?.summary?.let {
                    startActivityForResult(BrimeTixEditActivity.createIntent(this, it, kid.kid), editRequestCode)
                }
            }
            deleteActionCode -> ConfirmationDialogFragment.showRequestDialogWithData(
                    supportFragmentManager,
                    TAG,
                    deleteRequestCode,
                    getString(R.string.delete_activity_question),
                    getString(R.string.delete_is_unrecoverable_message),
                    getString(R.string.delete),
                    getString(R.string.dont_delete_action),
                    null)
            else -> Unit
        }
    }

    /**
     * Edit and trim success both mark the activity modified and reload its details so the screen
     * shows the changed values. Any other result code, including cancel, leaves the screen as it
     * is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            editRequestCode -> when(resultCode) {
                Activity.RESULT_OK -> {
                    activityModified = true
                    viewModel.loadDetails(activityId, kid, false)
                }
            }
            trimRequestCode -> when(resultCode) {
                Activity.RESULT_OK -> {
                    activityModified = true
                    viewModel.loadDetails(activityId, kid, false)
                }
                // trimming is still being processed
                1 -> {
                    showSnackbar(
                            this,
                            findViewById<FrameLayout>(R.id.root_layout),
                            getString(R.string.trimming_in_progress_banner),
                            R.color.blue_dark_2
                    ).show()
                }
            }
        }
    }

    override fun onBackPressed() {
        // After a change, back returns RESULT_OK with the most recently loaded summary, which is
        // null if no result is held. Without a change, back behaves normally and sets no result.
        if (activityModified) {
            finishWithSummary(viewModel.responseLiveData.value?.result?.summary)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Editing is gated behind the passcode or fingerprint check. Its result arrives in onResult
     * under editActionCode.
     */
    private fun onMenuEdit() {
        showPasscodeOrFingerprintDialog(
                this,
                supportFragmentManager,
                this,
                editActionCode,
                null)
    }

    /**
     * Needs both the summary and the details of the current result. Because run is inline, the
     * bare return statements leave onMenuTrim itself, so nothing is launched when either value is
     * missing.
     */
    private fun onMenuTrim() {
        viewModel.responseLiveData.value?.result?.run {
            val summary = this.summary ?: return
            val details = this.details ?: return
            startActivityForResult (
                    TimedDetailsTrimActivity.createIntent(this@BrimeTixDetailsActivity, kid, summary, details),
                    trimRequestCode)
        }
    }

    /**
     * Restore goes straight to a confirmation dialog without the passcode check. A positive answer
     * calls reconstructActivity through onResult.
     */
    private fun onMenuRestore() {
        ConfirmationDialogFragment.showRequestDialogWithData(
                supportFragmentManager,
                TAG,
                restoreRequestCode,
                getString(R.string.restore_activity_question),
                getString(R.string.restore_activity_edits_discarded),
                getString(R.string.restore_button),
                getString(R.string.do_not_restore_button),
                null)
    }

    /**
     * Deletion needs the passcode check and then the confirmation dialog before deleteActivity
     * runs.
     */
    private fun onMenuDelete() {
        showPasscodeOrFingerprintDialog(
                this,
                supportFragmentManager,
                this,
                deleteActionCode,
                null)
    }

    /**
     * The modified flag is always true here. originalActivityKey carries the summary from the
     * launch intent, and updatedActivityKey carries the given one, which is null after a deletion.
     */
    private fun finishWithSummary(modifiedSummary: ActivitySummary?) {
        val intent = Intent().apply {
            putExtra(ACTIVITY_MODIFIED_KEY, true)
            putExtra("originalActivityKey", summary)
            putExtra("updatedActivityKey", modifiedSummary)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Binds one response to the whole screen. A response without a summary is ignored entirely,
     * including the menu refresh. Most optional sections set their own visibility from the data,
     * so a later response can hide sections that an earlier one showed.
     */
    private fun bindActivity(response: BrimeTixDetailsViewModel.ResponseData) {
        val summary: ActivitySummary = response.summary ?: return
        invalidateOptionsMenu()

        // Running, cycling, walking and swimming each get a type-specific title; any other type
        // gets the generic details title.
        val titleText = when (summary.type) {
            ActivityType.Running -> getString(R.string.activity_details_format, getString(R.string.activity_run))
            ActivityType.Cycling -> getString(R.string.activity_details_format, getString(R.string.activity_bike))
            ActivityType.Walking -> getString(R.string.activity_details_format, getString(R.string.activity_walk))
            ActivityType.Swimming -> getString(R.string.activity_details_format, getString(R.string.activity_swim))
            else -> getString(R.string.lbl_details)
        }
        initStandardToolbar(titleText, R.drawable.ic_back_android)

        val polyline = response.details?.polyline
        val laps = response.laps
        val images = response.summary.metadata?.images

        // The map is bound before the text fields. bindMap also sets the guideline that controls
        // how much height the map takes.
        bindMap(polyline, laps)

        findViewById<StyledTextView>(R.id.activity_name_text).text = summary.activityName
        findViewById<StyledTextView>(R.id.kid_name_text).text = kid.name
        findViewById<AvatarImage>(R.id.kid_avatar_image).loadKid(kid.kid)

        // Null and empty descriptions both hide the view, so no blank gap remains.
        if(summary.description != null && summary.description?.isNotEmpty() == true) {
            findViewById<StyledTextView>(R.id.activity_description_text).text = summary.description
            findViewById<StyledTextView>(R.id.activity_description_text).visibility = View.VISIBLE
        } else {
            findViewById<StyledTextView>(R.id.activity_description_text).visibility = View.GONE
        }

        // Date and time use the default locale's medium date and short time formats. Without a
        // start time, the text view keeps whatever it held before.
        summary.summaryMetrics?.startTime?.let {
            val localizedDate = DateFormat.getDateInstance(DateFormat.MEDIUM).format(it.toDate())
            val localizedTime = DateFormat.getTimeInstance(DateFormat.SHORT).format(it.toDate())
            findViewById<StyledTextView>(R.id.date_and_time_text).text =
                    getString(R.string.date_at_time, localizedDate, localizedTime)
        }


        // Swimming distance is formatted against the pool-size unit and labelled with that unit's
        // abbreviation. Other types use the general distance formatter and the unit chosen from
        // the current locale's unit system. Without a distance, the cell is left untouched.
        if (summary.summaryMetrics?.distanceMeters != null) {
            val distance = summary.summaryMetrics.distanceMeters
            val poolUnit = summary.summaryMetrics.getPoolSize().unit
            val distanceText = when (summary.type) {
                ActivityType.Swimming -> BrimeTixUtil.formatPoolNumber(this, distance, poolUnit)
                else -> BrimeTixUtil.formatDistance(this, distance, 0)
            }
            findViewById<ActivityMetricCellView>(R.id.distance_cell).setTitle(distanceText)
            val unitText = when (summary.type) {
                ActivityType.Swimming -> summary.summaryMetrics.getPoolSize().unit.getAbbreviatedName(this)
                else -> {
                    val unit = BrimeTixUtil.getDistanceUnit(this, currentLocale.unitSystem,
                            BrimeTixUtil.DistanceType.Default)
                    unit
                }
            }
            findViewById<ActivityMetricCellView>(R.id.distance_cell).setDescription(
                    "${resources.getString(R.string.type_unit).format(resources.getString(R.string.distance), unitText)}")
        }

        // Duration is rounded to whole seconds before formatting. For example, 3725.6 s becomes
        // 3726 and shows as 1:02:06.
        summary.summaryMetrics?.durationSeconds?.let {
            findViewById<ActivityMetricCellView>(R.id.time_cell).setTitle(
                    DateUtils.formatElapsedTime(it.toDouble().roundToLong()))
        }

        // The pace and speed rows are exclusive: cycling shows speed, every other type shows pace,
        // and a missing average speed hides both.
        val activityType = summary.type
        val metrics = summary.summaryMetrics
        val details = response.details
        if (activityType != ActivityType.Cycling && metrics?.averageSpeedMetersPerSecond != null) {
            val metersPerSecond = metrics.averageSpeedMetersPerSecond!!
            findViewById<ImageMultiPurposeListItemView>(R.id.pace_row).visibility = View.VISIBLE
            val poolUnit = metrics.getPoolSize().unit
            // Swimming pace is expressed per pool unit, and other types use the general pace
            // formatter. The badge is chosen from the same type, speed and pool unit, and supplies
            // the row icon and the unit text.
            val paceText = if (activityType == ActivityType.Swimming) {
                BrimeTixUtil.formatPoolPace(this, metersPerSecond, poolUnit)
            } else {
                BrimeTixUtil.formatPace(this, metersPerSecond)
            }
            val badge = PaceBadgeFactory.createBadge(this, activityType, metersPerSecond, poolUnit)

            findViewById<ImageMultiPurposeListItemView>(R.id.pace_row).bindTitleAndDetails(
                    getString(R.string.pace),
                    null, badge.imageRes, null,
                    paceText,
                    badge.getUnit(this))

            // Tapping the row hands the summary metrics and the loaded details, which may be null,
            // to the pace detail action.
            findViewById<ImageMultiPurposeListItemView>(R.id.pace_row).setContentClickListener(
                    PaceDetailClickAction(this, activityType, metrics, details))
        } else {
            findViewById<ImageMultiPurposeListItemView>(R.id.pace_row).visibility = View.GONE
        }

        if (activityType == ActivityType.Cycling && metrics?.averageSpeedMetersPerSecond != null) {
            findViewById<ImageMultiPurposeListItemView>(R.id.speed_row).visibility = View.VISIBLE
            // The text and the badge both come from the average speed; the badge supplies the icon
            // and the unit text.
            val text = BrimeTixUtil.formatSpeedWithUnit(this, metrics.averageSpeedMetersPerSecond!!)
            val badge = SpeedBadge.forSpeed(this, metrics.averageSpeedMetersPerSecond!!)
            findViewById<ImageMultiPurposeListItemView>(R.id.speed_row).bindTitleAndDetails(
                    getString(R.string.speed),
                    null, badge.imageRes, null,
                    text,
                    badge.getUnit(this))
            findViewById<ImageMultiPurposeListItemView>(R.id.speed_row).setContentClickListener(
                    SpeedDetailClickAction(this, details, metrics))
        } else {
            findViewById<ImageMultiPurposeListItemView>(R.id.speed_row).visibility = View.GONE
        }

        // Elevation gain is converted to Double for both the text and the badge, which supplies
        // the row's icon and unit text.
        val elevation = metrics?.elevationGainMeters
        if (elevation == null) {
            findViewById<ImageMultiPurposeListItemView>(R.id.elevation_row).visibility = View.GONE
        } else {
            findViewById<ImageMultiPurposeListItemView>(R.id.elevation_row).visibility = View.VISIBLE
            val elevationText = BrimeTixUtil.formatElevationGainWithUnit(this, elevation.toDouble())
            val elevationBadge = ElevationBadge.fromElevation(this, elevation.toDouble())
            findViewById<ImageMultiPurposeListItemView>(R.id.elevation_row).bindTitleAndDetails(
                    getString(R.string.elevation),
                    null, elevationBadge.imageRes, null,
                    elevationText,
                    elevationBadge.getUnit(this))
            findViewById<ImageMultiPurposeListItemView>(R.id.elevation_row).setContentClickListener(
                    ElevationDetailClickAction(this, activityType, details, metrics))
        }

        // Cadence is rounded to a whole number, formatted with the locale's integer grouping, and
        // joined with the steps-per-minute abbreviation. For example, 162.6 becomes 163. The row
        // has no icon or badge unit.
        val cadence = metrics?.averageRunCadenceStepsPerMinute
        if (cadence == null) {
            findViewById<ImageMultiPurposeListItemView>(R.id.cadence_row).visibility = View.GONE
        } else {
            findViewById<ImageMultiPurposeListItemView>(R.id.cadence_row).visibility = View.VISIBLE
            var formattedValue = cadence.roundToInt().let { NumberFormat.getIntegerInstance().format(it)}
            formattedValue = getString(R.string.value_unit,
                                     formattedValue,
                                     getString(R.string.steps_per_minute_abbreviation))
            findViewById<ImageMultiPurposeListItemView>(R.id.cadence_row).bindTitleAndDetails(
                    getString(R.string.cadence),
                    null, null, null,
                    formattedValue,
                    null)
            findViewById<ImageMultiPurposeListItemView>(R.id.cadence_row).setContentClickListener(
                    CadenceDetailClickAction(this, details, metrics))
        }


        // The weather block is hidden only when the temperature, the condition and a complete wind
        // reading are all missing. Wind counts only when both speed and direction are present.
        // Otherwise each of the three parts is shown or hidden on its own.
        val weather = response.weather
        val weatherType = weather?.type?.type?.category
        val windSpeed = weather?.windSpeedKnots
        val windDirection = weather?.windDirectionCompass
        if (weather?.tempFahrenheit == null && weatherType == null && (windSpeed == null || windDirection == null)) {
            findViewById<ConstraintLayout>(R.id.weather_view).visibility = View.GONE
        } else {
            findViewById<ConstraintLayout>(R.id.weather_view).visibility = View.VISIBLE
            if(weather?.tempFahrenheit == null) {
                findViewById<StyledTextView>(R.id.temperature_text).visibility = View.GONE
                findViewById<ImageView>(R.id.temperature_icon).visibility = View.GONE
            } else {
                val temperature = weather.tempFahrenheit ?: 0
                // Temperature arrives in Fahrenheit, and non-imperial locales get Celsius rounded
                // to the nearest whole degree. Example: 75°F gives (75 - 32) × 5/9 ≈ 23.9, shown
                // as 24.
                findViewById<StyledTextView>(R.id.temperature_text).text = if (currentLocale.measurementSystem == MeasurementSystem.Imperial) {
                    getString(R.string.degrees_fahrenheit, NumberFormat.getIntegerInstance().format(temperature))
                } else {
                    val tempCelsius = ((temperature - 32) * (5.0 / 9.0)).roundToInt()
                    getString(R.string.degrees_celsius, NumberFormat.getIntegerInstance().format(tempCelsius))
                }
                findViewById<ImageView>(R.id.temperature_icon).setImageResource(R.drawable.alien_avatar)
                findViewById<StyledTextView>(R.id.temperature_text).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.temperature_icon).visibility = View.VISIBLE
            }
            if(weatherType == null) {
                findViewById<StyledTextView>(R.id.condition_text).visibility = View.GONE
                findViewById<ImageView>(R.id.condition_icon).visibility = View.GONE
            } else {
                findViewById<StyledTextView>(R.id.condition_text).text = weatherType.getDisplayName(this)
                findViewById<ImageView>(R.id.condition_icon).setImageResource(weatherType.getIcon())
                findViewById<StyledTextView>(R.id.condition_text).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.condition_icon).visibility = View.VISIBLE
            }
            if (windSpeed == null || windDirection == null) {
                findViewById<StyledTextView>(R.id.wind_text).visibility = View.GONE
                findViewById<ImageView>(R.id.wind_icon).visibility = View.GONE
            } else {
                // The wind text combines the direction's display name with the speed in knots,
                // passed as a Double to formatSpeedValue.
                findViewById<StyledTextView>(R.id.wind_text).text = getString(R.string.wind_info,
                        windDirection.getDisplayName(this),
                        BrimeTixUtil.formatSpeedValue(this, windSpeed.toDouble()))
                findViewById<ImageView>(R.id.wind_icon).setImageResource(R.drawable.alien_avatar)
                findViewById<StyledTextView>(R.id.wind_text).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.wind_icon).visibility = View.VISIBLE
            }
        }
        // The laps button appears only with more than one lap. Missing laps count as zero, so a
        // single lap or none hides it.
        val hasMultipleLaps = (response.laps?.laps?.size ?: 0) > 1
        findViewById<StyledTextView>(R.id.laps_button).visibility = if (hasMultipleLaps) {
            View.VISIBLE
        } else {
            View.GONE
        }


        // With a device, the recorded-with section shows its display name, and shows its image
        // only when the URL is non-blank. Without a device, the section and its header are hidden.
        response.device?.let { device ->
            findViewById<ConstraintLayout>(R.id.device_view).visibility = View.VISIBLE
            findViewById<StyledTextView>(R.id.recorded_with_header_view).visibility = View.VISIBLE
            findViewById<StyledTextView>(R.id.device_model_text).text = device.productDisplayName
            val imageUrl = device.imageUrl
            if(imageUrl != null && imageUrl.isNotBlank()) {
                findViewById<AvatarImage>(R.id.device_image).visibility = View.VISIBLE
                findViewById<AvatarImage>(R.id.device_image).loadConnectionAvatar(
                        ConnectionAvatar(imageUrlMedium = device.imageUrl))
            } else {
                findViewById<AvatarImage>(R.id.device_image).visibility = View.GONE
            }
        } ?: run {
            findViewById<ConstraintLayout>(R.id.device_view).visibility = View.GONE
            findViewById<StyledTextView>(R.id.recorded_with_header_view).visibility = View.GONE
        }


    }

    /**
     * Without a polyline, the guideline collapses to 0 and the map view is hidden. With one, the
     * map gets the polyline and the guideline is set to 40% of the screen height, for example 800
     * px on a 2000 px display. Taps on the interceptor view go to PolylineMapClickListener with
     * the polyline and the laps.
     */
    private fun bindMap(polyline: GeoPolyline?, laps: ActivityLaps?) {
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as PolylineMapContainerFragment
        mapFragment.let {
            if (polyline == null) {
                findViewById<Guideline>(R.id.carousel_bottom_guideline).setGuidelineBegin(0)
                it.view?.visibility = View.GONE
            } else {
                it.setPolylineData(PolylineMapDisplayData(polyline, null))
                findViewById<Guideline>(R.id.carousel_bottom_guideline)
                        .setGuidelineBegin((resources.displayMetrics.heightPixels * 0.4f).roundToInt())
                it.view?.visibility = View.VISIBLE
                findViewById<View>(R.id.map_touch_interceptor).setOnClickListener(
                        PolylineMapClickListener(this, polyline, laps)
                )
            }
        }
    }

    /**
     * Shows the load-failure dialog with try-again and cancel buttons under deleteDialogId. The
     * answer is handled in the three-argument onResult.
     */
    private fun showDeleteConfirmation() {
        ConfirmationDialogFragment.showRequestDialog(supportFragmentManager, TAG, deleteDialogId,
                getString(R.string.something_went_wrong_short), getString(R.string.we_encountered_an_error),
                getString(R.string.try_again), getString(R.string.cancel))
    }

    // Content is shown only when nothing is loading and the map is ready
    private fun refreshLoadingState() {
        // Content counts as loading unless the view model reports LoadingType.None and mapVisible
        // is true, so a null loadingType value also keeps the loading view up.
        val loading = !(viewModel.loadingType.value == BrimeTixDetailsViewModel.LoadingType.None && mapVisible)
        // Menu actions are disabled while loading. The content is made transparent rather than
        // removed, so its layout stays in place, and the loading fragment's view is shown instead.
        setActionsEnabled(!loading)
        findViewById<NestedScrollView>(R.id.content_parent).alpha = if (loading) 0.0f else 1.0f
        val loadingFragment = supportFragmentManager.findFragmentById(R.id.loading_view) as LoadingFragment
        loadingFragment.view?.visibility = if (loading) View.VISIBLE else View.GONE
        // The loading text comes from the current loading type; a null type passes null.
        loadingFragment.setLoadingText(viewModel.loadingType.value?.loadingText(this))
    }

    companion object {
        /**
         * ACTIVITY_MODIFIED_KEY serves both as the saved-state key and as the result extra that
         * tells the caller something changed.
         */
        val TAG = BrimeTixDetailsActivity::class.java.simpleName
        const val ACTIVITY_MODIFIED_KEY = "activityModifiedKey"

        val menuEditId = View.generateViewId()
        val menuTrimId = View.generateViewId()
        val menuRestoreId = View.generateViewId()
        val menuDeleteId = View.generateViewId()

        /**
         * The extra keys here must match the ones read by the lazy kid and summary properties; a
         * missing activity extra makes the screen throw on first access.
         */
        fun createIntent(context: Context, activity: BasicActivitySummary, kid: ExtendedKid): Intent {
            val intent = Intent(context, BrimeTixDetailsActivity::class.java)
            intent.putExtra("activityKey", activity)
            intent.putExtra("kidKey", kid)
            return intent
        }
    }
}
