/*
 * Owns the current discovery session: startDiscovery stops the earlier one, then builds an
 * ActiveDiscoveryCheck from a scanner that the injected factory makes for the criteria, plus an
 * optional prefs listener from settingsProvider. Both calls share one lock, so a start and a stop
 * never interleave.
 */
package device.discovery

import android.content.Context
import app.logger.Glogger
import device.discovery.filter.DiscoveryCriteria
import device.discovery.prefs.DevicePrefsListener
import device.discovery.scan.ScanCallback2

class DiscoveryManager(private val scannerFactory: (criteria:DiscoveryCriteria) -> ScanCallback2, private val settingsProvider: (() -> (DevicePrefsListener))? = null): DiscoveryConfig {
    private val lock = Any()
    private var filterer: ActiveDiscoveryCheck? = null

    companion object {
        val LOG: org.slf4j.Logger = Glogger.getLogger("DISC#DiscoveryManager")
    }

    fun startDiscovery(criteria: DiscoveryCriteria, callback: DiscoveryCallback, deviceAuthorizationCheck: Int = 0, subscriber: Context? = null) {
        synchronized(lock) {
            // This call is made while the lock is already held. JVM monitors are reentrant, so the
            // nested synchronized block does not deadlock.
            stopDiscovery()
            LOG.info("startDiscovery")
            ActiveDiscoveryCheck(scannerFactory.invoke(criteria), callback, subscriber, criteria, deviceAuthorizationCheck, settingsProvider?.invoke()).also {
                filterer = it
            }
        }
    }
    fun stopDiscovery() {
        synchronized(lock) {
            filterer?.stopDiscovery()
        }
    }

}
