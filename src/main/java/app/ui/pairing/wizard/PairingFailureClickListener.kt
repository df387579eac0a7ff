/*
 * Handles the buttons of the pairing-failure dialog. Every choice ends by unpairing through the
 * activity's view model, but the positive button first resets the Bluetooth adapter.
 */
package app.ui.pairing.wizard

import android.bluetooth.BluetoothManager
import android.content.DialogInterface
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.garmin.android.apps.vivokid.ui.pairing.wizard.PairingActivity
import common.bluetooth.resetBluetooth
import kotlinx.coroutines.launch

class PairingFailureClickListener(private val activity: PairingActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            val bluetoothManager = ContextCompat.getSystemService(
                activity,
                BluetoothManager::class.java)

            // The coroutine is tied to the activity's lifecycle. Unpair runs only after the reset
            // call returns, and a null manager or adapter skips the reset.
            activity.lifecycleScope.launch {
                // Reset the Bluetooth adapter before unpairing
                bluetoothManager?.adapter?.resetBluetooth()
                PairingActivity.getViewModel(activity).unpair()
            }
        } else {
            PairingActivity.getViewModel(activity).unpair()
        }
    }
}
