/*
 * Pairing step that sends the device's capability flags, connection type and BLE keys, each
 * Base64-encoded, through the server delegate's startHandshakeWithParams. The step finishes on
 * either success or failure from the delegate, so a server error does not fail pairing here. With
 * no capability flags it finishes at once without any call. A missing DeviceInfoDto throws a
 * PairingException.
 */
package pairing.operation2;

import android.content.Context;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmin.device.pairing.PairingException;

import app.device.ErrorCode;
import app.device.PairedDevice;
import app.device.ble.DeviceInfoDto;
import app.pairing.handshake.DeviceGateway;
import app.pairing.handshake.PairingInitializer;
import device.pairing.listener.PairingStateListener;

import org.json.JSONObject;

public class UpdateBtConnectionInfoOperation extends PairingOperation {

    public UpdateBtConnectionInfoOperation(
            @NonNull Context context, @NonNull PairedDevice device, @Nullable PairingStateListener listener) {
        super(context, device, listener, "UpdateBtConnectionInfoOperation");
    }

    @Override
    public void start() throws PairingException {
        DeviceInfoDto deviceInfo = device.getDeviceInfo();
        if (deviceInfo != null) {
            logger.info(".updateBtConnectionInfo()");

            // Use Base64 Strings for capabilities
            byte[] capabilityFlags = null;
            if (deviceInfo.getConfiguration() != null) {
                capabilityFlags = deviceInfo.getConfiguration().getCapabilityFlags();
            }

            // Flags count as absent when either the configuration or its flags are null.
            if (capabilityFlags == null) {
                finish();
                return;
            }

            // get the BLE keys
            byte[] edivKey = device.getGBLEEdiv();
            byte[] rand = device.getGBLERand();
            byte[] ltk = device.getGBLELongTermKey();
            // The three keys are sent together or not at all: if any one is missing, all three go
            // as null.
            if (edivKey == null || rand == null || ltk == null) {
                edivKey = null;
                rand = null;
                ltk = null;
            }

            // Connection type 1 maps to true and any other value to false. Base64.DEFAULT output
            // ends with a line break, and that break is kept in each string sent.
            PairingInitializer.getServerDelegate().startHandshakeWithParams(device, new String(Base64.encode(capabilityFlags, Base64.DEFAULT)), deviceInfo.getConnectionType() == 1, edivKey != null ? new String(Base64.encode(edivKey, Base64.DEFAULT)) : null, rand != null ? new String(Base64.encode(rand, Base64.DEFAULT)) : null, ltk != null ? new String(Base64.encode(ltk, Base64.DEFAULT)) : null, new DeviceGateway.ResultListener() {
                @Override
                public void onSuccess(@Nullable Object result) {
                    JSONObject response = (JSONObject) result;
                    logger.info(".updateBtConnectionInfoOperation - Success");
                    finish();
                }

                @Override
                public void onFailure(@NonNull Throwable error) {
                    logger.error(".updateBtConnectionInfoOperation()", error);
                    // A failure is logged and then ends the step just as success does.
                    finish();
                }
            });

        } else {
            logger.warn(".updateBtConnectionInfo() -- deviceInfo is null");
            throw new PairingException(this, ErrorCode.DEVICE_INFO_OBJ_NULL, "DeviceInfoDTO is null");
        }
    }
}
