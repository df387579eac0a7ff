/*
 * Scan callback for one SingleShotConnection. A failed scan finishes the attempt with SCAN_FAILED,
 * and a result for the attempt's MAC address stops scanning and moves the attempt to a GATT
 * connection.
 */
package ble.connection2;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

public class ScanResultHandler extends ScanCallback {
    public final SingleShotConnection scanAttempt;

    public ScanResultHandler(SingleShotConnection connectionAttempt) {
        super();
        this.scanAttempt = connectionAttempt;
    }

    /**
     * Stops the scan first, then finishes the attempt with SCAN_FAILED, carrying errorCode along.
     */
    @Override
    public void onScanFailed(int errorCode) {
        this.scanAttempt.stopScan();
        scanAttempt.handler.sendMessage(SingleShotConnection.State.FINISHED.buildMessage(SingleShotConnection.FailureReason.SCAN_FAILED, errorCode));
    }

    @Override
    public void onScanResult(int callbackType, ScanResult result) {
        // Results for other devices are ignored. On a match, pending message 1003 is removed
        // before CONNECTING_GATT is posted with the found device and 1.
        if (scanAttempt.macAddress.equals(result.getDevice().getAddress())) {
            scanAttempt.logger.info("Device found using scan method.");
            scanAttempt.stopScan();
            scanAttempt.handler.removeMessages(1003);

            scanAttempt.handler.sendMessage(SingleShotConnection.State.CONNECTING_GATT.buildMessage(result.getDevice(), 1));
        }
    }
}
