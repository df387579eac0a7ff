/*
 * Passes Android scan events to the DiscoveryScanner's current callback. Failures are mapped
 * through DiscoveryError.fromCode and reported on the calling thread. Each result is parsed in a
 * coroutine on the IO dispatcher and reported only if a callback and criteria are set when that
 * coroutine runs.
 */
package device.discovery.scan

import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import device.discovery.DiscoveryError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class ScannerCallback(private val scanner: DiscoveryScanner) : ScanCallback() {
    override fun onScanFailed(errorCode: Int) {
        val error = DiscoveryError.fromCode(errorCode)
        DiscoveryScanner.log.warn("onScanFailed: Error: $error - $errorCode")
        // Does nothing once the scan has stopped and the callback has been cleared.
        scanner.callback?.onDiscoveryFailed(error)
    }

    override fun onScanResult(callbackType: Int, result: ScanResult?) {
        if (result == null) return
        GlobalScope.launch(Dispatchers.IO) {
            // Read inside the coroutine, so a result is dropped if onScanComplete clears the
            // callback before the coroutine runs.
            val callback = scanner.callback
            if (callback != null) {
                val criteria = scanner.criteria ?: return@launch
                // A null from the parser drops the result without reporting it.
                val device = scanner.parseScanResultFunc.invoke(result, criteria) ?: return@launch
                callback.onDeviceFound(device)
            }
        }
    }
}
