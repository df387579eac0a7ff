/*
 * Loads a kid's current device settings during pairing and stores them in the shared pairing data
 * for later steps. start finishes at once when settings or a device record are already present.
 * Otherwise it looks up the kid's device link on the IO dispatcher, fetches that unit's settings
 * over the network, reports progress to the listener and finishes, or fails with a network error.
 */
package app.pairing.operation

import android.content.Context
import android.util.Log
import app.concurrent.interop.CoroutineInterop
import app.device.ErrorCode
import app.pairing.ble.PairingState2 as PairingState
import com.garmin.android.apps.vivokid.data.AppDatabase
import com.garmin.android.apps.vivokid.network.manager.DeviceDataManager
import com.garmin.android.apps.vivokid.ui.pairing.wizard.JrPairingData
import com.garmin.device.pairing.PairingException
import device.pairing.listener.PairingStateListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class RetrieveSettings(context: Context,
                       pairingData: JrPairingData,
                       listener: PairingStateListener
) : PairingOperation(context, pairingData, listener, SIMPLE_NAME) {

    companion object {
        private const val SIMPLE_NAME = "RetrieveSettings"
    }

    override fun start() {
        // If either value is already present, the lookup is skipped, so running this step again
        // does no extra work.
        if (pairingData.originalSettings != null || pairingData.deviceDto != null) {
            finish()
        } else {
            // A missing kid throws here, synchronously, before any coroutine is launched.
            val cymeVio = pairingData.kid ?: throw IllegalStateException("Kid is required to retrieve settings.")
            scope.launch(Dispatchers.IO) {
                val deviceRelationship = AppDatabase.instance.deviceDao().findByKidId(cymeVio.kidId)
                if (deviceRelationship != null) {
                    coroutineScope {
                        try {
                            // The future is turned into a suspending result tied to the Job of the
                            // enclosing coroutineScope, and awaiting it suspends until the
                            // settings arrive or an exception is thrown.
                            val settings = CoroutineInterop.futureToAsync(DeviceDataManager.getInstance().getDeviceSettings(
                                cymeVio.account,
                                deviceRelationship.unitId
                            ), coroutineContext[Job]).await()
                            pairingData.originalSettings = settings
                            listener?.onStateChanged(PairingState.CHECKING_DEVICE_REGISTRATION_STATUS_SUCCESS)
                            finish()
                        } catch (e: Exception) {
                            Log.e(SIMPLE_NAME, "Failed to retrieve device settings: ${e.message}")
                            // Any exception from the fetch or from the state callback is reported
                            // as a network error, whatever its cause.
                            fail(PairingException(this@RetrieveSettings, ErrorCode.NETWORK, null))
                        }
                    }
                } else {
                    // If no device is linked to the kid, the step still finishes and leaves
                    // originalSettings null.
                    finish()
                }
            }
        }
    }
}
