/*
 * Supplies the app-side delegates that the shared pairing library calls into, and registers all
 * five together through PairingInitializer.initialize. PairingHost answers context and kid-mode
 * questions from PairingStateHolder. ServerConfig and JrRegistrationOperations point network calls
 * at this app's servers and sign them with the kid's account credentials. DatabaseDelegate serves
 * device data from the app database and reports success for the writes it ignores, while
 * AnalyticsReporter turns each pairing result into analytics events. JrPairingSetup reads these
 * delegates back from PairingInitializer and casts the data callback to PairingHost.
 */
package app.sync

import android.content.Context
import app.analytics.events.AnalyticsEvents
import app.ui.pairing.wizard.PairingStateHolder
import app.util2.Logger2
import com.garmin.android.apps.vivokid.VivokidApp
import com.garmin.android.apps.vivokid.analytics.ErrorInfo
import com.garmin.android.apps.vivokid.analytics.SyncEvent
import com.garmin.android.apps.vivokid.analytics.UnitInfo
import com.garmin.android.apps.vivokid.data.AppDatabase
import com.garmin.android.apps.vivokid.managers.AnalyticsManager
import com.garmin.android.apps.vivokid.network.ServiceFactory
import com.garmin.android.apps.vivokid.ui.pairing.wizard.JrPairingData
import com.garmin.android.apps.vivokid.util.ServerUtil
import com.garmin.device.pairing.PairingException
import com.garmin.device.pairing.impl.retrofit.network.PairingGcApi
import com.google.common.base.Throwables
import app.util.CommonUtils
import app.endpoints.ServerEnvironment
import app.rensalia.device.DeviceInfo
import app.device.ErrorCode
import app.device.tag.DeviceTag
import pairing.operation2.ConfigurePermissionsUtil
import device.pairing.ble.operation.DelegateOperation
import app.pairing.handshake.DeviceGateway
import app.pairing.handshake.Handshake
import app.pairing.handshake.PairingDataCallback
import app.pairing.handshake.PairingInitializer
import g.e.c.d.f.devicelookup.PairingRetrofitServerDelegate
import g.e.c.d.f.factoryreset.GdiAdapter
import app.device.ble.DeviceDetails
import app.device.ble.DeviceInfoDto
import device.broadcast.Cancellable
import device.broadcast.RegistrationResult
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import retrofit2.Retrofit

class PairingInitialization {

    companion object {
        /**
         * Each call builds fresh instances of all five delegates and hands them over in one step.
         */
        fun initialize() {
            PairingInitializer.initialize(
                PairingHost(),
                PairingStorage(),
                JrRegistrationOperations(),
                DatabaseDelegate(),
                AnalyticsReporter()
            )
        }
    }

    class PairingHost : PairingDataCallback {

        override fun getContext(): Context = VivokidApp.getAppContext()

        /**
         * isKidMode and isPairingComplete are exact opposites, since both read whether
         * PairingStateHolder holds a pairing state.
         */
        override fun isKidMode() = PairingStateHolder.instance.hasPairingState()

        /**
         * Pairing counts as complete once no setup flow holds a pairing state any more.
         */
        fun isPairingComplete() = !PairingStateHolder.instance.hasPairingState()

        /**
         * No feature number is reported as supported; the minimum version 21 and BLE support are
         * fixed answers.
         */
        override fun isFeatureSupported(feature: Int) = false

        override fun getMinimumVersion() = 21

        override fun isBlePairingSupported() = true
    }

    class PairingStorage : GdiAdapter()

    class ServerConfig : PairingRetrofitServerDelegate.NetworkServiceFactory {

        override fun getEnvironment(): ServerEnvironment {
            // Locale.CHINA.country is "CN", so a server country of CN forces the CHINA environment
            // whatever group is configured; every other country uses the configured environment's
            // group.
            return if (ServerUtil.getServerCountry() == Locale.CHINA.country) ServerEnvironment.CHINA else
                ServerUtil.getServerEnvironment().environmentGroup
        }

