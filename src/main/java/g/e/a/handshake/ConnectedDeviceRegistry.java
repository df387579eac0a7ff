/*
 * Registry of connected devices, held in a concurrent map from MAC address to DeviceContext, that
 * answers profile and capability lookups by address or by unit id. Each single-address lookup
 * treats a null or empty address as absent and returns null. The unit-id queries scan all entries
 * and return fresh arrays.
 */
package g.e.a.handshake;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.logger.Glogger;

import com.garmin.device.datatypes.DeviceProfile;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Knows about all connected devices and all of their capabilities.
 */
public class ConnectedDeviceRegistry implements ClientCapabilities {

    public final org.slf4j.Logger logger;
    /**
     * Keyed by the exact MAC string, so lookups are case- and format-sensitive; allows concurrent
     * reads and removals without external locking.
     */
    public final ConcurrentHashMap<String, DeviceContext> devices;

    public ConnectedDeviceRegistry() {
        logger = Glogger.getLogger("GDI#ConnectedDeviceRegistry");
        devices = new ConcurrentHashMap<>();
    }

    @Nullable
    public DeviceProfile getProfileByMac(@Nullable String macAddress) {
        DeviceContext proxy = getProxyByMac(macAddress);
        return proxy != null ? proxy.getProfile() : null;
    }

    @Nullable
    public DeviceContext getProxyByMac(@Nullable String macAddress) {
        if (!TextUtils.isEmpty(macAddress)) {
            return devices.get(macAddress);
        }
        return null;
    }

    /**
     * An empty address, or one not present, is ignored; only an actual removal is logged.
     */
    public void unregister(@NonNull String macAddress) {
        if (!TextUtils.isEmpty(macAddress)) {
            DeviceContext proxy = devices.remove(macAddress);
            if (proxy != null) {
                logger.info("Unregistered remote device proxy: macAddress=" + macAddress);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Nullable
    @Override
    public <T> T getCapability(@Nullable String macAddress, @NonNull Class<T> clazz) {
        if (TextUtils.isEmpty(macAddress)) {
            return null;
        }
        DeviceContext proxy = devices.get(macAddress);
        if (proxy != null) {
            // Delegates to the device context; returns null when the device is not registered.
            return proxy.getCapability(clazz);
        } else {
            return null;
        }
    }

    @NonNull
    public Collection<DeviceProfile> getAllProfiles() {
        List<DeviceProfile> profiles = new ArrayList<>();
        for (DeviceContext proxy : devices.values()) {
            if (proxy.getProfile() != null) {
                profiles.add(proxy.getProfile());
            }
        }
        return profiles;
    }

    @NonNull
    public String[] getMacAddressesByUnitId(long unitId) {
        List<DeviceContext> proxies = new ArrayList<>();

        for (DeviceContext proxy : devices.values()) {
            DeviceProfile profile = proxy.getProfile();
            if ((profile != null) && (profile.getUnitId() == unitId)) {
                proxies.add(proxy);
            }
        }

        DeviceContext[] devices = proxies.toArray(new DeviceContext[] {});
        String[] macAddresses = new String[] {};
        if (devices != null && devices.length > 0) {
            macAddresses = new String[devices.length];
            for (int i = 0; i < devices.length; i++) {
                macAddresses[i] = devices[i].getMacAddress();
            }
        }
        return macAddresses;
    }

    @NonNull
    public DeviceProfile[] getProfilesByUnitId(long unitId) {
        List<DeviceProfile> proxies = new ArrayList<>();

        for (DeviceContext proxy : devices.values()) {
            DeviceProfile profile = proxy.getProfile();
            if ((profile != null) && (profile.getUnitId() == unitId)) {
                proxies.add(proxy.getProfile());
            }
        }

        DeviceProfile[] devices = proxies.toArray(new DeviceProfile[] {});
        return devices;
    }

}
