/*
 * Runs a Bluetooth LE scan with no platform-side filters and passes each result through a wrapping
 * callback that checks it against the caller's filters before handing it on. startScan builds the
 * wrapper and records it under the caller's callback in a lock-guarded identity map. stopScan
 * removes that entry and stops the platform scan using the wrapper, so it must receive the same
 * callback object that was given to startScan. Exceptions thrown by the platform scanner are
 * logged and swallowed, and on start they are reported to the caller as an internal scan failure.
 */
package app.bluetooth.scan

import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import app.util.CommonUtils
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.util.IdentityHashMap

/**
 * Wrapper for the BluetoothLeScanner class which applies the Bluetooth LE scan filters in software,
 * through a callback that wraps the supplied one.
 */
class CompatBluetoothLeScanner(private val scanner: BluetoothLeScanner) {

    /**
     * A private callback which simply wraps the supplied public callback, adding filter functionality
     *
     * @param _wrappedCallback The wrapped callback
     */
    private class FilteringScanCallback(private val _wrappedCallback: ScanCallback, private val _filters: List<ScanFilter>) : ScanCallback() {

        /**
         * @param result The result to check
         * @return True if the result matches
         */
        internal fun matches(result: ScanResult?): Boolean {
            // Results without a device or scan record never match, even when the filter list is
            // empty.
            if (result == null || result.device == null || result.scanRecord == null) {
                return false
            }

            // With no filters, every remaining result is accepted.
            if (_filters.isEmpty()) {
                return true
            }

            // One matching filter is enough, so the filters combine as OR.
            _filters.any { it.matches(result) }.apply {
                return this
            }
        }

        override fun onBatchScanResults(results: MutableList<ScanResult>?) {
            // A null batch is dropped without calling the wrapped callback.
            results ?: return

            val filtered = mutableListOf<ScanResult>()

            for (result in results) {
                if (matches(result)) {
                    filtered.add(result)
                }
            }

            // The wrapped callback never gets an empty batch; for example, a batch of three
            // results with one match delivers a list of one.
            if (filtered.isNotEmpty()) {
                _wrappedCallback.onBatchScanResults(filtered)
            }
        }

        /**
         * Failures carry no result to filter, so they pass straight through.
         */
        override fun onScanFailed(errorCode: Int) = _wrappedCallback.onScanFailed(errorCode)

        override fun onScanResult(callbackType: Int, result: ScanResult?) {
            // Results that fail the check are dropped silently, and callbackType is forwarded as
            // received.
            if (matches(result)) {
                _wrappedCallback.onScanResult(callbackType, result)
            }
        }
    }

    private val logger: Logger = LoggerFactory.getLogger(CommonUtils.formatBleLog("CompatBluetoothLeScanner", this, null))
    private val lock = Any()
    /**
     * Keys are compared by identity, so two equal but distinct callbacks get separate entries;
     * each value is the wrapper that the platform scanner was given.
     */
    private val callbacks = IdentityHashMap<ScanCallback, FilteringScanCallback>()

    /**
     * @see android.bluetooth.le.BluetoothLeScanner.startScan
     */
    fun startScan(filters: List<ScanFilter>, settings: ScanSettings, scanCallback: ScanCallback) {
        val filteredCallback = FilteringScanCallback(scanCallback, filters)

        synchronized(lock) {
            // Starting again with the same callback replaces the recorded wrapper, so stopScan
            // reaches only the one recorded last.
            callbacks[scanCallback] = filteredCallback
        }

        try {
            // The filters are applied by the wrapping callback, not by the platform scanner
            scanner.startScan(listOf<ScanFilter>(), settings, filteredCallback)
        } catch (npe: NullPointerException) {
            logger.info("Suppressing NPE from Android stack", npe)
            // The failure goes to the caller's own callback, and the map entry added above is
            // kept, so stopScan with this callback still finds it.
            scanCallback.onScanFailed(ScanCallback.SCAN_FAILED_INTERNAL_ERROR)
        } catch (e: Exception) {
            logger.info("Suppressing exception from Android stack", e)
            scanCallback.onScanFailed(ScanCallback.SCAN_FAILED_INTERNAL_ERROR)
        }
    }

    /**
     * See:
     * @see android.bluetooth.le.BluetoothLeScanner.stopScan
     */
    fun stopScan(scanCallback: ScanCallback) {
        val filteredCallback: ScanCallback?

        synchronized(lock) {
            // The entry is removed under the lock, so only one stopScan call for a given start
            // obtains the wrapper.
            filteredCallback = callbacks.remove(scanCallback)
        }

        // A callback that was never started or is already stopped finds no entry, and nothing
        // happens.
        filteredCallback?.let {
            try {
                // The platform identifies the scan by the wrapper it was started with, not by the
                // caller's callback.
                scanner.stopScan(it)
            } catch (npe: NullPointerException) {
                logger.info("Suppressing NPE from Android stack", npe)
            } catch (e: Exception) {
                logger.info("Suppressing exception from Android stack", e)
            }
        }
    }
}
