/*
 * Shared base for handshake strategies. The constructor builds a logger tag prefixed with PAIR#
 * and fetches the database delegate from PairingInitializer, so a subclass can only be built after
 * PairingInitializer.initialize. setHandshake has to run before handleHandshakeCompleted for the
 * options and state to be visible. saveDeviceToLocalDB passes the device to the database delegate
 * and leaves every optional argument null.
 */
package pairing.handshake;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.sync.PairingInitialization;
import app.pairing.ble.PairingOptions;
import pairing.handshake.state.HandshakeState;
import app.device.ble.DeviceInfoDto;
import app.pairing.handshake.Handshake;
import app.pairing.handshake.PairingInitializer;
import app.core.logger.LoggerFactory;
import app.ids.util.text.FragmentViewFinder;

public abstract class BaseHandshakeStrategy implements HandshakeStrategy {
    /**
     * Stays null until a subclass assigns it, as NonSetupHandshakeStrategy does when a handshake
     * completes.
     */
    public Context context;
    @NonNull
    public final Handshake database;
    @Nullable
    public PairingOptions handshakeOptions;
    @Nullable
    public HandshakeState handshakeState;
    public final org.slf4j.Logger logger;
    public final String tag;

    public BaseHandshakeStrategy(String name) {
        this.tag = FragmentViewFinder.concat("PAIR#", name);
        // Throws if PairingInitializer.initialize has not run yet.
        this.database = PairingInitializer.getDatabaseDelegate();
        this.logger = LoggerFactory.getLogger(this.tag);
    }

    public void saveDeviceToLocalDB(@NonNull DeviceInfoDto deviceInfoDto) {
        StringBuilder builder = FragmentViewFinder.newBuilder("saveDeviceToLocalDB:");
        builder.append(deviceInfoDto.getDeviceName());
        this.logger.info(builder.toString());
        ((PairingInitialization.DatabaseDelegate) this.database).saveDevice(deviceInfoDto, null, null, null, null, null, null);
    }

    @Override
    public void setHandshake(@NonNull PairingOptions pairingOptions, @NonNull HandshakeState state) {
        // A null options object is rejected with IllegalArgumentException despite the annotation,
        // while the state is stored without any check.
        if (pairingOptions != null) {
            this.handshakeOptions = pairingOptions;
            this.handshakeState = state;
            return;
        }
        throw new IllegalArgumentException("Cannot initialize without handshake options");
    }
}
