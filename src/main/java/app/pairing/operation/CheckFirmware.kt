package app.pairing.operation

import android.content.Context
import android.util.Log
import app.concurrent.interop.CoroutineInterop
import com.garmin.android.apps.vivokid.data.AppDatabase
import com.garmin.android.apps.vivokid.network.manager.DeviceSyncDownloadDataManager
import com.garmin.android.apps.vivokid.network.response.syncdownload.DownloadQueueMessage
import com.garmin.android.apps.vivokid.network.response.syncdownload.DownloadQueueMessage.MessageType
import com.garmin.android.apps.vivokid.network.response.syncdownload.DownloadQueueMessage.MessageType.SOFTWARE_UPDATE
import com.garmin.android.apps.vivokid.ui.pairing.wizard.JrPairingData
import device.pairing.listener.PairingStateListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * State to check for any available firmware.  This will be skipped if [hasCheckedSoftware] is true.
 * If a software update is found, its version is stored as the available software.  Otherwise it will
 * just complete.
 */
internal class CheckFirmware(context: Context, pairingData: JrPairingData, delegate: PairingStateListener?)
    : PairingOperation(context, pairingData, delegate, "CheckFirmware") {

    override fun start() {
        if (pairingData.hasCheckedSoftware) {
            finish()
            return
        }

        // A kid is required here; fail if there is none.
        val kid = checkNotNull(pairingData.kid) { "Unable to check firmware without kid." }

        val unitId = pairingData.deviceUnitID
        scope.launch(Dispatchers.IO) {
            coroutineScope {
                try {
                    // Query for available firmware, bound to the current job.
                    val job = coroutineContext[Job]
                    val response: DownloadQueueMessage? = CoroutineInterop.futureToAsync(DeviceSyncDownloadDataManager.getMessagesFromDownloadQueue(kid.account.oauthToken, kid.account.oauthSecret, unitId), job).await()
                    // Only the first message that maps to SOFTWARE_UPDATE is used. A null response
                    // or no such message leaves availableSoftware unchanged.
                    val software = response?.messages
                            ?.find { MessageType.lookupByName[it.messageType] == SOFTWARE_UPDATE }
                            ?.metaData?.version
                    if (software != null) {
                        // Dots are stripped before storing, so a version "4.10" is saved as "410";
                        // any other characters are kept.
                        val normalizedFirmwareVersion = software.replace(".", "")
                        pairingData.availableSoftware = normalizedFirmwareVersion
                        // The stored device record for this unit gets the same dot-free value as
                        // the pairing data.
                        val dao = AppDatabase.getInstance().deviceDao()
                        dao.updateAvailableSoftwareVersion(normalizedFirmwareVersion, unitId)
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "Failed to check for firmware: $e")
                }

                // This flag is set even after a failed request, so a failed check never blocks
                // pairing and the check is not run again.
                pairingData.hasCheckedSoftware = true
                finish()
            }
        }
    }

    companion object {

        private const val TAG = "CheckFirmware"
    }

}
