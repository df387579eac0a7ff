package pairing.operation2

import app.device.ProductModel
import app.rensalia.device.DeviceInfo
import app.logger.Glogger
import app.pairing.ble.PairingOptions
import app.pairing.handshake.PairingInitializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * Convenience utilities relating to retrieving permission states and sending device settings
 */
object ConfigurePermissionsUtil {
    private val log = Glogger.getLogger("ConfigurePermissionsUtil")

    /**
     * @param deviceProductNumber product number of the device
     * @param perm permission to look up
     * @return state of this permission, or null if the product has no capability data
     */
    @JvmStatic
    fun getPermissionState(deviceProductNumber: String, perm: Int): Boolean? {
        // An unknown product, or one without capability data, yields null rather than false.
        val model = ProductModel.byProductNumber[deviceProductNumber]
        val cap = model?.capability
        return if (cap != null) {
            PermissionConfigTask.resolvePermission(perm, cap)
        } else null
    }

    /**
     * @return true if the device has indicated that auto-upload is-on
     */
    @JvmStatic
    fun isAutoUploadEnabled(device: DeviceInfo): Boolean {
        val model = ProductModel.byProductNumber[device.getProductNumber().toString()]
        val cap = model?.capability
        // 1 is the auto-upload setting
        val noUploadSetting = cap?.extras?.getSetting(1)

        // && binds tighter than ||, so this branch also runs whenever PairingInitializer is
        // inactive, even with no setting; that case returns true.
        if (noUploadSetting != null && noUploadSetting.setting != PairingOptions.Option.RESPECT_PERMISSION || !PairingInitializer.active) {
            return if (noUploadSetting?.setting == PairingOptions.Option.ALWAYS_ON) {
                true
            } else {
                // Any other setting defers to initializedValue, and a missing value counts as
                // enabled.
                if (noUploadSetting?.setting != PairingOptions.Option.ALWAYS_OFF) {
                    return noUploadSetting?.initializedValue ?: true
                }
                false
            }
        }
        // Reached only with an active initializer and either no setting or RESPECT_PERMISSION; the
        // caller blocks until the stored value is read.
        val value = runBlocking(Dispatchers.IO) {
            PairingInitializer.databaseDelegate.isPermissionEnabled(device, 1)
        }
        return value
    }

    @JvmStatic
    fun sendSettings(macAddress: String, selfRegistrationSetting: Boolean, autoUploadSetting: Boolean, userAgeSettings: Boolean, activeTrackerSetting: Boolean, fitnessTrackerSetting: Boolean) {
        // Blocks the caller; an address with no settings manager only logs.
        runBlocking {
            val settingsManager = PairingInitializer.getAdapter().getDeviceInfo(macAddress)
            if (settingsManager != null) {
                settingsManager!!.sendSettings(selfRegistrationSetting, autoUploadSetting, userAgeSettings, activeTrackerSetting, fitnessTrackerSetting)

            } else {
                log.error("sendSettings called but no SetDeviceSettingsManager found for " + macAddress)
            }
        }
    }

}
