/*
 * Runs PermissionConfigTask once per device and then marks the device as configured, so later
 * starts finish immediately. Missing pairing options or missing device info also finish without
 * configuring anything. Every path finishes synchronously within start().
 */
package pairing.operation2;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.device.PairedDevice;
import app.pairing.ble.PairingOptions;
import com.garmin.device.pairing.PairingException;
import device.pairing.listener.PairingStateListener;

/**
 * Configures the device permissions from the pairing options once per device.
 */
public class ConfigurePermissionsOperation extends PairingOperation {

    /**
     * This is read once, in the constructor. The null check uses this snapshot, while the task
     * receives device.getOptions() read again at start.
     */
    public PairingOptions options;

    public ConfigurePermissionsOperation(@NonNull Context context, @NonNull PairedDevice device, @Nullable PairingStateListener listener) {
        super(context, device, listener, "ConfigurePermissionsOperation");
        this.options = device.getOptions();
    }

    @Override
    public void start() throws PairingException {
        if (options == null || device.getDeviceInfo() == null) {
            finish();
            return;
        }

        // The configured flag is set only after configurePermissions returns. If the task throws,
        // the device stays unconfigured.
        if (device.hasConfiguredPermissions()) {
            finish();
            return;
        }

        new PermissionConfigTask(device.getDeviceInfo(), device.getOptions()).configurePermissions();

        //mark permissions as configured
        device.setHasConfiguredPermissions(true);

        //complete operation
        finish();
    }

}
