package app.util

import android.content.Context
import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.managers.VivokidSettingManager
import app.ui.dialog.DialogValueListener
import com.garmin.android.apps.vivokid.ui.controls.dialog.FingerprintDialogFragment
import com.garmin.android.apps.vivokid.ui.controls.dialog.PasscodeDialogFragment
import androidx.fragment.app.Fragment
import app.rensalia.device.Responder
import app.rensalia.device.ResponseStatus
import app.rensalia.util.launchAndRespond
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.adapters.AnnotatedJodaAdapter
import com.garmin.android.apps.vivokid.network.adapters.ByteStringAdapter
import com.garmin.android.apps.vivokid.network.adapters.ConnectTimestampAdapter
import com.garmin.android.apps.vivokid.network.adapters.EnumAdapterFactory
import com.garmin.android.apps.vivokid.network.adapters.GcsDateAdapter
import com.garmin.android.apps.vivokid.network.adapters.JodaDateTimeAdapter
import com.garmin.android.apps.vivokid.network.adapters.NullPrimitiveAdapter
import com.garmin.android.apps.vivokid.network.adapters.SyncInfoAdapterFactory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import okio.ByteString
import org.joda.time.DateTime
import java.lang.reflect.Type

/**
 * Members of CommonUtils that use classes which do not build yet (the settings store and the
 * passcode dialogs, the network JSON adapters, the device reply coroutine, pairing and device
 * classes). Each
 * moves into CommonUtils once what it uses builds; this file then goes.
 */
object CommonUtilsPending {

    private const val KEY_KID_MODE = "keyKidMode"
    private const val KEY_PASSCODE = "keyPasscode"
    private const val KEY_FINGERPRINT_ENABLED = "keyFingerprintEnabled"
    private const val KEY_COINS_UPDATED = "keyCoinsWereUpdated"
    private const val KEY_KIDS_UPDATED = "keyKidsWereUpdated"
    private const val KEY_CHORES_DELETION_DATE = "ChoresUtil_deletionDate"
    private const val PASSCODE_DIALOG_TAG = "PasscodeDialogFragment"
    private const val FINGERPRINT_DIALOG_TAG = "FingerprintDialogFragment"
    private const val REQUEST_CODE_KEY = "requestCodeKey"
    private const val DATA_BUNDLE_KEY = "dataBundleKey"

    @JvmStatic
    fun isKidMode(): Boolean = VivokidSettingManager.getBooleanOrNull(KEY_KID_MODE) == true

    /**
     * Property form of isKidMode() for Kotlin callers.
     */
    val isKidMode: Boolean
        @JvmName("isKidModeValue") get() = isKidMode()

    @JvmStatic
    fun updateKidModeSettings(enabled: Boolean) = VivokidSettingManager.putBooleanOrRemove(KEY_KID_MODE, enabled)

    @JvmStatic
    fun getPasscode(): String? = VivokidSettingManager.getStringOrNull(KEY_PASSCODE)

    @JvmStatic
    fun isFingerprintEnabled(): Boolean = VivokidSettingManager.getBooleanOrNull(KEY_FINGERPRINT_ENABLED) == true

    @JvmStatic
    fun setFingerprintEnabled(enabled: Boolean) = VivokidSettingManager.putBooleanOrRemove(KEY_FINGERPRINT_ENABLED, enabled)

    @JvmStatic
    fun setCoinsUpdated(updated: Boolean) = VivokidSettingManager.putBooleanOrRemove(KEY_COINS_UPDATED, updated)

    @JvmStatic
    fun setKidsWereUpdated(updated: Boolean) = VivokidSettingManager.putBooleanOrRemove(KEY_KIDS_UPDATED, updated)

    @JvmStatic
    fun clearChoresDeletionDate() = VivokidSettingManager.removeKey(KEY_CHORES_DELETION_DATE)

