/*
 * Writes the settings chosen during pairing to the server. start first updates the kid's device
 * icon and watch background through the family manager when the chosen values differ from the
 * current ones. It then either saves the device settings or, when they match what was read earlier
 * for the same unit, only reinitializes the device. On success it sets the settingsSaved flag in
 * the shared pairing data, so a later call finishes at once.
 */
package app.pairing.operation

import android.content.Context
import android.util.Log
import app.family.sync.FamilyMemberManager
import app.device.ErrorCode
import core.kid.KidProfile2 as CymeVio
import app.pairing.ble.PairingState2 as PairingState
import app.util2.Family2 as Family
import com.garmin.android.apps.vivokid.network.api.gc.DeviceApi
import com.garmin.android.apps.vivokid.ui.pairing.wizard.JrPairingData
import com.garmin.device.pairing.PairingException
import device.pairing.listener.PairingStateListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class SaveSettings(context: Context,
                   pairingData: JrPairingData,
                   listener: PairingStateListener
) : PairingOperation(context, pairingData, listener, SIMPLE_NAME) {

    companion object {
        private const val SIMPLE_NAME = "SaveSettings"
    }

    override fun start() {
        if (pairingData.settingsSaved) {
            finish()
            return
        }

        val unitId = pairingData.deviceUnitID
        // The kid and the configured settings are both required, and a missing one throws
        // synchronously before the coroutine starts.
        val cymeVio = pairingData.kid ?: throw IllegalStateException("Kid is required to save settings.")
        var kid = cymeVio.kid
        val settings = pairingData.configuredSettings ?: throw IllegalStateException("Settings are required.")

        scope.launch(Dispatchers.IO) {
            coroutineScope {
                try {
                    var kidUpdated = false
                    settings.customBandIcon?.id?.let {
                        if (it != kid.currentDeviceIcon) {
                            kid = kid.withDeviceIcon(it)
                            kidUpdated = true
                        }
                    }
                    settings.watchFace?.id?.let {
                        // This compares against the profile as it was before the icon change
                        // above, not against the local kid copy.
                        if (it != cymeVio.kid.currentWatchBackground) {
                            kid = kid.withWatchFaceBackground(it)
                            kidUpdated = true
                        }
                    }

                    if (kidUpdated) {
                        // Both changes go out in a single edit, and the pairing data then holds
                        // the edited profile for later steps.
                        FamilyMemberManager.editKid(Family.familyId.toLong(), kid).await()
                        pairingData.kid = CymeVio(kid)
                    }

                    // Unchanged settings on the same device only need a reinitialization
                    if (pairingData.originalSettings == null ||
                            pairingData.originalSettings!!.deviceId != unitId ||
                            pairingData.originalSettings != settings.deviceSettings) {
                        // A full save happens when there was no earlier read, when
                        // originalSettings belongs to another unit, or when it is unequal to the
                        // chosen deviceSettings.
                        DeviceApi.saveDeviceSettings(unitId, cymeVio, settings.deviceSettings).await()
                    } else {
                        DeviceApi.reinitializeDevice(unitId, cymeVio).await()
                    }
                    pairingData.settingsSaved = true
                    listener?.onStateChanged(PairingState.SYNC_DOWNLOAD_PREPARED)
                    finish()
                } catch (e: Exception) {
                    Log.e(SIMPLE_NAME, "Failed to save settings: ${e.message}")
                    // A failure at any await lands here, and by then any kid edit that already
                    // succeeded has been stored in pairingData.kid.
                    fail(PairingException(this@SaveSettings, ErrorCode.NETWORK, null))
                }
            }
        }
    }
}
