/*
 * Registers the device with the family service and saves it locally, but finishes at once if the
 * pairing data already holds a device DTO. Inputs are checked on the calling thread. A coroutine
 * on the inherited scope then calls the register endpoint, inserts a DeviceData row, stores the
 * returned device and reports success. Exceptions other than cancellation end in fail with a
 * network error code.
 */
package app.pairing.operation

import android.content.Context
import app.device.ErrorCode
import app.pairing.ble.PairingState2 as PairingState
import app.util2.Logger2 as AppLog
import app.util2.DeviceWrapper
import com.garmin.android.apps.vivokid.data.AppDatabase
import com.garmin.android.apps.vivokid.data.device.DeviceData
import com.garmin.android.apps.vivokid.network.api.gcs.FamilyApi
import com.garmin.android.apps.vivokid.ui.pairing.wizard.JrPairingData
import com.garmin.device.pairing.PairingException
import device.pairing.listener.PairingStateListener
import java.net.HttpURLConnection
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import retrofit2.HttpException

class RegisterDeviceStep(
    context: Context,
    pairingData: JrPairingData,
    listener: PairingStateListener
) : PairingOperation(context, pairingData, listener, TAG) {

    companion object {
        private const val TAG = "RegisterDevice"
    }

    override fun start() {
        if (pairingData.deviceDto != null) {
            finish()
            return;
        }

        val deviceUnitId = pairingData.deviceUnitID
        // If the GDXML or the kid is missing, this throws IllegalStateException to the caller of
        // start before any coroutine is launched, so neither fail nor finish is called.
        val garminDeviceXMLBytes = pairingData.garminDeviceXMLBytes ?: throw IllegalStateException("GDXML is required for device registration.")
        val kid = pairingData.kid ?: throw IllegalStateException("Kid is required for device registration.")

        scope.launch(Dispatchers.Default) {
            coroutineScope {
                try {
                    val registerResponse = FamilyApi.registerDevice(deviceUnitId, garminDeviceXMLBytes, kid).await()

                    val data = DeviceData.fromDevice(
                        device = registerResponse.device,
                        kidId = kid.kidId,
                        firmwareVersion = pairingData.deviceInfo?.softwareVersion?.toString() ?: ""
                    )

                    AppDatabase.getInstance().deviceDao().insert(data)
                    // The DTO is the marker checked at the top of start and is set only after the
                    // insert succeeds, so if the insert fails, a later start registers again.
                    pairingData.setDeviceDto(DeviceWrapper(registerResponse.device))

                    listener?.onStateChanged(PairingState.REGISTERING_DEVICE_SUCCESS)
                    finish()
                } catch (e: CancellationException) {
                    // Rethrown so that cancelling the scope stops the step instead of being
                    // reported as a registration failure.
                    throw e
                } catch (e: Exception) {
                    AppLog.error(TAG, "Failed to register device: $e")
                    (e as? HttpException)?.let { err ->
                        if (err.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                            fail(PairingException(this@RegisterDeviceStep, ErrorCode.NETWORK, "RegisterDevice_invalidOauth"))
                            return@coroutineScope
                        }
                    }

                    fail(PairingException(this@RegisterDeviceStep, ErrorCode.NETWORK, null))
                }
            }
        }
    }
}
