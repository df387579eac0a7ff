package com.garmin.android.apps.vivokid.ui.pairing.wizard

import android.bluetooth.BluetoothDevice
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.device.ErrorCode
import app.device.ble.BleDevice
import app.device.ble.DeviceInfoDto
import app.pairing.ble.PairingState2
import app.pairing.handshake.PairingInitializer
import app.pairing.operation.ConfigureSettings
import app.pairing.operation.CreateKid
import app.sync.JrPairingSetup
import app.sync.PairingSyncHandler
import com.garmin.device.pairing.PairingException
import app.ui.pairing.wizard.PairingStateHolder
import app.ui.pairing.wizard.PairingSyncCoroutine
import app.ui.pairing.wizard.SoftwareStartedCoroutine
import com.garmin.android.apps.vivokid.VivokidApp
import com.garmin.android.apps.vivokid.data.device.DeviceData
import com.garmin.android.apps.vivokid.network.response.devicesettings.DeviceSettings
import com.garmin.android.apps.vivokid.ui.melmerel.devicesettings.ConfiguredSettings
import core.kid.KidProfile2
import device.pairing.listener.DeviceConnectionListener
import device.pairing.listener.PairingStateListener
import kotlinx.coroutines.Job
import pairing.operation2.CheckRegistrationOperation
import pairing.operation2.DeviceResetOperation
import pairing.operation2.HandshakeOperation
import java.lang.ref.WeakReference

/**
 * Drives the pairing wizard: holds the PairingState that PairingActivity turns into a wizard step,
 * runs the band's setup (JrPairingSetup) for the scanned device, and posts one-off events (dialogs
 * and child screens) for the answers the setup needs from the user.
 *
 * @param isSetupFlow true when the wizard runs inside the setup flow; the wizard then offers no
 * cancel button.
 * @param kid the kid the band is paired for, or null when the wizard creates one.
 * @param settings the band settings to start from, or null to use the band's own.
 */
