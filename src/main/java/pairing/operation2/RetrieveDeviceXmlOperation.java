/*
 * Makes sure the device has its device XML, using the first source that works: bytes already on
 * the device, a saved non-empty copy for the unit ID unless DeviceXmlUtil reports newer firmware,
 * or a fresh download. Downloads run through a ConnectionTimer with an XmlDownloadCallback, which
 * either finishes the operation with the bytes or calls handleDownloadFailure. The operation
 * reports itself as non-blocking.
 */
package pairing.operation2;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmin.device.pairing.PairingException;

import app.device.ErrorCode;
import app.device.PairedDevice;
import app.device.ble.DeviceInfoDto;
import app.pairing.ble.PairingState2;
import app.pairing.handshake.Handshake;
import app.pairing.handshake.PairingInitializer;
import device.broadcast.DeviceXmlUtil;
import device.pairing.listener.PairingStateListener;

public class RetrieveDeviceXmlOperation extends PairingOperation {

    public ConnectionTimer xmlDownloader = null;
    public final Handshake apiClient;
    public final int retryLimit;

    public RetrieveDeviceXmlOperation(
        @NonNull Context context,
        @NonNull PairedDevice device,
        @Nullable PairingStateListener listener,
        @NonNull Handshake apiClient,
        int xmlRetryLimit
    ) {
        super(context, device, listener, "RetrieveDeviceXmlOperation");
        this.apiClient = apiClient;
        // Passed through to each ConnectionTimer this operation creates.
        this.retryLimit = xmlRetryLimit;
    }

    /**
     * Handles failures that occur while downloading device XML
     */
    public static void handleDownloadFailure(RetrieveDeviceXmlOperation operation, String failure) {
        // The steps run in order: listener error, then device status with the
        // NULL_OR_EMPTY_DEVICE_XML_BYTES code and the failure text, then fail with
        // XML_DOWNLOAD_FAILURE carrying the same text.
        String macAddress = operation.device.getMacAddress();
        operation.logger.error(".handleDeviceXMLDownloadFailure()");

        if (operation.listener != null) {
            operation.listener.onStateError(
                PairingState2.RETRIEVING_GARMIN_DEVICE_XML_FAILURE,
                ErrorCode.XML_DOWNLOAD_FAILURE,
                null
            );
        }

        PairingInitializer.getAdapter().setDeviceStatus(
            macAddress,
            ErrorCode.NULL_OR_EMPTY_DEVICE_XML_BYTES,
            failure
        );

        operation.logger.info(
            "  >> .handleDeviceXMLDownloadFailure() - sent milestone PAIRING FAILED to device."
        );

        operation.fail(new PairingException(operation, ErrorCode.XML_DOWNLOAD_FAILURE, failure));
    }

    @Override
    public void start() throws PairingException {
        byte[] gdXml = device.getGarminDeviceXMLBytes();
        // Bytes already on the device end the operation at once, and the listener gets no state
        // change.
        if (gdXml != null) {
            logger.info("GdXml was already retrieved");
            finish();
            return;
        }

        logger.info(".retrieveDeviceXML()");

        if (listener != null) {
            listener.onStateChanged(PairingState2.RETRIEVING_GARMIN_DEVICE_XML);
        }

        DeviceInfoDto deviceRegistration = device.getDeviceInfo();

        // Use the stored XML unless the device reports newer firmware
        byte[] xmlBytesCache = apiClient.getSavedGarminDeviceXML(deviceRegistration.getUnitId());
        // A null or empty saved copy counts as no cache and leads to a download.
        if (xmlBytesCache != null && xmlBytesCache.length != 0) {
            if (DeviceXmlUtil.hasNewDeviceFirmware(
                    deviceRegistration.getSoftwareVersion(), xmlBytesCache, deviceRegistration.getUnitId())) {
                // Continue with download
            } else {
                device.setGarminDeviceXMLBytes(xmlBytesCache);
                finish();
                return;
            }
        }

        String macAddress = deviceRegistration.getMacAddress();

        // A downloader left from an earlier start runs its timeout handling before it is replaced.
        if (xmlDownloader != null) {
            xmlDownloader.handleTimeout();
        }
        xmlDownloader = new ConnectionTimer(
                logger,
                macAddress,
                new XmlDownloadCallback(this),
                retryLimit,
                true
        );

        xmlDownloader.readDeviceXml();
    }

    @Override
    public boolean isBlocking() {
        return false;
    }
}
