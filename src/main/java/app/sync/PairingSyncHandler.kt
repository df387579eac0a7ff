/*
 * Finishes pairing once the first sync succeeds, and decides when the app moves on to the software
 * stage. On success, SyncProgressForwarder builds the device records from the view model's pairing
 * state and launches the pairing sync. Multi-sync device types then wait for one of three signals:
 * a five-second fallback coroutine, a sync-finished broadcast, or a software-transfer-start
 * broadcast. The first two call completeSync, and the third launches softwareStarted. A
 * sync-started broadcast or a software-transfer start cancels the fallback job held in syncJob, so
 * only the broadcast path finishes that sync. Each cast assumes the host is a HandshakeDelegate.
 */
package app.sync

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.garmin.android.apps.vivokid.VivokidApp
import com.garmin.android.apps.vivokid.data.device.BatteryStatus
import com.garmin.android.apps.vivokid.data.device.DeviceData
import com.garmin.android.apps.vivokid.data.device.PairedDeviceData
import com.garmin.android.apps.vivokid.network.response.WellnessDeviceInfo
import com.garmin.android.apps.vivokid.ui.pairing.wizard.PairingViewModel.HandshakeDelegate
import app.ui.pairing.wizard.SoftwareStartedStateUpdate
import com.garmin.android.apps.vivokid.ui.pairing.wizard.pairingSync
import com.garmin.android.apps.vivokid.ui.pairing.wizard.softwareStarted
import com.garmin.android.apps.vivokid.util.enums.GarminDeviceType
import app.device.ble.DeviceInfoDto
import g.e.c.d.f.sync.FirstSyncHandler
import g.e.c.d.f.sync.FullSyncUtil
import g.e.c.d.f.sync.SyncStartTimeoutTask
import app.pairing.handshake.PairingInitializer
import device.pairing.listener.DeviceConnectionListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import pairing.marker.PairingMarker
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Holds the host that owns the pairing view model; the host is cast to HandshakeDelegate wherever
 * state or progress is needed.
 */
class PairingSyncHandler(private val mHost: SyncHost) {
    interface SyncHost

    /**
     * The pending five-second fallback; it is null until a multi-sync device succeeds, and the
     * sync receivers cancel it.
     */
    private var syncJob: Job? = null
    private val supervisorJob = SupervisorJob()
    /**
     * The supervisor job keeps a failure in one launched child from cancelling the scope for later
     * launches.
     */
    private val scope = CoroutineScope(supervisorJob)

    private val pairingCallback = SyncProgressForwarder()

