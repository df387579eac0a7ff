package pairing.handshake;

import j.v.c.i_2;

import java.util.concurrent.ConcurrentHashMap;

public final class PairingStateRegistry {
    /**
     * Keyed by MAC address. resetState stores false instead of removing the entry.
     */
    public static final ConcurrentHashMap<String, Boolean> states = new ConcurrentHashMap<>();

    public static final void resetState(String macAddress) {
        i_2.d(macAddress, "macAddress");
        states.put(macAddress, false);
    }
}
