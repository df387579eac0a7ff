/*
 * Sets up a connected device's permission settings. Types 1 to 3 are resolved from the pairing
 * options by resolvePermission, and configurePermission saves each resolved value to the database
 * delegate. Type 4 comes from the adapter's server, and only when that server is a MessageFilter.
 * All five resulting values are then sent to the device through ConfigurePermissionsUtil. A
 * failure while sending is logged and not rethrown, so the values already saved stay in place.
 */
package pairing.operation2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.rensalia.device.DeviceCapabilityProvider;
import app.rensalia.device.DeviceInfo;
import app.logger.Glogger;
import app.message.MessageFilter;
import app.pairing.ble.HandshakeSetting;
import app.pairing.ble.PairingOptions;
import app.pairing.handshake.Handshake;
import app.pairing.handshake.PairingInitializer;

/**
 * Syncs permissions with connected device
 */
public class PermissionConfigTask {

    /**
     * The device that is both stored against and sent to. Its connection id also labels the log
     * lines.
     */
    @NonNull
    public final DeviceInfo device;

    @NonNull
    public final PairingOptions options;

    /**
     * The database delegate: it keeps the per-device permission records.
     */
    @NonNull
    public final Handshake permissionStore;

    @NonNull
    public final org.slf4j.Logger logger;


    public PermissionConfigTask(@NonNull DeviceInfo device, @NonNull PairingOptions options) {
        this.device = device;
        this.options = options;
        this.permissionStore = PairingInitializer.getDatabaseDelegate();
        this.logger =  Glogger.getLogger("PAIR#ConfigPermissionsTask");
    }

    public void configurePermissions() {
        // setting types: 1 auto upload, 2 weather conditions, 3 weather alerts, 4 live track auto start
        boolean autoUploadEnabled = configurePermission(1);
        boolean weatherConditionsEnabled = configurePermission(2);
        boolean weatherAlertsEnabled = configurePermission(3);

        // These stay false when the server is not a MessageFilter, and false is still sent to the
        // device.
        boolean liveTrackEnabled = false;
        boolean liveTrackAutoStart = false;
        DeviceCapabilityProvider deviceCapabilityProvider = PairingInitializer.getAdapter().getServer();
        if (deviceCapabilityProvider != null && deviceCapabilityProvider instanceof MessageFilter) {

            // supports() gives the enabled flag and accepts() gives the auto-start flag. Only the
            // auto-start value is saved, as type 4.
            liveTrackEnabled = ((MessageFilter) deviceCapabilityProvider).supports(device);
            liveTrackAutoStart = ((MessageFilter) deviceCapabilityProvider).accepts(device);
            savePermission(4, liveTrackAutoStart);
        }

        try {
            // Any exception from sending is caught and logged here, so configurePermissions always
            // returns normally.
            ConfigurePermissionsUtil.sendSettings(device.getConnectionId(), autoUploadEnabled, weatherConditionsEnabled, weatherAlertsEnabled, liveTrackEnabled, liveTrackAutoStart);
        } catch (Exception e) {
            logger.error("Unable to configure settings for " + device.getConnectionId(), e);
        }

    }

    /**
     * Returns false both for an explicit false and for a setting that should not be set. In the
     * second case nothing is saved.
     */
    public final boolean configurePermission(int settingType) {
        //ensure that a setting type exists for device
        permissionStore.getDeviceRecordId(device, settingType);

        //resolve the permission using the pairing options
        Boolean enabled = resolvePermission(settingType, options);

        if (enabled == null) {
            return false;
        } else {
            //save the permission value
            savePermission(settingType, enabled);
            return enabled;
        }
    }


    /**
     * Any setting type other than 1 to 4 is ignored and nothing is stored.
     */
    public void savePermission(int settingType, boolean enabled) {
        switch (settingType) {
            case 1:
                logger.info("saveAutoUploadPermission(" + device.getConnectionId() + ", " + enabled + ")");
                permissionStore.setPermission(device, 1, enabled);
                break;
            case 2:
                logger.info("saveWeatherConditionsPermission(" + device.getConnectionId() + ", " + enabled + ")");
                permissionStore.setPermission(device, 2, enabled);
                break;
            case 3:
                logger.info("saveWeatherAlertsPermission(" + device.getConnectionId() + ", " + enabled + ")");
                permissionStore.setPermission(device, 3, enabled);
                break;

            case 4:
                logger.info("saveLiveTrackAutoStartPermission(" + device.getConnectionId() + ", " + enabled + ")");
                permissionStore.setPermission(device, 4, enabled);
                break;
            default:
                break;
        }
    }
    /**
     * Resolves a setting type to its value using the pairing options
     *
     * @param settingType setting type discriminator
     * @return Boolean of the setting, or null if it should not be set
     */
    @Nullable
    public static Boolean resolvePermission(int settingType, @NonNull PairingOptions options) {

        // resolvePermission works as follows: ALWAYS_ON returns true and ALWAYS_OFF returns false.
        // Any other option returns the initialized value when one exists. When no value exists,
        // INITIALIZE_ONLY returns null and every other option returns true. A type with no setting
        // also returns null.
        final HandshakeSetting setting = options.extras.getSetting(settingType);

        if (setting == null) {
            //no setting for this type
            return null;
        }

        final PairingOptions.Option value = setting.getSetting();

        if (value == PairingOptions.Option.ALWAYS_ON) {
            return true;
        }
        if (value == PairingOptions.Option.ALWAYS_OFF) {
            return false;
        }

        // Example: INITIALIZE_ONLY with an initialized value of false returns false. The same
        // option with no initialized value returns null, which configurePermission turns into
        // false without saving.
        Boolean previouslyWasInit = setting.getInitializedValue();

        if (previouslyWasInit == null) {
            //setting was not initialized
            if (value == PairingOptions.Option.INITIALIZE_ONLY) {
                return null;
            } else {
                //default to ON
                previouslyWasInit = true;
            }
        }

        return previouslyWasInit;
    }
}
