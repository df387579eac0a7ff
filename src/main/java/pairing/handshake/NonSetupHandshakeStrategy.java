/*
 * Handles a completed handshake outside the setup flow. If the host's isKidMode is true, it logs
 * and returns before changing anything. Otherwise it resets the device's entry in
 * PairingStateRegistry. When respectPermission is on, it drops the handshake for units never
 * paired in the app and for devices already being re-paired. In every other case it configures
 * permissions and then saves the device locally.
 */
package pairing.handshake;

import android.content.Context;

import androidx.annotation.NonNull;

import app.sync.PairingInitialization;
import pairing.operation2.PermissionConfigTask;
import app.device.ble.DeviceInfoDto;
import app.pairing.handshake.PairingInitializer;
import app.ids.util.text.FragmentViewFinder;
import com.garmin.device.datatypes.DeviceProfile;

public class NonSetupHandshakeStrategy extends BaseHandshakeStrategy {
    public NonSetupHandshakeStrategy() {
        super("BleNonSetupStrategy");
    }

    @Override
    public void handleHandshakeCompleted(@NonNull Context context, @NonNull DeviceInfoDto deviceInfo) {
        // The log treats a true isKidMode as meaning the user is inside the pairing flow, where
        // this strategy should not act.
        if (((PairingInitialization.PairingHost) PairingInitializer.getDataCallback()).isKidMode()) {
            logger.warn("handleHandshakeCompleted: User in pairing flow, NonSetupHandshakeStrategy should not have been called. Aborting.");
            return;
        }
        // The reset happens before any permission check, so a handshake that is ignored later
        // still leaves this MAC's flag false.
        PairingStateRegistry.resetState(deviceInfo.getMacAddress());
        // Stored before the checks, so the context is kept even when the handshake is later
        // ignored.
        this.context = context;
        // With no options, or with respectPermission off, control skips every check and goes
        // straight to reconnecting.
        if (handshakeOptions != null && handshakeOptions.respectPermission) {
            // A unit with no stored MAC addresses was never paired from the app, so the handshake
            // ends here and nothing is saved.
            if (((PairingInitialization.DatabaseDelegate) database).getMacAddresses(deviceInfo.getUnitId()).isEmpty()) {
                StringBuilder message = FragmentViewFinder.newBuilder("Ignoring handshake completed for unit ID [");
                message.append(deviceInfo.getUnitId());
                message.append("]. Device needs to be paired from within the app first.");
                logger.error(message.toString());
                return;
            }

            DeviceProfile deviceProfile = PairingInitializer.getAdapter().getDeviceProfile(deviceInfo.getMacAddress());
            // Configuration flag 64 makes the device ask to be paired again
            if (deviceProfile != null && deviceProfile.getConfigurationFlags().contains(64)) {
                // isKidMode is asked again here, and a true answer now suppresses the re-pair
                // request.
                if (((PairingInitialization.PairingHost) PairingInitializer.getDataCallback()).isKidMode()) {
                    StringBuilder message = FragmentViewFinder.newBuilder("handleHandshakeCompleted: Already in pair flow, DO NOT trigger REPAIR for device unit id = ");
                    message.append(deviceInfo.getUnitId());
                    logger.info(message.toString());
                    return;
                }
                StringBuilder message = FragmentViewFinder.newBuilder("handleHandshakeCompleted: Ask for RE-PAIR for device unit id = ");
                message.append(deviceInfo.getUnitId());
                logger.info(message.toString());
                // A true answer is taken as a re-pair in progress, and the reconnect is abandoned.
                // A false answer falls through and reconnects as usual, even with flag 64 set.
                if (PairingInitializer.getAdapter().isNewDevice(deviceInfo)) {
                    logger.info("handleHandshakeCompleted: RE-PAIR in progress. Aborting non-setup handshake");
                    return;
                }
            }
        }
        logger.debug(FragmentViewFinder.newBuilder("***** BLE RECONNECT START ***** ").append(deviceInfo.getMacAddress()).toString());
        // Permissions are configured before the save. handshakeOptions is passed as it stands and
        // may be null if setHandshake never ran.
        new PermissionConfigTask(deviceInfo, handshakeOptions).configurePermissions();
        saveDeviceToLocalDB(deviceInfo);
    }
}
