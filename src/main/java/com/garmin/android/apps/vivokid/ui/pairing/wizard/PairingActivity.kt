/*
 * Runs a device pairing wizard. A PairingViewModel owns the pairing state and a stream of events:
 * each state change swaps in the fragment for the matching wizard step, and each event opens a
 * dialog or starts a child activity. onCreate builds the view model from intent extras and any
 * saved state. onResumeFragments attaches both observers and then resumes pairing. Results from
 * the child activities go back to the view model. Leaving the wizard, whether by back, cancel or a
 * dialog, sets an activity result from the step reached and finishes. The activity also serves as
 * the permission and activity-launch context for the pairing prerequisite checks.
 */
package com.garmin.android.apps.vivokid.ui.pairing.wizard

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.WindowManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.discovery.prereq.ActivityPermissionContext
import app.pairing.handshake.PairingInitializer
import app.ui.dialog.ConfirmationDialog
import app.ui.dialog.InputDialog
import app.util2.ProfileImages
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.response.devicesettings.DeviceSettings
import com.garmin.android.apps.vivokid.ui.controls.LoadingFragment
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment
import com.garmin.android.apps.vivokid.ui.dashboard.update.SoftwareUpdateIntroActivity
import com.garmin.android.apps.vivokid.ui.melmerel.devicesettings.ConfiguredSettings
import com.garmin.android.apps.vivokid.ui.melmerel.devicesettings.KidBandNameActivity
import com.garmin.android.apps.vivokid.ui.melmerel.setup.ProfileSetupActivity
import com.garmin.android.apps.vivokid.ui.pairing.wizard.PairingViewModel.Event
import com.garmin.android.apps.vivokid.ui.util.AbstractBottomBarActivity
import com.garmin.android.apps.vivokid.util.enums.GarminDeviceType
import core.kid.KidProfile2
import app.util.reObserve
import app.ui.pairing.wizard.PairingConfirmListener
import app.ui.pairing.wizard.PairingFailureClickListener
import app.ui.pairing.wizard.PairingPasskeyCallback
import app.ui.pairing.wizard.PairingPasskeyConfirmListener
import app.ui.pairing.wizard.PairingWizardCloseListener
import app.ui.pairing.wizard.PairingWizardDismissListener

