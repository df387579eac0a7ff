/*
 * Receives ConnectionTimer's download events for one RetrieveDeviceXmlOperation: progress is
 * forwarded to the listener, and completion either stores the bytes and finishes or fails through
 * handleDownloadFailure.
 */
package pairing.operation2;

import androidx.annotation.Nullable;

import app.device.PairedDevice;
import app.pairing.ble.PairingState2;

public class XmlDownloadCallback implements ConnectionTimer.XmlDownloadListener {

    public final RetrieveDeviceXmlOperation operation;

    public XmlDownloadCallback(RetrieveDeviceXmlOperation operation) {
        this.operation = operation;
    }

    @Override
    public void onProgress(long current, long total) {
        if (operation.listener != null) {
            operation.listener.onDownloadProgress(current, total);
        }
    }

    @Override
    public void onComplete(@Nullable final byte[] deviceXMLBytes, @Nullable final String error) {
        // Bytes take priority over an error text; an empty array with no error fails with the text
        // Invalid deviceXMLBytes length.
        if (deviceXMLBytes != null && deviceXMLBytes.length > 0) {
            operation.logger.info(".handleDeviceXMLDownloadSuccess()");
            PairedDevice device = operation.device;
            if (device != null) {
                device.setGarminDeviceXMLBytes(deviceXMLBytes);
            }
            if (operation.listener != null) {
                operation.listener.onStateChanged(PairingState2.RETRIEVING_GARMIN_DEVICE_XML_SUCCESS);
            }
            operation.finish();
        } else if (error != null) {
            RetrieveDeviceXmlOperation.handleDownloadFailure(operation, error);
        } else {
            RetrieveDeviceXmlOperation.handleDownloadFailure(operation, "Invalid deviceXMLBytes length");
        }
    }
}
