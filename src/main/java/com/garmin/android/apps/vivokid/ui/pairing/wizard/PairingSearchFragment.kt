/*
 * Runs the device search step of the pairing wizard: it checks discovery prerequisites, scans for
 * supported devices that carry a passkey, and stores each found device in the activity-scoped
 * PairingViewModel. Starting the fragment runs the prerequisite check unless its tagged dialog is
 * in the way, and once prerequisites resolve a scan starts with rules built from GarminDeviceType
 * product numbers and the pairing state's rejected MAC addresses. Scan failures are counted across
 * recreation and answered with one of three dialogs, whose answers return through onResult to
 * retry, reset Bluetooth or cancel through the host. Toolbar and views depend on whether the
 * wizard is on the scanning or the sync-reconnect step, and the scan is stopped in onStop.
 */
package com.garmin.android.apps.vivokid.ui.pairing.wizard

import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment
import com.garmin.android.apps.vivokid.ui.util.PageFragment
import com.garmin.android.apps.vivokid.util.enums.GarminDeviceType
import app.util.CommonUtils
import common.bluetooth.resetBluetooth
import kotlinx.coroutines.launch
import app.ui.dialog.DialogResultListener
import app.discovery.prereq.PermissionContext
import sync.device.SyncStrategyFactory
import app.device.ble.BleDevice
import device.discovery.DiscoveredDevice
import device.discovery.DiscoveredDevice2
import device.discovery.DiscoveryError
import device.discovery.DiscoveryCallback
import device.discovery.DiscoveryManager
import device.discovery.filter.DiscoveryCriteria
import app.rule.BasicAcceptRule
import app.rule.BasicRejectRule
import app.rule.DiscoveryRule
import app.rule.FilterResult
import app.discovery.prereq.PreReqChecker
import app.discovery.prereq.PreReqResult
import device.discovery.scan.DiscoveryScanner

class PairingSearchFragment : PageFragment(), DialogResultListener, PermissionContext {

    companion object {
        fun newInstance() = PairingSearchFragment()
    }

    /**
     * Scoped to the hosting activity, so every fragment that asks the activity for
     * PairingViewModel sees the same pairing state; reading it before attach or after detach
     * throws.
     */
    private val viewModel: PairingViewModel by lazy {
        activity?.let {
            return@lazy ViewModelProviders.of(it).get(PairingViewModel::class.java)
        }
        throw IllegalStateException("Can't get ViewModel when not attached.")
    }
    /**
     * Kept in the saved-state Bundle under "failedScans" so the dialog rotation in
     * onDiscoveryFailed carries on after recreation instead of restarting at the first dialog.
     */
    private var failedScanCount = 0
    private lateinit var instructionsText: TextView
    private lateinit var spinnerLayout: View
    private lateinit var jr2DeviceImage: ImageView
    private lateinit var jr3DeviceImage: ImageView
    /**
     * Each fragment instance owns its own manager; discovery is started from the prerequisite
     * callback and stopped in onStop.
     */
    private val scanner: DiscoveryManager = DiscoveryManager({ DiscoveryScanner() })
    private lateinit var preRequisiteResolver: PreReqChecker

    override fun getContext2(): Context = CommonUtils.contextOf(this)

    /**
     * Null while there is no pairing state or no device has been found yet.
     */
    private val scannedDevice: BleDevice?
        get() = viewModel.pairingState.value?.scannedDevice

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onViewCreated, so the lateinit views are set; calling updateViews before that
        // throws UninitializedPropertyAccessException.
        updateViews()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Only PermissionsHost is required here, but onResult, onUserResult and onDiscoveryFailed
        // look up the wider PairingSearchHost and throw if the host doesn't implement it.
        val host: PairingPermissionsFragment.PermissionsHost =
            findHost() ?: throw IllegalStateException("Search fragment needs a host.")

        preRequisiteResolver = CommonUtils.getPrereqChecker(this, host)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        failedScanCount = savedInstanceState?.getInt("failedScans") ?: 0
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("failedScans", failedScanCount)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()

        // All three failure dialogs are shown under this tag, so this finds whichever one is
        // current.
        val dialog = childFragmentManager.findFragmentByTag("PairingSearchFragment") as? DialogFragment
        // A visible dialog is still waiting for the user, whose answer reaches onResult and
        // restarts the check from there.
        if (dialog?.dialog?.isShowing == true) {
            return
        }

