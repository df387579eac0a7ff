/*
 * Fetches a kid's dynamic icon assets, achievements and avatar list during pairing, and marks the
 * pairing data so that a repeated start finishes immediately. The device type is resolved from the
 * product number on the calling thread. Devices without dynamic icon support are marked done and
 * reported successful with no network call. Otherwise a coroutine awaits the asset download and
 * then the achievements, copies the world id into the kid profile, stores the avatars and reports
 * success. Any caught exception ends in fail with a network error code.
 */
package app.pairing.operation

import android.content.Context
import app.device.ErrorCode
import app.util.CommonUtils
import core.kid.KidProfile2 as CymeVio2
import app.pairing.ble.PairingState2 as PairingState
import app.util2.Logger2 as AppLog
import app.concurrent.interop.CoroutineInterop
import com.garmin.android.apps.vivokid.game.PlayerManager
import com.garmin.android.apps.vivokid.ui.pairing.wizard.JrPairingData
import com.garmin.android.apps.vivokid.util.enums.CustomStepIconType
import com.garmin.android.apps.vivokid.util.enums.GarminDeviceType
import com.garmin.device.pairing.PairingException
import device.pairing.listener.PairingStateListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class RetrieveKidDataStep(
    context: Context,
    pairingData: JrPairingData,
    listener: PairingStateListener
) : PairingOperation(context, pairingData, listener, TAG) {

    companion object {
        private const val TAG = "RetrieveKidData"
    }

    override fun start() {
        if (pairingData.retrievedKidData) {
            finish()
            return
        }

        val productNbr = pairingData.deviceProductNbr ?: throw IllegalStateException("Missing product num.")
        // A null product number, or one that GarminDeviceType cannot map, throws
        // IllegalStateException synchronously, before the dynamic icon check.
        val deviceType = GarminDeviceType.fromProductNumber(productNbr) ?: throw IllegalStateException("Invalid device type.")

        if (!CommonUtils.supportsDynamicIcons(deviceType)) {
            pairingData.retrievedKidData = true

            // This is the same state the networked path reports, so the listener sees one success
            // signal either way.
            listener?.onStateChanged(PairingState.REGISTERING_DEVICE_SUCCESS)
            finish()
            return
        }

        val kid = pairingData.kid ?: throw IllegalStateException("Kid is required for data gathering.")

        scope.launch(Dispatchers.Default) {
            coroutineScope {
                try {
                    // Download the dynamic icon assets
                    val coroutineJob = this.coroutineContext[Job]
                    CoroutineInterop.futureToAsync(PlayerManager.getInstance().queueAssetDownload(kid, true, false, context), coroutineJob).await()

                    // Download the achievements for the world id and the device icons
                    var achievements = CoroutineInterop.futureToAsync(PlayerManager.getInstance().getAchievements(kid, false), coroutineJob).await()

                    val availableAvatars = achievements?.deviceIcons?.let { CustomStepIconType.fromDeviceIcons(it) }

                    // A null or empty list is only logged. The step still succeeds and stores it
                    // as it is.
                    if (availableAvatars.isNullOrEmpty()) {
                        AppLog.error(TAG, "Received an empty avatar list for a non-Jr1 device.")
                    }

                    // When achievements is null, currentWorld becomes null in the new profile
                    // instead of keeping the previous value.
                    pairingData.kid = CymeVio2(kid.dto.copy(currentWorld = achievements?.worldId))
                    pairingData.availableAvatars = availableAvatars

                    // This flag is set before notifying and finishing, so a later start skips both
                    // downloads.
                    pairingData.retrievedKidData = true

                    listener?.onStateChanged(PairingState.REGISTERING_DEVICE_SUCCESS)
                    finish()
                } catch (e: Exception) {
                    AppLog.error(TAG, "Failed to retrieve kid data: ${e.message}.")
                    fail(PairingException(this@RetrieveKidDataStep, ErrorCode.NETWORK, null))
                }
            }
        }
    }
}
