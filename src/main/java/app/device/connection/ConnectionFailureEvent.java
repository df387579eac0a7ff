/*
 * Value object reporting that connecting to a device failed, carrying the device address and the
 * FailureCode. ConnectionManager builds one for each listener when a handshake fails. Equality
 * compares both fields, and the hash is built from the same two fields so it agrees with equals.
 * toString gives ConnectionFailureEvent[macAddress:..., failureCode:...].
 */
package app.device.connection;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

public final class ConnectionFailureEvent {
    @NonNull
    public final FailureCode failureCode;
    @NonNull
    public final String macAddress;

    public ConnectionFailureEvent(@NonNull String macAddress, @NonNull FailureCode failureCode) {
        this.macAddress = macAddress;
        this.failureCode = failureCode;
    }

    @NonNull
    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder("ConnectionFailureEvent[macAddress:");
        buffer.append(this.macAddress);
        buffer.append(", failureCode:");
        buffer.append(this.failureCode);
        buffer.append(']');
        return buffer.toString();
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof ConnectionFailureEvent) {
                ConnectionFailureEvent connectionFailureEvent = (ConnectionFailureEvent) obj;
                // Both fields must match; a difference in either one makes the events unequal.
                if (!Objects.equals(this.macAddress, connectionFailureEvent.macAddress) || !Objects.equals(this.failureCode, connectionFailureEvent.failureCode)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String macAddress = this.macAddress;
        int codeHash = 0;
        // The hash is 31 * hash(macAddress) + hash(failureCode), with 0 for a null field. For
        // example, field hashes 2 and 5 give 31 * 2 + 5 = 67.
        int hashCode = (macAddress != null ? macAddress.hashCode() : 0) * 31;
        FailureCode failureCode = this.failureCode;
        if (failureCode != null) {
            codeHash = failureCode.hashCode();
        }
        return hashCode + codeHash;
    }
}
