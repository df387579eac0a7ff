/*
 * Immutable value object announcing that a device connected; it wraps the device's DeviceProfile.
 * Equality and hash code both depend only on the profile, so events for equal profiles count as
 * the same entry in sets and maps. toString prints the profile inside ConnectionEvent[...].
 */
package app.device.connection;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmin.device.datatypes.DeviceProfile;

import java.util.Objects;

public final class ConnectionEvent {
    @NonNull
    public final DeviceProfile device;

    public ConnectionEvent(@NonNull DeviceProfile device) {
        this.device = device;
    }

    @NonNull
    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder("ConnectionEvent[");
        buffer.append(this.device);
        buffer.append(']');
        return buffer.toString();
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof ConnectionEvent) {
                if (Objects.equals(this.device, ((ConnectionEvent) obj).device)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        DeviceProfile deviceProfile = this.device;
        // A null profile hashes to 0, which matches Objects.equals treating two nulls as equal.
        if (deviceProfile != null) {
            return deviceProfile.hashCode();
        }
        return 0;
    }
}