class PairingViewModel(
    savedState: Bundle?,
    val isSetupFlow: Boolean,
    private val kid: KidProfile2?,
    private val settings: DeviceSettings?
) : ViewModel() {

    /**
     * One-off requests to the activity.
     */
    enum class Event {
        RequestPasskey,
        CancelPasskey,
        RetryPasskey,
        CreateKid,
        ConfigureSettings,
        RequestDeviceReset,
        CancelRequestDeviceReset,
        SoftwareUpdateStarted,
        NetworkError,
        AuthError,
        Failure
    }

    /**
     * An event with a flag the activity sets once it acted on it, so a re-delivered message does
     * not launch a screen twice.
     */
    class EventMessage(val event: Event) {
        var handled: Boolean = false
    }

    /**
     * Callbacks of the setup steps that need the user's answer.
     */
    interface PromptCallback {
        fun promptDeviceReset(operation: DeviceResetOperation)
        fun promptPrimaryTrackerReplacement(trackerName: String, operation: CheckRegistrationOperation)
    }

    /**
     * The current state. Writes go through updatePairingState, which also publishes it.
     */
    private var currentState: PairingState =
        savedState?.getParcelable<PairingState>(KEY_STATE) ?: PairingState()

    private val stateLiveData = MutableLiveData<PairingState>()

    val pairingState: LiveData<PairingState>
        get() = stateLiveData

    val eventLiveData = MutableLiveData<EventMessage?>()

    val events: LiveData<EventMessage?>
        get() = eventLiveData

    /**
     * Progress of the first sync, 0 to 100.
     */
    val progress = MutableLiveData<Double>()

    /**
     * Failed attempts in this wizard; PairingActivity picks the failure dialog from it.
     */
    var retryCount: Int = savedState?.getInt(KEY_RETRY_COUNT) ?: 0
        private set

    /**
     * The job that stores the paired device after the first sync started.
     */
    var strategyJob: Job? = null

    private val stateCallback = StateCallback(this)
    private val handshakeDelegate = HandshakeDelegate(this)
    private var setup: JrPairingSetup? = null
    private var passkeyListener: ((String?) -> Unit)? = null
    private var resetOperation: DeviceResetOperation? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    init {
        publish(currentState)
    }

    /**
     * Applies the reducer to the current state and publishes the result. Safe from any thread.
     */
    fun updatePairingState(reducer: (PairingState) -> PairingState) {
        val newState = synchronized(this) {
            currentState = reducer(currentState)
            currentState
        }
        publish(newState)
    }

    private fun publish(state: PairingState) {
        // The sync services read the wizard's state through the holder while pairing runs.
        PairingStateHolder.pairingStateRef = WeakReference(state)
        if (Looper.myLooper() == Looper.getMainLooper()) {
            stateLiveData.value = state
        } else {
            // Posted in turn with the main thread's own updates, it publishes the state current when it runs, so
            // an older state never lands after a newer one.
            mainHandler.post { stateLiveData.value = getCurrentPairingState() }
        }
    }

    fun getCurrentPairingState(): PairingState = synchronized(this) { currentState }

    fun saveState(outState: Bundle) {
        outState.putParcelable(KEY_STATE, getCurrentPairingState())
        outState.putInt(KEY_RETRY_COUNT, retryCount)
    }

    /**
     * Called on every resume of the activity: republishes the state and, when a band was chosen
     * but no setup runs for it (the activity was recreated), starts its setup again.
     */
    fun resumePairing() {
        val state = getCurrentPairingState()
        publish(state)
        val data = state.pairingData
        if (data != null && setup == null && !data.settingsSaved) {
            startSetup(data)
        }
    }

    /**
     * The user confirmed the scanned band: pairing data is made for it and its setup starts.
     */
    fun startPairing(device: BleDevice) {
        val data = JrPairingData(device).apply {
            kid = this@PairingViewModel.kid
            originalSettings = settings
        }
        updatePairingState { it.copy(pairingData = data, hasDisconnected = false) }
        startSetup(data)
    }

    private fun startSetup(data: JrPairingData) {
        setup = JrPairingSetup(data, stateCallback, handshakeDelegate)
    }

    /**
     * Continues a setup that waited for the user: the steps already done pass straight through.
     */
    private fun continueSetup() {
        val data = getCurrentPairingState().pairingData ?: return
        startSetup(data)
    }

    /**
     * Re-posts the request of the step that waits for the user (a new kid or the band settings),
     * so the activity can act on it once the step shows.
     */
    fun retriggerPairingEvent() {
        val event = when (getCurrentPairingState().getWizardStep(VivokidApp.getAppContext())) {
            PairingWizardStep.CreateKid -> Event.CreateKid
            PairingWizardStep.ConfigureSettings -> Event.ConfigureSettings
            else -> return
        }
        val current = eventLiveData.value
        if (current != null && current.event == event) {
            eventLiveData.value = current
        } else {
            eventLiveData.value = EventMessage(event)
        }
    }

    fun onKidCreated(kid: KidProfile2) {
        val data = checkNotNull(getCurrentPairingState().pairingData) { "Can't add a kid without pairing data." }
        data.kid = kid
        updatePairingState { it.copy(pairingData = data) }
        continueSetup()
    }

    fun onSettingsConfigured(settings: ConfiguredSettings) {
        val data = checkNotNull(getCurrentPairingState().pairingData) { "Can't configure settings without pairing data." }
        data.configuredSettings = settings
        updatePairingState { it.copy(pairingData = data) }
        continueSetup()
    }

    /**
     * The passkey the user typed, or null when the prompt was cancelled, which drops the band.
     */
    fun submitPasskey(passkey: String?) {
        val listener = passkeyListener
        passkeyListener = null
        eventLiveData.value = null
        if (passkey == null) {
            unpair()
        } else {
            listener?.invoke(passkey)
        }
    }

    /**
     * The user's answer to the reset prompt: the band is reset, or the pairing of it is dropped.
     */
    fun completeDeviceReset(reset: Boolean) {
        val operation = resetOperation
        resetOperation = null
        eventLiveData.value = EventMessage(Event.CancelRequestDeviceReset)
        if (reset) {
            operation?.resetDevice2()
        } else {
            operation?.reportResetFailure("Reset declined by the user.")
            unpair()
        }
    }

    /**
     * Starts over with the same band after a wrong passkey.
     */
    fun resetPairing() {
        val device = getCurrentPairingState().scannedDevice
        disconnect()
        if (device == null) {
            updatePairingState { it.copy(pairingData = null) }
        } else {
            startPairing(device)
        }
    }

    /**
     * Drops the band being paired and goes back to scanning; permissions and rejected bands are
     * kept.
     */
    fun unpair() {
        disconnect()
        passkeyListener = null
        resetOperation = null
        updatePairingState {
            PairingState(
                hasGrantedPermissions = it.hasGrantedPermissions,
                rejectedMacAddresses = it.rejectedMacAddresses,
                hasConfirmedConfiguration = it.hasConfirmedConfiguration)
        }
    }

    private fun disconnect() {
        setup?.finishPairing(false)
        setup = null
        val data = getCurrentPairingState().pairingData ?: return
        val macAddress = data.macAddress ?: return
        PairingInitializer.getAdapter().updateDeviceRecord(-1L, macAddress, true)
    }

    /**
     * The wizard sets up a new kid together with the band (no kid was handed in), so it can go on
     * with another kid.
     */
    fun isJrPairing(): Boolean = kid == null

    private fun post(event: Event) {
        // On the main thread, where retriggerPairingEvent runs: a kid or settings request the wizard already holds
        // keeps its message, so the screen it started is not started again.
        mainHandler.post {
            if ((event == Event.CreateKid || event == Event.ConfigureSettings) && eventLiveData.value?.event == event) return@post
            eventLiveData.value = EventMessage(event)
        }
    }

    private fun fail(event: Event) {
        retryCount++
        setup = null
        post(event)
    }

    override fun onCleared() {
        super.onCleared()
        // A setup still running (the wizard was cancelled) stops, so it answers no later pairing's band.
        setup?.finishPairing(false)
        setup = null
        PairingStateHolder.pairingStateRef = WeakReference(null)
    }

    /**
     * Receives the progress of the setup steps and of the band's bonding.
     */
    class StateCallback(private val viewModel: PairingViewModel) : PairingStateListener {

        override fun onStateChanged(state: PairingState2) {
            when (state) {
                PairingState2.DISCONNECTED ->
                    viewModel.updatePairingState { it.copy(hasDisconnected = true) }
                PairingState2.CONNECTING_SUCCESS, PairingState2.AUTHENTICATED ->
                    viewModel.updatePairingState { it.copy(hasDisconnected = false) }
                PairingState2.COMPLETE -> {
                    viewModel.updatePairingState { it }
                    viewModel.handshakeDelegate.startFirstSync()
                }
                // The steps fill the pairing data in place; republishing moves the wizard on.
                else -> viewModel.updatePairingState { it }
            }
        }

        override fun onStateError(state: PairingState2, code: ErrorCode, address: String?) {
            when {
                state == PairingState2.AUTHENTICATION_FAILURE -> viewModel.post(Event.RetryPasskey)
                code == ErrorCode.PASSKEY_TIMEOUT -> {
                    viewModel.passkeyListener = null
                    viewModel.post(Event.CancelPasskey)
                }
                code == ErrorCode.NETWORK || code == ErrorCode.NO_INTERNET_CONNECTION -> viewModel.fail(Event.NetworkError)
                code == ErrorCode.DISCONNECTION -> viewModel.updatePairingState { it.copy(hasDisconnected = true) }
                else -> viewModel.fail(Event.Failure)
            }
        }

        /** The download's share read goes to the wizard's progress, in percent. */
        override fun onDownloadProgress(current: Long, total: Long) {
            if (total > 0) viewModel.progress.postValue(current * 100.0 / total)
        }

        /** The band became the active tracker; republishing moves the wizard on. */
        override fun onActivityTrackerUpdated(unitId: Long) {
            viewModel.updatePairingState { it }
        }

        fun onDeviceBonded(device: BluetoothDevice) {
            viewModel.updatePairingState { it.copy(hasDisconnected = false) }
        }

        fun onDeviceNotBonded(device: BluetoothDevice) {
            val data = viewModel.getCurrentPairingState().pairingData ?: return
            if (device.address == data.macAddress) {
                viewModel.updatePairingState { it.copy(hasDisconnected = true) }
            }
        }
    }

    /**
     * Answers the setup steps that need the user, and follows the first sync of the paired band.
     */
    class HandshakeDelegate(val viewModel: PairingViewModel) :
        JrPairingSetup.PairingDelegate,
        PromptCallback,
        PairingSyncHandler.SyncHost,
        DeviceConnectionListener {

        private val syncHandler = PairingSyncHandler(this)

        val pairedDevice: JrPairingData?
            get() = viewModel.getCurrentPairingState().pairingData

        fun requestPasskey(listener: (String?) -> Unit) {
            viewModel.passkeyListener = listener
            viewModel.post(Event.RequestPasskey)
        }

        override fun requestKid(listener: CreateKid.KidListener) {
            viewModel.post(Event.CreateKid)
        }

        override fun requestSettings(listener: ConfigureSettings.SettingsListener) {
            viewModel.post(Event.ConfigureSettings)
        }

        /**
         * HandshakeOperation asks for the passkey; the answer goes back to its onPasskeyResponse.
         */
        fun showPasskeyPrompt(timeoutSeconds: Int, operation: HandshakeOperation) {
            requestPasskey { passkey -> operation.onPasskeyResponse(passkey) }
        }

        override fun dismissPasskeyPrompt() {
            viewModel.passkeyListener = null
            viewModel.post(Event.CancelPasskey)
        }

        /**
         * Drops the request still waiting for an answer, so a re-delivered message shows nothing.
         */
        override fun clearPrompt() {
            viewModel.passkeyListener = null
            viewModel.eventLiveData.postValue(null)
        }

        override fun dismissPrompt() {
            viewModel.post(Event.CancelPasskey)
        }

        override fun clearRequestDeviceReset() {
            if (viewModel.resetOperation != null) {
                viewModel.resetOperation = null
                viewModel.post(Event.CancelRequestDeviceReset)
            }
        }

        /**
         * The band is bonded and set up; republishing moves the wizard to its next step.
         */
        override fun onPairingFinished(twoSecondTimeout: Boolean) {
            viewModel.updatePairingState { it.copy(hasDisconnected = false) }
        }

        override fun onPairingFailed(exception: Exception) {
            val code = (exception as? PairingException)?.failureType
            if (code == ErrorCode.NETWORK || code == ErrorCode.NO_INTERNET_CONNECTION) {
                viewModel.fail(Event.NetworkError)
            } else {
                viewModel.fail(Event.Failure)
            }
        }

        override fun promptDeviceReset(operation: DeviceResetOperation) {
            viewModel.resetOperation = operation
            viewModel.post(Event.RequestDeviceReset)
        }

        /**
         * The band stays the kid's only tracker: the kid band flow always takes it over.
         */
        override fun promptPrimaryTrackerReplacement(trackerName: String, operation: CheckRegistrationOperation) {
            val data = pairedDevice ?: return
            data.setShouldRegisterAsActiveActivityTracker(true)
            operation.finish()
        }

        fun onProgress(progress: Double) {
            viewModel.progress.postValue(progress)
        }

        fun startFirstSync() {
            val deviceInfo: DeviceInfoDto = pairedDevice?.deviceInfo ?: return
            syncHandler.startFirstSync(deviceInfo, this, true)
        }
    }

    class PairingViewModelFactory(
        private val savedState: Bundle?,
        private val setupFlow: Boolean,
        private val kid: KidProfile2?,
        private val settings: DeviceSettings?
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            require(modelClass.isAssignableFrom(PairingViewModel::class.java)) { "Unknown view model: $modelClass" }
            return PairingViewModel(savedState, setupFlow, kid, settings) as T
        }
    }

    companion object {
        private const val KEY_STATE = "pairingState"
        private const val KEY_RETRY_COUNT = "retryCount"
    }
}

/**
 * Stores the paired band once its first sync started, then marks the device as saved.
 */
suspend fun PairingViewModel.HandshakeDelegate.pairingSync(device: DeviceData, deviceInfo: DeviceInfoDto, pairingData: JrPairingData) =
    PairingSyncCoroutine(this, device, deviceInfo, pairingData).onInitialSyncComplete()

/**
 * The band started a software transfer during its first sync.
 */
suspend fun softwareStarted(delegate: PairingViewModel.HandshakeDelegate) =
    SoftwareStartedCoroutine(delegate).run()