    /** Told the first sync's result and progress; progress goes on to the host. */
    inner class SyncProgressForwarder : PairingMarker, PairingProgressListener {
        // Throws ClassCastException when the host is not a HandshakeDelegate.
        fun onProgress(progress: Double) = (mHost as HandshakeDelegate).onProgress(progress)

        // A failed result does nothing here, so no receiver is registered and completeSync is not
        // called.
        override fun onSyncResult(result: Boolean, message: String?) {
            if (result) {
                val activity = mHost as HandshakeDelegate
                // A missing pairing state throws IllegalStateException, while each missing field
                // below throws IllegalArgumentException with its own message.
                val pairingState = checkNotNull(activity.viewModel.pairingState.value?.pairingData) {
                    "Can't save device without pairing state."
                }

                val kid = requireNotNull(pairingState.kid?.kidId) { "Unable to save device without kid." }
                val dto = requireNotNull(pairingState.deviceDto) { "Unable to save device without server data." }
                val gdxml = requireNotNull(pairingState.garminDeviceXMLBytes) { "Unable to save device without gdxml." }
                val deviceData = requireNotNull(pairingState.deviceInfo) { "Unable to save device without basic device info." }
                val pairedDeviceData = PairedDeviceData(
                    deviceData.macAddress,
                    DateTime.now(),
                    pairingState.gbleLongTermKey,
                    pairingState.gbleEdiv,
                    pairingState.gbleRand,
                    gdxml
                )
                val activityData = DeviceData(
                    deviceData.unitId,
                    kid,
                    deviceData.productNumber.toString(),
                    deviceData.softwareVersion.toString(),
                    deviceData.deviceName,
                    dto.sku,
                    dto.serialNumber,
                    dto.applicationKey,
                    pairedDeviceData,
                    BatteryStatus(WellnessDeviceInfo.BatteryStatus.UNKNOWN),
                    pairingState.availableSoftware
                )

                // The pairing sync runs in the view model's scope, so it outlives this handler's
                // scope.
                with(activity.viewModel) {
                    strategyJob = viewModelScope.launch {
                        activity.pairingSync(activityData, deviceData, pairingState)
                    }
                }

                // The device type is read from the host's paired device rather than from the
                // pairing state used above.
                val device = checkNotNull(activity.pairedDevice) { "Must have pairing data." }
                val deviceType = checkNotNull(GarminDeviceType.fromProductNumber(device.deviceProductNbr)) {
                    "Invalid device type."
                }

                // Only devices that support multi-sync wait for the first sync to finish.
                val isSyncRequired = when (deviceType) {
                    // The when has no else branch, so each new device type needs a branch here for
                    // the code to compile.
                    GarminDeviceType.VivofitJr2,
                    GarminDeviceType.VivofitJr3,
                    GarminDeviceType.GarminFitJr3 -> true
                    GarminDeviceType.VivofitJr -> false
                }

                if (isSyncRequired) {
                    // The fallback starts before the receivers register, so completeSync still
                    // runs after five seconds if no broadcast arrives.
                    syncJob = scope.launch(Dispatchers.IO) {
                        awaitFirstSyncComplete()
                    }
                    deviceSyncReceiver.register()
                    downloadReceiver.register()
                } else {
                    completeSync()
                }
            }
        }
    }

    /**
     * Builds a new FirstSyncHandler that reports to pairingCallback on every call, then arms its
     * timeout, registers it and requests the sync.
     */
    fun startFirstSync(
        device: DeviceInfoDto,
        deviceConnectionListener: DeviceConnectionListener,
        firstSync: Boolean
    ) {
        val handler = FirstSyncHandler(
            VivokidApp.getAppContext(),
            pairingCallback,
            device,
            deviceConnectionListener,
            firstSync
        )
        // Returns without arming the timer or requesting a sync when the handler's running flag is
        // already set.
        if (!handler.isRunning.compareAndSet(false, true)) return
        // A 30 s start timeout is armed and the receiver registered before the sync is requested,
        // so a request that never starts still times out and a quick sync's broadcasts are heard.
        handler.timeoutTimer.schedule(SyncStartTimeoutTask(handler), 30000L)
        handler.registerReceiver()
        FullSyncUtil.requestSync(
            handler.syncUnit,
            "PAIR#FirstSyncHandler",
            false,
            handler.enabled
        )
    }

    /**
     * Both unregister calls do nothing when the receiver is not registered, so this is also safe
     * on the single-sync path, where nothing was registered.
     */
    fun completeSync() {
        downloadReceiver.unregister()
        deviceSyncReceiver.unregister()

        val activity = mHost as HandshakeDelegate
        val pairingState = activity.viewModel.pairingState.value
        // Throws when the pairing state or its device info has gone, even after the receivers were
        // already unregistered.
        val deviceInfo = checkNotNull(pairingState?.pairingData?.deviceInfo) { "Can't complete sync without device." }

        with(activity.viewModel) {
            updatePairingState(SoftwareStartedStateUpdate)
            eventLiveData.postValue(null)
        }
        // The device is removed from the pairing adapter only after the state has moved to
        // software-started.
        PairingInitializer.getAdapter().removeDevice(deviceInfo)
    }

