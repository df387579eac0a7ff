/*
 * Entry points for reconnect events on a worker thread. Each first runs the passed init function
 * if the pairing library is not active, then reads the library's host, database delegate or
 * adapter. An authentication stores new keys off-thread, a disconnect is checked against the
 * adapter's known profiles, and a connect builds the product's handshake strategy by reflection
 * and runs its completion step. When the host reports kid mode, the authentication and connect
 * paths only log a warning.
 */
package app.pairing.reconnect

import androidx.annotation.WorkerThread
import app.device.ProductModel
import app.device.ble.DeviceInfoDto
import app.core.logger.LoggerFactory as LogFactory
import app.pairing.ble.PairingOptions
import app.pairing.handshake.PairingAdapter
import pairing.handshake.HandshakeStrategy
import app.pairing.handshake.PairingInitializer
import pairing.handshake.state.HandshakeState
import app.sync.PairingInitialization.DatabaseDelegate
import app.sync.PairingInitialization.PairingHost
import com.garmin.device.datatypes.DeviceProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object ReconnectHelper {
    private val logger = LogFactory.getLogger("PAIR#ReconnectHelper")
    @WorkerThread
    @JvmStatic
    fun handleDeviceAuthenticated(
        macAddress: String,
        authSignature: ByteArray?,
        publicKey: ByteArray?,
        salt: ByteArray?,
        initLibraryFunc: () -> Unit
    ) {
        if (!PairingInitializer.active) {
            initLibraryFunc()
        }
        val dataCallback = PairingInitializer.dataCallback as PairingHost
        if (dataCallback.isKidMode()) {
            logger.warn(
                "handleDeviceAuthenticated: user is in pairing flow, Bonding keys will not be updated here."
            )
            return
        }
        // All three key fields must be non-null; if any is null, nothing is written and only a
        // warning is logged.
        if (authSignature != null && publicKey != null && salt != null) {
            // The write runs on the IO dispatcher in GlobalScope, so this method returns before
            // the keys are stored and the write is not tied to any lifecycle.
            GlobalScope.launch(Dispatchers.IO) {
                logger.info("Update Acme auth for $macAddress")
                val databaseDelegate = PairingInitializer.databaseDelegate as DatabaseDelegate
                databaseDelegate.setPairingKeys(macAddress, authSignature, publicKey, salt)
            }
        } else {
            logger.warn("One or more Acme auth fields are missing. Cannot update Acme auth for $macAddress")
        }
    }

    @WorkerThread
    @JvmStatic
    fun handleDeviceDisconnected(profile: DeviceProfile, initLibraryFunc: () -> Unit): Boolean {
        var flag = true
        if (!PairingInitializer.active) {
            initLibraryFunc()
        }
        val remoteId: Long = profile.getUnitId()
        if (remoteId < 0) {
            logger.error("handleDeviceDisconnected: invalid remote device ID")
            return false
        }
        val instance: PairingAdapter = PairingInitializer.adapter
        if (instance.getDeviceProfile(profile.macAddress) != null) {
            logger.warn("handleDeviceDisconnected: Device [$remoteId] is connected. Ignoring unexpected broadcast")
            flag = false
        }
        return flag
    }

    @WorkerThread
    @JvmStatic
    fun handleDeviceConnected(
        profile: DeviceProfile,
        initLibraryFunc: () -> Unit,
        handshakeDelegate: HandshakeState
    ) {
        val createStrategyFunc = ReconnectHelper::createStrategy
        if (!PairingInitializer.active) {
            initLibraryFunc()
        }
        val item = DeviceInfoDto(profile)
        val byProductNumber = ProductModel.byProductNumber
        val productNumber: Int = item.productNumber
        // The model is looked up by the product number as a string; an unknown number gives null
        // and no strategy runs.
        val model = byProductNumber[productNumber.toString()] as ProductModel?
        val dataCallback = PairingInitializer.dataCallback as PairingHost
        if (dataCallback.isKidMode()) {
            logger.warn("handleDeviceConnected: user is in pairing flow, nonSetup strategy will NOT be called.")
        } else if (model != null) {
            val handshakeStrategy = createStrategyFunc(model, handshakeDelegate)
            handshakeStrategy?.handleHandshakeCompleted((PairingInitializer.dataCallback as PairingHost).context, item)
        }
    }

    /**
     * Instantiates the class named by the model's helper class name through its no-argument
     * constructor, then passes it the model's capability and the delegate. Any exception is logged
     * and yields null: a null name or capability, a missing class, failed construction or a class
     * that is not a HandshakeStrategy.
     */
    fun createStrategy(type: ProductModel, handshakeDelegate: HandshakeState): HandshakeStrategy? {
        var handshakeStrategy: HandshakeStrategy? = null
        try {
            val helperClassName: String? = type.helperClassName
            val utilsClass: Class<*> = Class.forName(helperClassName!!)
            val utilsObject: Any = utilsClass.newInstance()
            handshakeStrategy = utilsObject as HandshakeStrategy
            val handshakeOptions: PairingOptions? = type.capability
            handshakeStrategy.setHandshake(handshakeOptions!!, handshakeDelegate)
        } catch (e: Exception) {
            logger.warn("Failed to createStrategy for $type", e)
            return null
        }
        return handshakeStrategy
    }
}
