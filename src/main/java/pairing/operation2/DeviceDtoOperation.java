/*
 * Fetches device details from the injected gateway when a product number is known but the details,
 * or their product name, are missing. A non-null result is stored on the device and the operation
 * finishes; a null result finishes without storing anything. A gateway failure fails the operation
 * with ErrorCode.NETWORK and the error's message as detail.
 */
package pairing.operation2;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.device.ErrorCode;
import app.device.PairedDevice;
import app.device.ble.DeviceDetails;
import app.pairing.handshake.DeviceGateway;
import com.garmin.device.pairing.PairingException;
import device.pairing.listener.PairingStateListener;

/**
 * Fetches the device details by product number when they are not known yet.
 */
public class DeviceDtoOperation extends PairingOperation {

    public final DeviceGateway deviceInfoService;

    public DeviceDtoOperation(@NonNull Context context, @NonNull PairedDevice device, @Nullable PairingStateListener listener, @NonNull DeviceGateway server) {
        super(context, device, listener, "DeviceDtoOperation");
        this.deviceInfoService = server;
    }

    @Override
    public void start() throws PairingException {
        final long deviceUnitID = device.getDeviceUnitID();
        // Example: a product number with stored details whose product name is null triggers a
        // fetch. A null product number always skips, even when no details exist.
        if (device.getDeviceProductNbr() != null && (device.getDeviceDto() == null || device.getDeviceDto().getProductName() == null)) {
            deviceInfoService.fetchDeviceInfo(deviceUnitID, device.getDeviceProductNbr(), null, new DeviceGateway.ResultListener() {
                @Override
                public void onSuccess(@Nullable Object result) {
                    final DeviceDetails deviceInfo = (DeviceDetails) result;
                    logger.info("getDeviceInfoByProductNumber retrieved result: " + (deviceInfo != null ? "non-null" : "null"));
                    if (deviceInfo != null) {
                        device.setDeviceDto(deviceInfo);
                    }
                    finish();
                }

                @Override
                public void onFailure(@NonNull Throwable error) {
                    // The detail text comes from getMessage(), so it may be null.
                    fail(new PairingException(DeviceDtoOperation.this, ErrorCode.NETWORK, error.getMessage()));
                }

            });
        } else {
            logger.info("getDeviceInfoByProductNumber skipped");
            finish();
        }
    }

}
