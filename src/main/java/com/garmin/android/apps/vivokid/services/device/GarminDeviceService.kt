/*
 * Handles GDI device events as queued background work. Receiver copies each incoming broadcast
 * into an intent aimed at this service and enqueues it under one fixed job id, and onHandleWork
 * then dispatches on the action. A completed handshake goes to the handshake handler only once
 * pairing is past sync finalization and the product number maps to a known device type. A passkey
 * request looks the device up by MAC address and shows the passkey-lost dialog. Both paths block
 * the worker thread until their coroutine finishes.
 */
package com.garmin.android.apps.vivokid.services.device

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import com.garmin.android.apps.vivokid.VivokidApp
import com.garmin.android.apps.vivokid.data.AppDatabase
import com.garmin.android.apps.vivokid.ui.pairing.wizard.PairingState
import com.garmin.android.apps.vivokid.ui.pairing.wizard.PairingWizardStep
import com.garmin.android.apps.vivokid.util.enums.GarminDeviceType
import com.garmin.device.datatypes.DeviceProfile
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.device.gdi.BaseJobService
import app.device.gdi.callback.handleHandshakeCompleted as onHandshakeCompleted
import app.ui.notifications.passkey.PasskeyLostScope
import app.ui.pairing.wizard.PairingStateHolder
import app.util2.Logger2
import app.device.ble.DeviceInfoDto
import kotlin.coroutines.CoroutineContext

class GarminDeviceService : BaseJobService(), CoroutineScope {

    /**
     * This is the parent job for the handshake work, and coroutineContext pairs it with the main
     * dispatcher.
     */
    private val scopeJob: CompletableJob = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + scopeJob

    override fun onHandleWork(intent: Intent) {
        when (intent.action) {
            "com.garmin.android.gdi.ACTION_DEVICE_HANDSHAKE_COMPLETED" -> {
                val pairingState = PairingStateHolder.pairingStateRef.get() as PairingState?
                val wizardStep = pairingState?.getWizardStep(VivokidApp.getAppContext())
                // A missing pairing state or wizard step lets the handshake through. Only a step
                // ordered at or before SyncFinalization stops it.
                if (wizardStep != null && wizardStep <= PairingWizardStep.SyncFinalization) {
                    // The pairing wizard has not yet passed sync finalization
                    return
                }
                val deviceProfile: DeviceProfile? = intent.getParcelableExtra("com.garmin.android.gdi.EXTRA_REMOTE_DEVICE_PROFILE")
                // Without the profile extra, the handshake is ignored without a log.
                deviceProfile?.let { deviceProfile ->
                    val dto = DeviceInfoDto(deviceProfile)
                    // The product number is matched as a string, and an unmatched number logs a
                    // warning and stops.
                    val type = GarminDeviceType.fromProductNumber(dto.productNumber.toString())
                    if (type == null) {
                        Logger2.warn(logTag, "Handshake completed for invalid product number: ${dto.productNumber}")
                        return
                    }
                    // Runs on Main under scopeJob. onHandleWork blocks this worker thread until it
                    // finishes, so the work item completes only after the handshake is handled.
                    runBlocking(coroutineContext) { onHandshakeCompleted(this@GarminDeviceService, dto) }
                }
            }
            "com.garmin.android.gdi.ACTION_PAIRING_PASSKEY_REQUIRED" -> {
                val macAddress = intent.getStringExtra("com.garmin.android.gdi.EXTRA_REMOTE_DEVICE_MAC_ADDRESS")
                macAddress?.let {
                    // runBlocking with no context runs the DAO query on this worker thread and
                    // waits for its result. A null MAC address or an unknown device shows nothing.
                    val device = runBlocking {
                        AppDatabase.instance.deviceDao().findByMacAddress(macAddress)
                    }
                    device?.let { PasskeyLostScope.showPasskeyLostDialog(it.unitId) }
                }
            }
            else -> {
                Logger2.info(logTag, "Received invalid action: ${intent.action}")
            }
        }
    }

    class Receiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Copying keeps the original action and extras, so onHandleWork branches on the same
            // action the broadcast carried.
            val work = Intent(intent).setClass(context, GarminDeviceService::class.java)
            enqueue(context, work)
        }
    }

    companion object {
        private val logTag = GarminDeviceService::class.java.simpleName
        /**
         * Taken once per class load, because JobIntentService expects every enqueue for a class to
         * use the same job id.
         */
        private val jobId = BaseJobService.nextJobId()

        fun enqueue(context: Context, work: Intent) {
            JobIntentService.enqueueWork(context, GarminDeviceService::class.java, jobId, work)
        }
    }
}
