package app.pairing.operation

import android.content.Context
import android.util.Log
import com.garmin.android.apps.vivokid.network.api.gc.DeviceApi
import com.garmin.android.apps.vivokid.ui.pairing.wizard.JrPairingData
import com.garmin.device.pairing.PairingException
import app.device.ErrorCode
import app.pairing.ble.PairingState2 as PairingState
import device.pairing.listener.PairingStateListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Class used to determine if a device requires a reset.  Sets the JrPairingData's requiresReset flag to true
 * when the device was registered to another user and is not registered to the current user.
 */
internal class CheckRegistration(context: Context, pairingData: JrPairingData, delegate: PairingStateListener?)
    : PairingOperation(context, pairingData, delegate, "CheckRegistration") {

    override fun start() {
        val deviceDto = pairingData.deviceDto
        if (deviceDto != null || pairingData.requiresReset()) {
            // Nothing to check when a device DTO exists or a reset is already required.
            finish()
            return
        }
        val unitID = pairingData.deviceUnitID

        // A kid is required here; fail if there is none.
        val kid = checkNotNull(pairingData.kid) { "Kid is required to check registration." }

        scope.launch(Dispatchers.IO) {
            coroutineScope {
                try {
                    val statusResponse = DeviceApi.getRegistrationStatus(unitID, kid).await()
                    // A reset is required only if the device was registered to another user and
                    // not to the current one. If it is registered to both, no reset is needed.
                    pairingData.setRequiresReset(statusResponse.wasRegisteredToOtherUser && !statusResponse.isRegisteredToCurrentUser)

                    // The success state is sent before finish.
                    listener?.onStateChanged(PairingState.CHECKING_DEVICE_REGISTRATION_STATUS_SUCCESS)
                    finish()
                } catch (e: Exception) {
                    Log.e(TAG, "Failed to get registration status: $e")
                    // Any exception is reported as a network error, and this operation does not
                    // call finish. The requiresReset flag stays unchanged in that case.
                    fail(PairingException(this@CheckRegistration, ErrorCode.NETWORK, null))
                }
            }
        }
    }

    companion object {

        private const val TAG = "CheckRegistration"
    }
}
