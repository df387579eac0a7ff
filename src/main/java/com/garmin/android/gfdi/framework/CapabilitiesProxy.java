/*
 * Keeps a per-device map from capability type to implementing object, guarded by the lock monitor,
 * and resolves lookups through that map, a subclass hook and the proxy itself. Subclasses supply a
 * log tag and a device profile; the tag is read once in the constructor to name the logger.
 */
package com.garmin.android.gfdi.framework;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmin.device.datatypes.DeviceProfile;

import app.core.logger.LoggerFactory;

import java.util.HashMap;

import org.slf4j.Logger;

public abstract class CapabilitiesProxy {
    public final HashMap<Class<?>, Object> mCapabilities = new HashMap();
    public final int mConnectionType;
    public final Logger mLogger;
    @NonNull
    public final String mMacAddress;
    /**
     * Empty array used only as a monitor; field initialisation creates it before the constructor
     * body runs, so getTag overrides may already synchronize on it.
     */
    public final byte[] lock = new byte[0];

    public abstract String getTag();

    @Nullable
    public abstract DeviceProfile getProfile();

    public CapabilitiesProxy(@NonNull String macAddress, int connectionType) {
        this.mMacAddress = macAddress;
        this.mConnectionType = connectionType;
        this.mLogger = LoggerFactory.getLogger(getTag());
    }

    /**
     * Default hook returning null; getCapability calls it while holding lock, and Java monitors
     * are reentrant, so overrides may lock again.
     */
    public <T> T childGetCapability(@NonNull Class<T> cls) {
        return null;
    }

    public final int getConnectionType() {
        return this.mConnectionType;
    }

    @NonNull
    public final String getMacAddress() {
        return this.mMacAddress;
    }

    public final <T> void setGenericCapability(@NonNull Class<T> cls, T capability) {
        synchronized (this.lock) {
            this.mCapabilities.put(cls, capability);
        }
    }

    // Lookup order: registered capability, subclass capability, this object, then the first registered instance of the type.
    public final <T> T getCapability(@NonNull Class<T> cls) {
        synchronized (this.lock) {
            Object capability = this.mCapabilities.get(cls);
            if (capability == null) {
                capability = childGetCapability(cls);
            }
            if (capability == null && cls.isInstance(this)) {
                return (T) this;
            }
            if (capability == null) {
                // The scan follows HashMap iteration order, which does not track insertion, so
                // when several values match it is unspecified which one is returned.
                for (Object value : this.mCapabilities.values()) {
                    if (cls.isInstance(value)) {
                        return (T) value;
                    }
                }
            }
            return (T) capability;
        }
    }
}
