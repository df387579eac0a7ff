/*
 * Adapts pairing requests to the Gdi singleton. It looks up device profiles, capabilities and auth
 * records by MAC address, starts connections and pairing with keys assembled by buildAuthInfo, and
 * drives factory reset and XML reads through per-device capabilities. Authentication, connection
 * and disconnection events become WorkManager jobs for workerClass, but only when a subclass
 * supplies one. Otherwise the app handles reconnection itself. startPairing registers this adapter
 * for those events through registerCallback. The Android context is fetched from
 * PairingInitializer's data callback on every use, so that callback has to be set up before any
 * method here runs.
 */
package g.e.c.d.f.factoryreset

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.os.Build
import android.os.RemoteException
import android.text.TextUtils
import androidx.work.Data
import com.garmin.android.gfdi.AuthRegistry
import com.garmin.device.datatypes.DeviceProfile
import com.garmin.device.pairing.impl.gdi.reconnection.AbstractDeviceConnectionWorker
import g.e.a.handshake.DeviceAuthHelper as AuthHelper
import g.e.a.handshake.Gdi
import g.e.a.handshake.HandshakeState
import g.e.a.handshake.PairingKeys
import g.e.a.b.bluetooth.BroadcastUtils
import g.e.a.handshake.callback.DeviceFileService as DeviceFileCapability
import g.e.a.handshake.callback.PairingCallbacks
import app.device.connection.ConnectionEvent
import app.device.connection.ConnectionFailureEvent
import app.device.connection.DisconnectionEvent
import app.device.connection.LegacyConnectionCallback
import app.util.callback.ValueCallback
import app.device.ErrorCode
import app.device.PairedDevice
import app.device.ProductModel
import app.device.ble.BleDevice
import app.device.ble.DeviceInfoDto
import device.broadcast.UnsupportedModelCheck
import app.pairing.handshake.PairingAdapter
import app.pairing.handshake.PairingCallback
import app.pairing.handshake.PairingInitializer
import pairing.session.PairingRecord
import g.e.c.d.f.devicelookup.PairingRetrofitServerDelegate
import pairing.operation2.ConnectionTimer as DeviceXmlReader
import app.rensalia.device.DeviceCapabilityProvider as DeviceSyncManager
import g.e.g.settings.SetDeviceSettingsManager
import java.util.Locale

/**
 * A [PairingAdapter] for interfacing with Gdi.
 */
open class GdiAdapter
/**
 * When authSource is given, buildAuthInfo uses its stored keys unless the caller passes all three
 * keys. When it is null, buildAuthInfo always builds keys from the arguments.
 */
