/*
 * Pairing step that records the paired device through the Handshake connector's setStatus, passing
 * the product category looked up from the device's product number. When setStatus calls back, it
 * notifies the listener and tells the pairing host a device is registering. It then sends the
 * stored BLE keys to the adapter if a MAC address is known, and finishes the operation. A missing
 * DeviceInfoDto fails the step with a PairingException instead.
 */
package pairing.operation2;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmin.device.pairing.PairingException;

import app.device.ErrorCode;
import app.device.PairedDevice;
import app.device.ProductModel;
import app.device.ble.DeviceInfoDto;
import app.pairing.ble.PairingState2;
import app.pairing.handshake.Handshake;
import app.pairing.handshake.PairingInitializer;
import app.sync.PairingInitialization;
import device.pairing.listener.PairingStateListener;

public class SaveDeviceToDbOperation extends PairingOperation {
    public final Handshake connector;

    public SaveDeviceToDbOperation(
            @NonNull Context context, @NonNull PairedDevice device, @Nullable PairingStateListener listener, Handshake connector) {
        super(context, device, listener, "SaveDeviceToDbOperation");
        this.connector = connector;
    }

    @Override
    public void start() throws PairingException {
        // This flag is set before the null check, so it stays changed even when the step then
        // throws.
        device.setShouldFailOnDisconnect(false);
        DeviceInfoDto deviceInfo = device.getDeviceInfo();
        if (deviceInfo != null) {
            logger.info(".saveDeviceToLocalDatabase()");
            // The lookup key is the product number as a decimal string, e.g. 2697 becomes "2697".
            // An unknown number leaves category null, and that null is passed to setStatus
            // unchanged.
            ProductModel model = ProductModel.byProductNumber.get(Integer.toString(deviceInfo.getProductNumber()));
            String category = null;
            if (model != null) {
                category = model.categories;
            }
            // finish() is reached only from onComplete, so this step stays open until setStatus
            // completes.
            connector.setStatus(
                    device,
                    context,
                    category,
                    new Handshake.Wrapper<Void>() {
                        @Override
                        public void onComplete(@Nullable Void result) {
                            if (listener != null) {
                                listener.onStateChanged(PairingState2.SAVED_DEVICE_TO_LOCAL_DATABASE);
                            }
                            String mac;
                            // The registered data callback must be a PairingHost for this cast to
                            // succeed; otherwise onComplete throws before finish() is reached.
                            PairingInitialization.PairingHost pairingHost = (PairingInitialization.PairingHost) PairingInitializer.getDataCallback();
                            pairingHost.onDeviceRegistering(deviceInfo.getProductNumber());
                            // Without a MAC address the key handshake is skipped, but the step
                            // still finishes.
                            if (!TextUtils.isEmpty(mac = device.getMacAddress()))
                                PairingInitializer.getAdapter().sendHandshake(mac, device.getDeviceType(), device.getGBLELongTermKey(), device.getGBLEEdiv(), device.getGBLERand());

                            finish();
                        }
                    }
            );
        } else {
            logger.warn(".saveDeviceToLocalDatabase() -- deviceInfo is null");
            throw new PairingException(this, ErrorCode.DEVICE_INFO_OBJ_NULL, "DeviceInfoDTO is null");
        }
    }
}