        // A dialog being removed has just been answered, and onResult drives the next check, so
        // starting one here too would run it twice.
        if (dialog?.isRemoving != true) {
            checkPreRequisites()
        }
    }

    override fun onStop() {
        // Stopping here means a scan never outlives the visible fragment; onStart starts a new one
        // through the prerequisite check.
        scanner.stopDiscovery()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        instructionsText = view.findViewById(R.id.band_search_instructions_text_view)
            ?: throw IllegalStateException("Unable to find instructions view.")
        spinnerLayout = view.findViewById(R.id.band_search_spinner_layout)
        jr2DeviceImage = view.findViewById(R.id.band_search_icon_jr2_image_view)
        jr3DeviceImage = view.findViewById(R.id.band_search_icon_jr3_image_view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutResId(): Int = R.layout.view_band_search

    override fun hideToolbar(toolbar: Toolbar) {
        if (isSyncReconnect()) {
            applyHeader(toolbar, getString(R.string.app_tour_sync_title), null)
        } else {
            // The cancel icon is offered only outside the setup flow; during setup the header has
            // no icon.
            val icon: Int? = if (!viewModel.isSetupFlow) R.drawable.ic_cancel_blue else null
            applyHeader(toolbar, getString(R.string.connect_device_title), icon)
        }
    }

    private fun isSyncReconnect() = viewModel.pairingState.value?.getWizardStep(context2) == PairingWizardStep.SyncReconnect

    private fun isScanningStep() = viewModel.pairingState.value?.getWizardStep(context2) == PairingWizardStep.Scanning

    /**
     * Re-applies the toolbar header and the views from the current pairing state.
     */
    fun reset() {
        setupToolbar()
        updateViews()
    }

    fun updateViews() {
        if (isSyncReconnect()) {
            spinnerLayout.visibility = View.INVISIBLE
            // The device name is only filled in when a scanned device exists; otherwise the string
            // gets a null argument.
            instructionsText.text = getString(R.string.to_finish_setup, scannedDevice?.let { CommonUtils.staticName(it) })
        } else {
            spinnerLayout.visibility = View.VISIBLE
            instructionsText.text = getString(R.string.press_and_hold_garmin_device)
        }

        // Copied into a local because a property with a custom getter can't be smart cast inside
        // the lambda below.
        val scannedDevice = scannedDevice
        // For example, a scanned device whose product number equals VivofitJr3's gives band
        // VivofitJr3, so only the jr3 image stays visible and the jr2 image is GONE.
        val band = if (scannedDevice != null) GarminDeviceType.values().firstOrNull { it.productNumber == scannedDevice.productNumber } else null
        if (band == null) {
            // Show all icons when we can't identify the device.
            jr2DeviceImage.visibility = View.VISIBLE
            jr3DeviceImage.visibility = View.VISIBLE
        } else {
            when (band) {
                GarminDeviceType.VivofitJr, GarminDeviceType.VivofitJr2 -> {
                    jr2DeviceImage.visibility = View.VISIBLE
                    jr3DeviceImage.visibility = View.GONE
                }
                GarminDeviceType.VivofitJr3, GarminDeviceType.GarminFitJr3 -> {
                    jr2DeviceImage.visibility = View.GONE
                    jr3DeviceImage.visibility = View.VISIBLE
                }
            }
        }
    }

    fun checkPreRequisites() {
        // Routes through preRequisiteCallback: onResolved starts the scan, and onUserResult
        // cancels the wizard.
        preRequisiteResolver.checkPreReqs(this, preRequisiteCallback)
    }

    //region callbacks

    interface PairingSearchHost : PairingPermissionsFragment.PermissionsHost {
        fun cancel()
        fun getRetryRequestCode(): Int
    }

    private val preRequisiteCallback = object : PreReqChecker.PreReqCallback {

        override fun onResolved() {
            // Runs in lifecycleScope so the launch is cancelled if the fragment's lifecycle is
            // destroyed before the scan starts.
            lifecycleScope.launch {

                val pairingState = viewModel.pairingState.value ?: throw IllegalStateException("Must have a pairing state object.")
                // Previously rejected MAC addresses go into the criteria as its first argument,
                // and a missing list is treated like a missing state.
                val macAddresses = pairingState.rejectedMacAddresses
                    ?: throw IllegalStateException("Must have a pairing state object.")

                val productIds = GarminDeviceType.values().map { it.productNumber }
                // Rules are listed in this order: a reject rule built from every GarminDeviceType
                // product number, the passkey check, then an accept rule with 0L.
                val rules = listOf(
                    BasicRejectRule.forSupportedProducts(productIds),
                    PasskeyRule(),
                    BasicAcceptRule.acceptAllAfter(0L)
                )

                val criteria = DiscoveryCriteria.create(
                    macAddresses,
                    rules,
                    emptyList(),
                    DiscoveryCriteria.defaultScanMode
                )

                scanner.startDiscovery(criteria, scanCallback, 30)
            }
        }

        override fun onPreReqFailed(result: DiscoveryError) {
        }

        override fun onUserResult(result: PreReqResult) {
            // Any user result from the prerequisite flow ends the search by cancelling through the
            // host.
            val host: PairingSearchHost = findHost() ?: throw IllegalStateException("Search fragment needs a host.")
            host.cancel()
        }
    }

    override fun onResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        val host: PairingSearchHost = findHost() ?: throw IllegalStateException("Must be attached to host.")
        val ctx = context ?: throw IllegalStateException("Must be attached.")

        // Both the reset-Bluetooth dialog and the unable-to-pair dialog use the Bluetooth request
        // code, so OK on either resets the adapter.
        if (requestCode == host.bluetoothRequestCode) {
            if (resultCode != DialogInterface.BUTTON_POSITIVE) {
                checkPreRequisites()
            } else {
                val bluetoothManager = ContextCompat.getSystemService(ctx, BluetoothManager::class.java)
                lifecycleScope.launch {
                    // The reset runs inside the coroutine before the check, so prerequisites are
                    // only checked again after resetBluetooth returns; with no adapter the check
                    // runs straight away.
                    bluetoothManager?.adapter?.let { it.resetBluetooth() }
                    checkPreRequisites()
                }
            }
        } else if (requestCode == host.getRetryRequestCode()) {
            // Declining the retry dialog ends the search through the host, and accepting it starts
            // the prerequisite check and scan again.
            if (resultCode != DialogInterface.BUTTON_POSITIVE) {
                host.cancel()
            } else {
                checkPreRequisites()
            }
        }
    }

    override fun requestPermissions(requestCode: Int?, vararg permissions: String) {
        CommonUtils.requestPermissions2(this, requestCode, permissions)
    }

    override fun hasPermission(permission: String): Boolean {
        return CommonUtils.hasPermission(this, permission)
    }

    override fun startActivityForResult2(intent: Intent, requestCode: Int?) {
        CommonUtils.startActivityForResultCompat(this, intent, requestCode)
    }

    // endregion

    private val scanCallback = object : DiscoveryCallback {
        override fun isScanning(): Boolean = false

        override fun onDiscoveryFailed(code: DiscoveryError) {
            // This error is neither counted nor shown.
            if (code == DiscoveryError.SCAN_FAILED_ALREADY_STARTED) {
                return
            }

            failedScanCount++
            val host: PairingSearchHost =
                findHost() ?: throw IllegalStateException("Must be attached to host.")

            // The modulo 4 test comes first, so failures 1, 3, 5 show the retry dialog, failures
            // 2, 6 show the reset-Bluetooth dialog, and failures 4, 8 show the unable-to-pair
            // dialog with only an OK button.
            if (failedScanCount % 4 == 0) {
                ConfirmationDialogFragment.showCancelableRequestDialog(
                        childFragmentManager,
                        "PairingSearchFragment",
                        host.bluetoothRequestCode,
                        getString(R.string.unable_to_pair_sentence),
                        getString(R.string.forget_device_restart),
                        getString(R.string.lbl_ok),
                        null,
                        false
                )
            } else if (failedScanCount % 2 == 0) {
                ConfirmationDialogFragment.showCancelableRequestDialog(
                        childFragmentManager,
                        "PairingSearchFragment",
                        host.bluetoothRequestCode,
                        getString(R.string.not_found),
                        getString(R.string.try_reset_bluetooth),
                        getString(R.string.reset_now_sentence),
                        getString(R.string.later),
                        false
                )
            } else {
                ConfirmationDialogFragment.showCancelableRequestDialog(
                        childFragmentManager,
                        "PairingSearchFragment",
                        host.getRetryRequestCode(),
                        getString(R.string.not_found),
                        getString(R.string.connect_device_failed),
                        getString(R.string.try_again_lower),
                        getString(R.string.cancel),
                        false
                )
            }
        }

        override fun onDeviceFound(device: DiscoveredDevice2) {
            // Devices that are not DiscoveredDevice have no passkey, and fall back to service
            // data options 0, product number "" and ids of -1.
            val discoveredDevice = device as? DiscoveredDevice
            val bleDevice = BleDevice(
                device.macAddress,
                device.friendlyName,
                discoveredDevice?.passkey,
                discoveredDevice?.serviceDataOptions ?: 0,
                device.productNumber ?: "",
                discoveredDevice?.antId ?: -1L,
                discoveredDevice?.unitId ?: -1L
            )
            // Only on the scanning step is the device kept: a sync strategy registered for its MAC
            // is removed and it becomes scannedDevice, overwriting any earlier find.
            if (isScanningStep()) {
                SyncStrategyFactory.getInstance().removeStrategy(bleDevice.macAddress)
                viewModel.updatePairingState {
                    it.copy(scannedDevice = bleDevice)
                }
            } else if (bleDevice.macAddress == viewModel.pairingState.value?.pairingData?.macAddress) {
                viewModel.unpair()
            }
        }
    }

    /**
     * Rejects devices that lack a usable passkey; its description is "PasskeyRule".
     */
    class PasskeyRule : DiscoveryRule {
        /**
         * The threshold is priority, which is always 0.
         */
        override fun getThresholdSeconds(): Long = priority
        override fun getDescription(): String = ruleName
        override fun getFilter(): (DiscoveredDevice2) -> FilterResult = deviceFilter

        private val ruleName = "PasskeyRule"
        private var priority = 0L
        /**
         * Only a DiscoveredDevice with a passkey that is neither null nor blank gets NOT_MATCH
         * rather than REJECT, so a plain DiscoveredDevice2 is always rejected here.
         */
        private val deviceFilter: (DiscoveredDevice2) -> FilterResult = { device ->
            if (device is DiscoveredDevice && !device.passkey.isNullOrBlank()) {
                FilterResult.NOT_MATCH
            } else {
                // this rule will reject devices without a passkey
                FilterResult.REJECT
            }
        }
    }
}