    private fun canUseFingerprint(context: Context?): Boolean {
        if (context == null || !isFingerprintEnabled() || !CommonUtils.hasFingerprintPermission(context)) return false
        val manager = FingerprintManagerCompat.from(context)
        return manager.isHardwareDetected && manager.hasEnrolledFingerprints()
    }

    private fun dialogArguments(requestCode: Int, data: Bundle?) = Bundle().apply {
        putInt(REQUEST_CODE_KEY, requestCode)
        putParcelable(DATA_BUNDLE_KEY, data)
    }

    /**
     * Shows the passcode dialog on the given manager. Its result goes to the parent fragment or
     * activity of that manager. A null manager shows nothing.
     */
    @JvmStatic
    fun showPasscodeDialog(fm: FragmentManager?, requestCode: Int, data: Bundle?) {
        if (fm == null || fm.isStateSaved || fm.findFragmentByTag(PASSCODE_DIALOG_TAG) != null) return
        PasscodeDialogFragment().apply { arguments = dialogArguments(requestCode, data) }
            .show(fm, PASSCODE_DIALOG_TAG)
    }

    @JvmStatic
    fun showPasscodeDialog(activity: FragmentActivity, requestCode: Int, data: Bundle?) =
        showPasscodeDialog(activity.supportFragmentManager, requestCode, data)

    /**
     * Parent mode goes straight to the listener. Kid mode asks first: by fingerprint when it is
     * turned on and usable, else by passcode; the dialog reports to the host of fm.
     */
    @JvmStatic
    fun showPasscodeOrFingerprintDialog(context: Context?, fm: FragmentManager, listener: DialogValueListener,
                                        requestCode: Int, data: Bundle?) {
        if (!isKidMode()) {
            listener.onResult(requestCode, data)
            return
        }
        if (canUseFingerprint(context)) {
            if (fm.isStateSaved || fm.findFragmentByTag(FINGERPRINT_DIALOG_TAG) != null) return
            FingerprintDialogFragment().apply { arguments = dialogArguments(requestCode, data) }
                .show(fm, FINGERPRINT_DIALOG_TAG)
        } else {
            showPasscodeDialog(fm, requestCode, data)
        }
    }

    /**
     * For an activity that takes the result itself.
     */
    @JvmStatic
    fun <A> showPasscodeOrFingerprint(activity: A, requestCode: Int, data: Bundle?)
            where A : FragmentActivity, A : DialogValueListener =
        showPasscodeOrFingerprintDialog(activity, activity.supportFragmentManager, activity, requestCode, data)

    /**
     * For a fragment that takes the result itself; the dialog is its child.
     */
    @JvmStatic
    fun <F> showFragmentPasscodeOrFingerprint(fragment: F, requestCode: Int, data: Bundle?)
            where F : Fragment, F : DialogValueListener =
        showPasscodeOrFingerprintDialog(fragment.context, fragment.childFragmentManager, fragment, requestCode, data)

    @JvmStatic
    fun getPrettyDuration(context: Context?, seconds: Long): String =
        CommonUtils.formatDuration(context ?: com.garmin.android.apps.vivokid.VivokidApp.getAppContext(), seconds)

    @JvmStatic
    fun getPrettyDuration(context: Context?, seconds: Int): String = getPrettyDuration(context, seconds.toLong())

    /**
     * Unchecked and indeterminate become checked; checked becomes unchecked.
     */
    @JvmStatic
    fun toggleState(checkbox: com.garmin.android.apps.vivokid.ui.controls.TriStateCheckbox,
                    state: com.garmin.android.apps.vivokid.ui.controls.TriStateCheckbox.TriState):
            com.garmin.android.apps.vivokid.ui.controls.TriStateCheckbox.TriState =
        if (state == com.garmin.android.apps.vivokid.ui.controls.TriStateCheckbox.TriState.Checked)
            com.garmin.android.apps.vivokid.ui.controls.TriStateCheckbox.TriState.Unchecked
        else com.garmin.android.apps.vivokid.ui.controls.TriStateCheckbox.TriState.Checked

