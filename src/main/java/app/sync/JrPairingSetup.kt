/*
 * Builds and starts the ordered queue of pairing steps for a kid's band over BLE, on top of the
 * base setup strategy whose fields the private properties below rename. All of the work happens in
 * the constructor. It fills the base fields from the arguments and from PairingInitializer, then
 * picks steps according to the pairing data's options. It wraps them in an OperationQueue,
 * registers the bond receiver in kid mode, and starts the queue with a BlePairingCallback bound to
 * this setup. The overridden step factories feed that list, and getPairingData and
 * getPairingDelegate narrow the base fields back to the types the kid steps need.
 */
package app.sync

import android.content.Context
import android.content.IntentFilter
import app.pairing.operation.CheckFirmware
import app.pairing.operation.CheckRegistration
import app.pairing.operation.ConfigureSettings
import app.pairing.operation.CreateKid
import app.pairing.operation.RegisterDeviceStep
import app.pairing.operation.ResetPairingOperation
import app.pairing.operation.RetrieveKidDataStep
import app.pairing.operation.RetrieveSettings
import app.pairing.operation.SaveSettings
import com.garmin.android.apps.vivokid.VivokidApp
import com.garmin.android.apps.vivokid.ui.pairing.wizard.JrPairingData
import app.pairing.ble.BlePairingCallback
import app.pairing.ble.BleSetupStrategy
import app.pairing.ble.PairingKeys
import device.pairing.listener.PairingPromptListener
import device.pairing.listener.PairingStateListener
import pairing.operation2.ConfigurePermissionsOperation
import pairing.operation2.DeviceDtoOperation
import pairing.operation2.FirstSyncOperation
import pairing.operation2.HandshakeOperation
import pairing.operation2.PairingOperation
import pairing.operation2.DeviceResetOperation
import app.device.PairedDevice
import app.pairing.handshake.DeviceGateway
import app.pairing.handshake.Handshake
import app.pairing.handshake.PairingInitializer
import g.e.a.b.bluetooth.BroadcastUtils
import pairing.operation.OperationQueue

/**
 * Constructing an instance starts pairing at once unless the base completed flag is already set;
 * no further call is needed to begin.
 */
