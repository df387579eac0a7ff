/*
 * Shows the last pairing-wizard page, which warns that the device will update its software. It
 * draws an outline image of the scanned device and fills in a message with the device's name. The
 * done button records in the shared PairingViewModel that this page was seen. The scanned device
 * is read from the view model's current pairing state each time it is needed, so the view must
 * only be built while that state holds a device.
 */
package com.garmin.android.apps.vivokid.ui.pairing.wizard

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import app.device.ble.BleDevice
import app.util.CommonUtils
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.ui.melmerel.devicesettings.DeviceOutlineView
import com.garmin.android.apps.vivokid.ui.util.PageFragment
import com.garmin.android.apps.vivokid.util.enums.GarminDeviceType

class PairingSoftwareInfoFragment : PageFragment() {

    companion object {
        fun newInstance() = PairingSoftwareInfoFragment()
    }

    /**
     * Scoped to the host activity, so the wizard pages share one PairingViewModel. The first
     * access throws if the fragment is not attached.
     */
    private val viewModel by lazy {
        val activity = activity ?: throw IllegalStateException("Can't get ViewModel when not attached.")
        ViewModelProviders.of(activity).get(PairingViewModel::class.java)
    }

    override fun getLayoutResId() = R.layout.fragment_setup_firmware_update

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val outlineView: DeviceOutlineView = view.findViewById(R.id.setup_firmware_update_band_image_view)

        // Looks up the known device type by product number. An unknown number falls back to
        // VivofitJr for the outline image.
        val garminDeviceType = GarminDeviceType.values().find { it.productNumber == requireScannedDevice().productNumber }
                ?: GarminDeviceType.VivofitJr

        CommonUtils.setupOutlineViewImage(garminDeviceType, outlineView, resources)

        // SoftwareInfoSeenUpdate sets hasSeenSoftwareInfo, the flag that moves the derived wizard
        // step from SoftwareInfo to PairingFinalization.
        view.findViewById<View>(R.id.setup_firmware_update_done_button).setOnClickListener {
            viewModel.updatePairingState(SoftwareInfoSeenUpdate)
        }

        view.findViewById<TextView>(R.id.setup_firmware_update_software_text_view).apply {
            text = getString(R.string.your_device_will_update_software, CommonUtils.staticName(requireScannedDevice()))
        }
    }

    override fun hideToolbar(toolbar: Toolbar) {
        applyHeader(toolbar, getString(R.string.one_last_note), null)
    }

    /**
     * This is the assumed device based on Pairing State
     */
    fun requireScannedDevice(): BleDevice =
            viewModel.pairingState.value?.scannedDevice ?: throw IllegalStateException("Can't find a null device.")
}
