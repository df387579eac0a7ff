/*
 * Keeps one sync strategy per device, keyed by MAC address, behind a lazily created shared
 * instance. createStrategy builds the strategy class matching the type and registers it,
 * getStrategy looks it up, and removeStrategy unregisters it and shuts it down.
 */
package sync.device;

import android.content.Context;

import androidx.annotation.NonNull;

import app.logger.Glogger;
import com.garmin.device.datatypes.DeviceProfile;
import java.util.concurrent.ConcurrentHashMap;
import org.slf4j.Logger;

public class SyncStrategyFactory {
    public static SyncStrategyFactory s_instance;

    public enum StrategyType {
        FULL_SYNC,
        DEFERRED_FILE_UPLOAD_SYNC,
        TIME_SYNC
    }

    public final ConcurrentHashMap<String, SyncStrategy> strategies;

    public final Logger logger;

    public SyncStrategyFactory() {
        strategies = new ConcurrentHashMap<>();

        String TAG = "SYNC#SyncStrategyFactory";
        logger = Glogger.getLogger(TAG);
    }

    public static SyncStrategyFactory getInstance() {
        // Created on the first call; later calls return the same object.
        if (s_instance == null) {
            s_instance = new SyncStrategyFactory();
        }
        return s_instance;
    }

    public void removeStrategy(String aDeviceMacAddress) {
        SyncStrategy strategy = strategies.remove(aDeviceMacAddress);
        if (strategy != null) {
            // An unknown address removes nothing and shuts nothing down.
            strategy.shutdown();
        }
    }

    /**
     * Create a sync strategy to sync a device and register it by the device's MAC address.
     *
     * @param aStrategyType The strategy type.
     * @param aDeviceInfo   The remote device profile
     * @param aContext      The generic Android context.
     * @return The sync strategy instance, or null when no device profile is given
     */

    public SyncStrategy createStrategy(StrategyType aStrategyType, DeviceProfile aDeviceInfo, Context aContext, @NonNull DeviceSyncHost config) {
        SyncStrategy strategy = null;

        // A null profile returns null before anything is built or registered.
        if (aDeviceInfo == null) return null;

        switch (aStrategyType) {
            case TIME_SYNC:
                strategy = new TimeSyncStrategy(StrategyType.TIME_SYNC, aDeviceInfo, aContext, config);
                break;
            case DEFERRED_FILE_UPLOAD_SYNC:
                strategy = new NormalSyncStrategy(StrategyType.DEFERRED_FILE_UPLOAD_SYNC, aDeviceInfo, aContext, config);
                break;
            case FULL_SYNC:
            // The default case shares this branch, building a FullSyncStrategy.
            default:
                strategy = new FullSyncStrategy(StrategyType.FULL_SYNC, aDeviceInfo, aContext, config);
                break;
        }
        String lAddress = aDeviceInfo.getMacAddress();
        // Replaces any strategy already registered under this address. ConcurrentHashMap rejects
        // null keys, so a profile without a MAC address makes put throw NullPointerException.
        strategies.put(lAddress, strategy);
        logger.debug("Registered device sync strategy " + strategy + " for macAddress=" + lAddress);
        return strategy;
    }

    public SyncStrategy getStrategy(String aDeviceMacAddress) {
        // Null when nothing is registered under that address.
        return strategies.get(aDeviceMacAddress);
    }
}
