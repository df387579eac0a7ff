package com.garmin.device.datatypes.capabilities;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Looks up a capability object of a connected device by its MAC address and type.
 */
public interface CapabilitiesRegistry {

    /**
     * @return the capability of the given type for the device, or null if it has none
     */
    @Nullable
    <T> T getCapability(@Nullable String macAddress, @NonNull Class<T> clazz);
}