        override fun getRetrofit(baseUrl: String?): Retrofit {
            // Example: a null baseUrl uses the connect API URL as it is, while a host h becomes
            // protocol prefix + h + "/". Callers therefore pass a bare host with no scheme and no
            // trailing slash.
            val baseApiUrl = "${if (baseUrl == null) ServerUtil.getConnectApiUrl() else
                ServerUtil.getProtocolPrefix() + baseUrl + "/"}"
            return ServiceFactory.getRetrofit(baseApiUrl, "[device-pairing]", ServiceFactory.ContentType.NONE, true, null, null)
        }
    }

    class JrRegistrationOperations : PairingRetrofitServerDelegate(ServerConfig()) {
        /**
         * A null snapshot falls back to the library's default API; any other snapshot must be
         * JrPairingData, or this throws IllegalStateException.
         */
        override fun getPairingApi(deviceData: DeviceGateway.DeviceSnapshot?): PairingGcApi {
            return if (deviceData == null) super.getPairingApi(deviceData) else {
                val pairingData = (deviceData as? JrPairingData)
                    ?: throw IllegalStateException("Invalid pairing data type.")
                // Requests are signed with the kid's account OAuth token and secret; when the kid
                // or the account is missing, both are passed as null.
                ServiceFactory.getGcService(
                    PairingGcApi::class.java,
                    "[device-pairing]",
                    ServiceFactory.ContentType.NONE,
                    pairingData.kid?.account?.oauthToken,
                    pairingData.kid?.account?.oauthSecret,
                    ServerUtil.getConnectApiUrl(),
                    true
                )
            }
        }

        /**
         * Registration runs through the app's own operations, so the library's default handshake
         * path is refused.
         */
        override fun startHandshake(deviceData: DeviceGateway.DeviceSnapshot, callback: DeviceGateway.ResultListener<RegistrationResult>): Cancellable {
            throw UnsupportedOperationException("Jr uses its own registration operation.")
        }

        /**
         * Reports success with a null body at once, on the calling thread, and returns null
         * because there is nothing to cancel.
         */
        override fun startHandshakeWithParams(deviceData: DeviceGateway.DeviceSnapshot, deviceCapabilities: String, isFirstDevice: Boolean, additionalInfo: String?, locale: String?, clientId: String?, resultListener: DeviceGateway.ResultListener<JSONObject?>): Cancellable? {
            resultListener.onSuccess(null)
            return null
        }

        override fun fetchDeviceInfo(
            unitId: Long?,
            productNumber: String,
            promoCode: String?,
            callback: DeviceGateway.ResultListener<DeviceDetails?>
        ): Cancellable? {
            // Like the handshake above, this reports immediate success with no device details and
            // returns no cancel handle.
            callback.onSuccess(null)
            return null
        }
    }

    class DatabaseDelegate : Handshake {

        override fun isPermissionEnabled(device: DeviceInfo, permissionGroup: Int): Boolean {
            // Permission group 1 always counts as enabled. Other groups are looked up by product
            // number, and an unknown product or group counts as disabled.
            if (permissionGroup == 1) return true

            return ConfigurePermissionsUtil.getPermissionState(device.productNumber.toString(), permissionGroup)
                ?: false
        }

        override fun getDeviceRecordId(device: DeviceInfo, permission: Int): Long {
            // Returns -1 for every device and permission.
            return -1
        }

        /**
         * runBlocking holds the calling thread until the database lookup returns. The result is
         * null when no device with this unit id is stored or the device has no saved data.
         */
        override fun getSavedGarminDeviceXML(unitId: Long) = runBlocking {
                AppDatabase.getInstance().deviceDao().findByUnitId(unitId)?.pairedDeviceData?.gdxml
            }

        override fun getMacAddresses(unitId: Long) = runBlocking {
                val macAddress = AppDatabase.getInstance().deviceDao().findByUnitId(unitId)
                    ?.pairedDeviceData?.macAddress
                // Example: a stored device with a MAC address gives a one-entry map keyed by 1; no
                // device, or no MAC address, gives an empty map.
                return@runBlocking if (macAddress == null) emptyMap() else mapOf(1 to macAddress)
            }

        override fun setPermission(device: DeviceInfo, permissionGroup: Int, value: Boolean) {
            // Intentionally a no-op.
        }

        override fun setPairingKeys(macAddress: String, ediv: ByteArray, rand: ByteArray, ltk: ByteArray) {
            // Intentionally a no-op.
        }

        override fun removeDevice(unitId: Long) {
            // Passes a null callback, so disconnect does nothing and no record is removed here.
            disconnect((PairingInitializer.getDataCallback() as PairingHost).getContext(), unitId, null, null)
        }

        /**
         * Reports success without disconnecting anything. A non-null callback that is not a
         * DelegateOperation.ResultCallback makes the cast throw ClassCastException.
         */
        override fun disconnect(context: Context, unitId: Long, applicationName: String?, callback: Handshake.Callback<Void>?) {
            if (callback != null) {
                (callback as DelegateOperation.ResultCallback).onSuccess(null)
            }
        }

        /**
         * Works like disconnect, but the callback is required, so success is reported on every
         * call.
         */
        override fun setStatus(pairingState: DeviceGateway.DeviceSnapshot, context: Context, applicationName: String?, callback: Handshake.Callback<Void>) {
            (callback as DelegateOperation.ResultCallback).onSuccess(null)
        }

        override fun saveDevice(device: DeviceInfoDto, saltedHash: String?, activationData: DeviceDetails?, ediv: ByteArray?, rand: ByteArray?, ltk: ByteArray?, irk: ByteArray?) {
            throw UnsupportedOperationException("Jr doesn't support saving a device without kid information.")
        }
    }

    class AnalyticsReporter : DeviceTag<PairingException> {
        override fun onPairingResult(deviceDetails: DeviceDetails?, deviceInfo: DeviceInfoDto?, type: PairingException?) {
            // Aborted pairings are only logged; nothing is sent to analytics.
            if (type?.failureType == ErrorCode.ABORTED) {
                Logger2.info(TAG, "Pairing aborted.")
                return
            }

            // A null exception means success, so the Reason attribute becomes "None"; on failure
            // it carries the error code name.
            val resultType = if (type == null) SyncEvent.ResultType.Success else SyncEvent.ResultType.Failure
            val resultName = if (resultType == SyncEvent.ResultType.Success) "PairingSuccess" else "PairingFailure"
            val firebaseEvent = AnalyticsManager.FirebaseEvent(resultName).also {
                AnalyticsManager.addSystemAttributes(it)
                it.bundle.putString(
                    "Reason",
                    type?.let { exception -> CommonUtils.errorCodeName(exception) } ?: "None")
            }
            Logger2.info(TAG, "Pairing finished with result: $resultName")

            firebaseEvent.also(AnalyticsManager::logCustomEvent)

            // Device info takes precedence over device details for both the unit id and the
            // product number.
            val unitId = deviceInfo?.unitId ?: deviceDetails?.deviceId
            val productNumber = deviceInfo?.let { it.productNumber.toString() }
                ?: deviceDetails?.modelCode
            // UnitInfo is built only when both a unit id and a product number are known; otherwise
            // the sync event gets null unit info.
            val unitInfo = unitId?.let {
                productNumber?.let {
                    UnitInfo.create(
                        unitId.toLong(),
                        deviceInfo?.deviceName,
                        deviceDetails?.productName,
                        productNumber,
                        deviceInfo?.let { device -> device.softwareVersion.toString() })
                }
            }
            // Error info, including the full stack trace, exists only for failures; successes send
            // a null ErrorInfo.
            val errorInfo = type?.let {
                ErrorInfo(
                    "Pairing Failure",
                    CommonUtils.errorCodeName(type),
                    type.message,
                    Throwables.getStackTraceAsString(type))
            }
            // Each non-aborted result sends two events: the custom event logged above and this
            // sync event.
            val syncEvent = AnalyticsEvents.createSyncEvent(VivokidApp.getAppContext(), unitInfo, errorInfo, resultType)
            AnalyticsManager.sendAnalyticEvent(syncEvent, SyncEvent::class.java)

        }

        companion object {
            const val TAG = "PairingInitialization"
        }
    }
}
