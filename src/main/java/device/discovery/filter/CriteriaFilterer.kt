/*
 * Decides which discovered devices to report, using rules that switch on as time passes after
 * start. A rule counts only once the elapsed whole seconds reach its threshold. The first active
 * rule in list order that does not return NOT_MATCH decides. Each sighting that is not rejected is
 * kept by MAC address, and an accepted device goes to the callback once per start. A five-second
 * timer re-checks unreported devices while thresholds are still being crossed.
 */
package device.discovery.filter

import android.bluetooth.BluetoothDevice
import android.os.SystemClock
import androidx.annotation.WorkerThread
import app.logger.Glogger
import device.discovery.DiscoveredDevice
import device.discovery.DiscoveryEntry
import app.rule.DiscoveryRule
import app.rule.FilterResult
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ConcurrentHashMap

class CriteriaFilterer : DiscoveryEntry{
    companion object {
        private val LOG: org.slf4j.Logger = Glogger.getLogger("DISC#CriteriaFilterer")
    }

    /**
     * Past the longest threshold no rule can still turn on, so the timer cancels itself; before
     * that, each tick asks for a re-check. For example, maxSeconds 30 gives checks near 5, 10 … 30
     * seconds and cancels at the tick near 35.
     */
    private class RecheckTimerTask(private val timeoutSeconds: Long, private val filterer: CriteriaFilterer, criteria: DiscoveryCriteria, callback: DiscoveredDeviceListener) :
        TimerTask() {
        override fun run() {
            synchronized(filterer.lock) {
                val elapsedSeconds = filterer.elapsedSeconds()
                if (elapsedSeconds > timeoutSeconds) {
                    filterer.timer?.cancel()
                } else {
                    filterer.checkForNewRules(elapsedSeconds)
                }
            }
        }
    }

    /**
     * Resets all per-session state, so a MAC reported in an earlier session can be reported again.
     * The timer lasts only until the longest threshold. If every threshold is 0, all rules are
     * already active and no timer is made. A cancelled Timer cannot be rescheduled, so each start
     * makes a fresh one.
     */
    fun start(criteria: DiscoveryCriteria, callback: DiscoveredDeviceListener) {
        synchronized(lock) {
            devicesByMac.clear()
            reportedMacs.clear()
            rules.clear()
            rules.addAll(criteria.rules)
            this.callback = callback
            startTimeSeconds = SystemClock.elapsedRealtime() / 1000L
            timer?.cancel()
            val longestRule = rules.maxByOrNull { it.thresholdSeconds }
            val maxSeconds = longestRule?.thresholdSeconds ?: 30L
            if (maxSeconds > 0) {
                timer = Timer().also {
                    it.schedule(RecheckTimerTask(maxSeconds, this, criteria, callback), 5000, 5000)
                }
            }
        }
    }
    val isRunning: Boolean
        get() = synchronized(lock) { callback != null }

    fun stop() {
        synchronized(lock) {
            timer?.cancel()
            callback = null
        }
    }