    /**
     * The movement day's offset of local time from GMT, 0 without data.
     */
    @JvmStatic
    fun getMovementDuration(payload: com.garmin.android.apps.vivokid.network.request.activitytimeline.DailyMovementPayloadDto?): Long =
        payload?.localOffsetInMillis ?: 0L

    /**
     * True when the payload holds at least one movement pair.
     */
    @JvmStatic
    fun newHolder(payload: com.garmin.android.apps.vivokid.network.request.activitytimeline.DailyMovementPayloadDto): Boolean =
        !payload.movementValues.isNullOrEmpty()

    /**
     * The pairing pre-requisite checker for a fragment: Bluetooth is asked for by the system,
     * location permission, settings and services with the app's prompts and the host's codes.
     */
    @JvmStatic
    internal fun getPrereqChecker(fragment: Fragment,
                                  host: com.garmin.android.apps.vivokid.ui.pairing.wizard.PairingPermissionsFragment.PermissionsHost):
            app.discovery.prereq.PreReqChecker {
        val context = fragment.requireContext()
        val builder = app.discovery.prereq.Prompter.PromptBuilder().apply {
            bluetoothRequestCode = host.bluetoothRequestCode
            permissionRequestCode = host.locationPermissionRequestCode
            permissionMessage = context.getString(R.string.permission_needed)
            permissionPositive = context.getString(R.string.lbl_ok)
            deniedRequestCode = host.appSettingsRequestCode
            deniedMessage = context.getString(R.string.go_to_settings_to, context.getString(R.string.app_name))
            deniedPositive = context.getString(R.string.app_settings)
            deniedNegative = context.getString(R.string.cancel)
            locationRequestCode = host.locationServicesRequestCode
            locationMessage = context.getString(R.string.location_services_required)
            locationPositive = context.getString(R.string.settings_title)
            locationNegative = context.getString(R.string.cancel)
        }
        return app.discovery.prereq.PreReqChecker(app.discovery.prereq.Prompter.PromptBuilder.DefaultPrompter(builder))
    }

    /**
     * The night's ring: deep, light and awake time, leaving out the levels with no time.
     */
    @JvmStatic
    fun getPieChartData(summary: com.garmin.android.apps.vivokid.network.dto.sleep.DailySleepSummary, context: Context?):
            List<com.garmin.reusablecomponents.charts.SegmentedPieChart.SegmentedPieEntry> {
        val info = summary.data ?: return emptyList()
        val ctx = context ?: return emptyList()
        return listOf(
            com.garmin.reusablecomponents.charts.SegmentedPieChart.SegmentedPieEntry(
                com.github.mikephil.charting.data.PieEntry((info.deepSleepSeconds ?: 0).toFloat()),
                com.garmin.android.apps.vivokid.util.SleepUtil.getDarkPurpleColor(ctx)),
            com.garmin.reusablecomponents.charts.SegmentedPieChart.SegmentedPieEntry(
                com.github.mikephil.charting.data.PieEntry((info.lightSleepSeconds ?: 0).toFloat()),
                com.garmin.android.apps.vivokid.util.SleepUtil.getLightPurpleColor(ctx)),
            com.garmin.reusablecomponents.charts.SegmentedPieChart.SegmentedPieEntry(
                com.github.mikephil.charting.data.PieEntry((info.awakeTimeSeconds ?: 0).toFloat()),
                com.garmin.android.apps.vivokid.util.SleepUtil.getDarkOrangeColor(ctx))
        ).filter { it.data.value > 0f }
    }

    /**
     * The day's chore summary: first the chores completed, second the chores due, third the coins
     * the completed ones earned, fourth the coins the due ones offer. A series whose family chore is
     * not in familyChores is left out.
     */
    @JvmStatic
    fun computeChoreStats(schedules: Collection<app.chores.ChoreSchedule>,
                          familyChores: Map<String, com.garmin.proto.generated.FamilyChores.FamilyChore>,
                          day: DateTime): app.chores.IntTuple {
        var completed = 0
        var due = 0
        var earned = 0
        var available = 0
        for (schedule in schedules) {
            val chore = familyChores[schedule.firstChoreId] ?: continue
            if (!schedule.isDueOn(day, chore)) continue
            val coins = schedule.getCoinValue(day)
            due++
            available += coins
            if (schedule.isOccurrenceCompleted(day)) {
                completed++
                earned += coins
            }
        }
        return app.chores.IntTuple(completed, due, earned, available)
    }

