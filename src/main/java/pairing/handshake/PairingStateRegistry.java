/*
 * Keeps a concurrent map from MAC address to a boolean flag. resetState sets an address's flag to
 * false and throws on a null address.
 */
package pairing.handshake;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.ConcurrentHashMap;

public final class PairingStateRegistry {
    public static final ConcurrentHashMap<String, Boolean> states = new ConcurrentHashMap<>();

    public static final void resetState(String macAddress) {
        Intrinsics.checkNotNullParameter(macAddress, "macAddress");
        states.put(macAddress, false);
    }
}
