/*
 * Holds the process-wide pairing dependencies in static fields, which initialize sets and the
 * getters read back. initialize rejects null for four of its arguments, though the DeviceTag may
 * be null. It stores all five, sets active and then calls startPairing on the adapter, so the
 * adapter can already see every delegate. When initialize has not run, the getters throw an
 * uninitialized-property exception instead of returning null. Any code that reads them, such as
 * the BaseHandshakeStrategy constructor, must therefore run after initialize.
 */
package app.pairing.handshake;

import app.device.tag.DeviceTag;
import org.slf4j.LoggerFactory;
import kotlin.jvm.internal.Intrinsics;

public final class PairingInitializer {
    public static PairingAdapter adapter;
    public static boolean active;
    public static PairingDataCallback dataCallback;

    static {
        Intrinsics.checkNotNullParameter("PAIR#PairingInitializer", "name");
        LoggerFactory.getLogger("PAIR#PairingInitializer");
    }

    public static DeviceGateway serverDelegate;

    public static Handshake databaseDelegate;

    /**
     * This is the only field that initialize does not null-check and that has no throwing getter,
     * so it may stay null.
     */
    public static DeviceTag dataStore;

    public static final void initialize(PairingDataCallback pairingDataCallback, PairingAdapter pairingAdapter, DeviceGateway deviceGateway, Handshake handshake, DeviceTag deviceTag) {
        Intrinsics.checkNotNullParameter(pairingDataCallback, "dataCallback");
        Intrinsics.checkNotNullParameter(pairingAdapter, "gdiAdapter");
        Intrinsics.checkNotNullParameter(deviceGateway, "serverDelegate");
        Intrinsics.checkNotNullParameter(handshake, "databaseDelegate");
        serverDelegate = deviceGateway;
        databaseDelegate = handshake;
        dataStore = deviceTag;
        dataCallback = pairingDataCallback;
        adapter = pairingAdapter;
        // Set before startPairing, so active already reads true while the adapter starts.
        active = true;
        PairingAdapter pairingAdapter2 = adapter;
        if (pairingAdapter2 != null) {
            pairingAdapter2.startPairing();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    /**
     * These getters never return null. When the field is unset,
     * Intrinsics.throwUninitializedPropertyAccessException throws before the throw null is reached.
     */
    public static final PairingDataCallback getDataCallback() {
        PairingDataCallback pairingDataCallback = dataCallback;
        if (pairingDataCallback != null) {
            return pairingDataCallback;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dataCallback");
        throw null;
    }

    /**
     * BaseHandshakeStrategy calls this in its constructor, so strategies can only be created after
     * initialize.
     */
    public static final Handshake getDatabaseDelegate() {
        Handshake handshake = databaseDelegate;
        if (handshake != null) {
            return handshake;
        }
        Intrinsics.throwUninitializedPropertyAccessException("databaseDelegate");
        throw null;
    }

    public static final DeviceGateway getServerDelegate() {
        DeviceGateway deviceGateway = serverDelegate;
        if (deviceGateway != null) {
            return deviceGateway;
        }
        Intrinsics.throwUninitializedPropertyAccessException("serverDelegate");
        throw null;
    }

    /**
     * NonSetupHandshakeStrategy reads the adapter through this getter for device profiles and
     * re-pair checks.
     */
    public static final PairingAdapter getAdapter() {
        PairingAdapter pairingAdapter = adapter;
        if (pairingAdapter != null) {
            return pairingAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }
}