    @JvmStatic
    fun computeChoreStats(schedulesById: Map<String, app.chores.ChoreSchedule>,
                          familyChores: Map<String, com.garmin.proto.generated.FamilyChores.FamilyChore>,
                          day: DateTime): app.chores.IntTuple =
        computeChoreStats(schedulesById.values, familyChores, day)

    /**
     * Whether the row's check box may change from oldState: only rows whose check box is enabled.
     */
    @JvmStatic
    fun canToggleConnection(connection: com.garmin.android.apps.vivokid.ui.more.family.connections.DisplayConnection,
                            oldState: com.garmin.android.apps.vivokid.ui.controls.TriStateCheckbox.TriState?): Boolean =
        connection.checkEnabled

    @JvmStatic
    fun errorCodeName(exception: com.garmin.device.pairing.PairingException): String = exception.failureType.name

    /**
     * Pairing still has to configure the band's settings.
     */
    @JvmStatic
    fun needsConfiguredSettings(pairingData: com.garmin.android.apps.vivokid.ui.pairing.wizard.JrPairingData): Boolean =
        pairingData.configuredSettings == null

    /**
     * The unit id of the band paired for the kid, -1 when there is none.
     */
    @JvmStatic
    fun getUnitId(kidId: com.google.common.primitives.UnsignedInteger): Long =
        app.device.dao.LegacyDeviceDataDao.getDeviceByKidId(kidId)?.unitId ?: -1L

    /**
     * The avatar of a challenge player: the cached kid's avatar when the player is a kid of this
     * family, else the avatar id the server sent, null when it sent none.
     */
    @JvmStatic
    fun getAvatarId(player: com.garmin.android.apps.vivokid.models.account.ChallengePlayer): com.google.common.primitives.UnsignedInteger? {
        val kid = player.userProfileId?.let { app.cache.db.KidCache.getInstance().findKidByConnectId(it) }
        if (kid != null) {
            return com.google.common.primitives.UnsignedInteger.fromIntBits(kid.avatar.avatarId)
        }
        return player.avatarIdValue?.let { com.google.common.primitives.UnsignedInteger.valueOf(it) }
    }

    /**
     * The image cache key of a challenge player: only kids found in KidCache have one.
     */
    @JvmStatic
    fun getProfileKey(player: com.garmin.android.apps.vivokid.models.account.ChallengePlayer): String? =
        player.userProfileId?.let { app.cache.db.KidCache.getInstance().findKidByConnectId(it) }
            ?.let { app.util2.ProfileImages.getProfileImageKey(it) }
}

fun showPasscodeOrFingerprintDialog(context: Context?, fm: FragmentManager, listener: DialogValueListener,
                                    requestCode: Int, data: Bundle?) =
    CommonUtilsPending.showPasscodeOrFingerprintDialog(context, fm, listener, requestCode, data)

fun Context.showPasscodeOrFingerprintDialog(fm: FragmentManager, listener: DialogValueListener, requestCode: Int, data: Bundle?) =
    CommonUtilsPending.showPasscodeOrFingerprintDialog(this, fm, listener, requestCode, data)

/**
 * Sends an expired sign-in to the sign-in screen; true when it did.
 */
fun Activity.handleAuthFailure(error: Throwable?): Boolean = app.util2.AuthUtil.handleAuthFailure(this, error)

fun com.garmin.android.apps.vivokid.ui.controls.TriStateCheckbox.toggleState(
    state: com.garmin.android.apps.vivokid.ui.controls.TriStateCheckbox.TriState
) = CommonUtilsPending.toggleState(this, state)
