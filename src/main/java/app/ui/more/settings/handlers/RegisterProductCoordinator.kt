/*
 * Pairs a new device or unlocks an accessory band for a chosen kid. The passcode-or-fingerprint
 * dialog opens with pairDeviceRequestId or unlockBandRequestId, and onAddOptionSelected dispatches
 * on those same ids. It picks the kid directly when only one exists, or through a selector
 * activity whose result returns via onActivityResult. handleChildSelectionResult stores the kid in
 * selectedKid and then opens a dialog, the pairing screen or the register screen. Button presses
 * come back through onDialogResult, which reads selectedKid. bandSettingsChanged carries a
 * settings change from the MelmeRel result to handlePendingDialog's sync prompt.
 */
package app.ui.more.settings.handlers

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.cache.db.KidCache
import app.ui.dialog.DialogValueListener
import app.util.CommonUtils
import app.util2.DeviceUtil
import app.util2.Family2 as FamilyStore
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.data.AppDatabase
import com.garmin.android.apps.vivokid.services.device.DeviceSyncService
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment
import com.garmin.android.apps.vivokid.ui.dashboard.HowToSyncDialogFragment
import com.garmin.android.apps.vivokid.ui.melmerel.MelmeRelActivity
import com.garmin.android.apps.vivokid.ui.melmerel.RegisterActivity
import com.garmin.android.apps.vivokid.ui.pairing.wizard.PairingActivity
import com.garmin.android.apps.vivokid.ui.util.ChildSelectorActivity
import core.kid.KidProfile2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * The activity is passed into each method rather than stored, and it must supply every request
 * code and dialog id through IntResourceIds.
 */