class PairingActivity : AbstractBottomBarActivity(),
    PairingPermissionsFragment.PermissionsHost,
    PairingSearchFragment.PairingSearchHost,
    PairingFinalizationFragment.FinalizationListener,
    ActivityPermissionContext {

    /**
     * Set in onCreate. The companion's getViewModel and the step renderer read it, so neither may
     * run before onCreate.
     */
    private lateinit var mViewModel: PairingViewModel
    /**
     * Holds the single plain Dialog currently shown by an event or error. Each new dialog is
     * stored here, after dismissDialog has closed the previous one.
     */
    private var activeDialog: Dialog? = null
    /**
     * Each request code takes its value from nextId when the activity is constructed.
     * onActivityResult and onDialogResult match on these values.
     */
    private val confirmExitRequestCode = nextId()
    private val kidRequestCode = nextId()
    private val settingsRequestCode = nextId()
    private val updateRequestCode = nextId()

    /**
     * Read once from the intent on first use. The as? cast gives null when the extra is absent or
     * of another type. finishWithStep also checks whether a kid was supplied.
     */
    private val kidProvider by lazy { intent.getSerializableExtra(KEY_KID) as? KidProfile2 }
    private val settingsProvider by lazy { intent.getSerializableExtra(KEY_SETTINGS) as? DeviceSettings }

    /**
     * The prerequisite checks use these overridden codes when they request location permission,
     * location services and app settings.
     */
    override val locationPermissionRequestCode = nextId()
    private val bluetoothPermissionRequestCode = nextId()
    private val enableBluetoothRequestCode = nextId()
    override val locationServicesRequestCode = nextId()
    override val appSettingsRequestCode = nextId()
    private val retryRequestCode = nextId()

    /**
     * Serves as the Activity the permission helpers below act on.
     */
    override fun getContext2(): Activity = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_abstract_fragment)

        // Treats a missing intent the same as a false flag.
        val setupFlow = intent?.getBooleanExtra(KEY_SETUP_FLOW, false) ?: false

        // The factory gets the saved bundle, so a recreated activity can rebuild the view model's
        // state from what onSaveInstanceState wrote.
        val factory = PairingViewModel.PairingViewModelFactory(savedInstanceState, setupFlow, kidProvider, settingsProvider)
        mViewModel = ViewModelProviders.of(this, factory).get(PairingViewModel::class.java)
    }

    /**
     * Observers are attached here rather than in onCreate, so they are re-registered on each
     * resume, after the fragments have resumed.
     */
    override fun onResumeFragments() {
        super.onResumeFragments()

        // A null state renders as the Initialization step, which shows the permissions fragment.
        mViewModel.pairingState.reObserve(this, Observer {
            showWizardStep(this, it?.getWizardStep(this) ?: PairingWizardStep.Initialization)
        })

        // Each event is read with the latest pairing state, because the child-activity branches
        // also require the configuration to be confirmed.
        mViewModel.events.reObserve(this, Observer {
            val pairingState = mViewModel.pairingState.value

            when (it?.event) {
                // A null event closes only the plain dialog and leaves any exit confirmation
                // fragment open.
                null -> dismissDialog(false)
                // Shows a non-cancelable numeric input dialog. Its callback takes the entered
                // passkey, and the dialog can only be closed through its buttons.
                Event.RequestPasskey -> {
                    dismissDialog()

                    val passkeyDialog = InputDialog(this,
                        getString(R.string.enter_passcode),
                        getString(R.string.enter_passkey),
                        getString(R.string.confirm),
                        getString(R.string.cancel),
                        android.text.InputType.TYPE_CLASS_NUMBER,
                        6,
                        6,
                        null,
                        "0123456789",
                        null,
                        false,
                        PairingPasskeyCallback(this)).apply {
                        setCancelable(false)
                        show()
                    }

                    activeDialog = passkeyDialog
                }
                Event.CancelPasskey -> dismissDialog()

                // Shown after a wrong passkey. It names the scanned device's type, or a generic
                // word when the product number maps to no known type.
                Event.RetryPasskey -> {
                    dismissDialog()

                    val productNumber = mViewModel.pairingState.value?.scannedDevice?.productNumber
                    val deviceType = GarminDeviceType.fromProductNumber(productNumber)

                    val message = getString(R.string.verify_the_passkey, deviceType?.displayName ?: getString(R.string.device_lowercase))

                    val dialog = ConfirmationDialog(this,
                                                    getString(R.string.incorrect_passkey),
                                                    message,
                                                    getString(R.string.try_again_lower),
                                                    getString(R.string.cancel),
                                                    PairingConfirmListener(this)).apply {
                        setCancelable(false)
                        show()
                    }

                    activeDialog = dialog
                }
                // The handled flag stops a re-delivered event from starting the profile setup
                // activity a second time. Nothing happens until the state reports a confirmed
                // configuration.
                Event.CreateKid -> {
                    if (!it.handled &&
                        pairingState != null &&
                        pairingState.hasConfirmedConfiguration) {
                        // Create a new kid.
                        startActivityForResult(ProfileSetupActivity.createIntent(this), kidRequestCode)
                        it.handled = true
                    }
                }
                // Same guard as CreateKid. When it passes, the state must hold pairing data with a
                // kid and a numeric product number, otherwise the activity crashes with
                // IllegalStateException.
                Event.ConfigureSettings -> {
                    if (!it.handled &&
                        pairingState != null &&
                        pairingState.hasConfirmedConfiguration) {

                        val state = mViewModel.pairingState.value ?: throw IllegalStateException("Unable to configure settings without data.")
                        val data = state.pairingData ?: throw IllegalStateException("Unable to configure settings without data.")

                        val kid = data.kid?.name ?: throw IllegalStateException("Kid is missing.")
                        // The product number is a string parsed with toIntOrNull. For example,
                        // "123" gives 123, while "12a" or null throws.
                        val partNum = data.deviceProductNbr?.toIntOrNull() ?: throw IllegalStateException("Part num missing.")

                        startActivityForResult(KidBandNameActivity.createIntent(this,
                            data.kid,
                            kid,
                            partNum,
                            data.deviceUnitID,
                            data.availableAvatars), settingsRequestCode)

                        it.handled = true
                    }
                }
                // Asks the user to confirm a device reset. The choice is reported through the
                // passkey confirm listener.
                Event.RequestDeviceReset -> {
                    dismissDialog()

                    val dialog = ConfirmationDialog(this,
                        getString(R.string.reset_kid_band),
                        getString(R.string.pairing_reset_message),
                        getString(R.string.lbl_reset),
                        getString(R.string.cancel),
                        PairingPasskeyConfirmListener(this)).apply {
                        setCancelable(false)
                        show()
                    }

                    activeDialog = dialog
                }
                Event.CancelRequestDeviceReset -> dismissDialog()
                // Starts the software update intro for the pairing kid, marked as coming from
                // pairing. The update activity's result is deliberately ignored in
                // onActivityResult.
                Event.SoftwareUpdateStarted -> {
                    if (!it.handled) {
                        val model = mViewModel.pairingState.value
                        val data = model?.pairingData ?: throw IllegalStateException("Unable to update software without data.")

                        val kid = data.kid ?: throw IllegalStateException("Kid is missing.")

                        val setupFlow = mViewModel.isSetupFlow

                        val intent = SoftwareUpdateIntroActivity.createIntentForKid(this, kid).apply {
                            putExtra("pairingFlowKey", true)
                            // The view model's isSetupFlow flag is passed under the setupFlowKey
                            // extra.
                            putExtra("setupFlowKey", setupFlow)
                        }
                        startActivityForResult(intent, updateRequestCode)

                        it.handled = true
                    }
                }
                // Network and auth errors replace any open dialog with the try-again/cancel
                // dialog.
                Event.NetworkError -> showNetworkError()
                Event.AuthError -> showAuthError()
                // The dialog shown depends on retryCount, and the order of the checks matters
                // because every multiple of 4 is also even. For example, a count of 0, 4 or 8
                // gives the forget-device dialog, 2 or 6 gives the Bluetooth reset prompt, and 1,
                // 3 or 5 gives the disconnected notice.
                Event.Failure -> {
                    dismissDialog()
                    when {
                        // Has a single OK button whose listener closes the wizard.
                        mViewModel.retryCount % 4 == 0 -> {
                            val dialog = ConfirmationDialog(this,
                                                            getString(R.string.unable_to_pair_sentence),
                                                            getString(R.string.forget_device_restart),
                                                            getString(R.string.lbl_ok),
                                                            PairingWizardCloseListener(this)).apply {
                                setCancelable(false)
                                show()
                            }
                            activeDialog = dialog
                        }
                        // Offers a Bluetooth reset now or later, handled by the failure click
                        // listener.
                        mViewModel.retryCount % 2 == 0 -> {
                            val dialog = ConfirmationDialog(this,
                                                            getString(R.string.unable_to_sync_sentence),
                                                            getString(R.string.try_reset_bluetooth),
                                                            getString(R.string.reset_now_sentence),
                                                            getString(R.string.later),
                                                            PairingFailureClickListener(this)).apply {
                                setCancelable(false)
                                show()
                            }
                            activeDialog = dialog
                        }
                        else -> {
                            // Odd retry counts fall through to this one-button notice, whose
                            // listener only dismisses it.
                            val dialog = ConfirmationDialog(this,
                                                            getString(R.string.kid_band_disconnected),
                                                            getString(R.string.pairing_band_disconnected_message),
                                                            getString(R.string.lbl_ok),
                                                            PairingWizardDismissListener(this)).apply {
                                setCancelable(false)
                                show()
                            }
                            activeDialog = dialog
                        }
                    }
                }
            }
        })

        // Called after the observers are attached, so the state and events it produces reach this
        // activity.
        mViewModel.resumePairing()
    }

    /**
     * Writes the view model's state into the bundle that onCreate later hands to the factory.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        mViewModel.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    /**
     * Keeps the screen on only while the activity is started. The flag is cleared again in onStop.
     */
    override fun onStart() {
        super.onStart()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onStop() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onStop()
    }

    /**
     * A plain Dialog belongs to this activity's window, so it is closed before destruction.
     * Fragment dialogs are left to the fragment manager.
     */
    override fun onDestroy() {
        dismissDialog(false)
        super.onDestroy()
    }

    /**
     * Exposes the private Bluetooth permission code to callers that need it.
     */
    fun getBluetoothPermissionRequestCode(): Int = bluetoothPermissionRequestCode

    // The pre-requisite checker asks the system to turn Bluetooth on with this code.
    override val bluetoothRequestCode: Int
        get() = enableBluetoothRequestCode

    /**
     * Code used by the prerequisite checks when they start a retry.
     */
    override fun getRetryRequestCode(): Int = retryRequestCode

    /**
     * True only when the permission is currently granted to this app.
     */
    override fun hasPermission(permission: String): Boolean =
        ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Delegates to the platform's rationale check for this activity.
     */
    fun shouldShowRationale(permission: String): Boolean {
        return ActivityCompat.shouldShowRequestPermissionRationale(context2, permission)
    }

    /**
     * A null request code is sent as 0.
     */
    override fun requestPermissions(requestCode: Int?, vararg permissions: String) {
        ActivityCompat.requestPermissions(context2, permissions, requestCode ?: 0)
    }

    /**
     * Only a positive code expects a result. For example, null or 0 launches with startActivity,
     * while 7 uses startActivityForResult with 7.
     */
    override fun startActivityForResult2(intent: Intent, requestCode: Int?) {
        if (requestCode != null && requestCode > 0) {
            @Suppress("DEPRECATION")
            context2.startActivityForResult(intent, requestCode)
        } else {
            context2.startActivity(intent)
        }
    }

    /**
     * Closes any open dialog, including the exit confirmation fragment, before showing the error.
     */
    private fun showNetworkError() {
        dismissDialog(true)

        // Try again unpairs through the view model. Any other button cancels, which ends the
        // wizard.
        val listener = DialogInterface.OnClickListener { _, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                mViewModel.unpair()
            } else {
                cancel()
            }
        }

        val dialog = ConfirmationDialog(this,
                                        getString(R.string.pairing_network_error_title),
                                        getString(R.string.pairing_network_error_message),
                                        getString(R.string.try_again),
                                        getString(R.string.cancel),
                                        listener).apply {
            setCancelable(false)
            show()
        }

        activeDialog = dialog
    }

    /**
     * Marks the kid list as updated, then shows the same dialog as a network error.
     */
    private fun showAuthError() {
        ProfileImages.setKidsWereUpdated(true)
        showNetworkError()
    }

    /**
     * Each child activity must return its extra on RESULT_OK, otherwise this throws. Any other
     * result code cancels the whole wizard.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            kidRequestCode -> {
                if (resultCode == Activity.RESULT_OK) {
                    val kid = data?.getSerializableExtra("RESULT_KID") as? KidProfile2
                        ?: throw IllegalStateException("Kid result is missing.")

                    mViewModel.onKidCreated(kid)
                } else {
                    cancel()
                }
            }
            // The settings come back as a parcelable under RESULT_SETTINGS and go to the view
            // model.
            settingsRequestCode -> {
                if (resultCode == Activity.RESULT_OK) {
                    val settings = data?.getParcelableExtra<ConfiguredSettings>("RESULT_SETTINGS")
                        ?: throw IllegalStateException("Settings result is missing.")

                    mViewModel.onSettingsConfigured(settings)
                } else {
                    cancel()
                }
            }
            updateRequestCode -> {
                // The software update result needs no handling here.
            }
        }
    }

    /**
     * Called when the finalization fragment reports its choice. Choosing a reset finishes with
     * result 4, anything else with result 3.
     */
    override fun onChoice(resetBands: Boolean) {
        if (resetBands) {
            setResult(4)
        } else {
            setResult(3)
        }

        finish()
    }

    /**
     * Reads the current step the same way the state observer does, with Initialization when there
     * is no state.
     */
    override fun onBackPressed() {
        val step = mViewModel.pairingState.value?.getWizardStep(this) ?: PairingWizardStep.Initialization

        if (step < PairingWizardStep.DeviceFound || step > PairingWizardStep.SyncFinalization) {
            // Outside the device setup steps the flow ends without asking.
            finishWithStep(step)
        } else {
            // Inside the device setup steps, from DeviceFound to SyncFinalization inclusive, the
            // exit is confirmed first. The dialog fragment's answer arrives in onDialogResult
            // under confirmExitRequestCode.
            ConfirmationDialogFragment.newInstance(
                confirmExitRequestCode,
                getString(R.string.pairing_exit_flow_msg),
                getString(R.string.device_not_set_up),
                getString(R.string.yes),
                getString(R.string.no),
                false,
                null,
                null).show(supportFragmentManager, FRAGMENT_TAG)
        }
    }

    /**
     * Only a positive answer to the exit confirmation cancels the wizard. Other request codes go
     * to the base class.
     */
    override fun onDialogResult(requestCode: Int, resultCode: Int, extras: Bundle?) {
        when (requestCode) {
            confirmExitRequestCode -> {
                if (resultCode == Activity.RESULT_OK) {
                    cancel()
                }
            }
            else -> super.onDialogResult(requestCode, resultCode, extras)
        }
    }

    /**
     * Ends the wizard from any step. Back confirmation, network errors, and failed or cancelled
     * child activities all lead here.
     */
    override fun cancel() {
        // First cancel any operation in progress.
        val pairingState = mViewModel.pairingState.value

        pairingState?.run {
            val macAddress = pairingData?.macAddress
            // The record updates run only when a MAC address is known. With no unit id, the -1
            // fallback makes the second call repeat the first.
            val unitId = pairingData?.deviceUnitID ?: -1L
            if (macAddress != null) {
                // Disconnects from the device by its address, then every address of its unit id
                // through the pairing adapter.
                PairingInitializer.getAdapter().updateDeviceRecord(-1L, macAddress, true)
                PairingInitializer.getAdapter().updateDeviceRecord(unitId, macAddress, true)
            }
        }

        // The step is read after the device cleanup, and it decides the result code.
        val step = mViewModel.pairingState.value?.getWizardStep(this) ?: PairingWizardStep.Initialization
        finishWithStep(step)
    }

    /**
     * Replaces whatever fragment fills the container. Committing while allowing state loss lets
     * steps change even after the state has been saved.
     */
    private fun showFragment(fragment: Fragment) {
        val fm = supportFragmentManager.beginTransaction()
        fm.replace(R.id.fragment_container_view, fragment)
        fm.commitAllowingStateLoss()
    }

    /**
     * By default also closes the DialogFragment tagged FRAGMENT_TAG, which is the exit
     * confirmation that onBackPressed shows.
     */
    private fun dismissDialog(dismissPasskeyFragment: Boolean = true) {
        activeDialog?.apply {
            // The field is cleared before dismiss, so a call made while dismissing finds nothing
            // left to close.
            activeDialog = null
            dismiss()
        }

        if (dismissPasskeyFragment) {
            (supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) as? DialogFragment)?.dismiss()
        }
    }

    /**
     * The first true branch decides the result, so the later checks apply only to earlier steps.
     * Result 1 needs a step past CreateKid and no kid passed in by the caller. Every step not
     * matched gives 0.
     */
    private fun finishWithStep(step: PairingWizardStep) {
        when {
            step > PairingWizardStep.InitialSync -> setResult(3)
            step > PairingWizardStep.RegisterDevice -> setResult(2)
            step > PairingWizardStep.CreateKid && kidProvider == null -> setResult(1)
            else -> setResult(0)
        }

        finish()
    }

    /**
     * FRAGMENT_TAG marks the exit confirmation dialog. The KEY constants are the extra names
     * shared by createIntent and the reads in onCreate and the lazy providers.
     */
    companion object {
        private const val FRAGMENT_TAG = "PairingActivity"
        private const val KEY_SETUP_FLOW = "setupFlow"
        private const val KEY_KID = "kid"
        private const val KEY_SETTINGS = "settings"

        /**
         * The wizard's view model, for the dialog listeners of this activity.
         */
        @JvmStatic
        fun getViewModel(activity: PairingActivity): PairingViewModel = activity.mViewModel

        /**
         * JvmOverloads lets Java callers leave out trailing arguments, which then default to no
         * setup flow, no kid and no settings.
         */
        @JvmStatic
        @JvmOverloads
        fun createIntent(context: Context,
                         setupFlow: Boolean = false,
                         kid: KidProfile2? = null,
                         settings: DeviceSettings? = null): Intent {

            val intent =  Intent(context, PairingActivity::class.java)
            intent.putExtra(KEY_SETUP_FLOW, setupFlow)
            intent.putExtra(KEY_KID, kid)
            intent.putExtra(KEY_SETTINGS, settings)
            return intent
        }

        /**
         * Lives in the companion but takes the activity explicitly and reaches its private
         * members. When the current fragment already belongs to the step, it is updated in place
         * instead of replaced.
         */
        private fun showWizardStep(activity: PairingActivity, step: PairingWizardStep) {
            val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_container_view)

            // Steps past SyncFinalization close both the plain dialog and the exit confirmation,
            // since back no longer asks in those steps.
            if (step > PairingWizardStep.SyncFinalization) {
                activity.dismissDialog(true)
            }

            when (step) {
                PairingWizardStep.Scanning,
                PairingWizardStep.PairingReconnect,
                PairingWizardStep.SyncReconnect -> {
                    // The scanning and both reconnect steps share the search fragment, which is
                    // reset when it is already shown.
                    if (fragment is PairingSearchFragment) {
                        fragment.reset()
                    } else {
                        activity.showFragment(PairingSearchFragment.newInstance())
                    }
                }
                PairingWizardStep.DeviceFound -> {
                    if (fragment is PairingFoundFragment) {
                        fragment.updateDeviceOutline()
                    } else {
                        activity.showFragment(PairingFoundFragment.newInstance())
                    }
                }
                PairingWizardStep.PairingHandshake -> {
                    val message = activity.getString(R.string.pairing_connecting)

                    if (fragment is LoadingFragment) {
                        fragment.setLoadingText(message)
                    } else {
                        activity.showFragment(LoadingFragment.newInstance(message))
                    }
                }
                PairingWizardStep.ConfigurationRequired -> {
                    if (fragment !is PairingConfigurationPromptFragment) {
                        activity.showFragment(PairingConfigurationPromptFragment.create())
                    }
                }
                // Unlike the other steps, these always swap in a fresh empty loader. They then ask
                // the view model to retrigger its pairing event, so the events observer can start
                // the kid or settings activity.
                PairingWizardStep.CreateKid,
                PairingWizardStep.ConfigureSettings -> {
                    if (fragment is LoadingFragment) {
                        fragment.setLoadingText("")
                    }

                    val loader = LoadingFragment.newInstance("")
                    activity.showFragment(loader)

                    activity.mViewModel.retriggerPairingEvent()
                }
                // The saving steps reuse a shown loader and only change its text.
                PairingWizardStep.RegisterDevice,
                PairingWizardStep.SaveSettings,
                PairingWizardStep.RetrieveKidData -> {
                    val message = activity.getString(R.string.saving)

                    if (fragment is LoadingFragment) {
                        fragment.setLoadingText(message)
                    } else {
                        activity.showFragment(LoadingFragment.newInstance(message))
                    }
                }
                // Both sync steps share one fragment, which stays in place across them.
                PairingWizardStep.InitialSync,
                PairingWizardStep.SyncFinalization -> {
                    if (fragment !is PairingSyncFragment) {
                        activity.showFragment(PairingSyncFragment.newInstance())
                    }
                }
                PairingWizardStep.SoftwareInfo -> {
                    if (fragment !is PairingSoftwareInfoFragment) {
                        activity.showFragment(PairingSoftwareInfoFragment.newInstance())
                    }
                }
                // This is also the step shown when there is no pairing state yet.
                PairingWizardStep.Initialization -> {
                    if (fragment !is PairingPermissionsFragment) {
                        activity.showFragment(PairingPermissionsFragment.newInstance())
                    }
                }
                PairingWizardStep.PairingFinalization -> {
                    if (fragment !is PairingFinalizationFragment) {
                        activity.showFragment(PairingFinalizationFragment.create())
                    }
                }
            }
        }
    }
}
