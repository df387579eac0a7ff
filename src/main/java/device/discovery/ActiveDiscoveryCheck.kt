package device.discovery

import android.content.Context
import device.discovery.filter.CriteriaFilterer
import device.discovery.filter.DiscoveredDeviceListener
import device.discovery.filter.DiscoveryCriteria
import device.discovery.prefs.DevicePrefsListener
import device.discovery.prefs.ProbeManager
import device.discovery.scan.ScanCallback2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * wrapper class for a scanner & a [CriteriaFilterer]
 * launches listener calls as coroutines and stops discovery only once through an AtomicBoolean
 */
@Suppress("MemberVisibilityCanBePrivate")
class ActiveDiscoveryCheck(
    scanner: ScanCallback2,
    callback: DiscoveryCallback,
    context: Context?,
    criteria: DiscoveryCriteria,
    timeoutSeconds: Int,
    prefs: DevicePrefsListener? = null
) : DiscoveryCallback,
    DiscoveredDeviceListener,
    DiscoveryConfig,
    DiscoveryEntry {
    companion object {
        private val LOG = DiscoveryLogging.getLogger()
    }

    /**
     * Properties and init blocks run in declaration order, so tracker and scanner must be declared
     * above the init block that uses them.
     */
    private val tracker: CriteriaFilterer = CriteriaFilterer()
    private val scanner: ScanCallback2 = scanner
    private val callback: DiscoveryCallback = callback

    /**
     * Starts true; only the first compareAndSet in stopDiscovery can flip it, so teardown runs at
     * most once.
     */
    private val running = AtomicBoolean(true)

    // set by the first failure that gets past the running check
    private val failureReported = AtomicBoolean(false)

    init {
        tracker.start(criteria, this)
        scanner.onDeviceResult(criteria, this)
    }

    /**
     * Bonded-device probing is set up only when prefs is given; otherwise this is null and no
     * probes are synced on stop.
     */
    private val proximityManager = prefs?.let {
        ProbeManager.getInstance(context).also { factory ->
            factory.probeBondedDevices(criteria.excludedMacAddresses, it, this)
        }
    }

    // timer that fails discovery with DISCOVERY_TIMEOUT after timeoutSeconds
    private val timeoutJob = if (timeoutSeconds > 0) {
        GlobalScope.launch(Dispatchers.Default) {
            // Long multiplication avoids Int overflow, e.g. 30 seconds gives 30000 ms; a
            // timeoutSeconds of zero or less never times out.
            delay(timeoutSeconds * 1000L)
            onDiscoveryFailed(DiscoveryError.DISCOVERY_TIMEOUT)
        }
    } else {
        null
    }

    /**
     * passes a found device on to the criteria filter
     */
    override fun onDeviceFound(device: DiscoveredDevice2) {
        GlobalScope.launch(Dispatchers.Default) {
            tracker.onDeviceFound(device as DiscoveredDevice)
        }
    }

    /**
     * passes a device that matched the criteria on to the callback while discovery is running
     */
    override fun onDeviceDiscovered(device: DiscoveredDevice2) {
        // Matches arriving after stop, or once the tracker has stopped scanning, are dropped.
        if (!isDiscoveryRunning()) {
            return
        }
        GlobalScope.launch(Dispatchers.Main) {
            callback.onDeviceFound(device)
        }
    }

    /**
     * determine if discovery is running or has stopped
     */
    fun isDiscoveryRunning() = running.get() && tracker.isRunning

    /**
     * stop discovery from the listener
     */
    fun stopDiscovery() {
        if (running.compareAndSet(true, false)) {
            timeoutJob?.cancel()
            if (tracker.isRunning) {
                LOG.debug("stopDiscovery")
                tracker.stop()
                proximityManager?.syncProbes()
                scanner.onScanComplete()
            }
        }
    }

    override fun onDiscoveryFailed(failure: DiscoveryError) {
        LOG.warn("onDiscoveryFailed $failure")
        if (!isDiscoveryRunning() || !failureReported.compareAndSet(false, true)) {
            return
        }

        // Only the first failure that sets failureReported reaches the callback; stopping makes
        // isDiscoveryRunning false for later ones.
        stopDiscovery()
        GlobalScope.launch(Dispatchers.Main) {
            // a timeout is not reported while the callback reports that it is still scanning
            if (failure == DiscoveryError.DISCOVERY_TIMEOUT) {
                if (callback.isScanning()) {
                    return@launch
                }
            }
            callback.onDiscoveryFailed(failure)
        }
    }

    override fun isScanning(): Boolean = false
}
