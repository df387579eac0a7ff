package app.util2

import app.device.gdi.SyncDeviceProxy
import app.ui.pairing.wizard.PairingStateHolder
import app.gdpr.consent.getPrivacyConsentStatus
import app.user.data.UserDataManager
import com.garmin.android.apps.vivokid.network.api.gc.OauthApi
import com.garmin.android.apps.vivokid.network.response.GdprFeatureConsentStatus
import com.garmin.android.apps.vivokid.network.response.device.DeviceOauthResponse
import java.util.Locale

/**
 * Utility to help sync devices
 */
@Suppress("KDocMissingDocumentation")
class DeviceSyncUtil {
    /**
     * The tag passed in by callers is carried into every log line, so log output shows which path
     * triggered the sync.
     */
    companion object {
        // Internal constants
        private const val LOG_TAG = "DeviceSyncUtil"

        fun requestSyncPrefix(callerTag: String): String {
            return "requestSync (called from $callerTag): "
        }

        fun requestDeviceSync(timestamp: Long, deviceGuid: String?, callerTag: String, deviceManager: SyncDeviceProxy) {
            // Nothing is sent to the device when the timestamp is zero or negative, when the
            // GUID is null or blank, or while the user is in the setup flow. Only the setup-flow
            // log below can still fire.
            if (timestamp > 0L && !deviceGuid.isNullOrBlank() && !PairingStateHolder.instance.hasPairingState()) {
                // A paired device is only told the app is ready, and the timestamp goes unused. An
                // unpaired device gets an explicit sync request with the timestamp.
                if (deviceManager.isPaired(deviceGuid)) {
                    deviceManager.setActive(true, deviceGuid)

                    Logger2.debug(
                        LOG_TAG, " " + requestSyncPrefix(callerTag) + "setup flow [" + PairingStateHolder.instance.hasPairingState() + "], " +
                            "remote device initiates sync capability [yes], called DeviceManager.syncReady()"
                    )
                } else {
                    app.device.gdi.PersistentServiceManager.instance.getDeviceSyncService()?.queueMessage(timestamp, deviceGuid)

                    Logger2.debug(
                        LOG_TAG, " " + requestSyncPrefix(callerTag) + "setup flow [" + PairingStateHolder.instance.hasPairingState() + "], " +
                            "remote device initiates sync capability [no], called DeviceSyncService to request sync"
                    )
                }
            }

            if (PairingStateHolder.instance.hasPairingState()) {
                Logger2.debug(LOG_TAG, requestSyncPrefix(callerTag) + "user is in setup flow, NOT notifying connected devices of app visibility")
            }
        }

        /**
         * Only the China country code needs the consent check. A null consent status counts as not
         * opted in, and every other country returns true.
         */
        suspend fun checkOptInStatus(): Boolean =
            when (UserDataManager.getCountry(null, null)) {
                Locale.CHINA.country -> getPrivacyConsentStatus(null, null).let {
                    it?.option == GdprFeatureConsentStatus.ConsentOption.OptIn
                }
                else -> true
            }

        /**
         * Returns the first entry whose consumer type is "DEVICE", or null when the response has
         * none.
         */
        suspend fun getDeviceOauth(clientId: String, clientSecret: String, refreshToken: String): DeviceOauthResponse? =
            OauthApi.getDeviceOauth(clientId, clientSecret, refreshToken).await().firstOrNull { it.deviceConsumerType == "DEVICE" }

        @Suppress("unused")
        fun hasAtMostTwoBits(num: Long): Boolean {
            // A value with bit 8 set never qualifies
            if (num and 0x100L != 0L) {
                return false
            }
            var value = num
            var bitCount = 0
            // The loop stops once a third set bit is seen, so long inputs exit early. Zero and
            // negative values skip the loop and return true. For example, 5 (101) gives true and 7
            // (111) gives false.
            while (value > 0L && bitCount <= 2) {
                if (value and 1L != 0L) {
                    bitCount++
                }
                value = value ushr 1
            }
            return bitCount <= 2
        }

        /**
         * The sync downloads a software update: the mask, one bit per download type at the type's
         * code, carries the software-update bit. A negative mask downloads nothing.
         */
        fun isSoftwareDownload(downloadBitmask: Long): Boolean =
            downloadBitmask >= 0L &&
                (downloadBitmask and (1L shl app.sync.download.SyncEntityType.SOFTWARE_UPDATE.code)) != 0L
    }
}
