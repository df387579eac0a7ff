/*
 * Builds the pairing data's configured settings from its original settings, then either asks the
 * delegate for settings or finishes. The copy takes the device unit ID and the default measurement
 * system for the context. When settings are still needed, start passes a SettingsListener object
 * to the delegate's requestSettings and returns without calling finish.
 */
package app.pairing.operation

import android.content.Context
import app.sync.JrPairingSetup.PairingDelegate
import com.garmin.android.apps.vivokid.network.response.devicesettings.MeasurementSystem
import com.garmin.android.apps.vivokid.ui.melmerel.devicesettings.ConfiguredSettings
import com.garmin.android.apps.vivokid.ui.pairing.wizard.JrPairingData
import app.util.CommonUtils
import device.pairing.listener.PairingStateListener

/**
 * Prepare configured settings from the original settings.  Ask the delegate for settings if they are needed.
 */
class ConfigureSettings(context: Context, pairingData: JrPairingData,
                                 delegate: PairingStateListener?, private val mDelegate: PairingDelegate)
    : PairingOperation(context, pairingData, delegate, "ConfigureSettings") {

    override fun start() {
        val originalSettings = pairingData.originalSettings
        // Only fills a missing configuration, so an existing one is kept, and needs original
        // settings to copy from.
        if (pairingData.configuredSettings == null && originalSettings != null) {
            pairingData.configuredSettings = ConfiguredSettings(
                    originalSettings.copy(deviceId = pairingData.deviceUnitID,
                            measurementUnits = MeasurementSystem.getDefault(context)),
                    null, null)
        }

        // Checked after the copy step, so the check sees any configuration just built.
        if (CommonUtils.needsConfiguredSettings(pairingData)) {
            mDelegate.requestSettings(object : SettingsListener {

            })
        } else {
            finish()
        }
    }

    interface SettingsListener {

    }
}