class JrPairingSetup(
    pairingData: JrPairingData,
    progressListener: PairingStateListener,
    pairingDelegate: PairingDelegate
) : BleSetupStrategy() {

    // The base strategy's fields under the names this setup uses.
    private var mPairingState: PairedDevice
        get() = device
        set(value) { device = value }
    private var mContext: Context
        get() = context
        set(value) { context = value }
    // Set from the constructor's non-null listener before any step is built.
    private var progressListener: PairingStateListener
        get() = viewModelCallback!!
        set(value) { viewModelCallback = value }
    /**
     * Read-only here: the init block writes pairingViewModel directly, and getPairingDelegate
     * narrows this nullable value to PairingDelegate.
     */
    private val pairingDelegate: PairingPromptListener?
        get() = pairingViewModel
    private var deviceChecker: Handshake
        get() = deviceInfo
        set(value) { deviceInfo = value }
    private var pairingService: DeviceGateway
        get() = deviceRegistry
        set(value) { deviceRegistry = value }
    /**
     * Read through get() in the constructor; when it is true, no queue is built, no receiver is
     * registered and nothing starts.
     */
    private val setupCompleted get() = completed
    private var pairingQueue: OperationQueue<PairingOperation>
        get() = stepQueue
        set(value) { stepQueue = value }
    private var pairingCallback: OperationQueue.QueueCallback
        get() = completionCallback
        set(value) { completionCallback = value }
    private val pairingReceiver get() = bondReceiver

    /**
     * The base fields must be filled before any step is built, because createStepList and
     * createDefaultStep read progressListener and getPairingData through those fields rather than
     * through the constructor arguments.
     */
    init {
        mPairingState = pairingData
        mContext = VivokidApp.getAppContext()
        this.progressListener = progressListener
        pairingViewModel = pairingDelegate
        // These three come from PairingInitializer, so they hold whatever
        // PairingInitialization.initialize registered there.
        deviceChecker = PairingInitializer.databaseDelegate
        pairingService = PairingInitializer.serverDelegate
        pairingListener = PairingInitializer.dataStore
        val operations = mutableListOf<PairingOperation>()
        if (setupCompleted.get()) {
            log.trace("Attempting to call startDeviceSetup after successful completion")
        } else {
            log.info("***** BLE PAIRING START ***** ${mPairingState.macAddress}")
            // Inside init, progressListener and pairingDelegate name the constructor arguments,
            // which shadow the same-named properties.
            addIfNotNull(operations, HandshakeOperation(mContext, mPairingState, progressListener, pairingDelegate))
            addIfNotNull(operations, DeviceDtoOperation(mContext, mPairingState, progressListener, pairingService))
            // retries is the tracker registration mode CheckRegistrationOperation reads (1 asks the
            // user); keepAlive asks for the registration check and reset steps of a kid setup.
            if (mPairingState.options.retries == 1 || mPairingState.options.keepAlive) {
                // createBondStep and createSyncStep return null in this class, so addIfNotNull
                // receives null from them.
                addIfNotNull(operations, createBondStep())
            }
            if (mPairingState.options.keepAlive) {
                addIfNotNull(operations, createRegisterStep())
            }
            addIfNotNull(operations, ConfigurePermissionsOperation(mContext, mPairingState, progressListener))
            addIfNotNull(operations, createResetStep())
            // With keepAlive set, createStepList inserts CheckRegistration, DeviceResetOperation
            // and ResetPairingOperation between RetrieveSettings and RegisterDeviceStep, on top of
            // the register step added above.
            operations.addAll(createStepList())
            // The disconnect and sync steps are added exactly once. They go here, before the
            // default step, or after FirstSyncOperation when firmware is skipped.
            // connectable marks firmware as skipped, mode 3 drops the default step, and timeoutSeconds 1
            // runs the first sync here (2 leaves it to the host, which BlePairingCallback tells).
            if (!mPairingState.options.connectable) {
                addIfNotNull(operations, createDisconnectStep())
                addIfNotNull(operations, createSyncStep())
            }
            // Example: with connectable true, mode 0 and timeoutSeconds 1, the tail is
            // SaveSettings, CheckFirmware, FirstSyncOperation, then the disconnect step. With
            // connectable false, mode 3 and timeoutSeconds 2, the disconnect step follows
            // SaveSettings directly, and neither CheckFirmware nor FirstSyncOperation is queued.
            if (mPairingState.options.mode != 3) {
                addIfNotNull(operations, createDefaultStep())
            }
            if (mPairingState.options.timeoutSeconds == 1) {
                addIfNotNull(
                    operations,
                    FirstSyncOperation(mContext, mPairingState, progressListener, pairingDelegate, deviceChecker)
                )
            }
            if (mPairingState.options.connectable) {
                addIfNotNull(operations, createDisconnectStep())
                addIfNotNull(operations, createSyncStep())
            }
            pairingQueue = OperationQueue(operations, "PAIR#")
            // The cast throws ClassCastException if the registered data callback is not a
            // PairingHost. The base receiverRegistered flag keeps this path from registering the
            // same receiver twice.
            if ((PairingInitializer.getDataCallback() as PairingInitialization.PairingHost).isKidMode() && !receiverRegistered) {
                val filter = IntentFilter().apply {
                    // The adapter's seven device-link actions, which PairingKeys reads from it
                    addAction(PairingKeys.token)
                    addAction(PairingKeys.serial)
                    addAction(PairingKeys.manufacturer)
                    addAction(PairingKeys.pairingKey)
                    addAction(PairingKeys.productName)
                    addAction(PairingKeys.sessionId)
                    addAction(PairingKeys.nonce)
                    addAction("com.garmin.device.pairingACTION_FACTORY_RESET_REQUESTED")
                    addAction("com.garmin.device.pairingACTION_FACTORY_RESET_REQUESTING_FAILURE")
                }
                // Only senders holding the permission from BroadcastUtils can deliver these
                // actions, and the null handler makes onReceive run on the main thread.
                mContext.registerReceiver(pairingReceiver, filter, BroadcastUtils.getBroadcastPermission(mContext), null)
                receiverRegistered = true
            }
            // Starting the queue comes last, once the step list, the queue, the receiver and the
            // callback are all in place.
            pairingCallback = BlePairingCallback(this)
            pairingQueue.start(pairingCallback)
        }
    }

    /**
     * CheckFirmware is the default step; the constructor leaves it out when options.mode is 3.
     */
    override fun createDefaultStep(): PairingOperation = CheckFirmware(mContext, getPairingData(), progressListener)

    /**
     * Builds the kid-specific middle of the queue in a fixed order: create the kid, read settings,
     * optionally check registration and reset, then register, fetch kid data, and ask for and save
     * settings. Because CreateKid and ConfigureSettings take getPairingDelegate(), this throws
     * IllegalStateException if the stored listener is not a PairingDelegate.
     */
    override fun createStepList(): MutableList<PairingOperation> {
        val operations = mutableListOf<PairingOperation>()
        operations.add(CreateKid(mContext, getPairingData(), progressListener, getPairingDelegate()))
        operations.add(RetrieveSettings(mContext, getPairingData(), progressListener))
        if (mPairingState.options.keepAlive) {
            operations.add(CheckRegistration(mContext, getPairingData(), progressListener))
            operations.add(DeviceResetOperation(mContext, mPairingState, progressListener, pairingDelegate, 0))
            operations.add(ResetPairingOperation(mContext, mPairingState, progressListener))
        }
        operations.add(RegisterDeviceStep(mContext, getPairingData(), progressListener))
        operations.add(RetrieveKidDataStep(mContext, getPairingData(), progressListener))
        operations.add(ConfigureSettings(mContext, getPairingData(), progressListener, getPairingDelegate()))
        operations.add(SaveSettings(mContext, getPairingData(), progressListener))
        return operations
    }

    /**
     * The constructor stores a JrPairingData here, so the safe cast fails only if the base device
     * field is later replaced with another type.
     */
    fun getPairingData(): JrPairingData {
        return mPairingState as? JrPairingData
            ?: throw IllegalStateException("Invalid pairing data type.")
    }

    /**
     * Throws IllegalStateException when the stored listener is null or is only a
     * PairingPromptListener.
     */
    fun getPairingDelegate(): PairingDelegate {
        return pairingDelegate as? PairingDelegate
            ?: throw IllegalStateException("Invalid pairing delegate type.")
    }

    override fun createBondStep(): PairingOperation? = null

    /**
     * Because this class overrides createSyncStep to return null, the register step reaches past
     * that override to the base class's sync step. The constructor adds it only when keepAlive is
     * set.
     */
    fun createRegisterStep(): PairingOperation? = super.createSyncStep()

    override fun createSyncStep(): PairingOperation? = null

    /**
     * The host UI implements this to answer the kid steps' prompts; extending
     * PairingPromptListener lets it be stored in pairingViewModel.
     */
    interface PairingDelegate : PairingPromptListener {
        /** Asks the user to create a kid; CreateKid waits until the kid is there. */
        fun requestKid(listener: CreateKid.KidListener)

        /** Asks the user for the band settings; ConfigureSettings waits until they are set. */
        fun requestSettings(listener: ConfigureSettings.SettingsListener)
    }
}
