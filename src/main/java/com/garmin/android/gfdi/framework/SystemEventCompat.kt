/*
 * Forwards host-side pairing, setup-wizard, sync, visibility and device-control notices to a
 * SystemEventSender as SyncEvent values, with one fire-and-forget coroutine per event. Each typed
 * method maps a HandshakeState or flag to at most one event and routes it through sendSystemEvent.
 * That method is the only one that calls the sender, and it reports an Int result to an optional
 * callback.
 */
package com.garmin.android.gfdi.framework

import app.util.callback.ValueCallback
import g.e.a.handshake.HandshakeState
import g.e.a.b.bluetooth.ObjectDescriber
import g.e.a.handshake.callback.PairingCallbacks
import app.sync3.SyncEvent2 as SyncEvent
import app.sync3.SystemEventSender
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.slf4j.LoggerFactory

internal class SystemEventCompat(
    private val eventSender: SystemEventSender,
    connectionId: String) {

    /**
     * The logger name includes connectionId, so output from several connections can be told apart.
     */
    private val logger = LoggerFactory.getLogger(ObjectDescriber.describe("GDI#", "SystemEventCompat", this, connectionId))

    fun initiateRemoteDeviceSoftwareUpdate(listener: PairingCallbacks.ProgressCallback?) {
        sendSystemEvent(SyncEvent.DEVICE_SOFTWARE_UPDATE) { result ->
        }
    }

    fun requestFactoryReset(listener: PairingCallbacks.FactoryResetRequest?) {
        // The listener first hears true synchronously at the end of this method. Later, on the
        // coroutine, a result of exactly 1 reports false. Any other value, including the
        // Int.MIN_VALUE failure marker, sends SYNC_FAIL through setSyncState instead. With a null
        // listener the result is ignored.
        sendSystemEvent(SyncEvent.FACTORY_RESET) { result ->
            if (listener != null) {
                if (result != null && result == 1) {
                    listener.processReceivedEvent(false)
                } else {
                    setSyncState(HandshakeState.FINISHED_WITH_FAILURE)
                }
            }
        }
        listener?.processReceivedEvent(true)
    }

    fun requestRemoteDeviceDisconnection(listener: PairingCallbacks.ResultCallback?) {
        sendSystemEvent(SyncEvent.DEVICE_DISCONNECT) { result ->
        }
    }

    /**
     * A null or unlisted state sends nothing, and each listed state sends exactly one pairing
     * event.
     */
    fun sendPairingState(state: HandshakeState?) {
        when (state) {
            HandshakeState.STARTED -> sendSystemEvent(SyncEvent.PAIR_START)
            HandshakeState.FINISHED_WITH_SUCCESS -> sendSystemEvent(SyncEvent.PAIR_COMPLETE)
            HandshakeState.FINISHED_WITH_FAILURE -> sendSystemEvent(SyncEvent.PAIR_FAIL)
            else -> {}
        }
    }

    /**
     * Returns right after launching and before send runs, so the callback runs later on a
     * GlobalScope coroutine thread. Any exception from send is reported as Int.MIN_VALUE, so
     * callers must treat that value as failure.
     */
    fun sendSystemEvent(event: SyncEvent, listener: ValueCallback<Int>? = null) {
        logger.debug("sendSystemEvent: $event")
        GlobalScope.launch {
            try {
                val result = eventSender.send(event)
                listener?.accept(result)
            } catch (e: Exception) {
                listener?.accept(Int.MIN_VALUE)
            }
        }
    }

    fun setApplicationVisibility(foreground: Boolean) {
        sendSystemEvent(if (foreground) SyncEvent.HOST_DID_ENTER_FOREGROUND else SyncEvent.HOST_DID_ENTER_BACKGROUND)
    }

    fun setSetupWizardState(newMilestone: HandshakeState) {
        when (newMilestone) {
            HandshakeState.STARTED -> sendSystemEvent(SyncEvent.SETUP_WIZARD_START)
            HandshakeState.FINISHED_WITH_SUCCESS -> sendSystemEvent(SyncEvent.SETUP_WIZARD_COMPLETE)
            HandshakeState.SKIPPED -> sendSystemEvent(SyncEvent.SETUP_WIZARD_SKIPPED)
            else -> {}
        }
    }

    fun setSyncState(newMilestone: HandshakeState) {
        when (newMilestone) {
            // STARTED sends no event; only the two finished states reach the sender.
            HandshakeState.STARTED -> {}
            HandshakeState.FINISHED_WITH_SUCCESS -> sendSystemEvent(SyncEvent.SYNC_COMPLETE)
            HandshakeState.FINISHED_WITH_FAILURE -> sendSystemEvent(SyncEvent.SYNC_FAIL)
            else -> {}
        }
    }
}
