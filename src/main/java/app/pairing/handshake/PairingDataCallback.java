package app.pairing.handshake;

import android.content.Context;

/**
 * What the pairing library asks of the app that hosts it.
 */
public interface PairingDataCallback {
    Context getContext();

    boolean isKidMode();

    boolean isFeatureSupported(int feature);

    int getMinimumVersion();

    boolean isBlePairingSupported();

    /**
     * Told the product number of a device whose registration starts (-1 when unknown). Hosts that
     * track registrations override this.
     */
    default void onDeviceRegistering(int productNumber) {
    }
}
