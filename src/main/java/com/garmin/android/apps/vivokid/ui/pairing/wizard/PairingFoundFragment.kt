/*
 * Shows a scanned device's passkey, drawn into a bitmap on a device outline, and stores the user's
 * accept or reject in the activity-scoped PairingViewModel. Every read of scannedDevice goes to
 * the view model's current pairing state and throws when there is no device, so these members need
 * the fragment attached and a device in state. The Yes button starts pairing and the No button
 * records the rejection and clears the device. The passkey bitmap is built in onViewCreated and
 * rebuilt in onActivityCreated through updateDeviceOutline.
 */
package com.garmin.android.apps.vivokid.ui.pairing.wizard

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import app.device.ble.BleDevice
import app.util.CommonUtils
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.ui.melmerel.devicesettings.DeviceOutlineView
import com.garmin.android.apps.vivokid.ui.util.PageFragment
import com.garmin.android.apps.vivokid.util.enums.GarminDeviceType
import kotlinx.coroutines.launch

//region file docs/
/*
 * Shows the passkey of the scanned device and lets the user accept or reject it.
 */
//endregion
class PairingFoundFragment : PageFragment() {

    companion object {
        fun newInstance() =
            PairingFoundFragment()
    }

    // region properties
    private val viewModel: PairingViewModel by lazy {
        // Resolved once, on first use, from the activity so every wizard page shares the same view
        // model; first access before attach throws.
        activity?.let { ViewModelProviders.of(it).get(PairingViewModel::class.java) }
            ?: throw IllegalStateException("Can't get ViewModel when not attached.")
    }
    /**
     * Assigned in onViewCreated, so calling updateDeviceOutline before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var deviceOutline: DeviceOutlineView
    // endregion

    // region util methods
    override fun getLayoutResId(): Int = R.layout.fragment_pair_band_device_found

    override fun hideToolbar(toolbar: Toolbar) {
        val deviceName = CommonUtils.staticName(scannedDevice)
        val stringId = R.string.item_found
        val title = getString(stringId, deviceName)
        applyHeader(toolbar, title, null)
    }
    // endregion

    // region lifecycle events
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        deviceOutline = view.findViewById(R.id.pair_band_device_found_band_image)
        // The bitmap may be null when the fragment is detached or the device has no passkey.
        deviceOutline.setDeviceOutline(deviceType, createDeviceOutlineBitmap())

        val foundItemMessage =
            getString(
                R.string.device_pairing_number,
                CommonUtils.staticName(scannedDevice))
        view.findViewById<TextView>(R.id.pair_band_device_found_desc_text_view).text =
            foundItemMessage

        val yesButton = view.findViewById<View>(R.id.pair_band_device_found_yes_button)
        yesButton.setOnClickListener {
            // Runs in lifecycleScope, so the coroutine is cancelled when the fragment is
            // destroyed.
            lifecycleScope.launch { viewModel.startPairing(scannedDevice) }
        }

        val noButton = view.findViewById<View>(R.id.pair_band_device_found_no_button)
        noButton.setOnClickListener {
            lifecycleScope.launch {
                // One copy adds this device's MAC to rejectedMacAddresses and clears
                // scannedDevice. Once it is cleared, any later read of scannedDevice here throws
                // until the state holds a device again.
                viewModel.updatePairingState {
                    it.copy(
                        rejectedMacAddresses = it.rejectedMacAddresses + scannedDevice.macAddress,
                        scannedDevice = null
                    )
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Rebuilds the screen bitmap once the activity exists.
        updateDeviceOutline()
    }
    // endregion

    //region private methods
    private fun createDeviceOutlineBitmap(): Bitmap? {
        val context = context ?: return null
        val pairingSerialCode = scannedDevice.passkey ?: return null
        // Square bitmap, 88 dp on each side, converted to pixels for this display.
        val bmpDimension = CommonUtils.dpToPx(88, context)
        val bmp = Bitmap.createBitmap(bmpDimension, bmpDimension, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        // Fill whole canvas with base color
        canvas.drawColor(ContextCompat.getColor(context, R.color.black_primary_static))
        // Draw the passkey to the center of the canvas
        val paint = Paint()
        // The when has no else, so a new GarminDeviceType value will not compile until it gets a
        // size here.
        val textSizeDp = when (deviceType) {
            GarminDeviceType.VivofitJr,
            GarminDeviceType.VivofitJr2 -> 28f
            GarminDeviceType.VivofitJr3,
            GarminDeviceType.GarminFitJr3 -> 16f
        }
        paint.textSize = CommonUtils.dpToPxFloat(textSizeDp, context)
        paint.color = ContextCompat.getColor(context, R.color.white_text_color)
        paint.textAlign = Paint.Align.CENTER
        paint.isAntiAlias = true
        val bounds = Rect()
        paint.getTextBounds(pairingSerialCode, 0, pairingSerialCode.length, bounds)
        // Centres the text vertically from its measured bounds. Example: a canvas 88 px tall with
        // bounds top -20 and bottom 0 gives y = 44 + 10 - 0 = 54, so the text spans 34 to 54
        // around the middle. Integer division truncates odd sizes.
        val y = canvas.height / 2 + bounds.height() / 2 - bounds.bottom
        // With Align.CENTER the x passed is the horizontal centre of the text.
        canvas.drawText(pairingSerialCode, canvas.width / 2f, y.toFloat(), paint)

        return bmp
    }

    private val deviceType: GarminDeviceType
        get() {
            val productNumber = scannedDevice.productNumber
            // Uses the first enum value whose product number matches, and VivofitJr when none
            // matches.
            return GarminDeviceType.values().firstOrNull {
                it.productNumber == productNumber
            } ?: GarminDeviceType.VivofitJr
        }

    /**
     * A getter, not a cached value, so each read reflects the current pairing state.
     */
    private val scannedDevice: BleDevice
        get() = viewModel.pairingState.value?.scannedDevice
            ?: throw IllegalStateException("Can't find a null device.")

    /**
     * Creates a new bitmap on every call.
     */
    fun updateDeviceOutline() {
        deviceOutline.setScreenBitmap(createDeviceOutlineBitmap())
    }
//endregion
}