    @WorkerThread
    fun processFoundDevice(device: DiscoveredDevice, foundAfterThresholdSeconds: Long) {
        synchronized(lock) {
            if (isRunning) {
                // A REJECT returns before the map update, so a rejected device is not stored and
                // the timer will not re-check it.
                val (rule, filterResult) = matchRule(device, foundAfterThresholdSeconds)
                if (filterResult == FilterResult.REJECT) {
                    LOG.trace(
                        "processFoundDevice: ${device.friendlyName} ${device.macAddress} ignoring based on [${rule?.description}] rule"
                    )
                    return
                }
                val priorState = devicesByMac.put(device.macAddress, device)
                if (priorState != null && reportedMacs.contains(device.macAddress)) {
                    return
                }
                if (priorState == null) {
                    LOG.info(
                        "processFoundDevice: found" +
                                " ${device.friendlyName} ${device.unitId} ${device.macAddress} bonded:" +
                                "${try {
                                    device.device.bondState == BluetoothDevice.BOND_BONDED
                                } catch (ignored: NullPointerException) {
                                    false
                                }}" +
                                " ${device.modelType}"
                    )
                }
                // A NOT_MATCH leaves the device stored but unreported, so checkForNewRules can
                // still accept it once a later rule turns on.
                if (filterResult == FilterResult.ACCEPT) {
                    reportMatch(device, "processFoundDevice", rule)
                }
            } else {
                LOG.trace(
                    "processFoundDevice: ${device.friendlyName} ${device.macAddress} called before " +
                            "start() or after stop()"
                )
            }
        }
    }

    private val lock = Object()
    private val rules = ArrayList<DiscoveryRule>()
    private val devicesByMac = ConcurrentHashMap<String, DiscoveredDevice>()
    private val reportedMacs = HashSet<String>()
    private var callback: DiscoveredDeviceListener? = null
    private var timer: Timer? = null
    private var startTimeSeconds: Long = 0L

    /**
     * Whole seconds since start, taken from the boot-relative clock so wall-clock changes do not
     * affect it; the result is 0 until start has set the start time.
     */
    fun elapsedSeconds(): Long {
        synchronized(lock) {
            return when {
                startTimeSeconds <= 0L -> 0
                else -> SystemClock.elapsedRealtime()/1000L - startTimeSeconds
            }
        }
    }

    @WorkerThread
    fun onDeviceFound(device: DiscoveredDevice) {
        synchronized(lock) {
            processFoundDevice(device, elapsedSeconds())
        }
    }

    @WorkerThread
    fun matchRule(device: DiscoveredDevice, nowSeconds: Long): Pair<DiscoveryRule?, FilterResult> {
        synchronized(lock) {
            for (rule in rules) {
                if (rule.thresholdSeconds <= nowSeconds) {
                    val result = rule.filter(device)
                    if (result != FilterResult.NOT_MATCH) {
                        return Pair(rule, result)
                    }
                }
            }
            return Pair(null, FilterResult.NOT_MATCH)
        }
    }

    @WorkerThread
    fun checkForNewRules(nowSeconds: Long) {
        synchronized(lock) {
            LOG.trace("checkForNewRules $nowSeconds")
            val unreportedDevices = devicesByMac.filter { !reportedMacs.contains(it.key) }.map { it.value }
            if (unreportedDevices.isEmpty()) return

            // Only re-evaluate if a rule became active within the last check interval
            val lastCheckTime = nowSeconds - 5
            // A threshold in (nowSeconds - 5, nowSeconds] means a rule turned on since the
            // previous tick. For example, at 10 seconds a threshold of 10 triggers a pass, but a
            // threshold of 3 does not, since that rule was already active at the tick near 5.
            if (!rules.any { it.thresholdSeconds <= nowSeconds && it.thresholdSeconds > lastCheckTime }) {
                LOG.trace("checkForNewRules: No new rules detected, skipping check")
                return
            }

            // Devices are re-matched in RSSI_COMPARATOR order, which sets the order of callbacks
            // when several devices qualify in one tick.
            for (device in unreportedDevices.sortedWith(DiscoveredDevice.RSSI_COMPARATOR)) {
                val (matchingRule, matchionsResult) = matchRule(device, nowSeconds)
                if (matchionsResult == FilterResult.ACCEPT) {
                    reportMatch(device, "checkForNewRules", matchingRule)
                }
            }
        }
    }

    @WorkerThread
    fun reportMatch(device: DiscoveredDevice, what: String, rule: DiscoveryRule?) {
        synchronized(lock) {
            LOG.debug("$what: match ${device.friendlyName} ${device.macAddress} by rule [${rule?.description}]")
            // add returns false for a MAC that was already reported, so each device reaches the
            // callback at most once per start. The callback is called after this block, but
            // callers here already hold the lock, so it still runs under that lock.
            if (reportedMacs.add(device.macAddress)) {
                callback
            } else null
        }?.onDeviceDiscovered(device)
    }


}