    /**
     * Listens system-wide, but unexported, for sync start and finish broadcasts about the paired
     * device.
     */
    private val deviceSyncReceiver = object : BroadcastReceiver() {
        val actions = setOf(
            "com.garmin.android.lib.connectdevicesync.ACTION_DEVICE_SYNC_STARTED",
            "com.garmin.android.lib.connectdevicesync.ACTION_DEVICE_SYNC_FINISHED"
        )
        // Makes register and unregister idempotent, since Android throws when an unregistered
        // receiver is unregistered.
        val registered = AtomicBoolean(false)

        fun register() {
            if (!registered.compareAndSet(false, true)) return
            val filter = IntentFilter()
            actions.forEach { filter.addAction(it) }
            VivokidApp.getAppContext().registerReceiver(
                this,
                filter,
                Context.RECEIVER_NOT_EXPORTED
            )
        }

        fun unregister() {
            if (!registered.compareAndSet(true, false)) return
            VivokidApp.getAppContext().unregisterReceiver(this)
        }

        override fun onReceive(context: Context?, intent: Intent?) {
            // Ignores intents that have no action.
            intent?.action ?: return

            // Falls back to the unit id extra when the device id extra is missing.
            val remoteDeviceId = (intent.getLongExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_ID", 0L)
                .takeUnless(0L::equals)
                ?: intent.getLongExtra("com.garmin.android.gdi.EXTRA_REMOTE_DEVICE_UNIT_ID", 0L)
                    .takeUnless(0L::equals))
                ?: return

            val device = checkNotNull((mHost as HandshakeDelegate).pairedDevice) { "Must have a device to listen for." }
            // Broadcasts about any other unit are ignored.
            if (remoteDeviceId != device.deviceUnitID) return

            // A sync start hands the wait over to the finish broadcast by cancelling the fallback.
            when (intent.action) {
                "com.garmin.android.lib.connectdevicesync.ACTION_DEVICE_SYNC_STARTED" -> syncJob?.cancel()
                "com.garmin.android.lib.connectdevicesync.ACTION_DEVICE_SYNC_FINISHED" -> completeSync()
                else -> error("Sync action not handled: ${intent.action}")
            }
        }
    }

    /**
     * Listens through LocalBroadcastManager, so it only hears in-process software-transfer
     * broadcasts.
     */
    private val downloadReceiver = object : BroadcastReceiver() {
        val actions = setOf("com.garmin.android.lib.connectdevicesync.action.ACTION_DOWNLOAD_SOFTWARE_UPDATE_TRANSFER_START")
        val registered = AtomicBoolean(false)

        fun register() {
            if (!registered.compareAndSet(false, true)) return
            val filter = IntentFilter()
            actions.forEach { filter.addAction(it) }
            LocalBroadcastManager.getInstance(VivokidApp.getAppContext()).registerReceiver(this, filter)
        }

        fun unregister() {
            if (!registered.compareAndSet(true, false)) return
            LocalBroadcastManager.getInstance(VivokidApp.getAppContext()).unregisterReceiver(this)
        }

        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.action ?: return

            when (intent.action) {
                "com.garmin.android.lib.connectdevicesync.action.ACTION_DOWNLOAD_SOFTWARE_UPDATE_TRANSFER_START" -> {
                    // A missing device id extra reads as 0, which would not match a paired unit id
                    // that is nonzero.
                    val deviceId = intent.getLongExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_ID", 0L)
                    val activity = mHost as HandshakeDelegate

                    val device = checkNotNull(activity.pairedDevice) { "Must have a device to listen for." }
                    if (deviceId != device.deviceUnitID)
                        return

                    // Cancelling the fallback keeps completeSync from racing the software-update
                    // flow that starts next.
                    syncJob?.cancel()
                    with(activity.viewModel) {
                        viewModelScope.launch { softwareStarted(activity) }
                    }
                }
                else -> error("Sync action not handled: ${intent.action}")
            }
        }
    }
}
