/*
 * Sends a kid's chore progress to a device as one step of the AbstractDeviceSync framework.
 * execute marks the step EXECUTING and launches a coroutine on the default dispatcher. The
 * coroutine finds the kid, counts chores and completed chores, and pushes coins and progress to
 * the device through the proxy. It then sets the status to SUCCESSFUL and broadcasts an EXECUTED
 * intent to observers, and any exception goes to handleThrowable. One job backs every launch:
 * cancel cancels it, and onReset swaps in a fresh job.
 */
package app.sync

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.garmin.android.apps.vivokid.data.AppDatabase
import com.garmin.android.apps.vivokid.ui.pairing.wizard.PairingState
import com.google.common.primitives.UnsignedInteger
import app.cache.db.ChoreStore
import app.cache.db.KidCache
import app.util.CommonUtils
import app.device.gdi.SyncDeviceProxy
import app.ui.pairing.wizard.PairingStateHolder
import app.util2.Logger2
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import sync.device.AbstractDeviceSync
import kotlin.coroutines.CoroutineContext

class DeviceChoreSync(context: Context, private val deviceService: SyncDeviceProxy) : AbstractDeviceSync(context,
        "DeviceChoreSync",
        deviceService), CoroutineScope {

    /**
     * Replaced rather than reused because a cancelled Job accepts no new children, so launches on
     * it would never run.
     */
    private var job: CompletableJob = Job()
    override val coroutineContext: CoroutineContext get() = Dispatchers.Default + job

    override fun onCancel() {
        setState(null)
    }

    override fun onReset() {
        // The new job is set before the old one is cancelled.
        val oldJob = job
        job = Job()
        oldJob.cancel()
    }

    override fun resumeAfterWait() {
    }

    /**
     * The failure path also ends by broadcasting EXECUTED, so observers see the step end either
     * way.
     */
    override fun finishWithMessage(message: String?) {
        Logger2.debug(tag, "Chore sync exception: Failure reason=$message")
        broadcastExecuted()
    }

    override fun applyResult(bundle: Bundle) {
    }

    override fun getActionName(): String? {
        return null
    }

    override fun getTag(): String {
        return "com.garmin.android.apps.vivokid.sync.DeviceChoreSync.action.ACTION_EXECUTED"
    }

    /**
     * Sets the EXECUTED state before notifying, so observers that read the state see the step as
     * done.
     */
    fun broadcastExecuted() {
        val notifyIntent = Intent(ACTION_EXECUTED)
        notifyIntent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_ID", unitId)
        notifyIntent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_MAC_ADDRESS", macAddress)
        notifyIntent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_FULL_NAME", deviceName)
        setState(SyncState.EXECUTED)
        setChanged()
        notifyObservers(notifyIntent)
    }

    override fun execute() {
        Logger2.trace(tag, "Execute")
        setState(SyncState.EXECUTING)
        launch {
            try {
                val pairingState : PairingState? = PairingStateHolder.getInstance().pairingStateRef.get()
                val pairingData = pairingState?.pairingData
                val deviceData = AppDatabase.getInstance().deviceDao.findByUnitId(unitId)
                // A device that is still being paired takes its kid from the pairing data
                val kidId: UnsignedInteger = if (pairingData != null && pairingData.deviceUnitID == unitId) {
                    // kid may be null here; the elvis throw covers both branches, so a missing kid
                    // fails the step through handleThrowable.
                    pairingData.kid?.kidId
                } else {
                    deviceData?.kidId
                } ?: throw IllegalStateException("Can't sync chores without a kid.")

                val coins = KidCache.getInstance().getCoins(kidId)
                val choreBundles = ChoreStore.getInstance().getKidChoreBundles(kidId)
                // The pair's first value is taken as the chore total and its second as the
                // completed count.
                val (chores, completedChores) = CommonUtils.computeChoreStats(choreBundles, ChoreStore.getInstance().getAllFamilyChores(), DateTime.now()).let { it.first to it.second }
                deviceService.showProgress(macAddress, coins)
                deviceService.setProgressRange(macAddress, completedChores, chores)
                Logger2.debug(tag, "Sent chore data. Coins: $coins, Chore count: $chores/$completedChores")

                setStatus(SyncStatus.SUCCESSFUL)
                broadcastExecuted()
            } catch (e : Exception) {
                handleThrowable(e, tag)
            }
        }
    }

    override fun cancel() {
        job.cancel()
        processCancellation()
    }

    companion object {
        const val ACTION_EXECUTED = "com.garmin.android.apps.vivokid.sync.DeviceChoreSync.action.ACTION_EXECUTED"
    }
}