class RegisterProductCoordinator<T>(savedInstanceState: Bundle?) where  T : FragmentActivity, T : IntResourceIds,
 T : DialogValueListener {
    private val job = Job()
    /**
     * The scope has no dispatcher of its own; the only launch in this class supplies
     * Dispatchers.Main.
     */
    private val scope = CoroutineScope(job)
    /**
     * Comes back as null when there is no saved Bundle or it holds nothing under
     * "menuSelectedKid", because the cast is to a nullable type.
     */
    var selectedKid: KidProfile2? = if (savedInstanceState != null) {
                 savedInstanceState.getSerializable("menuSelectedKid") as KidProfile2?
             } else {
                 null
    }
    // Set when the kid settings screen reports changed band settings; consumed by handlePendingDialog.
    var bandSettingsChanged = false

    companion object
    /**
     * Returns true only when it showed the sync prompt. The flag is cleared first, so one band
     * settings change produces one prompt.
     */
    fun handlePendingDialog(activity: T): Boolean {
        if (bandSettingsChanged) {
            bandSettingsChanged = false
            ConfirmationDialogFragment.showSyncPrompt(
                 activity.supportFragmentManager,
                 activity,
                 "KidHubActivity",
                 activity.syncPromptDialogId,
                 null
            )
            return true
        }
        return false
    }

    fun launchUnlockChooser(activity: T) {
        // Only the request id differs from launchPairChooser; onAddOptionSelected tells the two
        // flows apart by that id.
        CommonUtils.showPasscodeOrFingerprintDialog(
             activity,
             activity.supportFragmentManager,
             activity,
             activity.unlockBandRequestId,
             Bundle()
        )
    }

    fun launchPairChooser(activity: T) {
        CommonUtils.showPasscodeOrFingerprintDialog(
             activity,
             activity.supportFragmentManager,
             activity,
             activity.pairDeviceRequestId,
             Bundle()
        )
    }

    /**
     * The cast to IntResourceIds smart-casts activity so its ids can be used as branch values. A
     * request code matching neither id is ignored.
     */
    fun onAddOptionSelected(activity: FragmentActivity, requestCode: Int) {

        activity as IntResourceIds
        when (requestCode) {
             activity.pairDeviceRequestId -> {
                 startChildSelection(
                     activity as T, activity.getString(R.string.pair_a_new_vvfj), activity.getString(
                         R.string.whose_vvfj_is_this),
                     ChildSelectorActivity.SelectionType.Pair)
             }
             activity.unlockBandRequestId -> {
                 startChildSelection(
                     activity as T,
                     activity.getString(R.string.unlock_an_accessory_band),
                     activity.getString(R.string.whose_accessory_band_is_this),
                     ChildSelectorActivity.SelectionType.Unlock
                 )
             }
        }
    }

    /**
     * Each branch returns early on a result other than RESULT_OK, so a cancelled screen leaves the
     * state unchanged.
     */
    fun onActivityResult(activity: T, requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
             activity.childSelectorRequestCode -> {
                 if (resultCode != Activity.RESULT_OK) {
                     return
                 }

                 // Both the kid and the selection type must be present with the expected types; if
                 // either is missing, the result is dropped silently.
                 val cymeVio2 = data?.getSerializableExtra("selectionBundleKey") as? KidProfile2 ?: return
                 val selectionType =
                      data.getSerializableExtra("selectionTypeBundleKey")
                               as? ChildSelectorActivity.SelectionType
                                  ?: return
                 handleChildSelectionResult(activity, cymeVio2, selectionType)
             }

             activity.registerRequestCode -> {
                 if (resultCode != Activity.RESULT_OK) {
                     return
                 }
                 // A positive answer arrives in onDialogResult under newMapUnlockedDialogId and
                 // opens MelmeRelActivity for selectedKid.
                 ConfirmationDialogFragment.showRequestDialogWithNegative(
                      activity.supportFragmentManager,
                      "KidHubActivity",
                      activity.newMapUnlockedDialogId,
                      activity.getString(R.string.new_map_unlocked),
                      activity.getString(R.string.would_you_like_to_change),
                      activity.getString(R.string.change_now),
                      activity.getString(R.string.later),
                 )
             }

             activity.melmeRelRequestCode -> {
                 if (resultCode != Activity.RESULT_OK) {
                     return
                 }

                 data ?: return

                 // A missing extra reads as false. The flag is only ever set here, and it is
                 // cleared only by handlePendingDialog.
                 if (data.getBooleanExtra("EXTRA_BAND_SETTINGS_CHANGED_KEY", false)) {
                      bandSettingsChanged = true
                 }
             }
        }

    }

    /**
     * Returns true for any dialog id this class owns, even when the pressed button triggers
     * nothing, so the caller handles only the ids that return false.
     */
    fun onDialogResult(activity: FragmentActivity, dialogId: Int, buttonId: Int): Boolean {
        activity as IntResourceIds
        when (dialogId) {
             activity.syncPromptDialogId -> {
                 if (buttonId == DialogInterface.BUTTON_NEGATIVE) {
                     // With no kid selected, the negative button does nothing.
                     selectedKid?.kidId?.let { nonNullKidId ->
                         HowToSyncDialogFragment.newInstance(nonNullKidId.toLong())
                             .show(activity.supportFragmentManager, "HowToSyncDialogFragment")
                     }
                 }
                 return true
             }

             activity.readyToPairDialogId -> {
                 if (buttonId == DialogInterface.BUTTON_POSITIVE) {
                     selectedKid?.let { nonNullKid ->
                         scope.launch(Dispatchers.Main) {
                             val proxy = DeviceSyncService.getGdiProxy()
                             DeviceUtil.emptyGdiFile(nonNullKid.kidId, proxy)
                             val intent = PairingActivity.createIntent(
                                  activity,
                                  kid = nonNullKid,
                              )
                             activity.startActivityForResult(intent, activity.pairingRequestCode)
                         }
                     }
                 }
                 return true
             }

             activity.newMapUnlockedDialogId -> {
                 if (buttonId == DialogInterface.BUTTON_POSITIVE) {
                     // The result returns on melmeRelRequestCode, where a band settings change
                     // arms the sync prompt.
                     selectedKid?.let {

                         val familyId = FamilyStore.familyId
                         // The intent gets the profile's kid property, not the KidProfile2 itself.
                         val nonNullKid = it.kid
                         val settingsIntent = MelmeRelActivity.createIntent(
                             activity,
                             familyId,
                             nonNullKid,
                             true
                         )
                         activity.startActivityForResult(settingsIntent, activity.melmeRelRequestCode)
                     }
                 }
                 return true
             }

             else -> return false
        }
    }

    private fun startChildSelection(
         activity: T,
         title: String,
         message: String,
         selectionType: ChildSelectorActivity.SelectionType,
    ) {

        // With three kids the selector activity opens and the choice returns on
        // childSelectorRequestCode. With exactly one kid it is used directly, skipping the
        // selector. With none, nothing happens.
        if (KidCache.getInstance().getAllKids().size > 1) {
            val intent = ChildSelectorActivity.createIntent(activity, title, message, selectionType)
            activity.startActivityForResult(
                 intent,
                 activity.childSelectorRequestCode,
            )
        } else {
            val kid = KidCache.getInstance().getAllKids().firstOrNull() ?: return
            handleChildSelectionResult(activity, kid, selectionType)
        }
    }

    private fun handleChildSelectionResult(activity: T, cymeVio: KidProfile2, selectionType: ChildSelectorActivity.SelectionType) {
        // Stored before any dialog is shown, because the dialog callbacks read selectedKid rather
        // than cymeVio.
        selectedKid = cymeVio
        when (selectionType) {
             ChildSelectorActivity.SelectionType.Pair -> {
                 // Blocks until the DAO lookup finishes. The result is null both when the kid has
                 // no device row and when the row's pairedDeviceData is null.
                 val pairedDevice = runBlocking {
                     AppDatabase.getInstance().deviceDao().findByKidId(cymeVio.kidId)?.let { device ->
                         device.pairedDeviceData
                     }
                 }
                 // An existing pairing needs confirmation first, through readyToPairDialogId.
                 // Otherwise pairing starts immediately.
                 if (pairedDevice != null) {
                     ConfirmationDialogFragment.showRequestDialogWithNegative(
                          activity.supportFragmentManager,
                          "KidHubActivity",
                          activity.readyToPairDialogId,
                          activity.getString(R.string.ready_to_pair),
                          activity.getString(R.string.ready_to_pair_info),
                          activity.getString(R.string.lbl_ok),
                          activity.getString(R.string.cancel)
                     )


                 } else {
                     val intent = PairingActivity.createIntent(
                          activity,
                          kid = cymeVio)
                     activity.startActivityForResult(
                          intent,
                          activity.pairingRequestCode
                     )
                 }
             }

             ChildSelectorActivity.SelectionType.Unlock -> {
                 // Unlocking needs a stored device for the kid, because the register screen is
                 // opened with its unitId. Without one, a message asks to pair first and names the
                 // kid.
                 val device = runBlocking { AppDatabase.getInstance().deviceDao().findByKidId(cymeVio.kidId) }
                 device?.let {
                     activity.startActivityForResult(
                          RegisterActivity.createIntent(activity, device.unitId),
                          activity.registerRequestCode
                     )
                 } ?: run {
                     ConfirmationDialogFragment.showMessageWithPositive(
                          activity.supportFragmentManager,
                          activity.getString(R.string.pair_first),
                          activity.getString(R.string.must_pair_a_vvfj, cymeVio.name),
                          activity.getString(R.string.lbl_ok)
                     )
                 }
             }
        }
    }
}
