/*
 * Joins the connection-listener and authorization-callback contracts into the single type that
 * PairingAdapter extends.
 */
package app.pairing.handshake;

import app.device.connection.ConnectionListener;
import com.garmin.android.gfdi.AuthRegistry;

public interface PairingCallback extends ConnectionListener, AuthRegistry.Callback {
}
