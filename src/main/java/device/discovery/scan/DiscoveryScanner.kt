/*
 * Starts and stops BLE scans for a DiscoveryCriteria and feeds the results through a
 * ScannerCallback. onDeviceResult stores the criteria and callback in fields that ScannerCallback
 * reads, then starts the scan with the criteria's native filters and scan mode. onScanComplete
 * stops the scan and clears the callback, so results still arriving are dropped. The scanner
 * wrapper is created on first use and cached.
 */
package device.discovery.scan

import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import app.logger.Glogger
import app.bluetooth.scan.CompatBluetoothLeScanner
import device.discovery.DiscoveredDevice
import device.discovery.DiscoveryError
import device.discovery.DiscoveryCallback
import device.discovery.filter.DiscoveryCriteria

internal class DiscoveryScanner(
    val parseScanResultFunc: (ScanResult, DiscoveryCriteria) -> DiscoveredDevice? = ScanResultFunction(DiscoveredDevice.Companion) as (ScanResult, DiscoveryCriteria) -> DiscoveredDevice?
) : ScanCallback2 {
    private val scannerCallback = ScannerCallback(this)
    private var leScanner: CompatBluetoothLeScanner? = null
    internal var callback: DiscoveryCallback? = null
    internal var criteria: DiscoveryCriteria? = null

    override fun onDeviceResult(criteria: DiscoveryCriteria, callback: DiscoveryCallback) {
        log.info("startScan")
        // Both fields are set before startScan, so results that arrive at once find them in place.
        this.criteria = criteria
        this.callback = callback
        val scanner = getScanner()
        if (scanner != null) {
            val nativeFilters: List<ScanFilter> = criteria.nativeFilters
            scanner.startScan(
                nativeFilters,
                ScanSettings.Builder().setScanMode(criteria.scanMode).build(),
                scannerCallback
            )
        } else {
            // With no adapter, or no LE scanner (for example while Bluetooth is off), no scan
            // starts and the prerequisite error is reported instead.
            callback.onDiscoveryFailed(DiscoveryError.DISCOVERY_PRE_REQS_NOT_MET_BT)
        }
    }

    @Synchronized
    fun getScanner(): CompatBluetoothLeScanner? {
        // Once created, the wrapper is reused; @Synchronized keeps concurrent callers from each
        // creating their own.
        leScanner?.let { return it }
        BluetoothAdapter.getDefaultAdapter()?.bluetoothLeScanner?.let {
            leScanner = CompatBluetoothLeScanner(it)
            return leScanner
        }
        log.error("Unable to getScanner")
        return null
    }

    override fun onScanComplete() {
        log.info("stopScan")
        getScanner()?.stopScan(scannerCallback)
        // Only the callback is cleared and criteria stays set; ScannerCallback checks the callback
        // first.
        callback = null
    }

    companion object {
        internal val log = Glogger.getLogger("DISC#DiscoveryScanner")
    }
}
