/*
 * A session handler that also exposes a deferred handshake result and a way to close it.
 */
package app.rensalia.auth;

import app.rensalia.device.SessionHandler;
import kotlinx.coroutines.Deferred;

public interface AuthHandler2 extends SessionHandler {

    Deferred<HandshakeResponse> getAuthEvents();

    void close();
}