@JvmOverloads constructor(private val authSource: AuthSource? = null) : PairingAdapter {
    /**
     * Logger.
     */
    val logger: org.slf4j.Logger = org.slf4j.LoggerFactory.getLogger(
        "PAIR#GdiAdapter"
    )

    /** Used to interface with Gdi.  */
    private val actionHandshakeCompleted =
        "com.garmin.android.gdi.ACTION_DEVICE_HANDSHAKE_COMPLETED"
    private val actionDisconnected =
        "com.garmin.android.gdi.ACTION_DEVICE_DISCONNECTED"
    private val actionConnectingFailure =
        "com.garmin.android.gdi.ACTION_DEVICE_CONNECTING_FAILURE"
    private val actionConnectingTimeout =
        "com.garmin.android.gdi.ACTION_DEVICE_CONNECTING_TIMEOUT"
    private val actionBadBluetoothLeState =
        "com.garmin.android.gdi.ACTION_BAD_BLUETOOTH_LE_STATE"
    private val actionPasskeyRequired =
        "com.garmin.android.gdi.ACTION_PAIRING_PASSKEY_REQUIRED"
    private val actionDeviceAuthenticated =
        "com.garmin.android.gdi.ACTION_DEVICE_AUTHENTICATED"

    /** Extra key that represents the profile of the remote device.  */
    private val extraRemoteDeviceProfile =
        "com.garmin.android.gdi.EXTRA_REMOTE_DEVICE_PROFILE"

    /** Extra key that represents the mac address of the remote device.  */
    private val extraRemoteDeviceMacAddress =
        "com.garmin.android.gdi.EXTRA_REMOTE_DEVICE_MAC_ADDRESS"

    /** Extra key that represents the unique id of the remote device.  */
    private val extraRemoteDeviceUnitId =
        "com.garmin.android.gdi.EXTRA_REMOTE_DEVICE_UNIT_ID"

    /** Extra key that represents the failure code.  */
    private val extraFailureCode =
        "com.garmin.android.gdi.EXTRA_FAILURE_CODE"

    /** Extra key that contains the passkey pairing timeout.  */
    private val extraPairingPasskeyTimeout =
        "com.garmin.android.gdi.EXTRA_PAIRING_PASSKEY_TIMEOUT"

    private val extraEncryptedDiversifier =
        "com.garmin.android.gdi.EXTRA_ENCRYPTED_DIVERSIFIER"

    private val extraRandomNumber =
        "com.garmin.android.gdi.EXTRA_RANDOM_NUMBER"

    private val extraLongTermKey =
        "com.garmin.android.gdi.EXTRA_LONG_TERM_KEY"

    private val PAIRING_TYPE = 2

    // Stays null here, which turns off every work-enqueueing event handler and the
    // self-registration in startPairing; subclasses override it to turn them on.
    open val workerClass: Class<out AbstractDeviceConnectionWorker>? = null

    // Hands the bonding keys to a background worker: ediv, rand and ltk are packed into
    // WorkManager Data under fixed keys and enqueued for this MAC with the authenticated action,
    // so the worker can tell this event apart from connects and disconnects.
    override fun onDeviceAuthenticated(
        macAddress: String,
        ltk: ByteArray,
        ediv: ByteArray,
        rand: ByteArray,
    ) {
        // Copied into a local so the null check smart-casts; an open property cannot be smart-cast
        // directly in Kotlin.
        val workerClass = workerClass
        if (workerClass != null) {
            logger.info("receive onDeviceAuthenticated: $macAddress")
            val data = Data.Builder()
            data.putByteArray("GBLE_DIV_KEY", ediv)
            data.putByteArray("GBLE_RAND_KEY", rand)
            data.putByteArray("GBLE_LTK_KEY", ltk)
            AbstractDeviceConnectionWorker.enqueueWork(
                macAddress,
                actionDeviceAuthenticated,
                workerClass,
                this.context,
                data
            )
        }
    }

    // Asks whichever adapter PairingInitializer holds, not necessarily this instance; a MAC with
    // no stored profile yields false, otherwise the result is whether the configuration flags
    // contain 4.
    override fun removeDevice(device: DeviceInfoDto): Boolean {
        val pairingAdapter: PairingAdapter = PairingInitializer.getAdapter()
        val profile = pairingAdapter.getDeviceProfile(device.macAddress)
        return profile != null && profile.configurationFlags.contains(4)
    }

    // This getter and the string getters below it up to getAuthKey each return one of the fixed
    // action or extra-key constants declared above, independent of any device.
    override fun getLocalName(): String {
        return extraEncryptedDiversifier
    }

    override fun getSerial(): String {
        return actionDisconnected
    }

    override fun getModel(): String {
        return extraRandomNumber
    }

    override fun getFirmwareVersion(): String {
        return extraRemoteDeviceProfile
    }

    override fun getProductName(): String {
        return actionBadBluetoothLeState
    }

    override fun getManufacturer(): String {
        return actionConnectingFailure
    }

    override fun getPartNumber(): String {
        return extraFailureCode
    }

    override fun getBluetoothName(): String {
        return extraRemoteDeviceMacAddress
    }

    override fun getHardwareRevision(): String {
        return extraPairingPasskeyTimeout
    }

    override fun getUnitName(): String {
        return extraRemoteDeviceUnitId
    }

    override fun getPairingKey(): String {
        return actionConnectingTimeout
    }

    // Adds the shared legacy connection callback to the core listeners on every call; this
    // adapter's own handlers are registered only when workerClass is non-null.
    override fun startPairing() {
        val core = Gdi.getInstance(this.context).core
        core.listeners.add(LegacyConnectionCallback.getInstance(this.context))
        if (this.workerClass == null) {
            logger.info("Skip automatic registration for re-connection related callbacks. App will handle on its own")
        } else {
            this.registerCallback(this)
        }
    }

    override fun getSessionId(): String {
        return actionPasskeyRequired
    }

    override fun getNonce(): String {
        return actionDeviceAuthenticated
    }

    override fun getToken(): String {
        return actionHandshakeCompleted
    }

    override fun getAuthKey(): String {
        return extraLongTermKey
    }

    override fun getState(): Int {
        return PAIRING_TYPE
    }

    /**
     * Provides access to the device settings capability.
     *
     * @param macAddress The mac address for the requested device.
     * @return The settings capability of the device.
     */
    override fun getDeviceInfo(macAddress: String): SetDeviceSettingsManager? {
        // Yields null when Gdi has no settings capability for this MAC, so callers must handle a
        // missing device.
        return Gdi.getInstance(this.context)
            .getCapability(
                macAddress,
                SetDeviceSettingsManager::class.java
            )
    }

    override fun getServer(): DeviceSyncManager? {
        return Gdi.getInstance(this.context).hostConfig
    }

    override fun getDefaultName(context: Context): String {
        return BroadcastUtils.getBroadcastPermission(context)
    }

    override fun getDeviceProfile(macAddress: String): DeviceProfile? {
        return Gdi.getInstance(this.context)
            .core.bleHelper
            .getProfileByMac(macAddress)
    }

    override fun isPaired(macAddress: String): Boolean {
        // TextUtils.isEmpty also covers null, so a blank address returns false without touching
        // the BLE helper; otherwise a device counts as paired exactly when a profile is stored for
        // it.
        if (TextUtils.isEmpty(macAddress)) {
            return false
        }
        return Gdi.getInstance(this.context).core.bleHelper.getProfileByMac(macAddress) != null
    }

    // Passes the GATT status to the worker under GATT_STATUS_KEY, keyed by the MAC of the event's
    // profile.
    override fun onDisconnect(details: DisconnectionEvent) {
        val workerClass = workerClass
        if (workerClass != null) {
            logger.info("receive onDeviceDisconnected: $details")
            val data = Data.Builder()
            data.putInt(
                "GATT_STATUS_KEY",
                details.gattStatus
            )
            AbstractDeviceConnectionWorker.enqueueWork(
                details.profile.macAddress,
                actionDisconnected,
                workerClass,
                this.context,
                data
            )
        }
    }

    // Connection events carry no extra data; the worker receives only the MAC and the
    // handshake-completed action.
    override fun onConnectionEvent(details: ConnectionEvent) {
        val workerClass = workerClass
        if (workerClass != null) {
            logger.info("receive onDeviceConnected: $details")
            AbstractDeviceConnectionWorker.enqueueWork(
                details.device.macAddress,
                actionHandshakeCompleted,
                workerClass,
                this.context,
                null
            )
        }
    }

    // Does nothing when the device has no PairingCallbacks capability; otherwise calls
    // completeHandshake on it.
    override fun deleteDevice(device: DeviceInfoDto) {
        val macAddress = device.macAddress
        val workerClass = Gdi.getInstance(this.context).getCapability(
            macAddress,
            PairingCallbacks::class.java
        )
        workerClass?.completeHandshake()
    }

    // A record comes back only when the registry has an entry for this MAC that is marked paired;
    // onConnectionEvent later casts this record back to AuthInfoHolder to read its keys.
    override fun getPairingRecord(macAddress: String): PairingRecord? {
        val authInfo = AuthRegistry.getInstance().getAuthInfo(macAddress)
        return if (authInfo != null && authInfo.paired) {
            AuthInfoHolder(
                authInfo
            )
        } else null
    }

    // setModel, setFirmwareVersion and setDeviceStatus each map onto one HandshakeState through
    // setPairingMilestone: success, started and failure respectively.
    override fun setModel(macAddress: String) {
        this.setPairingMilestone(HandshakeState.FINISHED_WITH_SUCCESS, macAddress)
    }

    override fun setFirmwareVersion(macAddress: String) {
        this.setPairingMilestone(HandshakeState.STARTED, macAddress)
    }

    override fun onConnectionFailure(details: ConnectionFailureEvent) {}

    /**
     * Authenticates the device through the shared [AuthHelper].
     *
     * @return The result code of the authentication.
     */
    override fun comparePairingNames(
        macAddress: String, remotePrivateKey: String?,
    ): Int {
        // The shared helper is created on first use and reused by later calls.
        if (AuthHelper.instance == null) {
            AuthHelper.instance = AuthHelper()
        }
        return AuthHelper.instance.authenticate(
            this.context,
            macAddress,
            remotePrivateKey
        )
    }

    /**
     * Uses the auth info of the [authSource] unless all keys are given, in which case
     * new auth info is built from them.
     */
    fun buildAuthInfo(
        macAddress: String, productModel: ProductModel?, longTermKey: ByteArray?,
        ediv: ByteArray?, rand: ByteArray?,
    ): PairingKeys {
        // Keys count only when all three are non-null. Example: the source returns info with
        // service types S and the caller passes ltk, ediv and rand, so the new PairingKeys holds
        // the passed keys plus S. If rand were null, the source's info is returned unchanged. If
        // the source has nothing, new PairingKeys are built anyway, possibly with null keys and
        // null service types.
        val hasKeys = longTermKey != null && ediv != null && rand != null
        var authInfo = authSource?.getAuthInfo2(macAddress, productModel)
        if (authInfo == null || hasKeys) {
            authInfo = PairingKeys(
                macAddress,
                longTermKey,
                ediv,
                rand,
                true,
                authInfo?.serviceTypes
            )
        }
        return authInfo
    }

    // Decides whether Gdi pairing should use system bonding, then pairs through listener. Returns
    // early when the device has no BLE part or its MAC is empty.
    override fun onConnectionEvent(pairingState: PairedDevice) {
        val bleDevice: BleDevice = pairingState.bleDevice
            ?: return
        if (TextUtils.isEmpty(bleDevice.macAddress)) {
            return
        }
        // Builds keys with buildAuthInfo and calls pairDevice with the decided bonding flag. The
        // branches below either call this directly or hand it to UnsupportedModelCheck for the
        // bonding blacklist request.
        val listener = ValueCallback<Boolean> { useSystemBonding ->
            logger.debug("Use system bonding:" + useSystemBonding + ", gdi auth enabled:" + bleDevice.isGdiAuthenticationEnabled)

            val macAddress = bleDevice.macAddress
            val authInfo = this.buildAuthInfo(
                macAddress,
                pairingState.deviceType,
                pairingState.gbleLongTermKey,
                pairingState.gbleEdiv,
                pairingState.gbleRand
            )
            Gdi.getInstance(this@GdiAdapter.context).core.pairDevice(
                authInfo,
                useSystemBonding,
                null
            )
        }
        // Upper-cased with Locale.ROOT so the VIVO and HUAWEI comparisons do not depend on the
        // phone's locale.
        val manufacturerName = Build.MANUFACTURER?.toUpperCase(Locale.ROOT)

        /*
         * Bonding requirement checks.
         */
        val pairingAdapter =
            PairingInitializer.getAdapter()
        // A stored paired record settles the case on its own. If it holds any of ltk, ediv or
        // rand, system bonding is off; only a record with no keys at all gives true. The cast
        // requires the adapter to return AuthInfoHolder records, as getPairingRecord here does.
        val pairingRecord = pairingAdapter.getPairingRecord(bleDevice.macAddress)
        if (pairingRecord != null) {
            val authInfoHolder = pairingRecord as AuthInfoHolder
            val authInfo = authInfoHolder.authInfo
            val suppressPairingDuringConnection =
                authInfo.ltk != null || authInfo.ediv != null || authInfo.rand != null
            /* use system bonding here only if we do not suppress pairing during connection */listener.accept(
                !suppressPairingDuringConnection
            )
            return
        }

        // Without a record, pairing goes ahead when Gdi authentication is enabled, or else when
        // the system adapter already has a bond for this address.
        var shouldPair = false
        shouldPair = bleDevice.isGdiAuthenticationEnabled
        if (!shouldPair) {
            // Look for the device among the devices bonded to the system adapter.
            val macAddress = bleDevice.macAddress
            var isBonded = false
            if (!TextUtils.isEmpty(macAddress)) {
                val ba: BluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
                val bondedDevices = ba.bondedDevices
                if (bondedDevices != null && bondedDevices.size > 0) {
                    for (device in bondedDevices) {
                        // Addresses are compared ignoring case, so aa:bb:cc:dd:ee:ff matches
                        // AA:BB:CC:DD:EE:FF.
                        if (device != null && device.address.equals(macAddress, ignoreCase = true)) {
                            isBonded = true
                            break
                        }
                    }
                }
            }
            shouldPair = isBonded
        }
        // Example: Build.MANUFACTURER "vivo" becomes VIVO and gets false at once. A HUAWEI phone
        // on API 26 or later goes to the blacklist request, like any other maker.
        if (shouldPair) {
            PairingInitializer.getDataCallback().isBlePairingSupported()
            if ("VIVO" == manufacturerName
                || "HUAWEI" == manufacturerName && Build.VERSION.SDK_INT < Build.VERSION_CODES.O
            ) {
                listener.accept(false)
            } else {
                val retrofitServerDelegate =
                    PairingInitializer.getServerDelegate() as PairingRetrofitServerDelegate
                UnsupportedModelCheck(
                    listener
                ).let { retrofitServerDelegate.fetchBondingBlacklist(it) }
            }
        } else {
            // No Gdi authentication and no system bond, so the device is paired without system
            // bonding.
            listener.accept(false)
        }
    }

    override fun updateDeviceRecord(
        unitId: Long, macAddress: String?, trustedPairing: Boolean,
    ) {
        // A non-empty MAC disconnects only that device. Otherwise every non-empty MAC stored for
        // unitId is disconnected, and a negative unitId disconnects nothing.
        if (!TextUtils.isEmpty(macAddress)) {
            disconnect(macAddress!!, trustedPairing)
        } else {
            val macAddresses: List<String> = if (unitId < 0) {
                emptyList()
            } else {
                logger.info("getMacAddresses: $unitId")
                val unitMacAddresses: MutableList<String> =
                    ArrayList()
                val gdi = Gdi.getInstance(this.context)
                for (unitMacAddress in gdi.core.bleHelper.getMacAddressesByUnitId(
                    unitId
                )) {
                    if (!TextUtils.isEmpty(unitMacAddress)) {
                        unitMacAddresses.add(unitMacAddress)
                    }
                }
                unitMacAddresses
            }
            for (adress in macAddresses) {
                disconnect(adress, trustedPairing)
            }
        }
    }

    fun disconnect(macAddress: String, trustedPairing: Boolean) {
        // Trusted pairing disconnects outright. Otherwise only the BLE connection is reset,
        // and nothing happens when BLE is not in use.
        if (trustedPairing) {
            logger.trace("Disconnect device: $macAddress")
            Gdi.getInstance(context).core.disconnect(macAddress)
        } else {
            val gdi = Gdi.getInstance(context)
            val core = gdi.core
            if (core.useBle) {
                val bleConnectionManager = core.bleManager
                bleConnectionManager?.reset(macAddress)
            }
        }
    }

    override fun sendHandshake(
        macAddress: String, productModel: ProductModel?, longTermKey: ByteArray?,
        edivKey: ByteArray?, randomKey: ByteArray?,
    ) {
        // Stored auth info from authSource wins here unless all three keys are passed, following
        // the rules in buildAuthInfo.
        val authInfo = buildAuthInfo(macAddress, productModel, longTermKey, edivKey, randomKey)
        logger.info("startPersistentConnection: $authInfo")
        Gdi.getInstance(this.context).core.connect(authInfo)
    }

    override fun setDeviceStatus(
        macAddress: String, errorCode: ErrorCode?, message: String?,
    ) {
        // errorCode and message are not used; only the failure state is recorded.
        this.setPairingMilestone(
            HandshakeState.FINISHED_WITH_FAILURE,
            macAddress
        )
    }

    // Open so subclasses can change how milestones are applied; a device without the
    // PairingCallbacks capability is skipped silently.
    open fun setPairingMilestone(
        newMilestone: HandshakeState, macAddress: String,
    ) {
        val gdiDeviceCapabilities =
            Gdi.getInstance(this.context).getCapability(
                macAddress,
                PairingCallbacks::class.java
            )
        gdiDeviceCapabilities?.setPairingState(newMilestone)
    }

    /**
     * Requests a factory reset of the device.
     *
     * @param macAddress To what device this will be applied to.
     * @throws RemoteException If the mac address is empty.
     */
    override fun requestAuthorization(
        macAddress: String, resetFlags: Int, listener: ValueCallback<Boolean>?,
    ) {
        /*
         * Validate parameters
         */
        if (TextUtils.isEmpty(macAddress)) {
            // Only an empty or null address throws; an unknown but non-empty address falls through
            // to the lookups below.
            throw RemoteException("Invalid remote device mac address")
        }
        // The profile comes from the device proxy and the callbacks from the helper's capability
        // lookup. If either is missing the request is dropped and listener is never called.
        val gdi = Gdi.getInstance(this.context)
        val helper = gdi.core.bleHelper
        val deviceContext = helper.getProxyByMac(macAddress)
        val profile = deviceContext?.profile
        val callbacks = helper
            .getCapability(macAddress, PairingCallbacks::class.java)
        if (profile != null && callbacks != null) {
            val gd = Gdi.getInstance(this.context)
            val core = gd.core
            // BLE auto-connect is turned off before the reset request is sent.
            if (core.useBle) {
                val bleConnectionManager = core.bleManager
                bleConnectionManager?.disableAutoConnect(macAddress)
            }
            // The caller's listener goes to FactoryResetListener together with the context,
            // profile and reset flags; this method never calls it itself.
            callbacks.requestFactoryReset(
                FactoryResetListener(
                    this.context,
                    profile,
                    resetFlags,
                    listener
                )
            )
        }
    }

    // Reads the device XML through its file capability, with results bridged by XmlReadCallback;
    // without that capability the listener is never called.
    override fun setDeviceFeature(macAddress: String, listener: DeviceXmlReader.XmlDownloadListener) {
        val gdiDeviceCapabilities =
            Gdi.getInstance(this.context).getCapability(
                macAddress,
                DeviceFileCapability::class.java
            )
        gdiDeviceCapabilities?.readGarminDeviceXml(
            XmlReadCallback(
                listener
            )
        )
    }

    override fun onPasskeyRequired(macAddress: String, timeout: Int) {}

    // Resolved on every access rather than cached, so it always reflects the data callback
    // currently held by PairingInitializer.
    val context: Context
        get() = PairingInitializer.getDataCallback().context

    // Only logs the re-pair warning and always answers false.
    override fun isNewDevice(deviceInfoDTO: DeviceInfoDto): Boolean {
        logger.error("Device is requesting a re-pair flow because it was factory reset")
        logger.error("Some functionality may not work until after re-pair")
        return false
    }

    /**
     * Legacy listener for receiving device results.
     */
    override fun registerCallback(callback: PairingCallback) {
        // The same callback is added both to the core listeners and to the AuthRegistry, so it is
        // registered with each of them.
        val core = Gdi.getInstance(this.context).core
        core.listeners.add(callback)
        AuthRegistry.getInstance().addCallback(callback)
    }

    /**
     * Holds the auth info of a device as a [PairingRecord].
     */
    class AuthInfoHolder(val authInfo: PairingKeys) : PairingRecord

    // Optional source of stored PairingKeys that buildAuthInfo consults; returning null makes
    // buildAuthInfo build keys from the caller's arguments.
    interface AuthSource {
        fun getAuthInfo2(
            macAddress: String?,
            productModel: ProductModel?,
        ): PairingKeys?
    }

    companion object

    // Adapts file-operation results to the XML download listener. Data goes to the one-argument
    // onComplete, errors go to the two-argument form with null data, and progress passes straight
    // through.
    class XmlReadCallback(private val listener: DeviceXmlReader.XmlDownloadListener) :
        DeviceFileCapability.FileOperationCallback {
        override fun onData(xmlData: ByteArray?) {
            listener.onComplete(xmlData)
        }

        override fun onError(errorMessage: String?) {
            listener.onComplete(null, errorMessage)
        }

        override fun onProgress(bytesTransferred: Long, bytesTotal: Long) {
            listener.onProgress(bytesTransferred, bytesTotal)
        }
    }
}
