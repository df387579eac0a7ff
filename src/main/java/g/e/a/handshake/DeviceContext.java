package g.e.a.handshake;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmin.device.datatypes.DeviceProfile;

/**
 * Exposes a remote device's MAC address, profile and capabilities.
 */
@SuppressWarnings("IWB")
public interface DeviceContext {

    /**
     * @return Context MAC address
     */
    String getMacAddress();

    /**
     * @return A context profile, or null if there is none
     */
    @Nullable
    DeviceProfile getProfile();

    /**
     * @param klass Interface expected to be supported by the implementing remote device.
     * @param <T>   Type of the specified interface.
     * @return Reference to the expected capabilities.
     */
    <T> T getCapability(@NonNull Class<T> klass);
}
